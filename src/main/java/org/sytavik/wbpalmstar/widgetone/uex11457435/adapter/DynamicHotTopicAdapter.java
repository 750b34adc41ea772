/*
 * Shows hot topics as rows with a picture and a title, and opens a topic's content list when a row
 * is tapped. onCreateViewHolder inflates dynamicstatehothtadapter_item with the context of the
 * first parent. onBindViewHolder fills the row from datas and attaches a click listener to the
 * whole row. The listener packs the topic's id, title, picture path and abstract into an Intent
 * for HotTopicConrtentListActivity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.HotTopicConrtentListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;

public class DynamicHotTopicAdapter extends RecyclerView.Adapter<DynamicHotTopicAdapter.DynamicTopic> {
    /**
     * Held by reference and read live by getItemCount and the click listeners, so it must still
     * hold any position a listener captured.
     */
    private List<HotTopicBean>datas;
    private Context context;

    public DynamicHotTopicAdapter(List<HotTopicBean> datas) {
        this.datas = datas;
    }


    @Override
    public DynamicTopic onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached from the first parent and used both for Glide loads and for
        // starting the activity.
        if (context==null){
            context=parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dynamicstatehothtadapter_item, parent, false);
        return new DynamicTopic(view);

    }

    @Override
    public void onBindViewHolder(DynamicTopic holder, final int position) {
        holder.dynamicstatehothtadapterTitleTv.setText(datas.get(position).getTopicTitle());
        Glide.with(context).load(datas.get(position).getPicturePath()).into(holder.dynamicstatehothtadapterPhotoImg);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic is read again at click time, using the position captured at bind time.
                HotTopicBean hotTopicBean = datas.get(position);
                Intent intent = new Intent(context, HotTopicConrtentListActivity.class);
                intent.putExtra("currentId",hotTopicBean.getId());
                intent.putExtra("title",hotTopicBean.getTopicTitle());
                intent.putExtra("photo",hotTopicBean.getPicturePath());
                intent.putExtra("content",hotTopicBean.getTopicAbs());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class DynamicTopic extends RecyclerView.ViewHolder{
        @BindView(R.id.dynamicstatehothtadapter_photo_img)
        ImageView dynamicstatehothtadapterPhotoImg;
        @BindView(R.id.dynamicstatehothtadapter_title_tv)
        TextView dynamicstatehothtadapterTitleTv;
        /**
         * Keeps the row's root view so onBindViewHolder can make the whole row clickable.
         */
        View view;

        public DynamicTopic(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }


    }
}
