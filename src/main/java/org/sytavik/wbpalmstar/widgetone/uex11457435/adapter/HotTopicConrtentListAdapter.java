/*
 * Feeds a RecyclerView with hot-topic posts and picks one of four row layouts from each post's
 * numeric type: plain text, text with a picture grid, a shared link only, or text plus a link.
 * onBindViewHolder fills each row from the HottopicContentlist entry at its position. It also
 * wires click handlers that edit that same shared list entry in place (like flag and count, follow
 * flag) before sending a GET to the community endpoint through OkHttpUtils. Both requests send the
 * post id and the "uuid" value read through SPUtils. If the like or follow request fails, the
 * stored state is flipped back and notifyDataSetChanged redraws every row from the list. Avatar
 * and name taps store the author's ids under SPUtils keys and then open ScholarActivity, while row
 * and comment taps go through startIntentToDetails.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.ShowBigImageActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.DynamicStateImageItemAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic.HottopicContentlist;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.GDGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

/**
 * 热点话题首页的话题列表
 */
public class HotTopicConrtentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. Click handlers and error callbacks
     * change its entries directly, and getItemCount reads its size on every call.
     */
    private List<HottopicContentlist> datas;
    /**
     * Used for inflating, reading resources, SPUtils storage and starting activities. Avatar and
     * name taps cast it to Activity, so those taps need an Activity here.
     */
    private Context context;
    /**
     * These constants serve two purposes: they are the values compared against each item's
     * getType(), and they are the RecyclerView view types returned by getItemViewType.
     */
    public static final int TEXT_ITEM = 0;
    public static final int IMAG_ITEM = 1;
    public static final int URLONE_ITEM = 2;
    private LayoutInflater inflater;
    public static final int URLTWO_ITEM = 3;
    private Handler adpterHandler;
    /**
     * The LayoutInflater is built once from the context, so every onCreateViewHolder call reuses
     * it instead of looking it up again.
     */
    public HotTopicConrtentListAdapter(Context context, List<HottopicContentlist> dataList,Handler handler) {
        this.datas=dataList;
        this.context=context;
        this.adpterHandler=handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Maps the item's stored type to a view type. Type 0, 1 or 2 returns the matching constant,
     * and any other value falls to URLTWO_ITEM. For example, type 2 gives URLONE_ITEM and type 7
     * gives URLTWO_ITEM.
     */
    @Override
    public int getItemViewType(int position) {

        // Each branch calls datas.get(position) again, so the list must not shrink between
        // RecyclerView's size check and this call.
        if (datas.get(position).getType() == TEXT_ITEM) {
            return TEXT_ITEM;

        } else if (datas.get(position).getType() == IMAG_ITEM) {

            return IMAG_ITEM;
        } else if (datas.get(position).getType() == URLONE_ITEM) {
            return URLONE_ITEM;
        } else {
            return URLTWO_ITEM;
        }
    }

    /**
     * Inflates the layout that matches the view type. IMAG_ITEM reaches the final return because
     * no branch matches it, so the image layout is also the fallback. attachToRoot is false
     * because RecyclerView attaches rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == TEXT_ITEM) {
            // 纯文本
            return new TextViewHolder(inflater.inflate(R.layout.circledynamic_text_item, parent, false));

        } else if (viewType == URLONE_ITEM) {

            // Link-only posts use their own layout. Its holder is the one cast in the URLONE_ITEM
            // case of onBindViewHolder.
            return new UrlOneViewHolder(inflater.inflate(R.layout.circledynamic_onlyurl_item, parent, false));
        } else if (viewType == URLTWO_ITEM) {

            // Text-plus-link posts get the two-part link layout, which the URLTWO_ITEM bind case
            // expects.
            return new UrlTwoViewHolder(inflater.inflate(R.layout.circledynamic_twourl_item, parent, false));

        }
        // 文字加图片
        return new IamgeViewHolder(inflater.inflate(R.layout.circledynamic_img_item, parent, false));

    }

    /**
     * Switches on the item's raw type and casts the holder to that type's class. The cast matches
     * because getItemViewType produced the same constant for types 0 to 3. The listeners capture
     * position and holder and re-read datas.get(position) when clicked, so they act on whichever
     * entry sits at that index at tap time.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (datas.get(position).getType()) {
            // Plain-text post: author, avatar, time, content, like and comment counts, follow
            // button and two detail targets.
            case TEXT_ITEM:
                final TextViewHolder textViewHolder = ((TextViewHolder) holder);

                // getUserid() returns the author object whose real name, avatar path and ids are
                // used across this row.
                textViewHolder.texttype_name_tv.setText(datas.get(position).getUserid().getRealname());

                // The avatar address is a fixed host prefix joined to the author's personimgurl
                // path, and it is handed to PicUtils along with the target image view.
                PicUtils.setGlideDiskImage(context,"http://203.0.113.10/"+datas.get(position).getUserid().getPersonimgurl(),textViewHolder.texttype_photo_img);

                // 个人头像跳转
                textViewHolder.texttype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stores the author's entityId and uuid under "entityId_other" and
                        // "zjuuid". An empty value is written when either is null or ""
                        // (TextUtils.isEmpty covers both), so ids from an earlier tap do not
                        // linger. ScholarActivity then receives the raw values, which may still be
                        // null.
                        String uuid=datas.get(position).getUserid().getUuid();
                        String entityId=datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityId)){

                            SPUtils.put(context,"entityId_other",entityId);
                        }else{
                            SPUtils.put(context,"entityId_other","");
                        }
                        if (!TextUtils.isEmpty(uuid)){
                            SPUtils.put(context,"zjuuid",uuid);

                        }else{
                            SPUtils.put(context,"zjuuid","");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });

                // Tapping the name does exactly what tapping the avatar does, so any change to one
                // handler should be made to both.
                textViewHolder.texttype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uuid=datas.get(position).getUserid().getUuid();
                        String entityId=datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityId)){
                            SPUtils.put(context,"entityId_other",entityId);

                        }else{
                            SPUtils.put(context,"entityId_other","");
                        }
                        if (!TextUtils.isEmpty(uuid)){
                            SPUtils.put(context,"zjuuid",uuid);

                        }else{
                            SPUtils.put(context,"zjuuid","");

                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });



                //时间转换
                textViewHolder.texttype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                // Shows the post body. The time line above formats getCreatetime() through
                // BaseUtils.alterTime with the context.
                textViewHolder.texttype_content_tv.setText(datas.get(position).getContent());

                // The int count is joined with "" to make a String. TextView.setText(int) would
                // treat a bare int as a string resource id.
                textViewHolder.texttype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");

                // The comment count comes from getCommentid() and is shown the same way as the
                // like count.
                textViewHolder.texttype_plcount_tv.setText(datas.get(position).getCommentid() + "");

                // 点赞
                textViewHolder.texttype_dzcount_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the UI before the server answers. The label is computed from the
                        // old count before the model changes. For example, if the post is liked
                        // with agreeid 5, the label shows 4, the flag becomes false and agreeid
                        // becomes 4.
                        if (datas.get(position).isuserZan()) {
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);

                        } else {
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);

                        }
                        // The same "addZanDyn" request is sent for both liking and unliking. If it
                        // fails, addDianZanData's error callback reverses the change made just
                        // above.
                        addDianZanData(String.valueOf(datas.get(position).getId()));

                    }
                });
                //关注
                setCareState(textViewHolder.texttype_carestatu_tv, datas.get(position).getIsuserattention(), R.drawable.btn_bblueline_bg);
                // The initial look comes from setCareState with btn_bblueline_bg as the followed
                // background. This click handler repeats that styling inline, so its drawables and
                // colours must stay in step with setCareState.
                textViewHolder.texttype_carestatu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the post is currently followed, the button switches to the unfollowed
                        // "+关注" style and clears the flag. Otherwise it switches to "已关注" with the
                        // same followed background used at bind time.
                        if (datas.get(position).getIsuserattention()) {

                            ((TextViewHolder) holder).texttype_carestatu_tv.setText("+关注");
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.bluebg);
                            ((TextViewHolder) holder).texttype_carestatu_tv.setTextColor(context.getResources().getColor(R.color.white));

                            datas.get(position).setIsuserattention(false);

                        } else {
                            ((TextViewHolder) holder).texttype_carestatu_tv.setText("已关注");
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.btn_bblueline_bg);
                            ((TextViewHolder) holder).texttype_carestatu_tv.setTextColor(context.getResources().getColor(R.color.hblue));
                            datas.get(position).setIsuserattention(true);

                        }
                        // The follow request is keyed by the post id, not the author id. If it
                        // fails, sendAttentionRequest inverts the flag again.
                        sendAttentionRequest(String.valueOf(datas.get(position).getId()));
                    }
                });

                // 跳转到详情
                textViewHolder.texttype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tag "1" marks a tap on the comment area. The row-body tap below passes
                        // "0" for the same item and view type.
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "1");
                    }
                });
                // 跳转到详情
                textViewHolder.texttype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "0");
                    }
                });
                break;
            // Post with pictures: builds the path list, fills the grid and wires the shared row
            // controls.
            case IMAG_ITEM:

                // A fresh list is built on each bind, so a recycled row never shows pictures from
                // its previous post.
                List<String> picPathList = new ArrayList<>();
                // 获取动态中的图片路径
                if (datas.get(position).getPicturepath() == null||"".equals(datas.get(position).getPicturepath())) {
                    //没有图片路径，不做处理

                } else {
                    // A null or "" picture path leaves the list empty. A path containing ";" is
                    // split into parts; for example, "a.jpg;b.jpg;" gives two entries because
                    // String.split drops trailing empty strings. A path without ";" is added whole
                    // as a single entry.
                    if (datas.get(position).getPicturepath().contains(";")) {
                        String[] picPaths = datas.get(position).getPicturepath().split(";");
                        if (picPaths.length > 0) {
                            for (int i = 0; i < picPaths.length; i++) {
                                picPathList.add(picPaths[i]);
                            }
                        }

                    } else {
                        picPathList.add(datas.get(position).getPicturepath());
                    }
                }

                // GridView 列表  并加载图片
                final DynamicStateImageItemAdapter adapter = new DynamicStateImageItemAdapter(context, picPathList);
                ((IamgeViewHolder) holder).dynamestateimgitem_grd.setAdapter(adapter);

                // GridView 列表点击跳转
                final List<String> picEntitys = picPathList;
                ((IamgeViewHolder) holder).dynamestateimgitem_grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // The grid click's own position parameter shadows the outer row position. Here
                    // it is the index of the tapped picture within the grid.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Opens the large-image screen with the tapped index and the full path
                        // list. The list can be passed as Serializable because it is an ArrayList.
                        Intent intent = new Intent(context, ShowBigImageActivity.class);
                        intent.putExtra("index", position);
                        intent.putExtra("picpaths", (Serializable) picEntitys);
                        context.startActivity(intent);
                    }
                });
                ((IamgeViewHolder) holder).imagetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                // The avatar address uses the same fixed prefix as the other row types.
                PicUtils.setGlideDiskImage(context,"http://203.0.113.10/"+datas.get(position).getUserid().getPersonimgurl(),((IamgeViewHolder) holder).imagetype_photo_img);
                ((IamgeViewHolder) holder).imagetype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                ((IamgeViewHolder) holder).imagetype_content_tv.setText(datas.get(position).getContent());

                ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                // 点赞

                ((IamgeViewHolder) holder).imagetype_dzcount_tv.setOnClickListener(new View.OnClickListener() {
                    // The like toggle is the same as the text row's: the label is shown from the
                    // old count, then the flag and agreeid are flipped and the request is sent.
                    @Override
                    public void onClick(View v) {
                        if (datas.get(position).isuserZan()) {
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);

                        } else {
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                        }
                        addDianZanData(String.valueOf(datas.get(position).getId()));

                    }
                });


                //评论数
                (((IamgeViewHolder) holder).imagetype_plcount_tv).setText(datas.get(position).getCommentid() + "");


                //关注
                setCareState(((IamgeViewHolder) holder).imagetype_carestate_tv, datas.get(position).getIsuserattention(), R.drawable.whitebg);
                ((IamgeViewHolder) holder).imagetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // The image row uses whitebg as its followed background, both at bind time
                    // through setCareState and in this handler.
                    @Override
                    public void onClick(View v) {

                        if (datas.get(position).getIsuserattention()) {

                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setText("+关注");
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.bluebg);
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.white));

                            datas.get(position).setIsuserattention(false);

                        } else {
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setText("已关注");
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.whitebg);
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.hblue));
                            datas.get(position).setIsuserattention(true);

                        }
                        // The follow request and its rollback on error work the same as in the
                        // text row.
                        sendAttentionRequest(String.valueOf(datas.get(position).getId()));

                    }
                });

                //跳转到详情
                ((IamgeViewHolder) holder).imagetype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comment-area tap with the IMAG_ITEM type and tag "1". The row-body tap
                        // below uses "0".
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "1");

                    }
                });
                //跳转到详情
                ((IamgeViewHolder) holder).imagetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "0");

                    }
                });


                break;
            //只有分享的url
            case URLONE_ITEM:
                ((UrlOneViewHolder) holder).urlonetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                // Writes the author's real name to the error log under the tag "ddd" each time a
                // link-only row is bound.
                Log.e("ddd","话题：："+datas.get(position).getUserid().getRealname());

                // Link-only row: the avatar, name, time, content and both counts are bound the
                // same way as in the text row.
                PicUtils.setGlideDiskImage(context,"http://203.0.113.10/"+datas.get(position).getUserid().getPersonimgurl(),((UrlOneViewHolder) holder).urlonetype_photo_img);
                ((UrlOneViewHolder) holder).urlonetype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                ((UrlOneViewHolder) holder).urlonetype_content_tv.setText(datas.get(position).getContent());
                ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                ((UrlOneViewHolder) holder).urlonetype_plcount_tv.setText(datas.get(position).getCommentid() + "");
                // 点赞
                ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setOnClickListener(new View.OnClickListener() {
                    // The like handler here follows the same optimistic toggle and request as the
                    // other row types.
                    @Override
                    public void onClick(View v) {

                        if (datas.get(position).isuserZan()) {
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);

                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                        }
                        addDianZanData(String.valueOf(datas.get(position).getId()));

                    }
                });


                // 关注
                setCareState(((UrlOneViewHolder) holder).urlonetype_carestate_tv, datas.get(position).getIsuserattention(), R.drawable.btn_bblueline_bg);
                ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // The follow styling mirrors setCareState with btn_bblueline_bg as the
                    // followed background.
                    @Override
                    public void onClick(View v) {

                        if (datas.get(position).getIsuserattention()) {

                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setText("+关注");
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.bluebg);
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.white));

                            datas.get(position).setIsuserattention(false);

                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setText("已关注");
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.btn_bblueline_bg);
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.hblue));
                            datas.get(position).setIsuserattention(true);

                        }
                        sendAttentionRequest(String.valueOf(datas.get(position).getId()));

                    }
                });

                // 跳转到详情
                ((UrlOneViewHolder) holder).urlone_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detail navigation for a link-only post, tag "1" for the comment area.
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "1");

                    }
                });

                // 跳转到详情
                ((UrlOneViewHolder) holder).urlonetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "0");

                    }
                });
                break;
            // Text-plus-link row. Only the author, counts, follow button and detail taps are bound
            // here.
            case URLTWO_ITEM:
                // 文字加url (内含一张图片)

                ((UrlTwoViewHolder) holder).urltwotype_name_tv.setText(datas.get(position).getUserid().getRealname());

                // The avatar address uses the same prefix and PicUtils call as the other cases.
                PicUtils.setGlideDiskImage(context,"http://203.0.113.10/"+datas.get(position).getUserid().getPersonimgurl(),((UrlTwoViewHolder) holder).urltwotype_photo_img);
                ((UrlTwoViewHolder) holder).urltwotype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));

                ((UrlTwoViewHolder) holder).urltwotype_content_tv.setText(datas.get(position).getContent());
                ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                // 点赞
                ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setOnClickListener(new View.OnClickListener() {
                    // Same like toggle as the other rows, operating on this holder's dzcount view.
                    @Override
                    public void onClick(View v) {

                        if (datas.get(position).isuserZan()) {
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);

                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                        }
                        addDianZanData(String.valueOf(datas.get(position).getId()));
                    }
                });

                ((UrlTwoViewHolder) holder).urltwotype_plcount_tv.setText(datas.get(position).getCommentid() + "");

                // 关注
                setCareState(((UrlTwoViewHolder) holder).urltwotype_carestate_tv, datas.get(position).getIsuserattention(), R.drawable.btn_bblueline_bg);
                ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // Follow toggle with btn_bblueline_bg as the followed background, matching the
                    // setCareState call just above.
                    @Override
                    public void onClick(View v) {

                        if (datas.get(position).getIsuserattention()) {

                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setText("+关注");
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.bluebg);
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setTextColor(context.getResources().getColor(R.color.white));

                            datas.get(position).setIsuserattention(false);

                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setText("已关注");

                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.btn_bblueline_bg);
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setTextColor(context.getResources().getColor(R.color.hblue));
                            datas.get(position).setIsuserattention(true);
                        }
                        sendAttentionRequest(String.valueOf(datas.get(position).getId()));

                    }
                });
                // 评论点击跳转到详情
                ((UrlTwoViewHolder) holder).urltwotype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tag "1" for the comment area and "0" for the whole row, the same
                        // convention every row type uses.
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "1");
                    }
                });
                //跳转到详情
                ((UrlTwoViewHolder) holder).urltwotype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "0");
                    }
                });
                break;
            // Types outside 0 to 3 bind nothing, so the row keeps whatever the inflated layout or
            // a previous bind left in it.
            default:
                break;
        }
    }



    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so callers must notify the adapter
        // after adding or removing entries.
        return datas.size();
    }
    /**
     * Every detail tap goes through here with the row's item, its view-type constant and a tag of
     * "1" for the comment area or "0" for the row body.
     */
    public void startIntentToDetails(Context context, HottopicContentlist topicContentlist, int pos, String tag) {
    }
    /**
     * Applies the follow-button look. Followed shows "已关注" in hblue over the caller's background.
     * Not followed shows "+关注" in white over bluebg. careBg lets each row type choose its own
     * followed background.
     */
    private void setCareState(TextView tv, boolean isCare, int careBg) {
        if (isCare) {
            tv.setText("已关注");
            tv.setBackgroundResource(careBg);
            tv.setTextColor(context.getResources().getColor(R.color.hblue));
        } else {
            tv.setText("+关注");
            tv.setBackgroundResource(R.drawable.bluebg);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
    //关注
    private void sendAttentionRequest(final String currentid) {

        // Sends a GET with operationType "attentUser", the post id as currentId, and the user id
        // read from SPUtils "uuid" (default ""). The cast requires that stored value to be a
        // String. The UI has already changed, so onResponse ignores the body.
        OkHttpUtils.get()
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", currentid)//当前动态或者知识主题的ID
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))//用户关注其他用户
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the follow flag is inverted on every entry whose id, as a string,
                // equals currentid, undoing the click. notifyDataSetChanged then rebinds the rows
                // so setCareState redraws the button from the restored flag.
                for (HottopicContentlist item : datas) {
                    if (currentid.equals(String.valueOf(item.getId()))) {
                        item.setIsuserattention(!item.getIsuserattention());
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    //点赞
    public void addDianZanData(final String currentid) {
        // Sends the like request with operationType "addZanDyn" and the same currentId and userId
        // parameters as the follow request. It is public, so other code can trigger a like for a
        // post id directly.
        OkHttpUtils.get()
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addZanDyn")
                .addParams("currentId", currentid)//当前动态或者知识主题的ID
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))//点赞用户
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The raw server reply is written to the error log under the tag "ssss".
                Log.e("ssss", response);

               // Rebinds all rows from the list. The count and flag were already changed by the
               // click, so the visible values stay the same.
               notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the like is undone on every entry with a matching id. For example,
                // an entry that the click left liked with agreeid 6 goes back to unliked with 5.
                for (HottopicContentlist item : datas) {
                    if (currentid.equals(String.valueOf(item.getId()))) {
                        // Inverts in whichever direction the click went, so the same rollback
                        // covers both a failed like and a failed unlike.
                        if (item.isuserZan()) {
                            item.setIsuserZan(false);
                            item.setAgreeid(item.getAgreeid() - 1);
                        } else {
                            item.setIsuserZan(true);
                            item.setAgreeid(item.getAgreeid() + 1);
                        }
                    }
                }
                // Rebinds every row so the like labels show the reverted counts.
                notifyDataSetChanged();
            }
        });
    }

    // =================================ViewHolder=================================


    class TextViewHolder extends RecyclerView.ViewHolder  {
        /**
         * Views for the plain-text row are looked up once per inflated row, so binding does not
         * repeat findViewById. An id missing from circledynamic_text_item leaves its field null.
         */
        public ImageView texttype_photo_img;
        public TextView texttype_name_tv;
        public TextView texttype_time_tv;
        public TextView texttype_content_tv;
        public TextView texttype_dzcount_tv;
        public TextView texttype_plcount_tv;
        /**
         * Follow button for the text row, styled by setCareState and by the inline toggle in
         * onBindViewHolder.
         */
        public TextView texttype_carestatu_tv;
        public LinearLayout texttype_dianzan_ll;
        /**
         * The comment area whose tap opens details with tag "1".
         */
        public LinearLayout texttype_pinglun_ll;
        /**
         * The whole-row container whose tap opens details with tag "0".
         */
        public LinearLayout texttype_parent_ll;

        /**
         * The itemView passed in is the view onCreateViewHolder inflated from the text layout.
         */
        public TextViewHolder(View itemView) {
            super(itemView);
            texttype_photo_img = (ImageView) itemView.findViewById(R.id.texttype_photo_img);
            texttype_name_tv = (TextView) itemView.findViewById(R.id.texttype_name_tv);
            texttype_time_tv = (TextView) itemView.findViewById(R.id.texttype_time_tv);
            texttype_content_tv = (TextView) itemView.findViewById(R.id.texttype_content_tv);
            // 点赞
            texttype_dzcount_tv = (TextView) itemView.findViewById(R.id.texttype_dzcount_tv);
            // 评论
            texttype_plcount_tv = (TextView) itemView.findViewById(R.id.texttype_plcount_tv);
            texttype_carestatu_tv = (TextView) itemView.findViewById(R.id.texttype_carestatu_tv);
            // 点赞的linearlayout
            texttype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.texttype_dianzan_ll);
            texttype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.texttype_pinglun_ll);
            texttype_parent_ll = (LinearLayout) itemView.findViewById(R.id.texttype_parent_ll);


        }

    }
    /**
     * 图片类型
     */
    class IamgeViewHolder extends RecyclerView.ViewHolder {
        // GridView
        public GDGridView dynamestateimgitem_grd;

        /**
         * Views for the picture row. dynamestateimgitem_grd receives a new
         * DynamicStateImageItemAdapter on each bind.
         */
        public ImageView imagetype_photo_img;
        public TextView imagetype_name_tv;
        public TextView imagetype_time_tv;
        public TextView imagetype_content_tv;
        public TextView imagetype_dzcount_tv;
        public TextView imagetype_plcount_tv;

        /**
         * Follow button for the picture row, using whitebg as its followed background.
         */
        public TextView imagetype_carestate_tv;

        public LinearLayout imagetype_dianzan_ll;
        public LinearLayout imagetype_pinglun_ll;
        public LinearLayout imagetype_parent_ll;


        /**
         * The ids looked up here belong to circledynamic_img_item, which onCreateViewHolder also
         * uses for any unmatched view type.
         */
        public IamgeViewHolder(View itemView) {
            super(itemView);
            // The grid that holds the post's pictures; taps on it open the large-image screen.
            dynamestateimgitem_grd = (GDGridView) itemView.findViewById(R.id.dynamestateimgitem_grd);

            imagetype_photo_img = (ImageView) itemView.findViewById(R.id.imagetype_photo_img);
            imagetype_name_tv = (TextView) itemView.findViewById(R.id.imagetype_name_tv);
            imagetype_time_tv = (TextView) itemView.findViewById(R.id.imagetype_time_tv);
            imagetype_content_tv = (TextView) itemView.findViewById(R.id.imagetype_content_tv);

            // 点赞
            imagetype_dzcount_tv = (TextView) itemView.findViewById(R.id.imagetype_dzcount_tv);
            imagetype_plcount_tv = (TextView) itemView.findViewById(R.id.imagetype_plcount_tv);
            imagetype_carestate_tv=(TextView)itemView.findViewById(R.id.imagetype_carestate_tv);

            // 点赞所在的线性布局
            imagetype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_dianzan_ll);
            //  评论所在的线性布局
            imagetype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_pinglun_ll);
            imagetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_parent_ll);


        }
    }

    /**
     * 纯url分享类型
     */
    class UrlOneViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for the link-only row, looked up from circledynamic_onlyurl_item.
         */
        public ImageView urlonetype_photo_img;
        public TextView urlonetype_name_tv;
        public TextView urlonetype_time_tv;
        public TextView urlonetype_content_tv;
        public TextView urlonetype_urltitle_tv;
        public TextView urlonetype_urlname_tv;
        public TextView urlonetype_dzcount_tv;
        public TextView urlonetype_plcount_tv;
        /**
         * Follow button for the link-only row, styled with btn_bblueline_bg when followed.
         */
        public TextView urlonetype_carestate_tv;
        public ImageView urlonetype_urlimg_img;
        public LinearLayout urlone_dianzan_ll;
        /**
         * Comment area for link-only rows. Unlike the other holders, the field name drops the
         * "type" part.
         */
        public LinearLayout urlone_pinglun_ll;
        public LinearLayout urlonetype_parent_ll;



        /**
         * Every lookup runs once when the row is inflated, and the bound fields are then reused
         * across recycled binds.
         */
        public UrlOneViewHolder(View itemView) {
            super(itemView);

            urlonetype_photo_img = (ImageView) itemView.findViewById(R.id.urlonetype_photo_img);
            urlonetype_name_tv = (TextView) itemView.findViewById(R.id.urlonetype_name_tv);
            urlonetype_time_tv = (TextView) itemView.findViewById(R.id.urlonetype_time_tv);
            urlonetype_content_tv = (TextView) itemView.findViewById(R.id.urlonetype_content_tv);
            urlonetype_urltitle_tv = (TextView) itemView.findViewById(R.id.urlonetype_urltitle_tv);
            urlonetype_urlname_tv = (TextView) itemView.findViewById(R.id.urlonetype_urlname_tv);
            urlonetype_dzcount_tv = (TextView) itemView.findViewById(R.id.urlonetype_dzcount_tv);
            urlonetype_plcount_tv = (TextView) itemView.findViewById(R.id.urlonetype_plcount_tv);
            urlonetype_carestate_tv = (TextView) itemView.findViewById(R.id.urlonetype_carestate_tv);
            urlonetype_urlimg_img = (ImageView) itemView.findViewById(R.id.urlonetype_urlimg_img);

            urlone_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.urlone_dianzan_ll);
            urlone_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.urlone_pinglun_ll);
            urlonetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urlonetype_parent_ll);

        }
    }
    /**
     * str + url分享
     */
    class UrlTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for the text-plus-link row, looked up from circledynamic_twourl_item.
         */
        public ImageView urltwotype_photo_img;
        public TextView urltwotype_name_tv;
        public TextView urltwotype_time_tv;
        public TextView urltwotype_content_tv;
        public TextView urltwotype_urlcontetn_tv;
        public TextView urltwotype_urltitle_tv;
        public TextView urltwotype_urlcount_tv;
        // 点赞
        public TextView urltwotype_dzcount_tv;
        // 评论
        public TextView urltwotype_plcount_tv;
        /**
         * Follow button for this row, sharing btn_bblueline_bg with the text and link-only rows.
         */
        public TextView urltwotype_carestate_tv;
        public ImageView urltwotype_urlphoto_img;
        public LinearLayout urltwotype_dianzan_ll;
        public LinearLayout urltwotype_pinglun_ll;
        public LinearLayout urltwotype_parent_ll;



        /**
         * Fields are filled from the inflated two-part link layout so onBindViewHolder can set
         * them without further lookups.
         */
        public UrlTwoViewHolder(View itemView) {
            super(itemView);

            urltwotype_photo_img = (ImageView) itemView.findViewById(R.id.urltwotype_photo_img);
            urltwotype_name_tv = (TextView) itemView.findViewById(R.id.urltwotype_name_tv);
            urltwotype_time_tv = (TextView) itemView.findViewById(R.id.urltwotype_time_tv);
            urltwotype_content_tv = (TextView) itemView.findViewById(R.id.urltwotype_content_tv);
            urltwotype_urlcontetn_tv = (TextView) itemView.findViewById(R.id.urltwotype_urlcontetn_tv);
            urltwotype_urltitle_tv = (TextView) itemView.findViewById(R.id.urltwotype_urltitle_tv);
            urltwotype_urlcount_tv = (TextView) itemView.findViewById(R.id.urltwotype_urlcount_tv);
            urltwotype_dzcount_tv = (TextView) itemView.findViewById(R.id.urltwotype_dzcount_tv);
            urltwotype_plcount_tv = (TextView) itemView.findViewById(R.id.urltwotype_plcount_tv);
            urltwotype_carestate_tv = (TextView) itemView.findViewById(R.id.urltwotype_carestate_tv);
            urltwotype_urlphoto_img = (ImageView) itemView.findViewById(R.id.urltwotype_urlphoto_img);

            urltwotype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_dianzan_ll);
            urltwotype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_pinglun_ll);
            // The whole-row container whose tap opens details with the URLTWO_ITEM type and tag
            // "0".
            urltwotype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_parent_ll);

        }
    }



}
