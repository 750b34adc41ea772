/*
 * Fills one row of a notification list from a NoticeBean.Lists item, supplying the layout id and
 * per-row setup that MyBaseAdptaer declares as getLayoutId and initViews. initViews finds five
 * views in the row. When the item has a user, it shows the user's name and avatar, and clicking
 * either one saves the user's ids through SPUtils and opens ScholarActivity for that user. The
 * time is always set. When atcDyn is present, the row also gets a label chosen by atcDyn.type and
 * the content text.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.NoticeBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class NoticeAdapter extends MyBaseAdptaer<NoticeBean.Lists> {

    public NoticeAdapter(Context context, List<NoticeBean.Lists> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notice;
    }

    @Override
    protected void initViews(View convertView, int position) {
        final ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon_notice);
        final TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name_notice);
        final TextView tv_condect = (TextView) convertView.findViewById(R.id.tv_condect_notice);
        final TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time_notice);
        final TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content_notice);

        // context and list are fields of MyBaseAdptaer, and position indexes list directly.
        final NoticeBean.Lists listBean = list.get(position);

        if (listBean.user != null) {
            tv_name.setText(listBean.user.realName);
            // The avatar URL is a fixed host with the user's personImgUrl appended as a relative
            // path.
            PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + listBean.user.personImgUrl, iv_icon);
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String zjuuid = listBean.user.uuid;
                    String otherId = listBean.user.entityId;
                    // A null or empty id is stored as an empty string, so the keys
                    // "entityId_other" and "zjuuid" always hold the clicked user's values and
                    // never those of an earlier click.
                    if (!TextUtils.isEmpty(otherId)) {
                        SPUtils.put(context, "entityId_other", otherId);
                    } else {
                        SPUtils.put(context, "entityId_other", "");
                    }
                    if (!TextUtils.isEmpty(zjuuid)) {
                        SPUtils.put(context, "zjuuid", zjuuid);

                    } else {
                        SPUtils.put(context, "zjuuid", "");
                    }


                    // The cast requires the adapter's context to be an Activity. The ids are
                    // passed exactly as read, even when null or empty.
                    ScholarActivity.inScholar((Activity) context, zjuuid, otherId);
                }
            });
            // Clicking the name does the same as clicking the avatar.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String zjuuid = listBean.user.uuid;
                    String otherId = listBean.user.entityId;
                    if (!TextUtils.isEmpty(otherId)) {
                        SPUtils.put(context, "entityId_other", otherId);
                    } else {
                        SPUtils.put(context, "entityId_other", "");
                    }
                    if (!TextUtils.isEmpty(zjuuid)) {
                        SPUtils.put(context, "zjuuid", zjuuid);

                    } else {
                        SPUtils.put(context, "zjuuid", "");
                    }
                    ScholarActivity.inScholar((Activity) context, zjuuid, otherId);
                }
            });
        }

        tv_time.setText(BaseUtils.alterTime(context,listBean.createTime));
        if (listBean.atcDyn != null) {
            Log.e("ssss", "通知内容adapter：：："+listBean.atcDyn.type);
            // Types 0 and 1 each pick their own label; any other value, including a negative one,
            // falls through to the third label.
            if (listBean.atcDyn.type == 0) {
                tv_condect.setText("赞了你的动态");
            }else if(listBean.atcDyn.type == 1){
                tv_condect.setText("回复了你的动态");
            }else{
                tv_condect.setText("收藏了你的动态");
            }
            tv_content.setText(listBean.atcDyn.content);
        }
    }
}
