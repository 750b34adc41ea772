/*
 * Comment list under a circle post: each row shows the commenter's real name followed by a colon,
 * then the comment text. The adapter reads a caller-owned list, and rows are inflated once and
 * reused.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * 圈子动态下面的评论列表，每行“姓名:”和评论内容。行布局与 HotTopicListPL_ListAdapter 相同，
 * 只是数据为 CircleBean.Hottopiclist.Commentlist。
 */
public class HotTopicPLList_ListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference, so the owner must call notifyDataSetChanged after changing it.
     */
    private List<CircleBean.Hottopiclist.Commentlist> datas;

    public HotTopicPLList_ListAdapter(Context context, List<CircleBean.Hottopiclist.Commentlist> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count follows the list size live.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id; the comments carry no stable id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false: the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.hottopiclistpl_listadapter_itemview, parent, false);
        }
        // Both text views are set on every call, so a reused row never keeps old text; a realname
        // of "abc" shows as "abc:".
        CircleBean.Hottopiclist.Commentlist comment = datas.get(position);
        ((TextView) convertView.findViewById(R.id.zj_name)).setText(comment.userId.realname + ":");
        ((TextView) convertView.findViewById(R.id.zj_pl)).setText(comment.commentContent);
        return convertView;
    }
}
