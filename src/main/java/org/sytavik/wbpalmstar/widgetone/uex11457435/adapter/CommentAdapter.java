/*
 * Fills rows of the item_comment layout from comment records in the base adapter's list.
 * getLayoutId names the row layout, and initViews looks up a row's views and writes the name,
 * content and time of the record at the given position.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyCommentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class CommentAdapter extends MyBaseAdptaer<MyCommentBean.CommReportList>{


    private ImageView imageView_head;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_time;

    public CommentAdapter(Context applicationContext, List<MyCommentBean.CommReportList> list) {
        super(applicationContext, list);
    }

    /**
     * The view fields are reassigned on every call, so they point at the views of the row filled
     * last. The name is read through userid, so a record whose userid is null throws
     * NullPointerException.
     */
    @Override
    protected void initViews(View view, int position) {
        imageView_head = view.findViewById(R.id.iv_mycomment);
        tv_name = view.findViewById(R.id.tv_mycomment_name);
        tv_content = view.findViewById(R.id.tv_mycomment_content);
        tv_time = view.findViewById(R.id.tv_mycomment_time);

        MyCommentBean.CommReportList commReportList = list.get(position);
        tv_name.setText(commReportList.userid.realName);
        tv_content.setText(commReportList.commentContent);
        tv_time.setText(commReportList.commentTime);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment;
    }
}
