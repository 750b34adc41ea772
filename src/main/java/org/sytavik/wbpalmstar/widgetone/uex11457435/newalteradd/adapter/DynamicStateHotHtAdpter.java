/*
 * Lists HotTopicBean entries, with each row showing the topic title and a picture that Glide loads
 * from getPicturePath. getView recycles rows through the ViewHoder tag, so the layout is inflated
 * and its two views looked up only when no convertView is offered. The list is held by reference,
 * and the owner must call notifyDataSetChanged after changing it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;

/*
 * 热议帖子adapter
 */

public class DynamicStateHotHtAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HotTopicBean> datas;

    public DynamicStateHotHtAdpter(Context context, List<HotTopicBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder hoder;
        View itemView;
        // No row to recycle: inflate the layout and cache both child views in the tag so later
        // binds of this row can skip findViewById.
        if (convertView == null) {
            hoder = new ViewHoder();
            itemView = inflater.inflate(R.layout.dynamicstatehothtadapter_item, null);
            hoder.dynamicstatehothtadapter_photo_img = (ImageView) itemView.findViewById(R.id.dynamicstatehothtadapter_photo_img);
            hoder.dynamicstatehothtadapter_title_tv = (TextView) itemView.findViewById(R.id.dynamicstatehothtadapter_title_tv);
            itemView.setTag(hoder);
        } else {
            itemView = convertView;
            hoder = (ViewHoder) convertView.getTag();
        }
        // Both the title and the image are set on every bind, so a recycled row never keeps the
        // previous topic.
        hoder.dynamicstatehothtadapter_title_tv.setText(datas.get(position).getTopicTitle());
        // getPicturePath is loaded exactly as given, with no prefix added. Calling into() on a
        // reused ImageView replaces the request started for that row's earlier item.
        Glide.with(context).load(datas.get(position).getPicturePath()).into(hoder.dynamicstatehothtadapter_photo_img);
        return itemView;
    }

    class ViewHoder {
        public ImageView dynamicstatehothtadapter_photo_img;
        public TextView dynamicstatehothtadapter_title_tv;
    }
}
