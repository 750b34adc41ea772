/*
 * Shows report items in two row layouts, one with a picture and one without, and opens
 * StateDetailActivity for a tapped report. getItemViewType picks the layout from the item's
 * report.imageLocalURL, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills whichever holder type it receives. Both bind paths clear the title, date and publisher
 * texts, refill them inside a try block, and then attach the same click handler. The Context kept
 * from the first parent is used for image loading, date formatting and starting the activity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class CollectionReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Package-private and kept as passed in; getItemCount, every bind and every tap read it
     * directly.
     */
    List<ReportBean.Lists> mlist_statenews;
    private Context mContext;

    public CollectionReportAdapter(List<ReportBean.Lists> mlist_statenews) {
        this.mlist_statenews = mlist_statenews;
    }

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int HAVE_IMAGE = 1;
    private static final int NO_IMAGE = 0;

    @Override
    public int getItemViewType(int position) {
        // There are three cases. A null report gives HAVE_IMAGE, a non-empty imageLocalURL gives
        // HAVE_IMAGE, and a null or empty one gives NO_IMAGE. A null report therefore gets the
        // picture layout, and the image load is skipped during the bind.
        ReportBean.Lists.Report report = mlist_statenews.get(position).report;
        if(report!=null){
            if (!TextUtils.isEmpty(report.imageLocalURL)) {
                return HAVE_IMAGE;
            } else {
                return NO_IMAGE;
            }
        }
        return HAVE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // fragment_state_item becomes a ViewHolder and fragment_noimage_item a NoImageHolder, so
        // each layout must hold the views its binding class requires.
        if(viewType==HAVE_IMAGE){
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, parent, false);
            return new ViewHolder(view);
        }else if(viewType==NO_IMAGE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_noimage_item, parent, false);
            return new NoImageHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            ReportBean.Lists.Report imageReport = mlist_statenews.get(position).report;
            if (imageReport != null && imageReport.imageLocalURL != null) {
            String realUrl = imageReport.imageLocalURL.replace("\\","/")+"";
            Log.e("ssss","http://papers.example/imageService/"+realUrl);
            PicUtils.setNetimageview(mContext ,"http://papers.example/imageService/"+realUrl,viewHolder.imageviewState1);
            }
            // Any exception while filling the text, such as an unparsable date or a null
            // publisher, leaves the remaining fields empty. The click handler is still attached
            // after the catch.
            viewHolder.tvHomeStateTitle1.setText("");
            viewHolder.tvStateDays1.setText("");
            viewHolder.tvStateNetstation1.setText("");
            try{
            ReportBean.Lists item = mlist_statenews.get(position);

            // Steps run in order until one throws, and the title is set first. An item whose
            // publishTime is null becomes the text "null", which fails the parse, so it keeps its
            // title but shows no date or publisher.
            viewHolder.tvHomeStateTitle1.setText(item.report.title);
            String string_date = item.report.publishTime + "";
            // A new formatter is made for each bind. parse reads only the leading yyyy-MM-dd part,
            // so any text after the date is ignored.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(string_date);
            String dateAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
            viewHolder.tvStateDays1.setText(dateAgo);
                // The relative date is written and then hidden together with its icon, but only
                // when parsing succeeded. After a failed parse these visibility calls are skipped,
                // and the views keep their current visibility.
                viewHolder.tvStateDays1.setVisibility(View.GONE);
            viewHolder.stateDays1Iv.setVisibility(View.GONE);

            // A null publishers object throws here and is caught, so the publisher text stays
            // empty.
            viewHolder.tvStateNetstation1.setText(item.report.publishers.insCHName);
            }catch (Exception e){

            }
            // The handler is attached after the try block, so a row whose text filling failed
            // still opens the detail screen.
            click(viewHolder.view,position);
        }

        // NoImageHolder follows the same clear, fill and click steps, with no image load.
        if (holder instanceof NoImageHolder) {
            NoImageHolder noImageHolder = (NoImageHolder) holder;
            noImageHolder.tvHomeStateTitle1.setText("");
            noImageHolder.tvStateDays1.setText("");
            noImageHolder.tvStateNetstation1.setText("");
            try{
            ReportBean.Lists item = mlist_statenews.get(position);
            noImageHolder.tvHomeStateTitle1.setText(item.report.title);
            String string_date = item.report.publishTime + "";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(string_date);
            String dateAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
            noImageHolder.tvStateDays1.setText(dateAgo);
            noImageHolder.tvStateDays1.setVisibility(View.GONE);
            noImageHolder.stateDays1Iv.setVisibility(View.GONE);
            noImageHolder.tvStateNetstation1.setText(item.report.publishers.insCHName);
            }catch (Exception e){

            }
            click(noImageHolder.view,position);
        }
    }
    /**
     * Sends the report's id as a string and the fixed type "2". position is the one captured at
     * bind, and the item is read from the list at tap time.
     */
    private void click(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class).putExtra("id", mlist_statenews.get(position).report.id + "").putExtra("type","2"));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }

    /**
     * view keeps the row root so click can attach to the whole row; ButterKnife.bind fills the
     * seven annotated fields from it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayout_state1)
        RelativeLayout relativeLayoutState1;
        @BindView(R.id.imageview_state1)
        ImageView imageviewState1;
        @BindView(R.id.tv_home_state_title1)
        TextView tvHomeStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_attention1)
        TextView tvStateAttention1;
        @BindView(R.id.tv_state_days1)
        TextView tvStateDays1;
        @BindView(R.id.iv_state_days1)
        ImageView stateDays1Iv;

        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for fragment_noimage_item: the same fields as ViewHolder, without the picture and the
     * attention text.
     */
    class NoImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayout_state1)
        RelativeLayout relativeLayoutState1;
        @BindView(R.id.tv_home_state_title1)
        TextView tvHomeStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_days1)
        TextView tvStateDays1;
        @BindView(R.id.iv_state_days1)
        ImageView stateDays1Iv;
        View view;

        public NoImageHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }
}
