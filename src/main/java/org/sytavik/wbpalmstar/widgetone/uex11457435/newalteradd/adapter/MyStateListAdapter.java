/*
 * Shows a list of posted items in a RecyclerView, picking one of four row layouts from each
 * entity's numeric type and filling in the author name, avatar, time and content. The adapter
 * keeps a reference to the caller's list, so every removal here also changes that list. Each row
 * has two delete paths. A text button removes the item at once and then tells the server. An icon,
 * shown only for the current user's own items, asks for confirmation and removes the item only
 * after the server returns resultFlag "ok". Tapping a picture in an image row opens a full-size
 * viewer with all of that row's picture paths.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.ShowBigImageActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate.MystateEntity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.GDGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

/**
 * Row kinds come from the four constants below. onCreateViewHolder builds the layout for the kind
 * returned by getItemViewType, and onBindViewHolder then casts the holder back by the entity's raw
 * type.
 */
public class MyStateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself is stored, not a copy, so removals in the click handlers and
     * network callbacks change the list the caller passed in.
     */
    List<MystateEntity> datas;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * These values are compared directly with MystateEntity.getType(), so they must match the
     * numbers the entities carry.
     */
    public static final int TEXT_ITEM = 0x00000000;   //文本
    public static final int IMAG_ITEM = 0x00000001;   //照片
    public static final int URLTWO_ITEM = 0x00000002;   //链接  文章
    public static final int URLONE_ITEM = 0x00000003;   //链接  新闻

    public MyStateListAdapter(Context context, List<MystateEntity> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Maps types 0, 1 and 2 to themselves and sends every other value to URLONE_ITEM. For example,
     * a type of 7 gets the single-link layout, but the switch in onBindViewHolder has no case for
     * 7, so that row's views are left as inflated.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getType() == TEXT_ITEM) {
            return TEXT_ITEM;
        } else if (datas.get(position).getType() == IMAG_ITEM) {
            return IMAG_ITEM;
        } else if (datas.get(position).getType() == URLTWO_ITEM) {
            return URLTWO_ITEM;
        } else {
            return URLONE_ITEM;
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself. Any viewType not matched above falls through to the image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TEXT_ITEM) {
            return new MyStateListAdapter.TextViewHolder(inflater.inflate(R.layout.circledynamic_text_item, parent, false));
        } else if (viewType == URLONE_ITEM) {
            return new MyStateListAdapter.UrlOneViewHolder(inflater.inflate(R.layout.circledynamic_onlyurl_item, parent, false));
        } else if (viewType == URLTWO_ITEM) {
            return new MyStateListAdapter.UrlTwoViewHolder(inflater.inflate(R.layout.circledynamic_twourl_item, parent, false));
        } else {
            return new MyStateListAdapter.IamgeViewHolder(inflater.inflate(R.layout.circledynamic_img_item, parent, false));
        }
    }


    /**
     * Switches on the entity's raw type, not on the holder's class. Each cast below is valid only
     * because getItemViewType returned the same value for types 0 to 3, so the holder was built
     * for that layout.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (datas.get(position).getType()) {
            case TEXT_ITEM:
                final MyStateListAdapter.TextViewHolder textViewHolder = (MyStateListAdapter.TextViewHolder) holder;
                textViewHolder.texttype_name_tv.setText(datas.get(position).getUserid().getRealname());
                // The avatar path from the entity is relative. It is joined to a fixed server
                // prefix before being handed to PicUtils for loading.
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), textViewHolder.texttype_photo_img);
                textViewHolder.texttype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                textViewHolder.texttype_content_tv.setText(datas.get(position).getContent());
                // The text button is reused as a delete control: its label, background and colour
                // are set on every bind, so recycled rows never keep another state.
                textViewHolder.texttype_carestatu_tv.setText("删除");
                textViewHolder.texttype_carestatu_tv.setBackgroundResource(R.drawable.whitebg);
                textViewHolder.texttype_carestatu_tv.setTextColor(context.getResources().getColor(R.color.default_text_night));

                // Deletes without confirmation. The entity is taken from the list and removed
                // locally first, then sendDeleteRequest sends its id to the server. If the server
                // fails, only a toast is shown and the row stays gone.
                textViewHolder.texttype_carestatu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position was captured when this row was bound. notifyDataSetChanged
                        // after the removal rebinds every row, so each listener is recreated with
                        // its new position.
                        MystateEntity entity = datas.get(position);
                        datas.remove(entity);
                        notifyDataSetChanged();
                        sendDeleteRequest(String.valueOf(entity.getId()));
                    }
                });
                // Like and comment areas are hidden for every row kind in this adapter.
                textViewHolder.texttype_dianzan_ll.setVisibility(View.GONE);
                textViewHolder.texttype_pinglun_ll.setVisibility(View.GONE);
                // This VISIBLE state is immediately replaced by the ownership check below, which
                // decides the icon's final visibility.
                textViewHolder.iv_deleted_dy.setVisibility(View.VISIBLE);
                textViewHolder.iv_deleted_dy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDeleitem(position);
                    }
                });
                // isMine compares the author's uuid with the current user, so only the user's own
                // items show the confirming delete icon.
                if (BaseUtils.isMine(context, datas.get(position).getUserid().getUuid())) {
                    textViewHolder.iv_deleted_dy.setVisibility(View.VISIBLE);
                } else {
                    textViewHolder.iv_deleted_dy.setVisibility(View.GONE);
                }
                break;
            case IMAG_ITEM:
                // Built fresh on each bind from the semicolon-separated picture string. The same
                // list feeds the grid adapter and the full-size viewer.
                final List picEntitys = new ArrayList<>();
                // A null or empty path leaves the list empty, so the grid gets an adapter with no
                // cells.
                if (datas.get(position).getPicturepath() != null && !"".equals(datas.get(position).getPicturepath())) {
                    // split drops trailing empty strings. For example, "a.jpg;b.jpg;" gives two
                    // entries, while ";a.jpg" gives an empty first entry followed by "a.jpg".
                    if (datas.get(position).getPicturepath().contains(";")) {
                        String[] picPaths = (datas.get(position).getPicturepath()).split(";");
                        if (picPaths.length > 0) {
                            for (int j = 0; j < picPaths.length; j++) {
                                picEntitys.add(picPaths[j]);
                            }
                        }
                    } else {
                        picEntitys.add(datas.get(position).getPicturepath());
                    }
                }
                // A new grid adapter is created on every bind, so a recycled image row never shows
                // the previous item's pictures.
                DynamicStateImageItemAdapter adapter = new DynamicStateImageItemAdapter(context, picEntitys);
                final MyStateListAdapter.IamgeViewHolder iamgeViewHolder = (MyStateListAdapter.IamgeViewHolder) holder;
                iamgeViewHolder.dynamestateimgitem_grd.setAdapter(adapter);
                iamgeViewHolder.dynamestateimgitem_grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the tapped grid cell's index, which shadows the row
                        // position. The viewer gets that index along with the full path list.
                        Intent intent = new Intent(context, ShowBigImageActivity.class);
                        intent.putExtra("index", position);
                        // The declared type of picEntitys is a List, but the object is an
                        // ArrayList. The cast to Serializable works because ArrayList implements
                        // it, which lets the list travel as an Intent extra.
                        intent.putExtra("picpaths", (Serializable) picEntitys);
                        context.startActivity(intent);
                    }
                });
                iamgeViewHolder.imagetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), iamgeViewHolder.imagetype_photo_img);
                iamgeViewHolder.imagetype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                iamgeViewHolder.imagetype_content_tv.setText(datas.get(position).getContent());
                iamgeViewHolder.imagetype_carestate_tv.setText("删除");
                iamgeViewHolder.imagetype_carestate_tv.setBackgroundResource(R.drawable.whitebg);
                iamgeViewHolder.imagetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.default_text_night));

                // Same immediate delete as the text row: remove locally, refresh, then notify the
                // server with the entity id.
                iamgeViewHolder.imagetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MystateEntity entity = datas.get(position);
                        datas.remove(entity);
                        notifyDataSetChanged();
                        sendDeleteRequest(String.valueOf(entity.getId()));
                    }
                });
                iamgeViewHolder.imagetype_dianzan_ll.setVisibility(View.GONE);
                iamgeViewHolder.imagetype_pinglun_ll.setVisibility(View.GONE);
                iamgeViewHolder.iv_deletedimg_dy.setVisibility(View.VISIBLE);
                iamgeViewHolder.iv_deletedimg_dy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDeleitem(position);
                    }
                });
                // Final visibility of the confirming delete icon for image rows depends only on
                // whether the author is the current user.
                if (BaseUtils.isMine(context, datas.get(position).getUserid().getUuid())) {
                    iamgeViewHolder.iv_deletedimg_dy.setVisibility(View.VISIBLE);
                } else {
                    iamgeViewHolder.iv_deletedimg_dy.setVisibility(View.GONE);
                }
                break;
            case URLTWO_ITEM:
                final MyStateListAdapter.UrlTwoViewHolder urlTwoViewHolder = (MyStateListAdapter.UrlTwoViewHolder) holder;
                urlTwoViewHolder.urltwotype_name_tv.setText(datas.get(position).getUserid().getRealname());
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), urlTwoViewHolder.urltwotype_photo_img);
                urlTwoViewHolder.urltwotype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                urlTwoViewHolder.urltwotype_content_tv.setText(datas.get(position).getContent());
                // The linked item's name, paper count and "by" author line are set only when
                // getItluid is present. Otherwise these three views are not touched during this
                // bind.
                if (datas.get(position).getItluid() != null) {
                    urlTwoViewHolder.urltwotype_urlcontetn_tv.setText(datas.get(position).getItluid().getName());
                    urlTwoViewHolder.urltwotype_urlcount_tv.setText("" + datas.get(position).getItluid().getPapernums());
                    // The linked item's own author is reached through getItluid().getUserid(),
                    // separate from the row author shown at the top.
                    urlTwoViewHolder.urltwotype_urltitle_tv.setText("by " + datas.get(position).getItluid().getUserid().getRealname());
                }
                urlTwoViewHolder.urltwotype_carestate_tv.setText("删除");
                urlTwoViewHolder.urltwotype_carestate_tv.setBackgroundResource(R.drawable.whitebg);
                urlTwoViewHolder.urltwotype_carestate_tv.setTextColor(context.getResources().getColor(R.color.default_text_night));

                // Immediate delete for linked-item rows, using the same remove-refresh-request
                // order as the other row kinds.
                urlTwoViewHolder.urltwotype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MystateEntity entity = datas.get(position);
                        datas.remove(entity);
                        notifyDataSetChanged();
                        sendDeleteRequest(String.valueOf(entity.getId()));
                    }
                });
                urlTwoViewHolder.urltwotype_dianzan_ll.setVisibility(View.GONE);
                urlTwoViewHolder.urltwotype_pinglun_ll.setVisibility(View.GONE);
                urlTwoViewHolder.iv_deletedtwourl_dy.setVisibility(View.VISIBLE);
                urlTwoViewHolder.iv_deletedtwourl_dy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDeleitem(position);
                    }
                });
                // Ownership decides whether the confirming delete icon stays visible for this row.
                if (BaseUtils.isMine(context, datas.get(position).getUserid().getUuid())) {
                    urlTwoViewHolder.iv_deletedtwourl_dy.setVisibility(View.VISIBLE);
                } else {
                    urlTwoViewHolder.iv_deletedtwourl_dy.setVisibility(View.GONE);
                }
                break;
            case URLONE_ITEM:
                final MyStateListAdapter.UrlOneViewHolder urlOneViewHolder = (MyStateListAdapter.UrlOneViewHolder) holder;
                urlOneViewHolder.urlonetype_name_tv.setText(datas.get(position).getUserid().getRealname());
                PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + datas.get(position).getUserid().getPersonimgurl(), urlOneViewHolder.urlonetype_photo_img);
                urlOneViewHolder.urlonetype_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
                urlOneViewHolder.urlonetype_content_tv.setText(datas.get(position).getContent());
                // Link details are set only when a report is attached. The title comes from the
                // report, and the name line comes from its publisher's getInschname.
                if (datas.get(position).getReportid() != null) {
                    // The picture path is loaded as given through setGlideNetImage, without the
                    // server prefix that is added to avatar paths.
                    PicUtils.setGlideNetImage(context, datas.get(position).getPicturepath(), urlOneViewHolder.urlonetype_urlimg_img);
                    urlOneViewHolder.urlonetype_urltitle_tv.setText(datas.get(position).getReportid().getTitle());
                    urlOneViewHolder.urlonetype_urlname_tv.setText(datas.get(position).getReportid().getPublishers().getInschname());
                }
                urlOneViewHolder.urlonetype_carestate_tv.setText("删除");
                urlOneViewHolder.urlonetype_carestate_tv.setBackgroundResource(R.drawable.whitebg);
                urlOneViewHolder.urlonetype_carestate_tv.setTextColor(context.getResources().getColor(R.color.default_text_night));

                // Immediate delete for single-link rows, with the same order: remove, refresh,
                // then request.
                urlOneViewHolder.urlonetype_carestate_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MystateEntity entity = datas.get(position);
                        datas.remove(entity);
                        notifyDataSetChanged();
                        sendDeleteRequest(String.valueOf(entity.getId()));
                    }
                });
                urlOneViewHolder.urlone_dianzan_ll.setVisibility(View.GONE);
                urlOneViewHolder.urlone_pinglun_ll.setVisibility(View.GONE);
                urlOneViewHolder.iv_deletedonlyurl_dy.setVisibility(View.VISIBLE);
                urlOneViewHolder.iv_deletedonlyurl_dy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickDeleitem(position);
                    }
                });
                // As in every other branch, the author's uuid decides whether this row keeps the
                // confirming delete icon.
                if (BaseUtils.isMine(context, datas.get(position).getUserid().getUuid())) {
                    urlOneViewHolder.iv_deletedonlyurl_dy.setVisibility(View.VISIBLE);
                } else {
                    urlOneViewHolder.iv_deletedonlyurl_dy.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Shows a yes/no dialog. The entity is not removed here. On confirm, deleDynamic sends the
     * request and removes the item only after the server reports success. The negative button has
     * no listener, so it just closes the dialog.
     */
    private void clickDeleitem(final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage("是否删除动态？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is read from the list at confirm time using the position captured when
                // the row was bound.
                Log.e("ssss", datas.get(position).getId() + "");
                deleDynamic(datas.get(position).getId() + "", position);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    /**
     * Row count is simply the current size of the shared list, so it shrinks as soon as either
     * delete path removes an entity.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void startIntentToDetails(Context context, MystateEntity mystateEntity, int position) {

    }

    // TextView  类型
    class TextViewHolder extends RecyclerView.ViewHolder {
        public ImageView texttype_photo_img;
        public ImageView iv_deleted_dy;
        public TextView texttype_name_tv;
        public TextView texttype_time_tv;
        public TextView texttype_content_tv;
        public TextView texttype_dzcount_tv;
        public TextView texttype_plcount_tv;
        public TextView texttype_carestatu_tv;
        public LinearLayout texttype_dianzan_ll;
        public LinearLayout texttype_pinglun_ll;
        public LinearLayout texttype_parent_ll;

        /**
         * Each view is looked up once here, so binding can set values directly without searching
         * the row's view tree.
         */
        public TextViewHolder(View itemView) {
            super(itemView);
            texttype_photo_img = (ImageView) itemView.findViewById(R.id.texttype_photo_img);
            iv_deleted_dy = (ImageView) itemView.findViewById(R.id.iv_deleted_dy);
            texttype_name_tv = (TextView) itemView.findViewById(R.id.texttype_name_tv);
            texttype_time_tv = (TextView) itemView.findViewById(R.id.texttype_time_tv);
            texttype_content_tv = (TextView) itemView.findViewById(R.id.texttype_content_tv);
            texttype_dzcount_tv = (TextView) itemView.findViewById(R.id.texttype_dzcount_tv);
            texttype_plcount_tv = (TextView) itemView.findViewById(R.id.texttype_plcount_tv);
            texttype_carestatu_tv = (TextView) itemView.findViewById(R.id.texttype_carestatu_tv);
            texttype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.texttype_dianzan_ll);
            texttype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.texttype_pinglun_ll);
            texttype_parent_ll = (LinearLayout) itemView.findViewById(R.id.texttype_parent_ll);
        }
    }

    //ONLY ONE URL  类型
    class UrlOneViewHolder extends RecyclerView.ViewHolder {
        public ImageView urlonetype_photo_img;
        public ImageView iv_deletedonlyurl_dy;
        public TextView urlonetype_name_tv;
        public TextView urlonetype_time_tv;
        public TextView urlonetype_content_tv;
        public TextView urlonetype_urltitle_tv;
        public TextView urlonetype_urlname_tv;
        public TextView urlonetype_dzcount_tv;
        public TextView urlonetype_plcount_tv;
        public TextView urlonetype_carestate_tv;
        public ImageView urlonetype_urlimg_img;
        public LinearLayout urlone_dianzan_ll;
        public LinearLayout urlone_pinglun_ll;
        public LinearLayout urlonetype_parent_ll;

        /**
         * Looks up the single-link row's views, including the link picture and the title and
         * publisher text views that onBindViewHolder fills only when a report is present.
         */
        public UrlOneViewHolder(View itemView) {
            super(itemView);
            urlonetype_photo_img = (ImageView) itemView.findViewById(R.id.urlonetype_photo_img);
            iv_deletedonlyurl_dy = (ImageView) itemView.findViewById(R.id.iv_deletedonlyurl_dy);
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

    //TwoURL   类型
    class UrlTwoViewHolder extends RecyclerView.ViewHolder {
        public ImageView urltwotype_photo_img;
        public ImageView iv_deletedtwourl_dy;
        public TextView urltwotype_name_tv;
        public TextView urltwotype_time_tv;
        public TextView urltwotype_content_tv;
        public TextView urltwotype_urlcontetn_tv;
        public TextView urltwotype_urltitle_tv;
        public TextView urltwotype_urlcount_tv;
        public TextView urltwotype_dzcount_tv;
        public TextView urltwotype_plcount_tv;
        public TextView urltwotype_carestate_tv;
        public ImageView urltwotype_urlphoto_img;
        public LinearLayout urltwotype_dianzan_ll;
        public LinearLayout urltwotype_pinglun_ll;
        public LinearLayout urltwotype_parent_ll;

        /**
         * Looks up the linked-item row's views, including the name, count and author text views
         * that are filled only when getItluid is present.
         */
        public UrlTwoViewHolder(View itemView) {
            super(itemView);

            urltwotype_photo_img = (ImageView) itemView.findViewById(R.id.urltwotype_photo_img);
            iv_deletedtwourl_dy = (ImageView) itemView.findViewById(R.id.iv_deletedtwourl_dy);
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
            urltwotype_parent_ll = (LinearLayout) itemView.findViewById(R.id.urltwotype_parent_ll);
        }
    }

    // Imag  类型
    class IamgeViewHolder extends RecyclerView.ViewHolder {
        public GDGridView dynamestateimgitem_grd;
        public ImageView imagetype_photo_img;
        public ImageView iv_deletedimg_dy;
        public TextView imagetype_name_tv;
        public TextView imagetype_time_tv;
        public TextView imagetype_content_tv;
        public TextView imagetype_dzcount_tv;
        public TextView imagetype_plcount_tv;
        public TextView imagetype_carestate_tv;
        public LinearLayout imagetype_dianzan_ll;
        public LinearLayout imagetype_pinglun_ll;
        public LinearLayout imagetype_parent_ll;

        /**
         * The grid view is found here so each bind can attach a new picture adapter and click
         * listener to it.
         */
        public IamgeViewHolder(View itemView) {
            super(itemView);
            dynamestateimgitem_grd = (GDGridView) itemView.findViewById(R.id.dynamestateimgitem_grd);
            imagetype_photo_img = (ImageView) itemView.findViewById(R.id.imagetype_photo_img);
            iv_deletedimg_dy = (ImageView) itemView.findViewById(R.id.iv_deletedimg_dy);
            imagetype_name_tv = (TextView) itemView.findViewById(R.id.imagetype_name_tv);
            imagetype_time_tv = (TextView) itemView.findViewById(R.id.imagetype_time_tv);
            imagetype_content_tv = (TextView) itemView.findViewById(R.id.imagetype_content_tv);
            imagetype_dzcount_tv = (TextView) itemView.findViewById(R.id.imagetype_dzcount_tv);
            imagetype_plcount_tv = (TextView) itemView.findViewById(R.id.imagetype_plcount_tv);
            imagetype_carestate_tv = (TextView) itemView.findViewById(R.id.imagetype_carestate_tv);
            imagetype_dianzan_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_dianzan_ll);
            imagetype_pinglun_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_pinglun_ll);
            imagetype_parent_ll = (LinearLayout) itemView.findViewById(R.id.imagetype_parent_ll);
        }
    }


    /**
     * Used by the immediate delete buttons after the entity has already left the list. It sends a
     * GET request with the operation name, the dynamic id and the stored uuid, which falls back to
     * an empty string if none is saved.
     */
    private void sendDeleteRequest(String dynamicid) {
        OkHttpUtils.get().url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "deldynamicInfor")
                .addParams("dynamicid", dynamicid)
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))
                .build().execute(new StringCallback() {
            // A transport failure only shows a toast. The entity has already been removed locally
            // and is not put back.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.print(response);
                try {
                    // A resultFlag of "ok" ends the callback silently. A different flag, a missing
                    // key or a body that is not JSON all reach the toast below, because getString
                    // and the JSONObject constructor throw JSONException, which is caught here.
                    if ("ok".equals(new JSONObject(response).getString("resultFlag"))) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used by the confirming delete icon. It builds the same request as sendDeleteRequest but
     * removes the entity only after the server returns success.
     */
    private void deleDynamic(String dynamicid, final int position) {
        // The entity object is captured before the request starts, so the later removal targets
        // this item even if the list changes while the request is in flight.
        final MystateEntity entity = datas.get(position);
        OkHttpUtils.get().url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "deldynamicInfor")
                .addParams("dynamicid", dynamicid)
                .addParams("userId", (String) SPUtils.get(context, "uuid", ""))
                .build().execute(new StringCallback() {
            // On a network error nothing is removed, so the row stays on screen and only a failure
            // toast is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ssss", "删除动态：" + response);
                try {
                    // Only the exact string "ok" counts as success. Anything else, including a
                    // JSON parse error, falls through to the failure toast.
                    if ("ok".equals(new JSONObject(response).getString("resultFlag"))) {
                        // Removes by object rather than by index, so a shifted list still loses
                        // the right entity. The refresh that follows also rebinds every row, which
                        // resets the positions captured by the click listeners.
                        datas.remove(entity);
                        notifyDataSetChanged();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when resultFlag is not "ok" or the response could not be parsed. The
                // list is left unchanged.
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
