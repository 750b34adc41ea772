/*
 * Shows a list of people in a RecyclerView, one row per RenshiBean.Userlist entry, with a photo,
 * name, institute and a follow button. Tapping the photo or the name saves the person's entityId
 * and uuid to SPUtils and opens ScholarActivity. Tapping the follow button sends a GET request.
 * When the server answers "ok", the entry's isUserAttention flag flips and the list redraws, which
 * swaps the button background. The button is hidden on the signed-in user's own row. The list
 * passed to the constructor is shared with the caller, and the context is taken from the first
 * parent seen.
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RenshiBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class RenshiAdapter extends RecyclerView.Adapter<RenshiAdapter.ViewHolder> {

    /**
     * Set lazily in onCreateViewHolder, so it is null until the first row is created. The click
     * handlers and addAttention rely on it being set.
     */
    private Context mContext;
    List<RenshiBean.Userlist> mList;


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

    /**
     * Keeps the caller's list itself, not a copy. Changes the caller makes show up only after it
     * calls a notify method.
     */
    public RenshiAdapter(List<RenshiBean.Userlist> list) {
        mList = list;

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
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The server-relative personImgUrl is appended to a fixed host prefix to form the full
        // image address.
        String imgUrl = "http://203.0.113.10/" + mList.get(position).personImgUrl;
        PicUtils.setGlideDiskImage(mContext, imgUrl, holder.ivKnowImage);
        holder.tvKnowName.setText(mList.get(position).realName);
        holder.tvKnowNicheng.setText(mList.get(position).institute);
        holder.ivKnowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uuid = mList.get(position).uuid;
                String entityId = mList.get(position).entityId;
                // An empty or null entityId is stored as "", so a value left over from an earlier
                // person is always overwritten.
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(mContext, "entityId_other", entityId);
                } else {
                    SPUtils.put(mContext, "entityId_other", "");
                }
                if (!TextUtils.isEmpty(uuid)) {
                    SPUtils.put(mContext, "zjuuid", uuid);
                } else {
                    SPUtils.put(mContext, "zjuuid", "");
                }
                // Requires the RecyclerView's context to be an Activity. Any other context makes
                // this cast throw ClassCastException.
                ScholarActivity.inScholar((Activity) mContext, uuid, entityId);


            }
        });
        // Tapping the name does exactly what tapping the photo does.
        holder.tvKnowName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uuid = mList.get(position).uuid;
                String entityId = mList.get(position).entityId;
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(mContext, "entityId_other", entityId);
                } else {
                    SPUtils.put(mContext, "entityId_other", "");
                }
                if (!TextUtils.isEmpty(uuid)) {
                    SPUtils.put(mContext, "zjuuid", uuid);
                } else {
                    SPUtils.put(mContext, "zjuuid", "");
                }
                ScholarActivity.inScholar((Activity) mContext, uuid, entityId);

            }
        });
        // Rows are recycled, so both branches must set the background. Otherwise a recycled row
        // could keep the previous person's follow state.
        if (mList.get(position).isUserAttention) {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_ygz);
        } else {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_gz);
        }
        holder.tvKnowAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentId = mList.get(position).uuid;
                // Rows without a uuid cannot be followed, so the tap is ignored and no request is
                // sent.
                if (TextUtils.isEmpty(currentId)) {
                    return;
                }
                addAttention(currentId, position);
            }
        });
        // The button is hidden on the user's own row and shown again on every other row, since a
        // recycled view may still be hidden.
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

    //关注
    private void addAttention(String currentId, final int position) {
        // The signed-in user's id as stored in SPUtils. It is "" if nothing was saved.
        String userId = (String) SPUtils.get(mContext, "uuid", "");
        //自己无法关注自己
        if (currentId.equals(userId)) {
            ToastUtils.showShort(mContext, "不能关注自己");
            return;
        }
        // One request serves both follow and unfollow. The server is expected to toggle, and on
        // success the local flag is inverted to match.
        OkHttpUtils
                .get()
                .url("http://papers.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", currentId)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast is shown. isUserAttention stays as it
                        // was, so the button keeps its old look.
                        ToastUtils.showShort(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resultFlag = jsonObject.getString("resultFlag");
                            // Any other resultFlag leaves the list untouched. A response without
                            // resultFlag, or one that is not JSON, lands in the catch below.
                            if (resultFlag.equals("ok")) {
                                //取消关注
                                if (mList.get(position).isUserAttention) {
                                    RenshiBean.Userlist userlist = mList.get(position);
                                    userlist.isUserAttention = false;
                                    mList.remove(position);
                                    mList.add(position, userlist);

                                } else {
                                    RenshiBean.Userlist userlist = mList.get(position);
                                    userlist.isUserAttention = true;
                                    mList.remove(position);
                                    mList.add(position, userlist);
                                }
                                // Redraws every row, so onBindViewHolder reapplies the background
                                // from the updated flag.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
