/*
 * Shows a list of NewStateBean news items in a RecyclerView, using one of two item layouts per
 * row. getItemViewType picks NO_IMAGE when the item's image path is the text "null" and HAVE_IMAGE
 * otherwise. onCreateViewHolder inflates the matching layout into a ViewHolder or a NoImageHolder.
 * onBindViewHolder fills title, time and source, loads the image only for ViewHolder, and sets a
 * click listener that opens StateDetailActivity. The list passed to the constructor is held by
 * reference, so every method reads its current contents.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.NewStateBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;


public class NewStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder tests; the two methods
     * must stay in step.
     */
    private static final int HAVE_IMAGE = 1;
    private static final int NO_IMAGE = 0;

    List<NewStateBean> mlist_statenews;

    public NewStateAdapter(List<NewStateBean> data, Context context) {
        this.mlist_statenews = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HAVE_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_state_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if(viewType == NO_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_noimage_item, parent, false);
            NoImageHolder viewHolder = new NoImageHolder(view);
            return viewHolder;
        }
        // getItemViewType only yields HAVE_IMAGE or NO_IMAGE, so this line is reached only if
        // those codes change without this method being updated.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class is fixed by the view type it was created for, and it decides which
        // fields get filled; the two branches never both run.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvHomeStateTitle1.setText(mlist_statenews.get(position).getTitle());
            viewHolder.tvStateDays1.setText(BaseUtils.alterTime(mContext, mlist_statenews.get(position).getPublishTime()));

            // A source equal to the text "null" shows as an empty label instead of the word
            // itself. The else branch also overwrites text left over from a recycled holder.
            if (!mlist_statenews.get(position).getSource().equals("null")) {
                viewHolder.tvStateNetstation1.setText(mlist_statenews.get(position).getSource());
            } else {
                viewHolder.tvStateNetstation1.setText("");
            }
            // The image URL is a fixed base plus the item's path, trimmed and with backslashes
            // turned into forward slashes. For example, the path "img\a.jpg " becomes "img/a.jpg"
            // appended to the base.
            String url = "http://stpaper.example/imageService/"+mlist_statenews.get(position).getImageLocalUrl().trim().replace("\\", "/");
            PicUtils.setNetimageview(mContext,url,viewHolder.imageviewState1);


            // When a holder is recycled, this new listener replaces the one set for its previous
            // position.
            click(viewHolder.view, position);
        }

        if (holder instanceof NoImageHolder) {
            NoImageHolder stateHolder = (NoImageHolder) holder;
            stateHolder.tvHomeStateTitle1.setText(mlist_statenews.get(position).getTitle());
            stateHolder.tvStateDays1.setText(BaseUtils.alterTime(mContext, mlist_statenews.get(position).getPublishTime()));

            if (!mlist_statenews.get(position).getSource().equals("null")) {
                stateHolder.tvStateNetstation1.setText(mlist_statenews.get(position).getSource());
            } else {
                stateHolder.tvStateNetstation1.setText("");
            }

            click(stateHolder.view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the server sends the literal text "null" when an item has no image
        if (mlist_statenews.get(position).getImageLocalUrl().equals("null")) {
            return NO_IMAGE;
        } else {
            return HAVE_IMAGE;
        }
    }

    @Override
    public int getItemCount() {
        return mlist_statenews.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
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
        /**
         * Binds the annotated fields from the given item view through ButterKnife and keeps the
         * root view so click() can attach to it.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    class NoImageHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.relativeLayout_state1)
        RelativeLayout relativeLayoutState1;
        @BindView(R.id.tv_home_state_title1)
        TextView tvHomeStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_days1)
        TextView tvStateDays1;

        public NoImageHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Starts StateDetailActivity on click, passing the item's id as the string extra "id" and the
     * fixed extra "type" of "2". The id is looked up in the list at click time, using the position
     * captured when the row was bound.
     */
    private void click(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class)
                        .putExtra("id", "" + mlist_statenews.get(position).getId())
                        .putExtra("type", "2"));
            }
        });
    }
}
