/*
 * Binds a list of Hottopiclist comment entries to rows of the
 * dynamicstatedetailpinglunadapter_item layout. getView recycles rows through the ViewHodler tag,
 * then fills in the author avatar and name, the relative time, the content, two counts and a
 * preview of the first nested reply. Clicking the avatar or the name stores the author's entityid
 * and uuid through SPUtils and opens ScholarActivity. Clicking either count view posts a Message
 * carrying the row id to the Handler given at construction, so the owner of that Handler decides
 * what happens next. The list is read directly, so the owner must call notifyDataSetChanged after
 * changing it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl.Commlist;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl.Hottopiclist;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class DynamicStateDetailPingLunAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied: getCount and getView read the caller's current list on every
     * call.
     */
    private List<Hottopiclist> datas;
    /**
     * Receives what 100 from the comment count view and what 200 from the zan count view, each
     * with the row id as a String in obj.
     */
    private Handler myHandler;

    public DynamicStateDetailPingLunAdapter(Context context, List<Hottopiclist> datas, Handler myHandler) {
        this.context = context;
        this.datas = datas;
        this.myHandler = myHandler;
        // Created once from the constructor's context and reused by every getView call.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHodler hodler;

        // A null convertView means there is no row to recycle. The layout is inflated against
        // parent without attaching, which keeps parent's layout params, and each child view is
        // looked up once and cached in the tag.
        if (convertView == null) {
            hodler = new ViewHodler();
            itemView = inflater.inflate(R.layout.dynamicstatedetailpinglunadapter_item, parent, false);
            hodler.statexqpinglun_photo_img = (ImageView) itemView.findViewById(R.id.statexqpinglun_photo_img);
            hodler.statexqpinglun_name_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_name_tv);
            hodler.statexqpinglun_time_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_time_tv);
            hodler.statexqpinglun_zancount_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_zancount_tv);
            hodler.statexqpinglun_pingluncount_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_pingluncount_tv);
            hodler.statexqpinglun_content_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_content_tv);
            hodler.statexqpinglun_rebackpersron_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_rebackpersron_tv);
            hodler.statexqpinglun_rebackcontent_tv = (TextView) itemView.findViewById(R.id.statexqpinglun_rebackcontent_tv);
            hodler.statexqpinglun_rebackpart_ll = (LinearLayout) itemView.findViewById(R.id.statexqpinglun_rebackpart_ll);
            itemView.setTag(hodler);
        } else {
            itemView = convertView;
            // A recycled row already carries its ViewHodler as its tag, so findViewById is
            // skipped. Every field below must be rewritten, because the row still shows the
            // previous item's data.
            hodler = (ViewHodler) convertView.getTag();
        }
        if (datas.get(position).getUserid() != null) {
            // The avatar URL is a fixed server prefix followed by the author's relative
            // personimgurl.
            String imgUrl = "http://203.0.113.1/" + datas.get(position).getUserid().getPersonimgurl();
            PicUtils.setGlideDiskImage(context, imgUrl, hodler.statexqpinglun_photo_img);
            // Listeners are installed again on every bind, so the captured final position always
            // matches the item now shown in a recycled row; the name view below gets the same
            // behaviour.
            hodler.statexqpinglun_photo_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = datas.get(position).getUserid().getUuid();
                    String entityid = datas.get(position).getUserid().getEntityid();
                    // TextUtils.isEmpty treats null as empty, so a missing entityid or uuid is
                    // stored as an empty string and overwrites any value left from an earlier
                    // click.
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
                    // The context passed to the constructor must be an Activity; any other Context
                    // makes this cast throw ClassCastException.
                    ScholarActivity.inScholar((Activity) context, uuid, entityid);
                }
            });
            hodler.statexqpinglun_name_tv.setOnClickListener(new View.OnClickListener() {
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

            hodler.statexqpinglun_name_tv.setText(datas.get(position).getUserid().getRealname());
        } else {
            // When there is no author the row is cleared: the pending Glide load is cancelled and
            // the listeners are removed, so a recycled row neither shows nor opens the previous
            // author.
            Glide.clear(hodler.statexqpinglun_photo_img);
            hodler.statexqpinglun_photo_img.setOnClickListener(null);
            hodler.statexqpinglun_name_tv.setOnClickListener(null);
            hodler.statexqpinglun_name_tv.setText("");
        }
        hodler.statexqpinglun_time_tv.setText(BaseUtils.alterTime(context, datas.get(position).getCreatetime()));
        Log.e("ssss", "评论点赞数量：：：" + datas.get(position).getIsUserZan());
        //已经点赞，蓝色
        if (datas.get(position).getIsUserZan().equals("true")) {
            Drawable zanIcon = context.getResources().getDrawable(R.drawable.zanblue);
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds are first
            // set to its minimum size. Without this the icon would have zero size and would not
            // appear.
            zanIcon.setBounds(0, 0, zanIcon.getMinimumWidth(), zanIcon.getMinimumHeight());
            hodler.statexqpinglun_zancount_tv.setCompoundDrawables(zanIcon, null, null, null);//设置左图标
            hodler.statexqpinglun_zancount_tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));// 蓝色
        } else {
            //未点赞，灰色
            Drawable zanIcon = context.getResources().getDrawable(R.drawable.zan);
            zanIcon.setBounds(0, 0, zanIcon.getMinimumWidth(), zanIcon.getMinimumHeight());
            hodler.statexqpinglun_zancount_tv.setCompoundDrawables(zanIcon, null, null, null);//设置左图标
            hodler.statexqpinglun_zancount_tv.setTextColor(context.getResources().getColor(R.color.timecolor));// 灰色
        }

        hodler.statexqpinglun_content_tv.setText(datas.get(position).getCommentcontent());
        // Prefixing with "" turns the value into a String, so the text overload of setText is
        // used. If setText were given an int directly, it would read that int as a string resource
        // id.
        hodler.statexqpinglun_zancount_tv.setText("" + datas.get(position).getAgreeid());
        hodler.statexqpinglun_pingluncount_tv.setText("" + datas.get(position).getCommentid());
        // Only the first commlist entry is previewed, shown as "realname:" followed by its
        // content; for example, realname "A" gives "A:". For a null or empty list the reply block
        // is set to GONE, so it takes no space and hides any text left in a recycled row.
        if (datas.get(position).getCommlist() != null && datas.get(position).getCommlist().size() > 0) {
            hodler.statexqpinglun_rebackpart_ll.setVisibility(View.VISIBLE);
            String rebackperson = datas.get(position).getCommlist().get(0).getApptechcommunitydynamiccommentid().getUserid().getRealname() + ":";
            hodler.statexqpinglun_rebackpersron_tv.setText(rebackperson);
            String rebackcontent = datas.get(position).getCommlist().get(0).getApptechcommunitydynamiccommentid().getCommentcontent();
            hodler.statexqpinglun_rebackcontent_tv.setText(rebackcontent);
        } else {
            hodler.statexqpinglun_rebackpart_ll.setVisibility(View.GONE);
        }
        hodler.statexqpinglun_pingluncount_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obj carries the row id as a String; for example, id 42 becomes "42". The Handler
                // can tell the two clicks apart only by what: 100 here and 200 below.
                Message msg = new Message();
                msg.what = 100;
                msg.obj = String.valueOf(datas.get(position).getId());
                myHandler.sendMessage(msg);
            }
        });
        hodler.statexqpinglun_zancount_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 200;
                msg.obj = String.valueOf(datas.get(position).getId());
                myHandler.sendMessage(msg);
            }
        });
        return itemView;
    }

    /**
     * Caches a row's child views so a recycled row needs no findViewById calls. One instance is
     * stored as each inflated row's tag.
     */
    public class ViewHodler {
        public ImageView statexqpinglun_photo_img;
        public TextView statexqpinglun_name_tv;
        public TextView statexqpinglun_time_tv;
        public TextView statexqpinglun_zancount_tv;
        public TextView statexqpinglun_pingluncount_tv;
        public TextView statexqpinglun_content_tv;
        public TextView statexqpinglun_rebackpersron_tv;
        public TextView statexqpinglun_rebackcontent_tv;
        public LinearLayout statexqpinglun_rebackpart_ll;
    }
}
