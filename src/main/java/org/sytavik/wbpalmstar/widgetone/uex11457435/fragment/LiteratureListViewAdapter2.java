/*
 * Adapts a list of collection entries for a ListView, taking each row's data from the entry's tilu
 * object. Rows are recycled through a ViewHolder stored in the row's tag, so child views are
 * looked up only when a row is first inflated. Each row shows the title, a count, the author's
 * real name, and a folder icon chosen by the entry's source flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ColectionBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

class LiteratureListViewAdapter2 extends BaseAdapter{
    private Context mContext;

    /**
     * Used as given, without a copy; it must not be null, since getCount calls size on it.
     */
    private List<ColectionBean.Lists> mList;

    public LiteratureListViewAdapter2(Context mContext, List<ColectionBean.Lists> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }



    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it does not follow an item when the list changes
        // order.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder cached
        // in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.fragment_sublit_content_item, null);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) convertView.findViewById(R.id.imageview_subject);
            holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.textview_subjecttitle);
            holder.mTextViewBy = (TextView) convertView.findViewById(R.id.textview_subjectby);
            holder.mTextViewscan = (TextView) convertView.findViewById(R.id.textview_subject_book);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextViewTitle.setText(mList.get(i).tilu.name);
        // Appending "" turns the number into text; passing a bare int to setText would be read as
        // a string resource id.
        holder.mTextViewscan.setText(mList.get(i).tilu.paperNums+"");
        holder.mTextViewBy.setText("by "+mList.get(i).tilu.userid.realName);

        // folder icon by source type
        switch (mList.get(i).tilu.sourceFlag) {
            case 0:
                holder.mImageView.setImageResource(R.drawable.rss_folder);
                break;
            case 1:
                holder.mImageView.setImageResource(R.drawable.mendenely_folder);
                break;
            case 2:
                holder.mImageView.setImageResource(R.drawable.default_folder);
                break;
            case 3:
                holder.mImageView.setImageResource(R.drawable.self_folder);
                break;
            case 4:
                holder.mImageView.setImageResource(R.drawable.default_folder);
        }
        return convertView;
    }



    /**
     * Caches one row's child views so rebinding avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView mImageView;
        TextView mTextViewTitle;
        TextView mTextViewBy;
        TextView mTextViewscan;
    }
}
