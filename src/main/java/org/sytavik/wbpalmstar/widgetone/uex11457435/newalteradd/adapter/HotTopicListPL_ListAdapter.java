/*
 * Lists ZjPLHtEntity comments, each row showing the commenter's realname followed by a colon and
 * then the comment text. Rows are recycled through the ViewHodler tag, so the layout is inflated
 * and its two text views looked up only when no convertView is offered.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic.ZjPLHtEntity;

/*
 * 子：热议帖子评论的adapter
 */

public class HotTopicListPL_ListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; getCount and getView read the caller's current list on every call.
     */
    private List<ZjPLHtEntity> datas;

    public HotTopicListPL_ListAdapter(Context context, List<ZjPLHtEntity> datas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHodler hodler;

        if (convertView == null) {
            hodler = new ViewHodler();
            itemView = inflater.inflate(R.layout.hottopiclistpl_listadapter_itemview, null);
            hodler.zj_name = (TextView) itemView.findViewById(R.id.zj_name);
            hodler.zj_pl = (TextView) itemView.findViewById(R.id.zj_pl);
            itemView.setTag(hodler);
        } else {
            itemView = convertView;
            hodler = (ViewHodler) convertView.getTag();
        }
        // For example, realname "A" is shown as "A:". getUserid is dereferenced without a check,
        // so every entry must have a non-null user.
        hodler.zj_name.setText(datas.get(position).getUserid().getRealname() + ":");
        // Both text views are rewritten on every bind, so a recycled row never keeps another
        // comment's text.
        hodler.zj_pl.setText(datas.get(position).getCommentContent());

        return itemView;
    }

    class ViewHodler {
        public TextView zj_name;
        public TextView zj_pl;
    }
}
