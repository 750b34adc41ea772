/*
 * Shows a list of RecommendBean.Recommend comments in a RecyclerView, one periodical_detail1_item
 * row each. onCreateViewHolder inflates a row and wraps it in a Detail1Content, whose ButterKnife
 * binding fills its view fields. onBindViewHolder then fills the avatar, name, time, like count
 * and text for the position, and shows the reply block only when the comment has a replyto. Two
 * optional listeners, registered by setters, receive clicks on the like and comment areas together
 * with the row's position; a listener is only attached to rows bound after it was set.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RecommendBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class PeriodicalDetail1Adapter extends RecyclerView.Adapter<PeriodicalDetail1Adapter.Detail1Content> {
    /**
     * Backing list, held by reference as passed in; the item count follows its size, and a null
     * list fails at getItemCount.
     */
    private List<RecommendBean.Recommend> mList;
    /**
     * Taken from the first parent seen in onCreateViewHolder, so it is null until a row has been
     * created; onBindViewHolder uses it for image loading.
     */
    private Context mContext;

    public PeriodicalDetail1Adapter(List<RecommendBean.Recommend> mList) {
        this.mList = mList;
    }

    /**
     * Receives clicks on the like area (llZan); it is attached in onBindViewHolder only if it is
     * non-null at bind time.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface  OnItemClickListener{
        public void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    /**
     * Receives clicks on the comment area (llPinglun), on the same terms as mOnItemClickListener.
     */
    private PinglunOnItemClickListener mPinglunOnItemClickListener;
    public interface  PinglunOnItemClickListener{
        public void onItemClick(View view, int position);
    }
    public void setPinglunOnItemClickListener(PinglunOnItemClickListener mPinglunOnItemClickListener){
        this.mPinglunOnItemClickListener=mPinglunOnItemClickListener;
    }


    @Override
    public Detail1Content onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext==null){
            mContext=parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.periodical_detail1_item, parent, false);
        Detail1Content detail1Content = new Detail1Content(view);
        return detail1Content;
    }

    @Override
    public void onBindViewHolder(final Detail1Content holder, final int position) {
        // The path from attr.userImg is appended to a fixed server prefix and loaded into the
        // avatar; attr must not be null here or in the lines that follow.
        PicUtils.setGlideDiskImage(mContext,"http://203.0.113.10/"+mList.get(position).attr.userImg,holder.ivDetailItemPic);
        holder.tvDetailItemName.setText(mList.get(position).userName);
        holder.tvDetailItemData.setText(mList.get(position).commentTime);
        // zannum is concatenated with an empty string to turn it into text, because passing an int
        // to setText would be taken as a string resource id.
        holder.tvDetailItemZan.setText(mList.get(position).attr.zannum+"");
        Log.e("ssss",mList.get(position).uuid+"");
        holder.tvDetailItemPingluncontent.setText(mList.get(position).commentContent);
        // A reply shows the replied-to user's realName followed by ": " and then that comment's
        // text; without replyto the block is GONE and takes no space. Visibility is set on both
        // branches because holders are reused for other positions.
        if (mList.get(position).attr.replyto!=null){
            holder.llHuifu.setVisibility(View.VISIBLE);
            holder.tvDetailItemName1.setText(mList.get(position).attr.replyto.userid.realName+": ");
            holder.tvDetailItemHuifu.setText(mList.get(position).attr.replyto.commentContent);

        } else {
            holder.llHuifu.setVisibility(View.GONE);
        }
        // If no listener is set, the view keeps any click listener that an earlier bind gave it.
        if (mOnItemClickListener!=null){
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound.
                    mOnItemClickListener.onItemClick(view,position);

                }
            });
        }
        if (mPinglunOnItemClickListener!=null){
            holder.llPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPinglunOnItemClickListener.onItemClick(view,position);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Detail1Content extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_detail_item_pic)
        ImageView ivDetailItemPic;
        @BindView(R.id.tv_detail_item_name)
        TextView tvDetailItemName;
        @BindView(R.id.tv_detail_item_data)
        TextView tvDetailItemData;
        @BindView(R.id.tv_detail_item_zan)
        TextView tvDetailItemZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_detail_item_pinglun)
        TextView tvDetailItemPinglun;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;
        @BindView(R.id.tv_detail_item_pingluncontent)
        TextView tvDetailItemPingluncontent;
        @BindView(R.id.tv_detail_item_name1)
        TextView tvDetailItemName1;
        @BindView(R.id.tv_detail_item_huifu)
        TextView tvDetailItemHuifu;
        @BindView(R.id.ll_huifu)
        LinearLayout llHuifu;

        public Detail1Content(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
