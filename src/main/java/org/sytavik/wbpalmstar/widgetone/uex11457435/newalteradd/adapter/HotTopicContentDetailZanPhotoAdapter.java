/*
 * Shows five avatar rows from the zan photo layout. No image is loaded into them, so each row
 * displays the layout's default picture.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * 赞的头像适配器
 */
public class HotTopicContentDetailZanPhotoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public HotTopicContentDetailZanPhotoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // A fresh row is inflated on every call and convertView is ignored; nothing is bound to
        // the image view.
        itemView = inflater.inflate(R.layout.dynamicstatedetailzanphotoadapter_item, null);
        ImageView dynamicstatedetailzanphotoadapter_photo_img = (ImageView) itemView.findViewById(R.id.dynamicstatedetailzanphotoadapter_photo_img);

        return itemView;
    }

    class ViewHolder {
        public ImageView dynamicstatedetailzanphotoadapter_photo_img;
    }
}
