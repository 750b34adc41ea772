/*
 * Shows people from AttentionBean.Response entries: a photo, name and institute, plus a follow
 * button whose background reflects isUserAttention. Tapping the photo opens ScholarActivity for
 * that person. Tapping the button sends an attentUser GET request, and when resultFlag is "ok"
 * that row's isUserAttention is flipped and the list is redrawn. The button is hidden on the row
 * where BaseUtils.isMine reports the current user, and addAttention also refuses when the uuid
 * equals the stored "uuid" preference. mContext is captured in onCreateViewHolder and then used by
 * binding and by the request.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.AttentionBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class KnowPeopleAdapter extends RecyclerView.Adapter<KnowPeopleAdapter.ViewHolder> {
    /**
     * Kept by reference and changed in place when a follow request succeeds, so the caller's list
     * sees the flipped flags.
     */
    List<AttentionBean.Response> mList;
    private Context mContext;
    /**
     * Used only to start ScholarActivity from a photo tap.
     */
    private Activity mActivity;

    public KnowPeopleAdapter(Activity activity, List<AttentionBean.Response> mList) {
        this.mList = mList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.knowpeople_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // personImgUrl is appended to a fixed host, so it must be a relative path; a null path
        // yields a URL ending in "null".
        String imageUrl = "http://203.0.113.10/" + mList.get(position).personImgUrl;
        PicUtils.setGlideDiskImage(mContext, imageUrl, holder.ivKnowImage);
        holder.tvKnowName.setText(mList.get(position).realName);
        holder.tvKnowNicheng.setText(mList.get(position).institute);

        Log.e("ssss", mList.get(position).isUserAttention + "");
        // Both branches set a background because holders are reused; without the else, a recycled
        // row would keep the previous person's follow state.
        if (mList.get(position).isUserAttention) {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_ygz);
        } else {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_gz);
        }
        holder.tvKnowAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty uuid makes the click do nothing, and no request is sent.
                if (TextUtils.isEmpty(mList.get(position).uuid)) {
                    return;
                }
                addAttention(mList.get(position).uuid, position);
            }
        });
        holder.ivKnowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScholarActivity.inScholar(mActivity, mList.get(position).uuid, mList.get(position).entityId);
            }
        });
        // Visibility is set both ways for the same reuse reason. GONE removes the follow button
        // from the layout on the current user's own row.
        if (BaseUtils.isMine(mContext, mList.get(position).uuid)) {
            holder.tvKnowAtten.setVisibility(View.GONE);
        } else {
            holder.tvKnowAtten.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_know_image)
        ImageView ivKnowImage;
        @BindView(R.id.tv_know_name)
        TextView tvKnowName;
        @BindView(R.id.tv_know_nicheng)
        TextView tvKnowNicheng;
        @BindView(R.id.tv_know_atten)
        TextView tvKnowAtten;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //添加关注人
    private void addAttention(String uuid, final int position) {
        // The stored "uuid" preference (default "") is the current user; matching it stops a user
        // from following themselves, a second guard after the hidden button.
        final String userId = (String) SPUtils.get(mContext, "uuid", "");
        if (uuid.equals(userId)) {
            ToastUtils.showShort(mContext, "不能关注自己");
            return;
        }
        // The same attentUser call is sent whether the row is followed or not; only a reply whose
        // resultFlag is "ok" changes local state.
        OkHttpUtils.get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", uuid)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    // A network error shows a toast; the flag and button stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without resultFlag makes getString throw JSONException,
                            // which is caught below, so the row stays unchanged.
                            String resultFlag = jsonObject.getString("resultFlag");
                            if (resultFlag.equals("ok")) {
                                // Both branches flip the flag on the same object and put it back
                                // at the same index, so the net effect is a toggle: a row showing
                                // fs_gz shows fs_ygz after the redraw.
                                if (mList.get(position).isUserAttention) {
                                    AttentionBean.Response person = mList.get(position);
                                    person.isUserAttention = false;
                                    mList.remove(position);
                                    mList.add(position, person);
                                } else {
                                    AttentionBean.Response person = mList.get(position);
                                    person.isUserAttention = true;
                                    mList.remove(position);
                                    mList.add(position, person);
                                }
                                // A full redraw rebinds every row, so the button background
                                // follows the new flag.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only printed; the flag and button
                            // keep their old state.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
