/*
 * Renders rows of the same comment layout that DynamicStateDetailPingLunAdapter uses, but without
 * any data source, so every view keeps whatever the layout shows by default. Each bind only
 * installs click listeners on the comment count and zan count views. These post Messages with what
 * 100 and 200 to the Handler given at construction. Rows are recycled through the ViewHodler tag
 * in the same way as the other comment adapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class HotTopicContentDetailPingLunAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private Handler myHandler;

    public HotTopicContentDetailPingLunAdapter(Context context, Handler myHandler) {
        this.context = context;
        this.myHandler = myHandler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is fixed at five and does not depend on anything passed to the
        // constructor.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHodler hodler;

        // Only when no recycled row is offered is the layout inflated against parent, without
        // attaching, and its child views cached in the tag.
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
            hodler = (ViewHodler) convertView.getTag();
        }
        // Listeners are set on every bind. These messages carry no obj, so a Handler shared with
        // DynamicStateDetailPingLunAdapter receives only what and gets no row id from this
        // adapter.
        hodler.statexqpinglun_pingluncount_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 100;
                myHandler.sendMessage(msg);
            }
        });
        hodler.statexqpinglun_zancount_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // 200 is the same code the other comment adapter sends for its zan count view, and
                // 100 above matches its comment count view.
                msg.what = 200;
                myHandler.sendMessage(msg);
            }
        });
        return itemView;
    }


    /**
     * Holds all nine child views of the shared layout, although getView touches only the two count
     * views.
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
