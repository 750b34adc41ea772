/*
 * Grid or strip of avatars for the people who joined a topic. Each row inflates the shared avatar
 * layout and loads the person's image path, joined to a fixed server root, through PicUtils.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.JsonPersonBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

/**
 * 参与话题的人的头像，行布局与 DynamicStateDetailZanPhotoAdapter 相同。
 */
public class JoinPseraonListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Caller-owned list, read live by getCount and getView.
     */
    private List<JsonPersonBean> datas;

    public JoinPseraonListAdapter(Context context, List<JsonPersonBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One avatar per person in the list.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered.
            convertView = inflater.inflate(R.layout.dynamicstatedetailzanphotoadapter_item, parent, false);
        }
        // The image view id comes from the shared layout of the post-detail avatar strip.
        ImageView photo = (ImageView) convertView.findViewById(R.id.dynamicstatedetailzanphotoadapter_photo_img);
        String imgUrl = datas.get(position).getPersonimgurl();
        // 没有头像时保留布局里的默认图
        if (!TextUtils.isEmpty(imgUrl)) {
            // The stored path is relative and is joined by plain string concatenation: "a/b.jpg"
            // becomes the server root followed by "a/b.jpg".
            PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + imgUrl, photo);
        }
        return convertView;
    }
}
