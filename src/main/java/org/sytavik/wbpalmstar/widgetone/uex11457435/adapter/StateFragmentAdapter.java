/*
 * Feeds a RecyclerView with news items, using one of two row layouts per item: a row with a cover
 * image when the item's attr has a non-empty image URL, otherwise a text-only row. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching layout into ViewHolder or
 * NoImageHolder, and onBindViewHolder fills title, source, relative age and, for image rows, image
 * and hit count. The item list is read by position both at bind time and when a row is tapped.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateNewsMore;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;

public class StateFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NO_IMAGE = 0;  //无图片
    private static final int HAVE_IMAGE = 1;  //有图片
    /**
     * Kept by reference, so the caller's changes show on the next bind or count; the adapter
     * itself never adds or removes items.
     */
    List<StateNewsMore.ContentBean> mlist_statenews;
    /**
     * Set from the first parent view in onCreateViewHolder and reused for inflating, Glide and
     * starting the detail screen, so binding relies on a holder having been created first.
     */
    private Context mContext;

    public StateFragmentAdapter(List<StateNewsMore.ContentBean > mlist_statenews) {
        this.mlist_statenews = mlist_statenews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        if (viewType == HAVE_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == NO_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_noimage_item, parent, false);
            return new NoImageHolder(view);
        }

        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateNewsMore.ContentBean item = mlist_statenews.get(position);
        StateNewsMore.ContentBean.AttrBean attrBean = item.getAttr();

        if (holder instanceof ViewHolder) {
            // The image loads asynchronously; the default book icon shows while loading and when
            // the load fails.
            Glide.with(mContext).load(mlist_statenews.get(position).getAttr().getImageURL()).placeholder(R.drawable.icon_book_default).error(R.drawable.icon_book_default).into(((ViewHolder) holder).imageviewState1);

            ((ViewHolder) holder).tvHomeStateTitle1.setText(Html.fromHtml(item.getTitle()));

            // Hit count, age and source are filled only when attr is present. If the report date
            // cannot be parsed, the age is cleared and the source is still filled.
            if (attrBean != null) {
                try {
                    ((ViewHolder) holder).tvStateAttention1.setText(attrBean.getHit() + "");

                    // The report date is turned into text before parsing with a yyyy-MM-dd
                    // pattern; a null becomes "null", which fails to parse and falls into the
                    // catch below.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = dateFormat.parse(attrBean.getReportDate() + "");
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
                    ((ViewHolder) holder).tvStateDays1.setText(timeAgo);

                    ((ViewHolder) holder).tvStateNetstation1.setText(attrBean.getDataSourceInstitutename());
                } catch (Exception e) {
                    ((ViewHolder) holder).tvStateDays1.setText("");
                    ((ViewHolder) holder).tvStateNetstation1.setText(attrBean.getDataSourceInstitutename());
                }
            }
            // The listener is reattached on every bind, replacing the one left from the holder's
            // previous item.
            click(((ViewHolder) holder).view, position);
        }

        if (holder instanceof NoImageHolder) {
            ((NoImageHolder) holder).tvHomeStateTitle1.setText(Html.fromHtml(item.getTitle()));

            if (attrBean != null) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = dateFormat.parse(attrBean.getReportDate() + "");
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
                    ((NoImageHolder) holder).tvStateDays1.setText(timeAgo);

                    ((NoImageHolder) holder).tvStateNetstation1.setText(attrBean.getDataSourceInstitutename());
                } catch (Exception e) {
                    ((NoImageHolder) holder).tvStateDays1.setText("");
                    ((NoImageHolder) holder).tvStateNetstation1.setText(attrBean.getDataSourceInstitutename());
                }
            }
            click(((NoImageHolder) holder).view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        StateNewsMore.ContentBean.AttrBean attrBean = mlist_statenews.get(position).getAttr();
        // TextUtils.isEmpty is true for both null and "", so either gives the text-only row; any
        // other URL gives the image row.
        if (TextUtils.isEmpty(attrBean.getImageURL()))
            return NO_IMAGE;
        else
            return HAVE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }

    /**
     * Text-only row: the same ids as the image row minus the image and hit count. It is bound by
     * ButterKnife in the constructor, and view keeps the whole row for click().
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

        public NoImageHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Image row holder; its six fields are filled by ButterKnife.bind in the constructor, and view
     * holds the whole row so click() can attach a listener to it.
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
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A tap starts the detail screen with the item's id as the string extra "id" and a fixed
     * "type" of "2". The position is captured at bind time, and the list is read with it when the
     * tap happens.
     */
    private void click(View view, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class).putExtra("id", mlist_statenews.get(position).getId() + "").putExtra("type", "2"));
            }
        });
    }
}
