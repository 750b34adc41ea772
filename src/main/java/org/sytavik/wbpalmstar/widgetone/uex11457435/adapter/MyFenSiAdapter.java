/*
 * Fills each row of the followers list from a MyFenSiBean.Lists entry by overriding two hooks of
 * MyBaseAdptaer: the row layout id and per-row view setup. Each row shows the follower's name and
 * avatar and a follow icon chosen by isUserAttention. Tapping the avatar or name stores the
 * follower's ids in SPUtils and opens ScholarActivity with them.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyFenSiBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class MyFenSiAdapter extends MyBaseAdptaer<MyFenSiBean.Lists> {

    public MyFenSiAdapter(Context context, List<MyFenSiBean.Lists> list) {
        super(context, list);
    }



    /**
     * The layout used for every row, so the ids looked up in initViews must exist in
     * item_my_fensi.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_my_fensi;
    }

    @Override
    protected void initViews(View convertView, int position) {
        ImageView iv = (ImageView) convertView.findViewById(R.id.civ_image_fensi);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name_fensi);
        ImageView ib = (ImageView) convertView.findViewById(R.id.ib_guanzhu_fensi);
        // The follower is captured once so the click handlers refer to this entry even after the
        // position changes.
        final MyFenSiBean.Lists follower = list.get(position);
        tv.setText(follower.userid.realName);
        // Picks the "already followed" icon when the current user follows this follower, otherwise
        // the "follow" icon; the icon itself has no click handler here.
        if (list.get(position).isUserAttention){
            ib.setImageResource(R.drawable.fs_ygz);
        }else {
            ib.setImageResource(R.drawable.fs_gz);
        }
        // The avatar URL is the fixed server base plus the follower's relative personImgUrl.
        PicUtils.setGlideDiskImage(context, "http://203.0.113.1/" + follower.userid.personImgUrl,iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zjuuid = follower.userid.uuid;
                String entityId = follower.userid.entityId;
                // Empty ids are stored as "", so the previous profile's values are always replaced
                // before navigation.
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(context, "entityId_other", entityId);
                } else {
                    SPUtils.put(context, "entityId_other", "");
                }

                if (!TextUtils.isEmpty(zjuuid)) {
                    SPUtils.put(context, "zjuuid", zjuuid);
                } else {
                    SPUtils.put(context, "zjuuid", "");
                }
                // context must be an Activity for this cast to work.
                ScholarActivity.inScholar((Activity) context, zjuuid, entityId);
            }
        });
        // Same handler as the avatar, so both the name and the picture lead to the follower's
        // profile.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zjuuid = follower.userid.uuid;
                String entityId = follower.userid.entityId;
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(context, "entityId_other", entityId);
                } else {
                    SPUtils.put(context, "entityId_other", "");
                }

                if (!TextUtils.isEmpty(zjuuid)) {
                    SPUtils.put(context, "zjuuid", zjuuid);
                } else {
                    SPUtils.put(context, "zjuuid", "");
                }
                ScholarActivity.inScholar((Activity) context, zjuuid, entityId);
            }
        });
    }
}
