/*
 * Lists StateBean.Content items in a RecyclerView using one of two row layouts. `getItemViewType`
 * chooses the image row when `content.icon` is non-empty and the text-only row otherwise.
 * `onCreateViewHolder` inflates the matching layout and holder. `onBindViewHolder` fills in the
 * title as HTML, a relative "time ago" from `attr.reportDate` and the first source title, plus the
 * hit count on image rows. Every row gets a click listener that opens StateDetailActivity with the
 * item's id and type "2".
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the caller passed it; positions in every callback index directly into this list.
     */
    List<StateBean.Content> mlist_statenews;
    /**
     * Taken from the first parent seen in onCreateViewHolder; binding and clicks rely on it, and
     * RecyclerView always creates a holder before binding one.
     */
    private Context mContext;

    /**
     * The two view-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int HAVE_IMAGE = 1;
    private static final int NO_IMAGE = 0;

    public StateAdapter(List<StateBean.Content> contents) {
        this.mlist_statenews = contents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Stays null for any other code, but getItemViewType only ever returns these two.
        RecyclerView.ViewHolder holder = null;
        if (viewType==HAVE_IMAGE){
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, parent, false);
            holder= new ViewHolder(view);
        }else if(viewType==NO_IMAGE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_noimage_item, parent, false);
            holder= new NoImageHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StateBean.Content content = mlist_statenews.get(position);
        final StateBean.Content.Attr attr = content.attr;
        if (holder instanceof ViewHolder) {
            final ViewHolder viewholder = (ViewHolder) holder;
            PicUtils.setGlideNetImage(mContext,content.icon, viewholder.imageviewState1);
            viewholder.tvHomeStateTitle1.setText(Html.fromHtml(content.title));
            // Both texts are blanked first, so a recycled row does not keep the previous item's
            // date or source when parsing below fails.
            if (attr != null) {
                viewholder.tvStateDays1.setText("");
                viewholder.tvStateNetstation1.setText("");
                // Any exception skips the remaining steps and leaves the blanked texts. The hit
                // count is set before the parse, so it survives a bad date. A reportDate with a
                // trailing time part still parses, because `parse` reads only the leading date
                // pattern.
                try {
                    // String concatenation turns `hit` into text before it reaches setText.
                    viewholder.tvStateAttention1.setText("" + attr.hit);
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse("" + attr.reportDate);
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
                    viewholder.tvStateDays1.setText(timeAgo);
                    // Only the first source title is shown. A null list gives an empty text, while
                    // an empty list throws and is caught above.
                    viewholder.tvStateNetstation1.setText(attr.sourceTitle != null ? attr.sourceTitle.get(0) : "");
                } catch (Exception e) {
                }
            }
            // Attached on every bind, replacing the listener from the row's previous item.
            click(viewholder.view, position);
        }
        if (holder instanceof NoImageHolder) {
            final NoImageHolder noimageholder = (NoImageHolder) holder;
            noimageholder.tvHomeStateTitle1.setText(Html.fromHtml(content.title));
            if (attr != null) {
                noimageholder.tvStateDays1.setText("");
                noimageholder.tvStateNetstation1.setText("");
                try {
                    // The text-only row has no hit-count view, so only the date and source are
                    // filled in.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse("" + attr.reportDate);
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(mContext, date);
                    noimageholder.tvStateDays1.setText(timeAgo);
                    noimageholder.tvStateNetstation1.setText(attr.sourceTitle != null ? attr.sourceTitle.get(0) : "");
                } catch (Exception e) {
                }
            }
            click(noimageholder.view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        StateBean.Content content = mlist_statenews.get(position);
        // Items without an icon use the text-only layout
        if (TextUtils.isEmpty(content.icon)){
            // TextUtils.isEmpty is true for both null and zero-length icons.
            return NO_IMAGE;
        }
        return HAVE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }


    /**
     * `position` is fixed at bind time, while the id is read from the list only when the row is
     * tapped. For example, a row bound at position 3 opens the item then at index 3.
     */
    private void click(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are strings; the item id is concatenated into text and the type is
                // always "2".
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class)
                        .putExtra("id","" + mlist_statenews.get(position).id).putExtra("type","2"));
            }
        });
    }

    /**
     * Holder for the text-only layout. It keeps the item view for the click listener alongside its
     * four bound views.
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
            // Must follow `super` so the bound fields come from this row's own item view; a
            // missing id throws here.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the image layout, with the image view and hit-count text in addition to the
     * shared views.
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

}
