/*
 * Binds a list of topic posts into a RecyclerView and picks one of four row layouts per item from
 * the item's getType() code: plain text, picture grid, and two link layouts. onCreateViewHolder
 * inflates the layout for the code that getItemViewType returns. onBindViewHolder then fills that
 * row from the same item: author, relative time, topic-tagged content, like and comment counts,
 * the follow button and a nested comment list. Like and follow taps change the shared
 * HottopicContentlist item and the row at once, then send a GET request; a failed request flips
 * the item back and calls notifyDataSetChanged so rows are redrawn from the model. Profile taps
 * store the author's ids in SPUtils before opening ScholarActivity, so the context given to the
 * constructor must be an Activity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic.HottopicContentlist;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.GDGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.MyGdListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

/**
 * 专家圈热点话题内容适配器
 *
 */
public class HotTopicConrtentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for layout inflation, resources, SPUtils and the ScholarActivity launch; the launch
     * casts it to Activity, so any other Context type throws ClassCastException when an author's
     * avatar or name is tapped.
     */
    private Context context;
    /**
     * The caller's list, held by reference: getItemCount reads its size, and the like and follow
     * handlers edit its items in place, so a row rebound after scrolling shows the toggled state
     * without a new load.
     */
    private List<HottopicContentlist> datas;
    private LayoutInflater inflater;
    private Handler adpterHandler;

    //设置常量
    public static final int TEXT_ITEM = 0;
    /**
     * These codes are both the values of getType() in the data and the RecyclerView view types, so
     * onCreateViewHolder and onBindViewHolder branch on the same numbers.
     */
    public static final int IMAG_ITEM = 1;
    public static final int URLONE_ITEM = 2;
    public static final int URLTWO_ITEM = 3;

    /**
     * Keeps the caller's list and context rather than copying them; the Handler is only stored.
     */
    public HotTopicConrtentListAdapter(Context context, List<HottopicContentlist> datas, Handler adpterHandler) {
        this.context = context;
        this.datas = datas;
        this.adpterHandler = adpterHandler;
        // Created once from the context so every onCreateViewHolder call reuses the same inflater.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Maps the item's getType() onto one of the four view types: 0, 1 and 2 map to themselves, and
     * every other value, negatives included, falls to URLTWO_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getType() == TEXT_ITEM) {
            return TEXT_ITEM;
        } else if (datas.get(position).getType() == IMAG_ITEM) {
            return IMAG_ITEM;
        } else if (datas.get(position).getType() == URLONE_ITEM) {
            return URLONE_ITEM;
        } else {
            // Example: an item with type 7 gets a UrlTwoViewHolder here, but onBindViewHolder
            // switches on the raw 7 and reaches default, so no view in that row is filled.
            return URLTWO_ITEM;
        }
    }

    /**
     * Inflates the layout that matches viewType with attachToRoot false, because RecyclerView
     * attaches the view itself; the holder constructor then looks up every child view once.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;
        if (viewType == TEXT_ITEM) {
            viewholder = new TextViewHolder(inflater.inflate(R.layout.circledynamic_text_item, parent, false));
        } else if (viewType == URLONE_ITEM) {
            viewholder = new UrlOneViewHolder(inflater.inflate(R.layout.circledynamic_onlyurl_item, parent, false));
        } else if (viewType == URLTWO_ITEM) {
            viewholder = new UrlTwoViewHolder(inflater.inflate(R.layout.circledynamic_twourl_item, parent, false));
        } else {
            // IMAG_ITEM has no test of its own: any viewType other than 0, 2 or 3 lands here,
            // though getItemViewType only ever returns 0 to 3.
            viewholder = new IamgeViewHolder(inflater.inflate(R.layout.circledynamic_img_item, parent, false));
        }

        return viewholder;
    }

    /**
     * Each case casts holder to the class onCreateViewHolder built for the same code and sets
     * every view and listener again, because recycled holders still carry the previous row's text,
     * icons and click handlers.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the raw getType() rather than on getItemViewType, so codes 0 to 3 each pick
        // their own case and the cast inside matches the holder made for that code.
        switch (datas.get(position).getType()) {
            case TEXT_ITEM://文本型瀑布流
                TextViewHolder textViewHolder = (TextViewHolder) holder;

                // getUserid() is used without a null check; every case needs the item to carry an
                // author object, or binding throws a NullPointerException.
                textViewHolder.texttype_name_tv.setText(datas.get(position).getUserid().getRealname());
                // The avatar path is appended to a fixed host prefix and loaded through
                // PicUtils.setGlideDiskImage; a null path becomes the text null inside the URL.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), textViewHolder.texttype_photo_img);

                //人员
                textViewHolder.texttype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ids are read when the tap happens, not at bind time, so they reflect
                        // the item stored at this index when the user taps.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        // Null or empty ids are stored as the empty string so the preference never
                        // keeps a previous author's value; inScholar itself still receives the
                        // raw, possibly null, ids.
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }

                        // The preference writes come first so the opened screen can read
                        // entityId_other and zjuuid; inScholar needs the context cast to Activity.
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });
                // Tapping the name does the same as tapping the avatar: store both ids, then open
                // the author's ScholarActivity.
                textViewHolder.texttype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });
                //时间

                textViewHolder.texttype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));

                // Parses the creation time again and replaces the alterTime text set just above
                // with the relative string from FuzzyDateTimeFormatter.
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The empty-string concatenation turns a null time into the text null, which
                    // fails to parse and ends in the catch instead of a NullPointerException.
                    Date date = format.parse("" + datas.get(position).getCreatetime());
                    String fuzzy = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((TextViewHolder) holder).texttype_time_tv.setText(fuzzy);
                } catch (ParseException e) {
                    // On a parse failure the alterTime text stays in place, so this row type
                    // always shows some time.
                    e.printStackTrace();
                }

                ((TextViewHolder) holder).texttype_content_tv.setText(datas.get(position).getContent());
                //标签文字变换颜色
                if (datas.get(position).getApptopicid() != null) {
                    // Builds the tag from the trimmed topic title: a title of " AI " gives "#AI#",
                    // which is put in front of the content and also passed as the part to
                    // highlight.
                    String topicTag = "#" + datas.get(position).getApptopicid().getTopictitle().trim() + "#";
                    // Follows the plain setText of the content; BaseUtils.textHighLight receives
                    // the tag-prefixed text, the target view and the tag.
                    BaseUtils.textHighLight(topicTag + datas.get(position).getContent(), ((TextViewHolder) holder).texttype_content_tv, topicTag);
                } else {
                    ((TextViewHolder) holder).texttype_content_tv.setText(datas.get(position).getContent());
                }

                // The getCommentid() and getAgreeid() numbers are turned into text with + "" so
                // setText takes the CharSequence overload and does not treat the int as a resource
                // id.
                textViewHolder.texttype_plcount_tv.setText(datas.get(position).getCommentid() + "");
                textViewHolder.texttype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                // isuserZan picks the blue icon and blue count when the user has liked the post
                // and the grey pair otherwise; both branches set both views so a recycled row
                // never keeps the old colour.
                if (datas.get(position).isuserZan()) {
                    textViewHolder.texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    textViewHolder.texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    textViewHolder.texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    textViewHolder.texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                // Optimistic like toggle: the row and the item change at once, then addDianZanData
                // reports the tap and undoes the change if the request fails.
                textViewHolder.texttype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with 5 likes and not liked, a tap shows 6, sets isuserZan true
                        // and stores 6; a second tap shows 5 and restores false and 5.
                        if (datas.get(position).isuserZan()) {
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            // The shown count and the stored count both come from the value read
                            // before this store, so the view and the model stay equal.
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);
                            ((TextViewHolder) holder).texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((TextViewHolder) holder).texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((TextViewHolder) holder).texttype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                            ((TextViewHolder) holder).texttype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((TextViewHolder) holder).texttype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));

                        }
                        // The item itself is passed so a failed request reverts this exact object,
                        // wherever it is shown by then.
                        addDianZanData(String.valueOf(datas.get(position).getId()), datas.get(position));
                    }
                });

                //关注状态
                setCareState(textViewHolder.texttype_carestatu_tv, datas.get(position).getIsuserattention());
                // Follow tap: updates the item and the button right away, then sends
                // sendAttentionRequest with the author's uuid.
                textViewHolder.texttype_carestatu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taken when the item is already followed: restores the follow background
                        // and clears the flag; visibility is not changed in this branch.
                        if (datas.get(position).getIsuserattention()) {
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.fs_gz);
                            datas.get(position).setIsuserattention(false);
                        } else {
                            ((TextViewHolder) holder).texttype_carestatu_tv.setVisibility(View.INVISIBLE);
                            ((TextViewHolder) holder).texttype_carestatu_tv.setBackgroundResource(R.drawable.fs_ygz);
                            // Following hides the button with INVISIBLE, which keeps its space,
                            // and marks the item followed, matching what setCareState draws on the
                            // next bind.
                            datas.get(position).setIsuserattention(true);
                        }
                        // String.valueOf on a null uuid sends the text null as currentId.
                        sendAttentionRequest(String.valueOf(datas.get(position).getUserid().getUuid()), datas.get(position));
                    }
                });
                // A tap on the comment area opens the details with "1" as the isreplay argument.
                textViewHolder.texttype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "1");
                    }
                });
                // A tap on the row body makes the same call with "0".
                textViewHolder.texttype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), TEXT_ITEM, "0");
                    }
                });
                // The nested comment list is shown only for a non-null, non-empty list; otherwise
                // it is GONE so it takes no space in the row.
                if (datas.get(position).getCommentlist() != null && datas.get(position).getCommentlist().size() > 0) {
                    ((TextViewHolder) holder).texttype_zjplist_lv.setVisibility(View.VISIBLE);
                    // A new HotTopicListPL_ListAdapter is built on every bind, so a recycled row
                    // never shows another post's comments.
                    HotTopicListPL_ListAdapter myGdPl_Adappter = new HotTopicListPL_ListAdapter(context, datas.get(position).getCommentlist());
                    ((TextViewHolder) holder).texttype_zjplist_lv.setAdapter(myGdPl_Adappter);
                } else {
                    ((TextViewHolder) holder).texttype_zjplist_lv.setVisibility(View.GONE);
                }
                break;
            case IMAG_ITEM://图片型瀑布流
                // Collects the picture paths for the grid; a null or "" value leaves the list
                // empty, and the grid gets an adapter with no items.
                List<String> mylist = new ArrayList<String>();
                if (datas.get(position).getPicturepath() != null && !"".equals(datas.get(position).getPicturepath())) {
                    if (datas.get(position).getPicturepath().contains(";")) {
                        // String.split drops trailing empty parts: "a.jpg;b.jpg" gives two paths,
                        // "a.jpg;" gives one, and ";a.jpg" keeps an empty first path.
                        String[] fengefu = datas.get(position).getPicturepath().split(";");
                        // A value made only of separators, such as ";;", splits into zero parts,
                        // so nothing is added.
                        if (fengefu.length > 0) {
                            for (int i = 0; i < fengefu.length; i++) {
                                mylist.add(fengefu[i]);
                            }
                        }

                    } else {
                        // Without a separator the whole value is taken as a single path.
                        mylist.add(datas.get(position).getPicturepath());
                    }
                }

                // A fresh DynamicStateImageItemAdapter on each bind replaces whatever grid a
                // recycled row still showed.
                DynamicStateImageItemAdapter mAdapter = new DynamicStateImageItemAdapter(context, mylist);

                ((IamgeViewHolder) holder).dynamestateimgitem_grd.setAdapter(mAdapter);
                IamgeViewHolder imageViewHolder = (IamgeViewHolder) holder;
                imageViewHolder.imagetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                // Same avatar loading as the text layout: fixed host prefix plus the author's
                // image path.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), imageViewHolder.imagetype_photo_img);
                //人员信息跳转
                imageViewHolder.imagetype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time from the item at this index, as in the text layout.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        // Empty or null ids become "" in preferences so an earlier author's id is
                        // not reused.
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        // Opens the author's profile after the preference writes; the context must
                        // be an Activity.
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });

                // Name tap mirrors the avatar tap: store both ids, then open ScholarActivity.
                imageViewHolder.imagetype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });

                //时间
                try {
                    // Unlike the text layout, no alterTime text is set first, so if parsing fails
                    // the time view keeps whatever text it held before.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = format.parse("" + datas.get(position).getCreatetime());
                    String fuzzy = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((IamgeViewHolder) holder).imagetype_time_tv.setText(fuzzy);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only an exact "" hides the content view; a null content is not equal to "" and
                // leaves the view VISIBLE.
                if ("".equals(datas.get(position).getContent())) {
                    imageViewHolder.imagetype_content_tv.setVisibility(View.GONE);
                } else {
                    //标签文字变换颜色

                    imageViewHolder.imagetype_content_tv.setVisibility(View.VISIBLE);
                    // Same tag-and-highlight path as the text layout, used only when the content
                    // is not "".
                    if (datas.get(position).getApptopicid() != null) {
                        String topicTag = "#" + datas.get(position).getApptopicid().getTopictitle().trim() + "#";
                        BaseUtils.textHighLight(topicTag + datas.get(position).getContent(), imageViewHolder.imagetype_content_tv, topicTag);
                    } else {
                        imageViewHolder.imagetype_content_tv.setText(datas.get(position).getContent());
                    }
                }

                // The like count and icon are restored from the item on every bind, since the
                // holder may have shown another post.
                imageViewHolder.imagetype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                if (datas.get(position).isuserZan()) {
                    imageViewHolder.imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    imageViewHolder.imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    imageViewHolder.imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    imageViewHolder.imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                imageViewHolder.imagetype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same optimistic toggle as the text layout: 0 likes and not liked becomes
                        // 1 and liked; another tap returns to 0 and not liked.
                        if (datas.get(position).isuserZan()) {
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);
                            ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                            ((IamgeViewHolder) holder).imagetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((IamgeViewHolder) holder).imagetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));

                        }
                        // Reported after the local change; a failed request reverts count and flag
                        // together.
                        addDianZanData(String.valueOf(datas.get(position).getId()), datas.get(position));
                    }
                });
                //从已有数据源中获取统计数量
                imageViewHolder.imagetype_plcount_tv.setText(datas.get(position).getCommentid() + "");
                //关注状态
                setCareState(imageViewHolder.imagetype_carestate_tv, datas.get(position).getIsuserattention());
                // Same follow toggle as the text layout; the button becomes INVISIBLE once the
                // author is followed.
                imageViewHolder.imagetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.get(position).getIsuserattention()) {
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            datas.get(position).setIsuserattention(false);
                        } else {
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setVisibility(View.INVISIBLE);
                            ((IamgeViewHolder) holder).imagetype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            datas.get(position).setIsuserattention(true);

                        }
                        // Sends the author's uuid; on error the flag is flipped back and all rows
                        // redraw.
                        sendAttentionRequest(String.valueOf(datas.get(position).getUserid().getUuid()), datas.get(position));
                    }
                });

                // Comment-area tap passes "1" to startIntentToDetails.
                imageViewHolder.imagetype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "1");
                    }
                });
                // Both the parent layout and linearlayout_content open the details with "0", so a
                // tap on either area counts as a body tap.
                imageViewHolder.imagetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "0");
                    }
                });

                imageViewHolder.linearlayout_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), IMAG_ITEM, "0");
                    }
                });

                // Made visible unconditionally first; the check below may hide it again.
                imageViewHolder.imagetype_zjplist_lv.setVisibility(View.VISIBLE);
                if (datas.get(position).getCommentlist() != null && datas.get(position).getCommentlist().size() > 0) {
                    imageViewHolder.imagetype_zjplist_lv.setVisibility(View.VISIBLE);
                    // Built fresh per bind, as in the text layout, so recycled rows show only this
                    // post's comments.
                    HotTopicListPL_ListAdapter gd_Adappter = new HotTopicListPL_ListAdapter(context, datas.get(position).getCommentlist());
                    imageViewHolder.imagetype_zjplist_lv.setAdapter(gd_Adappter);
                } else {
                    imageViewHolder.imagetype_zjplist_lv.setVisibility(View.GONE);
                }
                break;
            case URLONE_ITEM://单纯链接型
                UrlOneViewHolder urlOneViewHolder = (UrlOneViewHolder) holder;
                // Same author name, avatar and profile-tap binding as the other layouts.
                urlOneViewHolder.urlonetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), urlOneViewHolder.urlonetype_photo_img);
                urlOneViewHolder.urlonetype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uuid and entityid are taken from the author object when the avatar
                        // is tapped.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        // Stored as "" when empty so the profile screen never reads a stale id.
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });
                urlOneViewHolder.urlonetype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name tap repeats the avatar handling for this layout.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });
                //时间
                try {
                    // As in the picture layout, a parse failure leaves the time view with its
                    // previous text.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = format.parse("" + datas.get(position).getCreatetime());
                    String fuzzy = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((UrlOneViewHolder) holder).urlonetype_time_tv.setText(fuzzy);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //标签文字变换颜色
                if (datas.get(position).getApptopicid() != null) {
                    // Visibility is set only in the tagged branch; the untagged branch leaves the
                    // view as the recycled row had it.
                    urlOneViewHolder.urlonetype_content_tv.setVisibility(View.VISIBLE);
                    String topicTag = "#" + datas.get(position).getApptopicid().getTopictitle().trim() + "#";
                    BaseUtils.textHighLight(topicTag + datas.get(position).getContent(), urlOneViewHolder.urlonetype_content_tv, topicTag);
                } else {
                    // Plain content when the post has no topic object.
                    urlOneViewHolder.urlonetype_content_tv.setText(datas.get(position).getContent());
                }
                // The count text is built with "" + so the int is not taken as a resource id.
                urlOneViewHolder.urlonetype_plcount_tv.setText("" + datas.get(position).getCommentid());
                urlOneViewHolder.urlonetype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                // The liked state picks icon and colour; both are set in each branch for recycled
                // rows.
                if (datas.get(position).isuserZan()) {
                    urlOneViewHolder.urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    urlOneViewHolder.urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    urlOneViewHolder.urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    urlOneViewHolder.urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                urlOneViewHolder.urlone_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same optimistic like toggle: the row and the item change first, the
                        // request follows.
                        if (datas.get(position).isuserZan()) {
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);
                            ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                            ((UrlOneViewHolder) holder).urlonetype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((UrlOneViewHolder) holder).urlonetype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));

                        }
                        // The item is passed so a failed request reverts this object.
                        addDianZanData(String.valueOf(datas.get(position).getId()), datas.get(position));
                    }
                });
                //关注状态
                setCareState(urlOneViewHolder.urlonetype_carestate_tv, datas.get(position).getIsuserattention());
                // Same follow toggle as the other layouts.
                urlOneViewHolder.urlonetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.get(position).getIsuserattention()) {
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            datas.get(position).setIsuserattention(false);
                        } else {
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setVisibility(View.INVISIBLE);
                            ((UrlOneViewHolder) holder).urlonetype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            datas.get(position).setIsuserattention(true);
                        }
                        // Sends the author's uuid; a null uuid becomes the text null.
                        sendAttentionRequest(String.valueOf(datas.get(position).getUserid().getUuid()), datas.get(position));
                    }
                });
                // Comment-area tap passes "1".
                urlOneViewHolder.urlone_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "1");
                    }
                });
                // Body tap passes "0".
                urlOneViewHolder.urlonetype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLONE_ITEM, "0");
                    }
                });
                // Comment list shown only when present and non-empty; otherwise GONE.
                if (datas.get(position).getCommentlist() != null && datas.get(position).getCommentlist().size() > 0) {
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setVisibility(View.VISIBLE);
                    HotTopicListPL_ListAdapter gd_Adappter = new HotTopicListPL_ListAdapter(context, datas.get(position).getCommentlist());
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setAdapter(gd_Adappter);
                } else {
                    ((UrlOneViewHolder) holder).urlonetype_zjplist_lv.setVisibility(View.GONE);
                }
                break;
            case URLTWO_ITEM://页面与链接同时呈现
                UrlTwoViewHolder urlTwoViewHolder = (UrlTwoViewHolder) holder;
                // Same author binding as the other layouts.
                urlTwoViewHolder.urltwotype_name_tv.setText(datas.get(position).getUserid().getRealname());
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), urlTwoViewHolder.urltwotype_photo_img);
                urlTwoViewHolder.urltwotype_photo_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids are read when the avatar is tapped.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        // Empty ids are stored as "" so the profile screen reads no stale value.
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });
                urlTwoViewHolder.urltwotype_name_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name tap repeats the avatar handling.
                        String uuid = datas.get(position).getUserid().getUuid();
                        String entityid = datas.get(position).getUserid().getEntityid();
                        if (!TextUtils.isEmpty(entityid)) {
                            SPUtils.put(context, "entityId_other", entityid);
                        } else {
                            SPUtils.put(context, "entityId_other", "");
                        }
                        if (!TextUtils.isEmpty(uuid)) {
                            SPUtils.put(context, "zjuuid", uuid);
                        } else {
                            SPUtils.put(context, "zjuuid", "");
                        }
                        ScholarActivity.inScholar((Activity) context, uuid, entityid);
                    }
                });

                // The alterTime text is set first so a failed parse below still leaves a time, as
                // in the text layout.
                urlTwoViewHolder.urltwotype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));

                //时间
                try {
                    // On success the relative FuzzyDateTimeFormatter string replaces the alterTime
                    // text.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = format.parse("" + datas.get(position).getCreatetime());
                    String fuzzy = FuzzyDateTimeFormatter.getTimeAgo(context, date);
                    ((UrlTwoViewHolder) holder).urltwotype_time_tv.setText(fuzzy);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                //标签文字变换颜色
                if (datas.get(position).getApptopicid() != null) {
                    // VISIBLE is set only when a topic tag exists; the untagged branch does not
                    // touch visibility.
                    urlTwoViewHolder.urltwotype_content_tv.setVisibility(View.VISIBLE);
                    // Tag is "#" + trimmed title + "#", placed before the content and highlighted.
                    String topicTag = "#" + datas.get(position).getApptopicid().getTopictitle().trim() + "#";
                    BaseUtils.textHighLight(topicTag + datas.get(position).getContent(), urlTwoViewHolder.urltwotype_content_tv, topicTag);
                } else {
                    urlTwoViewHolder.urltwotype_content_tv.setText(datas.get(position).getContent());
                }
                // Count and liked state are restored from the item on every bind.
                urlTwoViewHolder.urltwotype_dzcount_tv.setText(datas.get(position).getAgreeid() + "");
                if (datas.get(position).isuserZan()) {
                    urlTwoViewHolder.urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                    urlTwoViewHolder.urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
                } else {
                    urlTwoViewHolder.urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                    urlTwoViewHolder.urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                }
                urlTwoViewHolder.urltwotype_dianzan_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle: a liked post loses one like and the flag; an unliked post
                        // gains one and is marked liked.
                        if (datas.get(position).isuserZan()) {
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).getAgreeid() - 1) + "");
                            datas.get(position).setIsuserZan(false);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() - 1);
                            ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zan));
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));
                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setText((datas.get(position).getAgreeid() + 1) + "");
                            datas.get(position).setIsuserZan(true);
                            datas.get(position).setAgreeid(datas.get(position).getAgreeid() + 1);
                            ((UrlTwoViewHolder) holder).urltwotype_dzphoto_img.setImageDrawable(context.getResources().getDrawable(R.drawable.zanblue));
                            ((UrlTwoViewHolder) holder).urltwotype_dzcount_tv.setTextColor(context.getResources().getColor(R.color.colorTextBlue));

                        }
                        // Reports the tap; a failure reverts count and flag.
                        addDianZanData(String.valueOf(datas.get(position).getId()), datas.get(position));
                    }
                });
                // The getCommentid() value is shown as text in the plcount view.
                urlTwoViewHolder.urltwotype_plcount_tv.setText(datas.get(position).getCommentid() + "");
                //关注状态
                setCareState(urlTwoViewHolder.urltwotype_carestate_tv, datas.get(position).getIsuserattention());
                // Same follow toggle; following hides the button.
                urlTwoViewHolder.urltwotype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.get(position).getIsuserattention()) {
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.fs_gz);
                            datas.get(position).setIsuserattention(false);
                        } else {
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setVisibility(View.INVISIBLE);
                            ((UrlTwoViewHolder) holder).urltwotype_carestate_tv.setBackgroundResource(R.drawable.fs_ygz);
                            datas.get(position).setIsuserattention(true);
                        }
                        // Sends the author's uuid for the follow request.
                        sendAttentionRequest(String.valueOf(datas.get(position).getUserid().getUuid()), datas.get(position));
                    }
                });
                // Comment-area tap passes "1".
                urlTwoViewHolder.urltwotype_pinglun_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "1");
                    }
                });
                // Body tap passes "0".
                urlTwoViewHolder.urltwotype_parent_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntentToDetails(context, datas.get(position), URLTWO_ITEM, "0");
                    }
                });
                // Nested comments shown only for a non-empty list, with a new adapter each bind.
                if (datas.get(position).getCommentlist() != null && datas.get(position).getCommentlist().size() > 0) {
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setVisibility(View.VISIBLE);
                    HotTopicListPL_ListAdapter gd_Adappter = new HotTopicListPL_ListAdapter(context, datas.get(position).getCommentlist());
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setAdapter(gd_Adappter);
                } else {
                    ((UrlTwoViewHolder) holder).urltwotype_zjplist_lv.setVisibility(View.GONE);
                }
                break;
            // Reached only for codes outside 0 to 3, whose holder is a UrlTwoViewHolder; no view
            // is set for such a row.
            default:
                break;
        }

    }

    /**
     * Follows the live list size; the caller has to notify the adapter after changing the list.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 不同类型返回不同RecycleViewHolder
     *
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of circledynamic_text_item, looked up once in the constructor and reused across
         * binds.
         */
        public ImageView texttype_photo_img;
        public ImageView texttype_dzphoto_img;
        public TextView texttype_name_tv;
        public TextView texttype_time_tv;
        public TextView texttype_content_tv;
        public TextView texttype_dzcount_tv;
        public TextView texttype_plcount_tv;
        //未关注 显示关注 否则去掉
        public TextView texttype_carestatu_tv;
        /**
         * Click target for the like toggle in the text layout.
         */
        public LinearLayout texttype_dianzan_ll;
        public LinearLayout texttype_pinglun_ll;
        public LinearLayout texttype_parent_ll;
        /**
         * Nested list that receives a HotTopicListPL_ListAdapter when the post has comments.
         */
        public MyGdListView texttype_zjplist_lv;

        /**
         * Each lookup expects the id in the inflated layout; a missing id leaves the field null,
         * and binding that field then throws.
         */
        public TextViewHolder(View itemView) {
            super(itemView);
            texttype_photo_img = (ImageView) itemView.findViewById(R.id.texttype_photo_img);
            texttype_dzphoto_img = (ImageView) itemView.findViewById(R.id.texttype_dzphoto_img);
            texttype_name_tv = (TextView) itemView.findViewById(R.id.texttype_name_tv);
            texttype_time_tv = (TextView) itemView.findViewById(R.id.texttype_time_tv);
            texttype_content_tv = (TextView) itemView.findViewById(R.id.texttype_content_tv);
            texttype_dzcount_tv = (TextView) itemView.findViewById(R.id.texttype_dzcount_tv);
            texttype_plcount_tv = (TextView) itemView.findViewById(R.id.texttype_plcount_tv);
            //未关注 显示关注 否则去掉
            texttype_carestatu_tv = (TextView) itemView.findViewById(R.id.texttype_carestatu_tv);
            texttype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.texttype_dianzan_ll);
            texttype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.texttype_pinglun_ll);
            texttype_parent_ll = (LinearLayout) itemView.findViewById(R.id.texttype_parent_ll);
            texttype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.texttype_zjplist_lv);
        }
    }

    /**
     * Holder for circledynamic_img_item: the picture grid plus the same author, time, content,
     * like, follow and comment views as the text holder.
     */
    class IamgeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Grid that receives a new DynamicStateImageItemAdapter on every bind.
         */
        public GDGridView dynamestateimgitem_grd;
        public ImageView imagetype_photo_img;
        public ImageView imagetype_dzphoto_img;
        public TextView imagetype_name_tv;
        public TextView imagetype_time_tv;
        public TextView imagetype_content_tv;

        public TextView imagetype_dzcount_tv;
        public TextView imagetype_plcount_tv;
        //未关注 显示关注 否则去掉
        public TextView imagetype_carestate_tv;
        public LinearLayout imagetype_dianzan_ll;
        public LinearLayout imagetype_pinglun_ll;

        public LinearLayout imagetype_parent_ll;
        /**
         * Second body area that opens the details with "0".
         */
        public LinearLayout linearlayout_content;
        public MyGdListView imagetype_zjplist_lv;

        /**
         * Looks up every child view once so binding does not search the tree again.
         */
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
            //未关注 显示关注 否则去掉
            imagetype_carestate_tv = (TextView) itemView.findViewById(R.id.imagetype_carestate_tv);
            imagetype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_dianzan_ll);
            imagetype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_pinglun_ll);
            imagetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_parent_ll);
            linearlayout_content = (LinearLayout) itemView.findViewById(R.id.linearlayout_content);
            imagetype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.imagetype_zjplist_lv);
        }
    }

    /**
     * Holder for circledynamic_onlyurl_item with author, time, content, link, like, follow and
     * comment views.
     */
    class UrlOneViewHolder extends RecyclerView.ViewHolder {
        public ImageView urlonetype_photo_img;
        public ImageView urlonetype_dzphoto_img;
        public TextView urlonetype_name_tv;
        public TextView urlonetype_time_tv;
        public TextView urlonetype_content_tv;
        public TextView urlonetype_urltitle_tv;
        public TextView urlonetype_urlname_tv;
        public TextView urlonetype_dzcount_tv;
        public TextView urlonetype_plcount_tv;
        //未关注 显示关注 否则去掉
        public TextView urlonetype_carestate_tv;
        public ImageView urlonetype_urlimg_img;

        public LinearLayout urlone_dianzan_ll;
        public LinearLayout urlone_pinglun_ll;

        public MyGdListView urlonetype_zjplist_lv;
        public LinearLayout urlonetype_parent_ll;

        /**
         * Looks up every child by id once; later binds only set values.
         */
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
            //未关注 显示关注 否则去掉
            urlonetype_carestate_tv = (TextView) itemView.findViewById(R.id.urlonetype_carestate_tv);
            urlonetype_urlimg_img = (ImageView) itemView.findViewById(R.id.urlonetype_urlimg_img);

            urlone_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.urlone_dianzan_ll);
            urlone_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.urlone_pinglun_ll);

            urlonetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urlonetype_parent_ll);
            urlonetype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.urlonetype_zjplist_lv);

        }
    }

    /**
     * Holder for circledynamic_twourl_item with author, time, content, link, like, follow and
     * comment views.
     */
    class UrlTwoViewHolder extends RecyclerView.ViewHolder {
        public ImageView urltwotype_photo_img;
        public ImageView urltwotype_dzphoto_img;
        public TextView urltwotype_name_tv;
        public TextView urltwotype_time_tv;
        public TextView urltwotype_content_tv;
        public TextView urltwotype_urlcontetn_tv;
        public TextView urltwotype_urltitle_tv;
        public TextView urltwotype_urlcount_tv;
        public TextView urltwotype_dzcount_tv;
        public TextView urltwotype_plcount_tv;
        //未关注 显示关注 否则去掉
        public TextView urltwotype_carestate_tv;
        public ImageView urltwotype_urlphoto_img;

        public LinearLayout urltwotype_dianzan_ll;
        public LinearLayout urltwotype_pinglun_ll;
        public LinearLayout urltwotype_parent_ll;
        public MyGdListView urltwotype_zjplist_lv;

        /**
         * Looks up every child by id once; later binds only set values.
         */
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
            //未关注 显示关注 否则去掉
            urltwotype_carestate_tv = (TextView) itemView.findViewById(R.id.urltwotype_carestate_tv);
            urltwotype_urlphoto_img = (ImageView) itemView.findViewById(R.id.urltwotype_urlphoto_img);

            urltwotype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_dianzan_ll);
            urltwotype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_pinglun_ll);
            urltwotype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_parent_ll);
            urltwotype_zjplist_lv = (MyGdListView) itemView.findViewById(R.id.urltwotype_zjplist_lv);

        }
    }

    /**
     * 已关注的作者不再显示关注按钮。
     */
    private void setCareState(TextView tv, boolean isCare) {
        // A followed author gets INVISIBLE, which hides the button but keeps its space so the row
        // height does not change; an unfollowed author gets VISIBLE.
        tv.setVisibility(isCare ? View.INVISIBLE : View.VISIBLE);
        // The background matches the state, fs_ygz when followed and fs_gz otherwise; both are set
        // on every bind because holders are recycled.
        tv.setBackgroundResource(isCare ? R.drawable.fs_ygz : R.drawable.fs_gz);
    }

    //关注
    private void sendAttentionRequest(String authorUuid, final HottopicContentlist item) {
        // Logs the author uuid and the stored user uuid under tag ssss at error level.
        Log.e("ssss",authorUuid+"aaaaaa"+SPUtils.get(context, "uuid", ""));
        // Same endpoint as the like request; the operationType parameter selects the action.
        String url = "http://community.example/knowledgePush/user/techCommunty.htm";
        // GET request: currentId is the author's uuid and userId is the current user's uuid from
        // SPUtils key uuid, "" if none is stored.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("operationType", "attentUser")
                .addParams("currentId", authorUuid)
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))
                .build()
                .execute(new StringCallback() {
                    // On failure the flag set by the tap is inverted back and the whole list
                    // rebinds, so setCareState shows the button again for that author.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        item.setIsuserattention(!item.getIsuserattention());
                        notifyDataSetChanged();
                    }

                    // Success only logs the body; the flag set at tap time is kept whatever the
                    // response contains.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                    }
                });
    }

    /**
     * Public entry without an item: a failure is not reverted, while a success still rebinds the
     * list.
     */
    public void addDianZanData(String currentid) {
        addDianZanData(currentid, null);
    }

    /**
     * Shares the endpoint with sendAttentionRequest; item, when not null, is the object the tap
     * has already toggled.
     */
    private void addDianZanData(String currentid, final HottopicContentlist item) {
        String url = "http://community.example/knowledgePush/user/techCommunty.htm";
        // GET with operationType addZanDyn, currentId set to the post id and userId read from
        // SPUtils.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("operationType", "addZanDyn")
                .addParams("currentId", currentid)
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Null only when called through the single-argument overload, which leaves
                        // nothing to revert.
                        if (item != null) {
                            // The count is corrected before the flag flips because the direction
                            // comes from the current flag: liked means the tap added one, so one
                            // is removed, e.g. liked with 6 becomes 5.
                            item.setAgreeid(item.isuserZan() ? item.getAgreeid() - 1 : item.getAgreeid() + 1);
                            // Flipped after the count so the line above still saw the state the
                            // tap produced.
                            item.setIsuserZan(!item.isuserZan());
                            // Rebinds every row so the reverted count and icon appear wherever the
                            // item is shown.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        // Success rebinds all rows from the model, which already holds the count
                        // and flag set at tap time.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Called from every row type with the tapped item and its view code; comment-area taps pass
     * "1" and body taps pass "0" as isreplay.
     */
    public void startIntentToDetails(final Context context, final HottopicContentlist contentlist, int itemtype, String isreplay) {

    }
}
