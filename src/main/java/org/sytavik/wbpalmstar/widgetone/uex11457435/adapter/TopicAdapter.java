/*
 * Shows a list of HotTopicBean items in a RecyclerView, each row holding a network image, a title
 * and a summary line, and handles a row tap in one of two ways depending on the Context.
 * onCreateViewHolder inflates one row layout, and the nested ViewHolder looks up its four views
 * once. onBindViewHolder then fills those views from datas and installs the tap listener. When the
 * Context is a TopicActivity, the tap hands the chosen topic back to that activity's caller as a
 * result and closes it; otherwise it starts HotTopicConrtentListActivity for the topic.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TopicActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.HotTopicConrtentListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    /**
     * May be null when the adapter is built without a Context; the first onCreateViewHolder then
     * takes it from the parent view, and onBindViewHolder depends on it being set by that point.
     */
    private Context mContext = null;
    private List<HotTopicBean> datas;

    public TopicAdapter(Context context, List<HotTopicBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.topic_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener below reads datas at the position captured at bind time, so after the list
        // changes the rows must be rebound for taps to reach the right entry.
        PicUtils.setGlideNetImage(mContext,datas.get(position).getPicturePath(),holder.iv_topic);
        holder.tv_topic_title.setText(datas.get(position).getTopicTitle());
        holder.tv_topic_join.setText(datas.get(position).getTopicAbs());
        holder.toppicitem_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                     // Picking branch: the activity that started TopicActivity for a result
                     // receives code 110 with title, id, imageurl and type extras.
                     if (mContext instanceof TopicActivity) {
                         Intent intent = new Intent();
                         intent.putExtra("title", datas.get(position).getTopicTitle())
                                 .putExtra("id", datas.get(position).getId())
                                 .putExtra("imageurl", datas.get(position).getPicturePath())
                                 .putExtra("type", 4);
                         ((TopicActivity) mContext).setResult(110, intent);
                         ((TopicActivity) mContext).finish();
                     } else {
                         // Browsing branch: it uses different extra keys from the picking branch
                         // (currentId, photo, content), so each target screen reads its own set of
                         // keys.
                         Intent intent = new Intent(mContext, HotTopicConrtentListActivity.class);
                         intent.putExtra("currentId", datas.get(position).getId());
                         intent.putExtra("title", datas.get(position).getTopicTitle());
                         intent.putExtra("photo", datas.get(position).getPicturePath());
                         intent.putExtra("content", datas.get(position).getTopicAbs());
                         mContext.startActivity(intent);
                     }
            }
        });
    }


    @Override
    public int getItemCount() {
        // datas must not be null; a null list throws a NullPointerException here.
        return datas.size();
    }


    /**
     * Keeps the row's views found once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_topic;
        public TextView tv_topic_title;
        public TextView tv_topic_join;
        public LinearLayout toppicitem_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_topic = (ImageView) itemView.findViewById(R.id.iv_topic);
            tv_topic_title = (TextView) itemView.findViewById(R.id.tv_topic_title);
            tv_topic_join = (TextView) itemView.findViewById(R.id.tv_topic_join);
            toppicitem_ll = (LinearLayout) itemView.findViewById(R.id.toppicitem_ll);
        }
    }
}
