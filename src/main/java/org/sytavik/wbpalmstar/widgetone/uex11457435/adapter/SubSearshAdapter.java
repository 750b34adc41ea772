/*
 * Lists SubSearshBean.Content items in two row layouts, chosen per item by whether its icon is
 * empty. getItemViewType picks the type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the title, a relative form of the report date and the source
 * institution. Tapping any row opens StateDetailActivity with the item's id as text and type "2".
 * mContext is taken from the first parent in onCreateViewHolder and reused when binding and on
 * clicks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SubSearshBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class SubSearshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private static final int HAVE_IMAGE = 1;
    private static final int NO_IMAGE = 0;
    List<SubSearshBean.Content> mlist_statenews;
    private Context mContext;

    public SubSearshAdapter(List<SubSearshBean.Content> mlist_statenews) {
        this.mlist_statenews = mlist_statenews;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty icon gives NO_IMAGE (0); any other text, even one that fails to load,
        // gives HAVE_IMAGE (1).
        if (TextUtils.isEmpty(mlist_statenews.get(position).icon)) {
            return NO_IMAGE;
        } else
            return HAVE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // i is the value getItemViewType returned for the row being created.
        if (i == HAVE_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, viewGroup, false);
            return new ViewHolder(view);

        } else if (i == NO_IMAGE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_noimage_item, viewGroup, false);

            return new NoImageHolder(view);
        }

        // getItemViewType returns only 0 or 1, so this line is reached only for view types this
        // adapter never produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        // The holder class, chosen when the row was created, decides which fields exist, so the
        // branch is picked by instanceof.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder mViewHolder = (ViewHolder) viewHolder;

            SubSearshBean.Content content = mlist_statenews.get(position);
            // The image is loaded before the try, so it is still set when date parsing throws.
            PicUtils.setGlideNetImage(mContext, content.icon, mViewHolder.imageviewState1);
            try {
                final SubSearshBean.Content.Attr attr = content.attr;
                mViewHolder.tvHomeStateTitle1.setText(content.title);
                mViewHolder.tvStateDays1.setText("");
                mViewHolder.tvStateNetstation1.setText("");
                // With a null attr the input is " ", and parse throws ParseException; any
                // reportDate not starting in yyyy-MM-dd form does the same. The catch then skips
                // every setText that follows, so the date and source fields are cleared first.
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
                // String concatenation turns a null reportDate into the text "null", which also
                // fails to parse and so leaves the date blank.
                Date parse = myFmt2.parse(attr != null ? (attr.reportDate + "") : " ");
                String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, parse);
                mViewHolder.tvStateDays1.setText(timeAgo
                );
                if (attr != null) {
                    // Both the text "null" and an empty or null name give a blank source field.
                    if (TextUtils.equals("null", attr.dataSourceInstitutename) || TextUtils.isEmpty(attr.dataSourceInstitutename)) {
                        mViewHolder.tvStateNetstation1.setText("");
                    } else {
                        mViewHolder.tvStateNetstation1.setText(attr.dataSourceInstitutename);
                    }
                } else {
                    mViewHolder.tvStateNetstation1.setText("");
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            // The click listener is attached outside the try, so a row whose date failed to parse
            // can still be tapped.
            click(mViewHolder.view, position);
        }
        // The two holder types never overlap, so at most one of these branches runs for a given
        // holder.
        if (viewHolder instanceof NoImageHolder) {
            NoImageHolder mHolder = (NoImageHolder) viewHolder;
            try {
                SubSearshBean.Content content = mlist_statenews.get(position);
                final SubSearshBean.Content.Attr attr = content.attr;
                mHolder.tvHomeStateTitle1.setText(content.title);
                // Cleared before parsing for the same reason as in the image row: a failed parse
                // skips the rest of the try.
                mHolder.tvStateDays1.setText("");
                mHolder.tvStateNetstation1.setText("");

                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
                Date parse = myFmt2.parse(attr != null ? (attr.reportDate + "") : " ");
                String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, parse);
                mHolder.tvStateDays1.setText(timeAgo);
                if (attr != null) {
                    // Only the literal text "null" is blanked here; an empty or null name is
                    // passed to setText as it is.
                    if (TextUtils.equals("null", attr.dataSourceInstitutename)) {
                        mHolder.tvStateNetstation1.setText("");
                    } else {
                        mHolder.tvStateNetstation1.setText(attr.dataSourceInstitutename);
                    }
                } else {
                    mHolder.tvStateNetstation1.setText("");
                }
            } catch (Exception e) {

            }
            click(mHolder.view, position);
        }
    }

    /**
     * Each bind replaces the row's earlier listener. The position is captured at bind time and is
     * used to look up the id when the row is tapped.
     */
    private void click(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is appended to an empty string, so it is sent as text whatever its type.
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class)
                        .putExtra("id", mlist_statenews.get(position).id + "")
                        .putExtra("type", "2")

                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }

    /**
     * Holder for the image layout. tvStateAttention1 and relativeLayoutState1 are bound, but
     * nothing in this adapter writes to them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_state1)
        ImageView imageviewState1;
        @BindView(R.id.tv_home_state_title1)
        TextView tvHomeStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_days1)
        TextView tvStateDays1;
        @BindView(R.id.tv_state_attention1)
        TextView tvStateAttention1;
        @BindView(R.id.relativeLayout_state1)
        RelativeLayout relativeLayoutState1;
        /**
         * The row's root view, passed to click() to receive the tap listener.
         */
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for the no-image layout. It has no image or attention field, matching the four ids
     * its binding class requires.
     */
    class NoImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_state_title1)
        TextView tvHomeStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_days1)
        TextView tvStateDays1;
        View view;
        @BindView(R.id.relativeLayout_state1)
        RelativeLayout relativeLayoutState1;

        public NoImageHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


}
