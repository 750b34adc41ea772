/*
 * Shows a RecyclerView list of expert entries, one knowpeople_item row each, with a picture, name,
 * institute and follow control. onCreateViewHolder inflates a row and binds its views through
 * Butter Knife, and onBindViewHolder fills them from the entry at that position and wires its
 * clicks. Tapping the picture or the name stores the entry's entityId and uuid through SPUtils and
 * opens ScholarActivity. Tapping the follow control calls addAttention, whose ok reply flips the
 * entry's isUserAttention flag and redraws the list. One Context, taken from the first parent, is
 * shared by every bind and callback.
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MoreExpertBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class MoreExpertAdapter extends RecyclerView.Adapter<MoreExpertAdapter.ViewHolder> {
    /**
     * Set from the first parent in onCreateViewHolder, so it exists before any bind. It is cast to
     * Activity when opening ScholarActivity, so the parent's context must be an Activity or the
     * tap throws ClassCastException.
     */
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so addAttention's edits change the caller's data
     * too.
     */
    List<MoreExpertBean.Expertlist> mList;

    public MoreExpertAdapter(List<MoreExpertBean.Expertlist> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first inflation reads the context; later rows reuse it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.knowpeople_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String personImg = mList.get(position).personImgUrl;
        String url = "http://203.0.113.10/" + personImg;
        PicUtils.setGlideDiskImage(mContext, url, holder.ivKnowImage);
        holder.tvKnowName.setText(mList.get(position).realName);
        holder.tvKnowNicheng.setText(mList.get(position).institute);
        holder.ivKnowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id is stored as an empty string, so a value saved by an earlier
                // tap is overwritten, while inScholar still gets the raw, possibly null, value.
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
        // Behaves the same as a tap on the picture.
        holder.tvKnowName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // BaseUtils.isMine decides this. The follow control is hidden on the current user's own
        // entry and shown on every other entry.
        boolean mine = BaseUtils.isMine(mContext, mList.get(position).uuid);
        if (mine) {
            holder.tvKnowAtten.setVisibility(View.GONE);
        } else {
            holder.tvKnowAtten.setVisibility(View.VISIBLE);
        }
        // Both branches set a background, fs_ygz when followed and fs_gz when not. A recycled
        // holder therefore never keeps the previous row's look.
        boolean isUserAttention = mList.get(position).isUserAttention;
        if (isUserAttention) {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_ygz);
        } else {
            holder.tvKnowAtten.setBackgroundResource(R.drawable.fs_gz);

        }
        holder.tvKnowAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry without a uuid cannot be followed, so the tap does nothing.
                String currentId = mList.get(position).uuid;
                if (TextUtils.isEmpty(currentId)) {
                    return;
                }
                addAttention(currentId,position);
            }
        });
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Sends one GET with operationType attentUser, the target id and the stored user uuid. The
     * same request serves both follow and unfollow, and the local flag changes only after an ok
     * reply.
     */
    private void addAttention(String currentId,final int position) {
        String userId = (String)SPUtils.get(mContext, "uuid", "");
        //不能关注自己
        boolean isSelf = currentId.equals(userId);
        // The user id is read from the SPUtils key uuid, with empty as the default. If it equals
        // the target id, a toast is shown and no request is sent.
        if (isSelf) {
            ToastUtils.showShort(mContext, "不能关注自己");
            return;
        }
        OkHttpUtils.get()
                .url("http://papers.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", currentId)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    // A network failure only shows a toast, and the entry's state stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when resultFlag is missing, which
                            // ends in the catch with the list untouched. Any flag other than ok is
                            // ignored.
                            String resultFlag = jsonObject.getString("resultFlag");
                            if (resultFlag.equals("ok")) {
                                // Inverts the flag: true becomes false here, and false becomes
                                // true below. Removing the entry and re-adding it at the same
                                // index keeps the list's size and order.
                                if (mList.get(position).isUserAttention) {
                                    MoreExpertBean.Expertlist expertlist = mList.get(position);
                                    expertlist.isUserAttention = false;
                                    mList.remove(position);
                                    mList.add(position,expertlist);

                                } else {
                                    MoreExpertBean.Expertlist expertlist = mList.get(position);
                                    expertlist.isUserAttention = true;
                                    mList.remove(position);
                                    mList.add(position,expertlist);
                                }
                                // Redraws every row, so onBindViewHolder sets the background again
                                // from the new flag.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
