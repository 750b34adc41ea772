/*
 * Feeds a ListView with expert entries, each row showing a name, an institute and a photo loaded
 * from a server path. getView reuses a recycled row when it carries a ViewHolder tag; otherwise it
 * builds a new row with createView. It then fills the holder from the entry at that position.
 * getCount, getItem and getItemId read the list directly, and the position doubles as the row id.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ExpertListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class ZhuanJiaAdapter  extends BaseAdapter {
    private Context mContext;
    private List<ExpertListBean.ExpertList> expertList;


    public ZhuanJiaAdapter(Context mContext, List<ExpertListBean.ExpertList> expertList) {
        this.mContext = mContext;
        this.expertList = expertList;
    }

    @Override
    public int getCount() {
        Log.d("LJLog", "ddddddItemCount"+expertList.size());
        return expertList.size();
    }

    @Override
    public Object getItem(int position) {
        return expertList.get(position);
    }

    @Override
    public long getItemId(int position) {
        Log.d("LJLog", "ddddddItemID"+position);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row without a tag is rebuilt, because the cast below needs the holder that
        // createView stores as the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = createView();
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tv_title.setText(expertList.get(position).realName);
        holder.tv_content.setText(expertList.get(position).institute);
        // personImgUrl is appended to a fixed server prefix, so it must be a path relative to that
        // server.
        String url = "http://203.0.113.10/" + expertList.get(position).personImgUrl;
        Log.d("LJLog", "dddddd" + position);
        PicUtils.setGlideDiskImage(mContext, url, holder.imageView);

        return convertView;
    }

    public View createView() {
        // Inflated with no parent, so layout params declared on the XML root are not applied until
        // the ListView attaches the row.
        View view = View.inflate(mContext, R.layout.home_zhuanjia_item, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_title = (TextView) view.findViewById(R.id.textView_face4);
        holder.tv_content = (TextView) view.findViewById(R.id.textView_resume4);
        holder.imageView = (ImageView) view.findViewById(R.id.image_face4);
        view.setTag(holder);
        return view;
    }

    public class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        ImageView imageView;
    }
}
