/*
 * Shows MyAttentBean.Lists entries in an item_my_fensi layout by overriding MyBaseAdptaer's layout
 * and row hooks, using its context and list fields. Each row shows the beiguanzhuUserid user's
 * name and picture and a button whose image reflects isUserAttention. Tapping the picture or the
 * name stores that user's entityId and uuid through SPUtils and opens ScholarActivity. Tapping the
 * button calls attentionOrnot. After an ok reply it flips the entry's flag, removes the entry from
 * the list and redraws the adapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyAttentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class MyAttentAdapter extends MyBaseAdptaer<MyAttentBean.Lists>{

    public MyAttentAdapter(final Context context, List<MyAttentBean.Lists> list) {
        super(context,list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_fensi;
    }

    /**
     * Fills one row: the name and picture come from the entry's beiguanzhuUserid, and the button
     * image from isUserAttention. The views are looked up in convertView on every call.
     */
    @Override
    protected void initViews(View convertView, final int position) {
        ImageView imageView = (ImageView) convertView.findViewById(R.id.civ_image_fensi);
        TextView tvname = (TextView) convertView.findViewById(R.id.tv_name_fensi);
        ImageView ibguanzhu = (ImageView) convertView.findViewById(R.id.ib_guanzhu_fensi);
        final MyAttentBean.Lists bean = list.get(position);
        tvname.setText(bean.beiguanzhuUserid.realName);
        // Both branches set an image, so whatever view is passed in shows the current entry's
        // state.
        if(list.get(position).isUserAttention){
            ibguanzhu.setImageResource(R.drawable.fs_ygz);
        }else{
            ibguanzhu.setImageResource(R.drawable.fs_gz);
        }
        ibguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry again at click time, using the position captured when the row
                // was filled.
                attentionOrnot(list.get(position).beiguanzhuUserid.uuid, position);
            }
        });
        String url = "http://203.0.113.10/" +bean.beiguanzhuUserid.personImgUrl;
        PicUtils.setGlideDiskImage(context,url,imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured when the row was filled. A blank id is stored as an empty
                // string, so an earlier selection is overwritten, while inScholar gets the raw
                // values.
                String uuid = bean.beiguanzhuUserid.uuid;
                String entityId = bean.beiguanzhuUserid.entityId;
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(context, "entityId_other", entityId);
                } else {
                    SPUtils.put(context, "entityId_other", "");
                }
                if (!TextUtils.isEmpty(uuid)) {
                    SPUtils.put(context, "zjuuid", uuid);
                } else {
                    SPUtils.put(context, "zjuuid", "");
                }
                ScholarActivity.inScholar((Activity) context,uuid,entityId);
            }
        });
        // Behaves the same as a tap on the picture.
        tvname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uuid = bean.beiguanzhuUserid.uuid;
                String entityId = bean.beiguanzhuUserid.entityId;
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(context, "entityId_other", entityId);
                } else {
                    SPUtils.put(context, "entityId_other", "");
                }
                if (!TextUtils.isEmpty(uuid)) {
                    SPUtils.put(context, "zjuuid", uuid);
                } else {
                    SPUtils.put(context, "zjuuid", "");
                }
                ScholarActivity.inScholar((Activity) context,uuid,entityId);
            }
        });
    }

    //关注或取消关注
    private void attentionOrnot(String uuid,final int position) {

        // Current user's uuid from SPUtils, empty if none is stored. It is sent with the target
        // uuid in the attentUser request.
        String userId = (String) SPUtils.get(context,"uuid","");
        // The entry object is captured before the request, so the reply acts on this object.
        // list.remove(item) then removes its first equal match, not whatever sits at position by
        // then.
        final MyAttentBean.Lists item = list.get(position);
        OkHttpUtils.get()
                .url("http://papers.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", uuid)
                .addParams("userId",userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only shows a toast, and the list is left unchanged.
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing resultFlag throws JSONException, which is caught; any
                            // value other than ok changes nothing.
                            String resultFlag = jsonObject.getString("resultFlag");
                            if (resultFlag.equals("ok")) {

                                // Both branches flip the flag on the object and remove it from the
                                // list, so after any ok reply the row disappears from this
                                // adapter.
                                if(item.isUserAttention){
                                    item.isUserAttention = false;
                                    list.remove(item);
                                }else {
                                    item.isUserAttention = true;
                                    list.remove(item);
                                }

                                // Redraws the rows so the removal shows.
                                notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
