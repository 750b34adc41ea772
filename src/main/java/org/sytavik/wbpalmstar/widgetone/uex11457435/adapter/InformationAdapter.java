/*
 * Lists news items in a RecyclerView using two row layouts: one with an image for items whose
 * report has an image path, and a text-only one otherwise. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in the title, the
 * source and a relative publish time, then sets a click that opens the detail screen with the
 * report id. The list is held as passed in and read on every call, and the context is taken from
 * the first parent seen.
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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.InformationBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<InformationBean.Lists> mlist_statenews;
    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder, so
     * they must stay distinct.
     */
    private static final int HAVE_IMAGE = 1;
    private static final int NO_IMAGE = 0;

    public InformationAdapter(List<InformationBean.Lists> mlist_statenews) {
        this.mlist_statenews = mlist_statenews;
    }

    @Override
    public int getItemViewType(int position) {
        // An item with a null report, or a report whose image path is null or empty, gets the
        // text-only layout.
        InformationBean.Lists.Report report = mlist_statenews.get(position).report;
        if (report != null) {
            if (!TextUtils.isEmpty(report.imageLocalURL)) {
                return HAVE_IMAGE;
            } else {
                return NO_IMAGE;
            }
        }
        return NO_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == HAVE_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == NO_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_noimage_item, parent, false);
            return new NoImageHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // This holder type is used only when report and its image path are present, so these
            // dereferences rely on the check in getItemViewType. Backslashes become slashes before
            // the path is appended to the image service base; for example, a\b.jpg becomes
            // a/b.jpg.
            String imagePath = mlist_statenews.get(position).report.imageLocalURL.replace("\\", "/");
            Log.d("LJLog", imagePath);
            String imageUrl = "http://papers.example/imageService/" + imagePath;
            PicUtils.setNetimageview(mContext, imageUrl, holder1.imageviewState1);
            Log.e("ssss", "图片路径" + imageUrl);
            // The title is set before the date is parsed. A parse failure clears the time and
            // still sets the source.
            try {
                InformationBean.Lists lists = mlist_statenews.get(position);
                holder1.tvHomeStateTitle1.setText(lists.report.title);
	            // publishTime is turned into text and parsed as year-month-day; parse reads only
	            // the leading date, so trailing time text is ignored, and a null value becomes the
	            // text null, fails to parse and lands in the catch.
	            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(lists.report.publishTime + "");
                String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);

                holder1.tvStateDays1.setText(timeAgo);
                holder1.tvStateNetstation1.setText(lists.report.source);
            } catch (Exception e) {
                holder1.tvStateDays1.setText("");
                // The catch also covers a failure while setting the title, so source is set here
                // in case the try stopped before reaching it.
                holder1.tvStateNetstation1.setText(mlist_statenews.get(position).report.source);
            }
            click(holder1.view, position);
        }
        if (holder instanceof NoImageHolder) {
            NoImageHolder holder1 = (NoImageHolder) holder;
            InformationBean.Lists lists = mlist_statenews.get(position);
            // A missing report empties every text and removes the listener, so a recycled holder
            // shows nothing from its previous item and cannot open a detail screen.
            if (lists.report == null) {
                holder1.tvHomeStateTitle1.setText("");
                holder1.tvStateNetstation1.setText("");
                holder1.tvStateDays1.setText("");
                holder1.view.setOnClickListener(null);
                return;
            }
            // Source is set outside the try, so it shows even when the title or date step fails.
            holder1.tvStateNetstation1.setText(lists.report.source);
            try {
                holder1.tvHomeStateTitle1.setText(lists.report.title);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(lists.report.publishTime + "");
                String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
                holder1.tvStateDays1.setText(timeAgo);
            } catch (Exception e) {
                holder1.tvStateDays1.setText("");
            }
            click(holder1.view, position);
        }
    }

    /**
     * The listener looks up the list by the bound position at click time, so it opens whatever
     * item sits at that index when tapped; the report id is sent as text under id, together with
     * type 2.
     */
    private void click(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class).putExtra("id", mlist_statenews.get(position).report.id + "").putExtra("type", "2"));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }

    /**
     * Holds the image row's children, bound by ButterKnife in the constructor, plus the row root
     * in view for the click listener.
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
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same children as ViewHolder except the image and attention views, which the
     * text-only layout does not need to contain.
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
        View view;

        public NoImageHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
