/*
 * Shows the user's own comments in a RecyclerView, one message_item row per
 * MyCommentBean.CommReportList, with the author's avatar, name, time and text. Tapping the avatar
 * or name records that author's ids in SPUtils and opens ScholarActivity. The delete icon asks for
 * confirmation and sends a delete request, and only a successful response removes the row from the
 * shared list and refreshes the adapter. mContext is taken from the first parent passed to
 * onCreateViewHolder, so binding, clicks and deletion all rely on a view holder having been
 * created first.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyCommentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyCommentVH> {
    /**
     * Filled lazily from the RecyclerView's context and later cast to Activity, so the list must
     * live inside an Activity.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: deletion removes from this same list, so the caller's list
     * shrinks too.
     */
    private List<MyCommentBean.CommReportList> mList;

    public MyCommentAdapter(List<MyCommentBean.CommReportList> mList) {
        this.mList = mList;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated
     * MyCommentVH_ViewBinding.
     */
    class MyCommentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_detail_item_pic)
        ImageView ivDetailItemPic;
        @BindView(R.id.tv_detail_item_name)
        TextView tvDetailItemName;
        @BindView(R.id.tv_detail_item_data)
        TextView tvDetailItemData;
        @BindView(R.id.tv_detail_item_zan)
        TextView tvDetailItemZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_detail_item_pinglun)
        TextView tvDetailItemPinglun;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;
        @BindView(R.id.tv_detail_item_pingluncontent)
        TextView tvDetailItemPingluncontent;
        @BindView(R.id.tv_detail_item_name1)
        TextView tvDetailItemName1;
        @BindView(R.id.tv_detail_item_huifu)
        TextView tvDetailItemHuifu;
        @BindView(R.id.ll_huifu)
        LinearLayout llHuifu;
        @BindView(R.id.iv_deleted_dy)
        ImageView deleteIv;


        public MyCommentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyCommentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept and reused for inflating, image loading,
        // preferences and dialogs.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_item, parent, false);
        return new MyCommentVH(view);
    }

    @Override
    public void onBindViewHolder(MyCommentVH holder, final int position) {
        // The like and reply blocks are hidden but still take up space, so every row keeps the
        // same layout.
        holder.llZan.setVisibility(View.INVISIBLE);
        holder.llPinglun.setVisibility(View.INVISIBLE);
        // The avatar URL is a fixed server base followed by the user's relative personImgUrl; a
        // null personImgUrl would be concatenated as the text "null".
        PicUtils.setGlideDiskImage(mContext, "http://203.0.113.1/" +
                mList.get(position).userid.personImgUrl, holder.ivDetailItemPic);
        holder.ivDetailItemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are read from the list when the click happens, using the position captured
                // at bind time.
                String zjuuid = mList.get(position).userid.uuid;
                String entityId = mList.get(position).userid.entityId;
                // An empty string is written when an id is missing, so an id left over from a
                // previous profile is always overwritten.
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(mContext, "entityId_other", entityId);
                } else {
                    SPUtils.put(mContext, "entityId_other", "");
                }

                if (!TextUtils.isEmpty(zjuuid)) {
                    SPUtils.put(mContext, "zjuuid", zjuuid);
                } else {
                    SPUtils.put(mContext, "zjuuid", "");
                }
                // The same ids are also passed directly, so ScholarActivity gets them both as
                // arguments and through preferences.
                ScholarActivity.inScholar((Activity) mContext, zjuuid, entityId);
            }
        });
        // Identical to the avatar handler, so the name and the avatar open the same profile.
        holder.tvDetailItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zjuuid = mList.get(position).userid.uuid;
                String entityId = mList.get(position).userid.entityId;
                if (!TextUtils.isEmpty(entityId)) {
                    SPUtils.put(mContext, "entityId_other", entityId);
                } else {
                    SPUtils.put(mContext, "entityId_other", "");
                }

                if (!TextUtils.isEmpty(zjuuid)) {
                    SPUtils.put(mContext, "zjuuid", zjuuid);
                } else {
                    SPUtils.put(mContext, "zjuuid", "");
                }
                ScholarActivity.inScholar((Activity) mContext, zjuuid, entityId);
            }
        });
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("是否删除评论？");
                // Deletion only starts from the positive button; the negative button has no
                // listener and just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    //删除数据源中的item
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.e("ssss", mList.get(position).id + "");
                        deleMsg(position);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });

        // Row text is set after the listeners; commentTime is formatted by BaseUtils.alterTime.
        holder.tvDetailItemName.setText(mList.get(position).userid.realName);
        holder.tvDetailItemData.setText(BaseUtils.alterTime(mContext, mList.get(position).commentTime));
        holder.tvDetailItemPingluncontent.setText(mList.get(position).commentContent);


    }

    @Override
    public int getItemCount() {
        // The count follows the live list, which drops by one after each successful delete.
        return mList.size();
    }

    private void deleMsg(final int position) {
        // The item is captured before the asynchronous request, so the response removes that
        // object by identity rather than whatever now sits at this index.
        final MyCommentBean.CommReportList item = mList.get(position);
        // A GET request with operationType=deletecomment, the comment id, an empty replytoid and
        // the current user's uuid from preferences, where a missing uuid becomes "".
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/report.htm")
                .addParams("operationType", "deletecomment")
                .addParams("commentid", mList.get(position).id + "")
                .addParams("replytoid", "")
                .addParams("uuid", (String) SPUtils.get(mContext, "uuid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "删除成功：" + response);
                        // Any response body counts as success; the row is removed and the whole
                        // list is redrawn, which also rebinds the remaining rows with their new
                        // positions.
                        mList.remove(item);
                        notifyDataSetChanged();

                    }
                });
    }
}
