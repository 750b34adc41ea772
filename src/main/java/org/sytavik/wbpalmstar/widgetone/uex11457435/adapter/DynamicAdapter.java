/*
 * Shows a feed of CircleBean.Hottopiclist posts in a RecyclerView, using one of four row layouts
 * picked from each post's type field. getItemViewType turns the type into a view type,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills that
 * holder and attaches its click listeners. Like and follow taps change the post in the shared
 * datas list and the row's views at once, then send a GET through OkHttpUtils. If that request
 * fails, the change is undone on the post and the whole list is redrawn. Avatar and name taps
 * store ids through SPUtils and open ScholarActivity, while taps on the body or comment area open
 * DynamicStateDetailsActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.DynamicStateDetailsActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.DynamicStateImageItemAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.HotTopicPLList_ListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.GDGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.MyGdListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

/**
 * Parameterised on the base RecyclerView.ViewHolder so that one adapter can hand out four
 * unrelated holder classes. onBindViewHolder then casts back to the concrete holder chosen for
 * that row's type.
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once from the constructor's context and reused by onCreateViewHolder for every
     * inflated row.
     */
    private LayoutInflater inflater;
    /**
     * Besides loading resources and starting activities, this is cast to Activity in the profile
     * click handlers, so the adapter must be created with an Activity. Any other Context throws
     * ClassCastException on the first avatar or name tap.
     */
    private Context context;
    private Handler adpterHandler;
    /**
     * The caller's own list, not a copy: getItemCount reads its size, and the like and follow
     * handlers write isUserZan, agreeId and isUserAttention straight into its elements. The caller
     * must call a notify method after adding or removing posts itself.
     */
    List<CircleBean.Hottopiclist> datas;

    /**
     * These four values serve both as RecyclerView view types and as the raw values expected in
     * Hottopiclist.type. onBindViewHolder switches on the raw type with these constants as case
     * labels.
     */
    public static final int TEXT_ITEM = 0;//纯文字
    public static final int IMAG_ITEM = 1;//文字+图片
    /**
     * Type 2 carries an itluId object whose name, author and paperNums fill the extra block of the
     * URLTWO row.
     */
    public static final int URLTWO_ITEM = 2;//文字+recommnedlist之期刊
    /**
     * Type 3 carries a reportId object whose title and publisher fill the extra block of the
     * URLONE row.
     */
    public static final int URLONE_ITEM = 3;//文字+recommnedlist之非期刊

    /**
     * Only stores its arguments and prepares the inflater. No data is read here, so an empty list
     * just gives zero rows.
     */
    public DynamicAdapter(Context context, List<CircleBean.Hottopiclist> datas, Handler adpterHandler) {
        this.context = context;
        this.datas = datas;
        this.adpterHandler = adpterHandler;
        // LayoutInflater.from needs a usable context, so a null context fails here and not later
        // during binding.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reduces any type value to one of the four constants. 0, 1 and 2 map to themselves, and
     * anything else, for example 7 or -1, maps to URLONE_ITEM. The result decides which holder
     * class onCreateViewHolder builds.
     */
    @Override
    public int getItemViewType(int position) {
        // datas.get(position) is read up to three times in this chain. A position outside the list
        // throws IndexOutOfBoundsException before any type is returned.
        if (datas.get(position).type == TEXT_ITEM) {
            return TEXT_ITEM;
        } else if (datas.get(position).type == IMAG_ITEM) {
            return IMAG_ITEM;
        } else if (datas.get(position).type == URLTWO_ITEM) {
            return URLTWO_ITEM;
        } else {
            return URLONE_ITEM;
        }
    }

    /**
     * Inflates with attachToRoot false, so the row takes layout params from the parent but
     * RecyclerView attaches it itself. The final else covers IMAG_ITEM, because getItemViewType
     * never returns anything other than the four constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TEXT_ITEM) {
            // Every layout here must contain each id its holder looks up. findViewById returns
            // null for a missing id, and the binding code would then fail on that field.
            return new TextViewHolder(inflater.inflate(R.layout.circledynamic_text_item, parent, false));
        } else if (viewType == URLONE_ITEM) {
            return new UrlOneViewHolder(inflater.inflate(R.layout.circledynamic_onlyurl_item, parent, false));
        } else if (viewType == URLTWO_ITEM) {
            return new UrlTwoViewHolder(inflater.inflate(R.layout.circledynamic_twourl_item, parent, false));
        } else {
            return new IamgeViewHolder(inflater.inflate(R.layout.circledynamic_img_item, parent, false));
        }
    }

    /**
     * 图片部分之外的文字
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for a text-only post, looked up once when the row is inflated so that later binds
         * of a recycled row reuse them without searching the tree again.
         */
        public ImageView texttype_photo_img;
        public TextView texttype_name_tv;
        public TextView texttype_time_tv;
        public TextView texttype_content_tv;
        public TextView texttype_dzcount_tv;
        public TextView texttype_plcount_tv;
        public TextView texttype_carestatu_tv;
        /**
         * Like icon, swapped between the zan and zanblue drawables to show whether the current
         * user has liked the post.
         */
        public ImageView texttype_dzphoto_img;
        /**
         * Tap area for the like toggle. Its listener updates this holder's count and icon before
         * the request is sent.
         */
        public LinearLayout texttype_dianzan_ll;
        public LinearLayout texttype_pinglun_ll;
        /**
         * Inline preview of the post's comments. It is hidden when commentlist is null or empty,
         * and otherwise gets a fresh HotTopicPLList_ListAdapter on each bind.
         */
        public MyGdListView texttype_zjplist_lv;
        /**
         * Whole-row tap target that opens the detail screen with flag "0".
         */
        public LinearLayout texttype_parent_ll;

        public TextViewHolder(View itemView) {
            super(itemView);
            texttype_photo_img = (ImageView) itemView.findViewById(R.id.texttype_photo_img);
            texttype_name_tv = (TextView) itemView.findViewById(R.id.texttype_name_tv);
            texttype_time_tv = (TextView) itemView.findViewById(R.id.texttype_time_tv);
            texttype_content_tv = (TextView) itemView.findViewById(R.id.texttype_content_tv);
            texttype_dzcount_tv = (TextView) itemView.findViewById(R.id.texttype_dzcount_tv);
            texttype_plcount_tv = (TextView) itemView.findViewById(R.id.texttype_plcount_tv);
            texttype_carestatu_tv = (TextView) itemView.findViewById(R.id.texttype_carestatu_tv);
            texttype_dzphoto_img = (ImageView) itemView.findViewById(R.id.texttype_dzphoto_img);
            texttype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.texttype_dianzan_ll);
            texttype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.texttype_pinglun_ll);
            texttype_parent_ll = (LinearLayout) itemView.findViewById(R.id.texttype_parent_ll);
            // Lookups run in the constructor only, so a holder rebound to another post keeps the
            // same view references.
            texttype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.texttype_zjplist_lv);

        }
    }

    /**
     * recommend部分原文的ViewHolder
     */
    class UrlOneViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for a type 3 post: the usual author, time, text, like and comment widgets plus a
         * report block with image, title and publisher name.
         */
        public ImageView urlonetype_photo_img;
        public ImageView urlonetype_dzphoto_img;
        public TextView urlonetype_name_tv;
        public TextView urlonetype_time_tv;
        public TextView urlonetype_content_tv;
        public TextView urlonetype_urltitle_tv;
        public TextView urlonetype_urlname_tv;
        public TextView urlonetype_dzcount_tv;
        public TextView urlonetype_plcount_tv;
        public TextView urlonetype_carestate_tv;
        /**
         * Loaded from the post's own picturePath when the post has a reportId.
         */
        public ImageView urlonetype_urlimg_img;
        public LinearLayout urlone_dianzan_ll;
        public LinearLayout urlone_pinglun_ll;
        /**
         * Found under the id rl_zixun. Tapping it opens StateDetailActivity for the post's
         * reportId.
         */
        public RelativeLayout urlonetype_zixun;
        public LinearLayout urlonetype_parent_ll;
        /**
         * Inline comment preview, bound the same way as in the other three holders.
         */
        public MyGdListView urlonetype_zjplist_lv;

        public UrlOneViewHolder(View itemView) {
            super(itemView);
            urlonetype_photo_img = (ImageView) itemView.findViewById(R.id.urlonetype_photo_img);
            urlonetype_dzphoto_img = (ImageView) itemView.findViewById(R.id.urlonetype_dzphoto_img);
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
            // The id rl_zixun does not follow the urlonetype_ prefix used by the other ids, so a
            // layout change must keep this exact id.
            urlonetype_zixun = (RelativeLayout) itemView.findViewById(R.id.rl_zixun);
            urlonetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urlonetype_parent_ll);
            urlonetype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.urlonetype_zjplist_lv);
        }
    }

    /**
     * recommend 部分期刊的ViewHolder
     */
    class UrlTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for a type 2 post: the shared author, time, text, like and comment widgets plus a
         * block showing the attached itluId.
         */
        public ImageView urltwotype_photo_img;
        public ImageView urltwotype_dzphoto_img;
        public TextView urltwotype_name_tv;
        public TextView urltwotype_time_tv;
        public TextView urltwotype_content_tv;
        /**
         * Gets itluId.name, while urltwotype_urltitle_tv gets "by " plus the author's realName and
         * urltwotype_urlcount_tv gets paperNums.
         */
        public TextView urltwotype_urlcontetn_tv;
        public TextView urltwotype_urltitle_tv;
        public TextView urltwotype_urlcount_tv;
        public TextView urltwotype_dzcount_tv;
        public TextView urltwotype_plcount_tv;
        public TextView urltwotype_carestate_tv;
        public ImageView urltwotype_urlphoto_img;
        public LinearLayout urltwotype_dianzan_ll;
        public LinearLayout urltwotype_pinglun_ll;
        /**
         * Found under the id rl_qikan. Tapping it opens SubjectDetailActivity with the itluId's
         * id.
         */
        public RelativeLayout urltwotype_qikan;
        public LinearLayout urltwotype_parent_ll;
        public MyGdListView urltwotype_zjplist_lv;

        public UrlTwoViewHolder(View itemView) {
            super(itemView);
            urltwotype_photo_img = (ImageView) itemView.findViewById(R.id.urltwotype_photo_img);
            urltwotype_dzphoto_img = (ImageView) itemView.findViewById(R.id.urltwotype_dzphoto_img);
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
            // Like rl_zixun above, this id breaks the holder's naming prefix and must stay as
            // written in the layout.
            urltwotype_qikan = (RelativeLayout) itemView.findViewById(R.id.rl_qikan);
            urltwotype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_parent_ll);
            urltwotype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.urltwotype_zjplist_lv);
        }
    }

    /**
     * 图片
     */
    class IamgeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Grid of the post's pictures, given a new DynamicStateImageItemAdapter each bind from the
         * paths split out of picturePath.
         */
        public GDGridView dynamestateimgitem_grd;
        public ImageView imagetype_photo_img;
        public ImageView imagetype_dzphoto_img;
        public TextView imagetype_name_tv;
        public TextView imagetype_time_tv;
        public TextView imagetype_content_tv;
        public TextView imagetype_carestate_tv;
        public TextView imagetype_dzcount_tv;
        public TextView imagetype_plcount_tv;
        public LinearLayout imagetype_dianzan_ll;
        public LinearLayout imagetype_pinglun_ll;
        public MyGdListView imagetype_zjplist_lv;
        /**
         * Row-level tap target. It opens the detail screen with flag "0", as does
         * linearlayout_content.
         */
        public LinearLayout imagetype_parent_ll;
        /**
         * A second tap target inside the row. It opens the same detail screen with the same "0"
         * flag as imagetype_parent_ll.
         */
        public LinearLayout linearlayout_content;

        public IamgeViewHolder(View itemView) {
            super(itemView);
            dynamestateimgitem_grd = (GDGridView) itemView.findViewById(R.id.dynamestateimgitem_grd);
            imagetype_photo_img = (ImageView) itemView.findViewById(R.id.imagetype_photo_img);
            imagetype_dzphoto_img = (ImageView) itemView.findViewById(R.id.imagetype_dzphoto_img);
            imagetype_name_tv = (TextView) itemView.findViewById(R.id.imagetype_name_tv);
            imagetype_time_tv = (TextView) itemView.findViewById(R.id.imagetype_time_tv);
            imagetype_content_tv = (TextView) itemView.findViewById(R.id.imagetype_content_tv);
            imagetype_dzcount_tv = (TextView) itemView.findViewById(R.id.imagetype_dzcount_tv);
            imagetype_plcount_tv = (TextView) itemView.findViewById(R.id.imagetype_plcount_tv);
            imagetype_carestate_tv = (TextView) itemView.findViewById(R.id.imagetype_carestate_tv);
            imagetype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_dianzan_ll);
            imagetype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_pinglun_ll);
            imagetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_parent_ll);
            linearlayout_content = (LinearLayout) itemView.findViewById(R.id.linearlayout_content);
            imagetype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.imagetype_zjplist_lv);
        }
    }

    /**
     * Fills the holder for one post and attaches new listeners on every bind, replacing those from
     * the row's previous post. Each listener keeps the position from this bind and reads
     * datas.get(position) when tapped, not when bound. The four branches repeat one pattern:
     * author and avatar, relative time, optional topic-tagged text, like state, comment count and
     * preview, follow state, then the navigation taps.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Switches on the raw type, while the holder was chosen by getItemViewType. For 0 to 3 the
        // two agree, so each cast below matches the holder created for this row.
        switch (datas.get(position).type) {
            case TEXT_ITEM:
                // Safe cast because type 0 made getItemViewType return TEXT_ITEM, and
                // onCreateViewHolder built a TextViewHolder for that.
                final TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.texttype_name_tv.setText(datas.get(position).userId.realName);
                // The avatar path is relative, so a fixed server base is prepended. A null
                // personImgUrl is concatenated as the text "null" and passed to PicUtils
                // unchanged.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).userId.personImgUrl, textViewHolder.texttype_photo_img);
                // Avatar tap opens the author's scholar page. The name tap below does the same.
                textViewHolder.texttype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看个人
                        String uuid = datas.get(position).userId.uuid;
                        // entityId and uuid are read when the tap happens, so they reflect the
                        // post at this position at that moment.
                        String entityId = datas.get(position).userId.entityId;
                        // TextUtils.isEmpty treats null and "" alike, so a missing id is stored as
                        // "". That replaces any id stored by an earlier tap instead of leaving it
                        // in place.
                        if (!TextUtils.isEmpty(entityId)) {
                            // SPUtils keys entityId_other and zjuuid are written before
                            // ScholarActivity starts, so anything reading them there sees this
                            // author's ids.
                            SPUtils.put(context, "entityId_other", entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // Same empty-or-null rule for the uuid under zjuuid.
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Gets the raw uuid and entityId, which may still be null even though ""
                        // was stored. The cast needs context to be an Activity.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                // Same behaviour as the avatar listener, attached to the author's name.
                textViewHolder.texttype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看个人
                        String uuid = datas.get(position).userId.uuid;
                        // Fetched at tap time, as in the avatar handler.
                        String entityId = datas.get(position).userId.entityId;
                        // Stores "" for a null or empty entityId so the key never keeps a previous
                        // author's value.
                        if (!TextUtils.isEmpty(entityId)) {
                            SPUtils.put(context, "entityId_other", entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // Same rule for uuid under zjuuid.
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Opens the scholar page with the values read above.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                // Turns the stored timestamp into relative text through
                // FuzzyDateTimeFormatter.getTimeAgo. If parsing throws, only the stack trace is
                // printed and the time view keeps whatever text it already had.
                try {
                    // Prefixing "" converts createTime to a String whatever its type. A null
                    // becomes "null" and then fails to parse.
                    String createTime = "" + datas.get(position).createTime;
                    // The pattern expects year-month-day, then a space, then 24-hour
                    // hours:minutes:seconds. Text in another format throws ParseException into the
                    // catch below.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(createTime);
                    // getTimeAgo gets the context, presumably for localized strings, plus the
                    // parsed Date.
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((TextViewHolder) holder).texttype_time_tv.setText(timeAgo);
                } catch (ParseException e) {
                    // A failed parse is only logged. No placeholder is set.
                    e.printStackTrace();
                }
                // Only an exact empty string hides the text. A null content is not equal to "" and
                // so takes the visible branch.
                if ("".equals(datas.get(position).content)) {
                    textViewHolder.texttype_content_tv.setVisibility(View.GONE);
                } else {
                    textViewHolder.texttype_content_tv.setVisibility(View.VISIBLE);
                    // Without a topic the content is shown plain. With one, the topic tag is put
                    // in front and highlighted.
                    if (datas.get(position).apptopicid == null) {
                        textViewHolder.texttype_content_tv.setText(datas.get(position).content);
                    } else {
                        // The title is trimmed and wrapped in '#'. For example a topicTitle of "
                        // news " gives "#news#", and with content "hi" the text is "#news#hi",
                        // with "#news#" passed as the part to highlight.
                        String topicTag = "#" + datas.get(position).apptopicid.topicTitle.trim() + "#";
                        String displayText = topicTag + datas.get(position).content;
                        // BaseUtils.textHighLight receives the full text, the target view and the
                        // substring to emphasise.
                        BaseUtils.textHighLight(displayText, textViewHolder.texttype_content_tv, topicTag);
                    }
                }
                // agreeId is used here as the like count and commentId as the comment count. Both
                // are shown as plain numbers.
                textViewHolder.texttype_dzcount_tv.setText("" + datas.get(position).agreeId);
                // Debug log of the two counters for text posts.
                Log.e("ssss", "只文字点赞数：" + datas.get(position).agreeId + "评论数：" + datas.get(position).commentId);
                //判断用户是否点赞决定图片->文字颜色
                if (datas.get(position).isUserZan) {
                    // Liked state: blue icon with the colorTextBlue count color. The else branch
                    // resets both, so a recycled row never keeps the previous post's colors.
                    textViewHolder.texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    textViewHolder.texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    // Not-liked state: plain zan icon with the timecolor count.
                    textViewHolder.texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    textViewHolder.texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                // Optimistic like toggle: the text, flag, count and icon change before the
                // request, and addDianZanData undoes the flag and count if the request fails.
                textViewHolder.texttype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike path. For agreeId 5 the view first shows 4, then the item stores
                        // isUserZan false and agreeId 4, so the data and the text agree.
                        if (datas.get(position).isUserZan) {//点过赞->取消点赞
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).agreeId - 1) + "");
                            // The flag must flip before the request is sent, because the error
                            // handler in addDianZanData decides the rollback direction from the
                            // current isUserZan.
                            datas.get(position).isUserZan = false;
                            // The stored count changes too, so a later rebind shows the same
                            // number as the text set above.
                            datas.get(position).agreeId = datas.get(position).agreeId - 1;
                            ((TextViewHolder) holder).texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((TextViewHolder) holder).texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).agreeId + 1) + "");

                            // Like path, the mirror image of the branch above: agreeId 5 becomes 6
                            // and isUserZan becomes true.
                            datas.get(position).isUserZan = true;
                            // Kept in step with the text shown, as in the unlike branch.
                            datas.get(position).agreeId = datas.get(position).agreeId + 1;
                            ((TextViewHolder) holder).texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((TextViewHolder) holder).texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }
                        //点赞网络请求
                        addDianZanData(String.valueOf(datas.get(position).id));
                    }
                });
                //评论数量
                textViewHolder.texttype_plcount_tv.setText("" + datas.get(position).commentId);
                //设置窗见评论
                if (datas.get(position).commentlist != null && datas.get(position).commentlist.size() > 0) {
                    // Shown only for a non-empty commentlist. The else branch hides it so a
                    // recycled row does not show an old preview.
                    textViewHolder.texttype_zjplist_lv.setVisibility(View.VISIBLE);
                    // A new adapter per bind, wrapping the post's own commentlist.
                    HotTopicPLList_ListAdapter hotListData_listAdapter = new HotTopicPLList_ListAdapter(context, datas.get(position).commentlist);
                    textViewHolder.texttype_zjplist_lv.setAdapter(hotListData_listAdapter);
                } else {
                    // Hidden when there are no comments to show.
                    textViewHolder.texttype_zjplist_lv.setVisibility(View.GONE);
                }
                //设置关注用户
                textViewHolder.texttype_carestatu_tv.setVisibility(View.VISIBLE);
                // The follow button is always made visible, then takes fs_ygz when isUserAttention
                // is true and fs_gz when it is false.
                textViewHolder.texttype_carestatu_tv.setBackgroundResource(datas.get(position).isUserAttention ? R.drawable.fs_ygz : R.drawable.fs_gz);
                // Optimistic follow toggle: the background and flag change first, and
                // sendAttentionRequest flips the flag back and redraws if the request fails.
                textViewHolder.texttype_carestatu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关注
                        if (datas.get(position).isUserAttention) {
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.fs_gz);
                            // Unfollow: the background returns to fs_gz before the flag is
                            // cleared. The same attentUser request is sent for both directions.
                            datas.get(position).isUserAttention = false;
                        } else {
                            ((TextViewHolder) holder).texttype_carestatu_tv.setVisibility(View.VISIBLE);
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.fs_ygz);
                            // Follow: the flag is set, so a later rebind keeps the fs_ygz
                            // background.
                            datas.get(position).isUserAttention = true;
                        }
                        //关注用户网络请求
                        sendAttentionRequest(datas.get(position));
                    }
                });
                //评论
                textViewHolder.texttype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    // Comment area tap: opens the details with flag "1".
                    @Override
                    public void onClick(View v) {
                        // Passes the post object itself, TEXT_ITEM as the type and "1", as the
                        // comment area's flag value.
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "1");
                    }
                });
                //整条点击
                textViewHolder.texttype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    // Whole-row tap: the same screen with flag "0".
                    @Override
                    public void onClick(View v) {
                        // Same call as the comment tap, differing only in the flag.
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "0");
                    }
                });
                // Ends the text branch, since each case binds a different holder class.
                break;
            // Image posts: the picture grid is built first, then the same author, time, text,
            // like, comment and follow binding as for text posts.
            case IMAG_ITEM:
                // Paths are collected into a new list on each bind. An empty list reaches the grid
                // when the post has no pictures.
                List<String> imagelist = new ArrayList<>();
                // A null or empty picturePath leaves imagelist empty, so the grid gets an adapter
                // with no items.
                if (datas.get(position).picturePath == null || "".equals(datas.get(position).picturePath)) {
                } else {
                    // Several pictures are joined with ';'. Without one the whole string is
                    // treated as a single path.
                    if (datas.get(position).picturePath.contains(";")) {
                        // String.split drops trailing empty strings, so "a.jpg;b.jpg;" yields two
                        // paths. A leading ';' as in ";a.jpg" keeps an empty first entry.
                        String[] picPaths = datas.get(position).picturePath.split(";");
                        // A value made only of separators, such as ";", splits into zero elements,
                        // so nothing is added.
                        if (picPaths.length > 0) {
                            for (int i = 0; i < picPaths.length; i++) {
                                imagelist.add(picPaths[i]);
                            }
                        }
                    } else {
                        // A single path with no ';' is added whole.
                        imagelist.add(datas.get(position).picturePath);
                    }
                }
                // A new grid adapter on each bind, so recycled rows never reuse an older post's
                // picture list.
                DynamicStateImageItemAdapter dynamicStateImageItemAdapter = new DynamicStateImageItemAdapter(context, imagelist);
                ((IamgeViewHolder) holder).dynamestateimgitem_grd.setAdapter(dynamicStateImageItemAdapter);
                ((IamgeViewHolder) holder).imagetype_name_tv.setText(datas.get(position).userId.realName);
                // Same avatar loading as the text branch, with the fixed base prepended to
                // personImgUrl.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).userId.personImgUrl, ((IamgeViewHolder) holder).imagetype_photo_img);
                ((IamgeViewHolder) holder).imagetype_photo_img.setOnClickListener(new View.OnClickListener() {
                    // Avatar tap for image posts: stores the ids, then opens ScholarActivity.
                    @Override
                    public void onClick(View v) {
                        // The locals are read first. The checks below read the same fields again
                        // from datas.
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // Writes "" when entityId is null or empty so the stored key is always
                        // replaced.
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // Same null-or-empty rule for the uuid.
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Requires an Activity context, as in the text branch.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                ((IamgeViewHolder) holder).imagetype_name_tv.setOnClickListener(new View.OnClickListener() {
                    // Name tap, identical to the avatar handler above.
                    @Override
                    public void onClick(View v) {
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // entityId_other is stored, or "" when missing.
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // zjuuid is stored, or "" when missing.
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Opens the scholar page.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                // Relative time, with the same parse-or-log behaviour as the text branch.
                try {
                    // A null createTime becomes "null" and ends in the catch block.
                    String createTime = "" + datas.get(position).createTime;
                    // Same fixed pattern. Other formats throw ParseException.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(createTime);
                    // Turns the parsed date into the relative label.
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((IamgeViewHolder) holder).imagetype_time_tv.setText(timeAgo);
                } catch (ParseException e) {
                    // On failure the time view keeps its earlier text.
                    e.printStackTrace();
                }
                // Same empty-string test as the other branches, written the other way round. A
                // null content still counts as non-empty.
                if (!"".equals(datas.get(position).content)) {
                    ((IamgeViewHolder) holder).imagetype_content_tv.setVisibility(View.VISIBLE);
                    // No topic: the content is shown plain.
                    if (datas.get(position).apptopicid == null) {
                        ((IamgeViewHolder) holder).imagetype_content_tv.setText(datas.get(position).content);
                    } else {
                        // Builds "#" + trimmed title + "#", the same as the text branch.
                        String topicTag = "#" + datas.get(position).apptopicid.topicTitle.trim() + "#";
                        String displayText = topicTag + datas.get(position).content;
                        // Highlights the tag at the front of the combined string.
                        BaseUtils.textHighLight(displayText, ((IamgeViewHolder) holder).imagetype_content_tv, topicTag);
                    }
                } else {
                    ((IamgeViewHolder) holder).imagetype_content_tv.setVisibility(View.GONE);
                }
                ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText("" + datas.get(position).agreeId);
                // Initial like icon and count color from isUserZan.
                if (datas.get(position).isUserZan) {
                    ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                ((IamgeViewHolder) holder).imagetype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    // Optimistic like toggle for image posts, mirroring the text branch.
                    @Override
                    public void onClick(View v) {
                        // Unlike: count minus one in the view, then the flag and the stored count.
                        if (datas.get(position).isUserZan) {//点过赞->取消点赞
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).agreeId - 1) + "");
                            // Flipped before addDianZanData so its error handler can undo it.
                            datas.get(position).isUserZan = false;
                            // The stored count follows the text already shown.
                            datas.get(position).agreeId = datas.get(position).agreeId - 1;
                            ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).agreeId + 1) + "");
                            // Like: the flag is set and, below, the count goes up by one.
                            datas.get(position).isUserZan = true;
                            // The stored count stays equal to the number shown.
                            datas.get(position).agreeId = datas.get(position).agreeId + 1;
                            ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }
                        //点赞网络请求
                        addDianZanData(String.valueOf(datas.get(position).id));
                    }
                });
                //评论数量
                ((IamgeViewHolder) holder).imagetype_plcount_tv.setText("" + datas.get(position).commentId);
                //设置窗见评论
                if (datas.get(position).commentlist != null && datas.get(position).commentlist.size() > 0) {
                    ((IamgeViewHolder) holder).imagetype_zjplist_lv.setVisibility(View.VISIBLE);
                    // Comment preview adapter, built only when commentlist has entries.
                    HotTopicPLList_ListAdapter hotListData_listAdapter = new HotTopicPLList_ListAdapter(context, datas.get(position).commentlist);
                    ((IamgeViewHolder) holder).imagetype_zjplist_lv.setAdapter(hotListData_listAdapter);
                } else {
                    ((IamgeViewHolder) holder).imagetype_zjplist_lv.setVisibility(View.GONE);
                }
                //设置关注用户
                ((IamgeViewHolder) holder).imagetype_carestate_tv.setVisibility(View.VISIBLE);
                ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(datas.get(position).isUserAttention ? R.drawable.fs_ygz : R.drawable.fs_gz);
                ((IamgeViewHolder) holder).imagetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // Follow toggle for image posts. On failure, sendAttentionRequest restores the
                    // flag.
                    @Override
                    public void onClick(View v) {
                        //关注
                        if (datas.get(position).isUserAttention) {
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            // Unfollowed locally before the request.
                            datas.get(position).isUserAttention = false;
                        } else {
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setVisibility(View.VISIBLE);
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            // Followed locally before the request.
                            datas.get(position).isUserAttention = true;
                        }
                        //关注用户网络请求
                        sendAttentionRequest(datas.get(position));
                    }
                });
                //设置评论
                ((IamgeViewHolder) holder).imagetype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    // Comment area tap: IMAG_ITEM with flag "1".
                    @Override
                    public void onClick(View v) {
                        // The post itself goes into the intent as an extra.
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "1");
                    }
                });
                ((IamgeViewHolder) holder).imagetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    // Row tap: flag "0".
                    @Override
                    public void onClick(View v) {
                        // Same destination as the content-area listener below.
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "0");
                    }
                });
                //整条点击
                ((IamgeViewHolder) holder).linearlayout_content.setOnClickListener(new View.OnClickListener() {
                    // Content-area tap: also flag "0".
                    @Override
                    public void onClick(View v) {
                        // Same call as the parent row listener.
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "0");
                    }
                });
                // End of the image branch.
                break;
            // Type 2 posts: the shared post fields plus the itluId block and its link to
            // SubjectDetailActivity.
            case URLTWO_ITEM:
                ((UrlTwoViewHolder) holder).urltwotype_name_tv.setText(datas.get(position).userId.realName);
                // Avatar from the fixed base plus personImgUrl.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).userId.personImgUrl, ((UrlTwoViewHolder) holder).urltwotype_photo_img);
                ((UrlTwoViewHolder) holder).urltwotype_photo_img.setOnClickListener(new View.OnClickListener() {
                    // Avatar tap: stores the author ids and opens the scholar page.
                    @Override
                    public void onClick(View v) {
                        // uuid and entityId are read when the tap happens.
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // Null or empty becomes "" under entityId_other.
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // Null or empty becomes "" under zjuuid.
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Activity cast, as in every branch.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                ((UrlTwoViewHolder) holder).urltwotype_name_tv.setOnClickListener(new View.OnClickListener() {
                    // Name tap, same as the avatar.
                    @Override
                    public void onClick(View v) {
                        // Read at tap time.
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // entityId_other is written, or cleared to "".
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // zjuuid is written, or cleared to "".
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Opens the scholar page.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                // Relative time label. A parse failure is only logged.
                try {
                    // The timestamp is converted to text. A null gives "null".
                    String createTime = "" + datas.get(position).createTime;
                    // Fixed date-time pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(createTime);
                    // Relative label from the parsed date.
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((UrlTwoViewHolder) holder).urltwotype_time_tv.setText(timeAgo);
                } catch (ParseException e) {
                    // The time view is left as it was on failure.
                    e.printStackTrace();
                }
                // An exact "" hides the text, and anything else, including null, shows it.
                if ("".equals(datas.get(position).content)) {
                    ((UrlTwoViewHolder) holder).urltwotype_content_tv.setVisibility(View.GONE);
                } else {
                    ((UrlTwoViewHolder) holder).urltwotype_content_tv.setVisibility(View.VISIBLE);
                    // No topic: plain content.
                    if (datas.get(position).apptopicid == null) {
                        ((UrlTwoViewHolder) holder).urltwotype_content_tv.setText(datas.get(position).content);
                    } else {
                        // Tag from the trimmed topic title, for example "#name#".
                        String topicTag = "#" + datas.get(position).apptopicid.topicTitle.trim() + "#";
                        // The content is kept in a local so that the log below can print it.
                        String content = datas.get(position).content;
                        String displayText = topicTag + content;
                        // Debug log of the content and the tag.
                        Log.e("ddd", content + topicTag);
                        // Highlights the tag in the combined text.
                        BaseUtils.textHighLight(displayText, ((UrlTwoViewHolder) holder).urltwotype_content_tv, topicTag);
                    }
                }
                ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText("" + datas.get(position).agreeId);
                // Icon and count color from the current like state.
                if (datas.get(position).isUserZan) {
                    ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));

                } else {
                    ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                ((UrlTwoViewHolder) holder).urltwotype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    // Optimistic like toggle for type 2 posts.
                    @Override
                    public void onClick(View v) {
                        // Unlike: count minus one in the view.
                        if (datas.get(position).isUserZan) {//点过赞->取消点赞
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).agreeId - 1) + "");
                            // The flag flips before the request, so the rollback can invert it
                            // correctly.
                            datas.get(position).isUserZan = false;
                            // The stored count is lowered to match.
                            datas.get(position).agreeId = datas.get(position).agreeId - 1;
                            ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).agreeId + 1) + "");
                            // Like: the flag is set.
                            datas.get(position).isUserZan = true;
                            // The stored count is raised to match.
                            datas.get(position).agreeId = datas.get(position).agreeId + 1;
                            ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }
                        //点赞网络请求
                        addDianZanData(String.valueOf(datas.get(position).id));

                    }
                });
                //评论数量
                ((UrlTwoViewHolder) holder).urltwotype_plcount_tv.setText("" + datas.get(position).commentId);
                // The block is filled only when itluId is present. The title line reads "by " plus
                // the author's realName, and the count is paperNums shown as text.
                if (datas.get(position).itluId != null) {
                    ((UrlTwoViewHolder) holder).urltwotype_urlcontetn_tv.setText(datas.get(position).itluId.name);
                    ((UrlTwoViewHolder) holder).urltwotype_urltitle_tv.setText("by " + datas.get(position).itluId.userid.realName);
                    ((UrlTwoViewHolder) holder).urltwotype_urlcount_tv.setText("" + datas.get(position).itluId.paperNums);
                }
                //设置窗见评论
                if (datas.get(position).commentlist != null && datas.get(position).commentlist.size() > 0) {
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setVisibility(View.VISIBLE);
                    // Comment preview, present only when commentlist has entries.
                    HotTopicPLList_ListAdapter hotListData_listAdapter = new HotTopicPLList_ListAdapter(context, datas.get(position).commentlist);
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setAdapter(hotListData_listAdapter);
                } else {
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setVisibility(View.GONE);
                }
                //设置关注用户
                ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setVisibility(View.VISIBLE);
                ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(datas.get(position).isUserAttention ? R.drawable.fs_ygz : R.drawable.fs_gz);
                ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // Follow toggle for type 2 posts. A failed request restores the flag.
                    @Override
                    public void onClick(View v) {
                        //关注
                        if (datas.get(position).isUserAttention) {
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            // Unfollowed locally.
                            datas.get(position).isUserAttention = false;
                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setVisibility(View.VISIBLE);
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            // Followed locally.
                            datas.get(position).isUserAttention = true;
                        }
                        //关注用户网络请求
                        sendAttentionRequest(datas.get(position));
                    }
                });
                //设置评论
                ((UrlTwoViewHolder) holder).urltwotype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    // Comment area: URLTWO_ITEM with flag "1".
                    @Override
                    public void onClick(View v) {
                        // Opens DynamicStateDetailsActivity with this post.
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "1");
                    }
                });
                //整体点击
                ((UrlTwoViewHolder) holder).urltwotype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    // Whole row: flag "0".
                    @Override
                    public void onClick(View v) {
                        // Same screen as the comment tap.
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "0");
                    }
                });
                //设置跳转期刊详情
                ((UrlTwoViewHolder) holder).urltwotype_qikan.setOnClickListener(new View.OnClickListener() {
                    // Opens SubjectDetailActivity for the attached itluId.
                    @Override
                    public void onClick(View v) {
                        // Returns without doing anything when the post has no itluId, so the tap
                        // is ignored.
                        if (datas.get(position).itluId == null) return;
                        // The id is passed as a String under "ID", together with a fixed
                        // "deletetag" value of "recommed".
                        context.startActivity(new Intent(context, SubjectDetailActivity.class).
                                putExtra("ID", "" + datas.get(position).itluId.id).
                                putExtra("deletetag", "recommed"));
                    }
                });
                // End of the type 2 branch.
                break;
            // Type 3 posts: the shared post fields plus the reportId block and its link to
            // StateDetailActivity.
            case URLONE_ITEM:
                ((UrlOneViewHolder) holder).urlonetype_name_tv.setText(datas.get(position).userId.realName);
                // Avatar URL from the fixed base and personImgUrl.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).userId.personImgUrl, ((UrlOneViewHolder) holder).urlonetype_photo_img);
                //用户头像点击事件
                ((UrlOneViewHolder) holder).urlonetype_photo_img.setOnClickListener(new View.OnClickListener() {
                    // Avatar tap: stores the ids, then opens the scholar page.
                    @Override
                    public void onClick(View v) {
                        // Read at tap time.
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // entityId_other is set, or cleared to "".
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // zjuuid is set, or cleared to "".
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Requires an Activity context.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                //用户名点击
                ((UrlOneViewHolder) holder).urlonetype_name_tv.setOnClickListener(new View.OnClickListener() {
                    // Name tap, same as the avatar.
                    @Override
                    public void onClick(View v) {
                        // Read at tap time.
                        String uuid = datas.get(position).userId.uuid;
                        String entityId = datas.get(position).userId.entityId;
                        // entityId_other is set, or cleared.
                        if (!TextUtils.isEmpty(datas.get(position).userId.entityId)) {
                            SPUtils.put(context, "entityId_other", datas.get(position).userId.entityId);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        // zjuuid is set, or cleared.
                        if (!TextUtils.isEmpty(datas.get(position).userId.uuid)) {
                            SPUtils.put(context, "zjuuid", datas.get(position).userId.uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Opens the scholar page.
                        ScholarActivity.inScholar((Activity) context, uuid, entityId);
                    }
                });
                // Relative time, logged on parse failure.
                try {
                    // A null timestamp becomes "null".
                    String createTime = "" + datas.get(position).createTime;
                    // Fixed pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(createTime);
                    // Relative label.
                    String timeAgo = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((UrlOneViewHolder) holder).urlonetype_time_tv.setText(timeAgo);
                } catch (ParseException e) {
                    // The view keeps its old text on failure.
                    e.printStackTrace();
                }
                // Hidden only for an exact "".
                if ("".equals(datas.get(position).content)) {
                    ((UrlOneViewHolder) holder).urlonetype_content_tv.setVisibility(View.GONE);
                } else {
                    ((UrlOneViewHolder) holder).urlonetype_content_tv.setVisibility(View.VISIBLE);
                    // No topic: plain content.
                    if (datas.get(position).apptopicid == null) {
                        ((UrlOneViewHolder) holder).urlonetype_content_tv.setText(datas.get(position).content);
                    } else {
                        // The topic tag is put in front, as in the other branches.
                        String topicTag = "#" + datas.get(position).apptopicid.topicTitle.trim() + "#";
                        // Local copy used by the log below.
                        String content = datas.get(position).content;
                        String displayText = topicTag + content;
                        // Debug log.
                        Log.e("ddd", content + topicTag);
                        // Highlights the tag.
                        BaseUtils.textHighLight(displayText, ((UrlOneViewHolder) holder).urlonetype_content_tv, topicTag);
                    }
                }
                ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText("" + datas.get(position).agreeId);
                // Initial like visuals from isUserZan.
                if (datas.get(position).isUserZan) {
                    ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                ((UrlOneViewHolder) holder).urlone_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    // Optimistic like toggle for type 3 posts.
                    @Override
                    public void onClick(View v) {
                        // Unlike: the view shows one fewer.
                        if (datas.get(position).isUserZan) {//点过赞->取消点赞
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).agreeId - 1) + "");
                            // The flag flips before the request.
                            datas.get(position).isUserZan = false;
                            // The stored count drops by one.
                            datas.get(position).agreeId = datas.get(position).agreeId - 1;
                            ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).agreeId + 1) + "");
                            // Like: the flag is set.
                            datas.get(position).isUserZan = true;
                            // The stored count rises by one.
                            datas.get(position).agreeId = datas.get(position).agreeId + 1;
                            ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                        }
                        // The post id is sent as a String. addDianZanData matches rollback targets
                        // by this id.
                        addDianZanData(String.valueOf(datas.get(position).id));
                    }
                });
                //评论数量
                ((UrlOneViewHolder) holder).urlonetype_plcount_tv.setText("" + datas.get(position).commentId);
                // Filled only for posts with a reportId. The image comes from the post's
                // picturePath, not from the report object.
                if (datas.get(position).reportId != null) {
                    // PicUtils.setGlideNetImage gets the path as stored, with no base prepended,
                    // unlike the avatar.
                    PicUtils.setGlideNetImage(context, datas.get(position).picturePath, ((UrlOneViewHolder) holder).urlonetype_urlimg_img);
                    ((UrlOneViewHolder) holder).urlonetype_urltitle_tv.setText(datas.get(position).reportId.title);
                    // Any exception while reading the publisher name, such as a null publishers,
                    // is caught, and the name view is hidden instead.
                    try {
                        ((UrlOneViewHolder) holder).urlonetype_urlname_tv.setText(datas.get(position).reportId.publishers.insCHName);
                        ((UrlOneViewHolder) holder).urlonetype_urlname_tv.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        ((UrlOneViewHolder) holder).urlonetype_urlname_tv.setVisibility(View.GONE);
                        // The failure is only logged. The title above has already been set.
                        e.printStackTrace();
                    }
                }
                //设置窗见评论
                if (datas.get(position).commentlist != null && datas.get(position).commentlist.size() > 0) {
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setVisibility(View.VISIBLE);
                    // Comment preview, only for a non-empty commentlist.
                    HotTopicPLList_ListAdapter hotListData_listAdapter = new HotTopicPLList_ListAdapter(context, datas.get(position).commentlist);
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setAdapter(hotListData_listAdapter);
                } else {
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setVisibility(View.GONE);
                }
                ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setVisibility(View.VISIBLE);
                ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(datas.get(position).isUserAttention ? R.drawable.fs_ygz : R.drawable.fs_gz);
                ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    // Follow toggle for type 3 posts. A failed request restores the flag.
                    @Override
                    public void onClick(View v) {
                        //关注
                        if (datas.get(position).isUserAttention) {
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            // Unfollowed locally.
                            datas.get(position).isUserAttention = false;
                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setVisibility(View.VISIBLE);
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            // Followed locally.
                            datas.get(position).isUserAttention = true;
                        }
                        //关注用户网络请求
                        sendAttentionRequest(datas.get(position));
                    }
                });
                //评论
                ((UrlOneViewHolder) holder).urlone_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    // Comment area: URLONE_ITEM with flag "1".
                    @Override
                    public void onClick(View v) {
                        // Opens the details for this post.
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "1");
                    }
                });
                ((UrlOneViewHolder) holder).urlonetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    // Whole row: flag "0".
                    @Override
                    public void onClick(View v) {
                        // Same screen as the comment tap.
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "0");
                    }
                });
                ((UrlOneViewHolder) holder).urlonetype_zixun.setOnClickListener(new View.OnClickListener() {
                    // Report block tap.
                    @Override
                    public void onClick(View v) {
                        // Ignored when the post has no reportId.
                        if (datas.get(position).reportId == null) return;
                        // Passes the report id as a String under "id", along with "type" set to
                        // "3" and "isreport" set to false.
                        context.startActivity(new Intent(context, StateDetailActivity.class)
                                .putExtra("id", "" + datas.get(position).reportId.id)
                                .putExtra("type", "3").putExtra("isreport", false));
                    }
                });
                // End of the last branch. Types outside the four constants match no case.
                break;
        }
    }

    /**
     * The row count follows the shared list directly, so it changes as soon as the caller's list
     * changes.
     */
    @Override
    public int getItemCount() {
        // A null list throws here, so the caller must pass a list, possibly empty.
        return datas.size();
    }

    /**
     * Shared by every listener that opens the detail screen. The row's type and a String flag go
     * along: the binding code passes "1" from comment areas and "0" from row or content areas.
     */
    public void startIntentToDetails(Context context, CircleBean.Hottopiclist hottopiclist, int type, String plunfalg) {
        // An explicit intent to the detail activity.
        Intent intent = new Intent(context, DynamicStateDetailsActivity.class);
        // Puts the post object itself into the intent, which compiles only because Hottopiclist is
        // Serializable or Parcelable.
        intent.putExtra("httopiclist", hottopiclist);
        // The int view type, letting the detail screen tell the four layouts apart.
        intent.putExtra("type", type);
        // The "1" or "0" flag chosen by the tapped area.
        intent.putExtra("plunfalg", plunfalg);
        // Started from the given context. All calls in this class pass the adapter's own context.
        context.startActivity(intent);
    }

    /**
     * 关注用户网络请求
     */
    private void sendAttentionRequest(final CircleBean.Hottopiclist item) {
        // The followed author's uuid becomes currentId. String.valueOf turns a null uuid into
        // "null" instead of throwing.
        String currentId = String.valueOf(item.userId.uuid);
        // Logs the target id next to the current user's uuid from SPUtils.
        Log.e("ssss", currentId + "aaaaaa" + ((String) SPUtils.get(context, "uuid", "")));
        // A GET with operationType attentUser, the target as currentId and the current user's
        // uuid, read from SPUtils key "uuid" with "" as default, as userId.
        OkHttpUtils.get().url("http://community.example/knowledgePush/user/techCommunty.htm").
                addParams("operationType", "attentUser").
                addParams("currentId", currentId).
                addParams("userId", (String) SPUtils.get(context, "uuid", "")).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back the optimistic change by inverting the flag on the same item
                        // object, then redraws every row so that any holder now showing this post
                        // gets the right background.
                        item.isUserAttention = !item.isUserAttention;
                        // Redraws the whole list, because the item's position is not tracked here.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is only logged, so the local follow state stays as set
                        // by the click.
                        Log.e("ssss", response);
                    }
                });
    }

    /**
     * 动态的点赞网络
     */
    public void addDianZanData(String currentId) {
        // Kept as a final copy so the anonymous callback can compare it with each post's id.
        final String dynId = currentId;
        // The same endpoint as the follow request, with operationType addZanDyn. The click
        // handlers send this single request for both like and unlike.
        OkHttpUtils.get().url("http://community.example/knowledgePush/user/techCommunty.htm").
                addParams("operationType", "addZanDyn").
                addParams("currentId", currentId).
                addParams("userId", (String) SPUtils.get(context, "uuid", "")).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Finds the post by id instead of by position, so the rollback reaches it
                        // even if rows moved while the request was pending. Every post with that
                        // id is reverted.
                        for (CircleBean.Hottopiclist item : datas) {
                            if (dynId.equals(String.valueOf(item.id))) {
                                // The count is restored before the flag is flipped, because the
                                // direction depends on the current flag. A liked post with agreeId
                                // 6 returns to 5 and then becomes not liked.
                                item.agreeId = item.isUserZan ? item.agreeId - 1 : item.agreeId + 1;
                                // Flipped after the count, so the data matches its state before
                                // the click.
                                item.isUserZan = !item.isUserZan;
                            }
                        }
                        // Redraws all rows so the reverted counts and icons become visible.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is only logged. Success or failure in the reply is not checked.
                        Log.e("ssss", "aaaaa" + response);
                        // Rebinds every row after a successful request, redrawing the views from
                        // the stored flags and counts.
                        notifyDataSetChanged();
                    }
                });
    }
}
