/*
 * Shows one avatar per DianZanPersonBean. Each image is loaded through PicUtils from a fixed
 * server prefix followed by the person's relative personImgUrl.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.DianZanPersonBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

/**
 * 赞的头像适配器
 */
public class DynamicStateDetailZanPhotoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; getCount and getView read it directly on every call.
     */
    private List<DianZanPersonBean> datas;

    public DynamicStateDetailZanPhotoAdapter(Context context, List<DianZanPersonBean> datas) {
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
        View itemView;

        // A new row is inflated on every call and convertView is ignored. Each row therefore
        // starts with the layout's default image and can never show an avatar bound to another
        // position.
        itemView = inflater.inflate(R.layout.dynamicstatedetailzanphotoadapter_item, null);
        ImageView dynamicstatedetailzanphotoadapter_photo_img = (ImageView) itemView.findViewById(R.id.dynamicstatedetailzanphotoadapter_photo_img);

        // A null or empty personImgUrl skips the load and keeps the layout's default image.
        if (datas.get(position).personImgUrl != null && !"".equals(datas.get(position).personImgUrl)) {
            // The relative path is appended to the fixed prefix; the bean's own field is left
            // unchanged.
            PicUtils.setGlideDiskImage(context, "http://203.0.113.1/" + datas.get(position).personImgUrl, dynamicstatedetailzanphotoadapter_photo_img);
        }

        return itemView;
    }

    class ViewHolder {
        public ImageView dynamicstatedetailzanphotoadapter_photo_img;
    }
}
