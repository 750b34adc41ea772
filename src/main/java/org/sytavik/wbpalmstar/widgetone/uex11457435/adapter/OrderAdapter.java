/*
 * Lists order items in a ListView, one order_item row per MyOrderBean.Lists entry. When the list
 * view passes back a recycled row, getView reuses the ViewHolder stored in its tag. Otherwise it
 * inflates the layout and caches the five text views in a new holder. Each bind then sets the
 * amount, status badge, order number, submit time and document title from the item at that index.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyOrderBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class OrderAdapter extends BaseAdapter {
    private final ArrayList<MyOrderBean.Lists> lists;

    public OrderAdapter(ArrayList<MyOrderBean.Lists> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public MyOrderBean.Lists getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout parameters are not resolved
            // against viewGroup.
            view = View.inflate(viewGroup.getContext(), R.layout.order_item, null);
            holder.state=(TextView)view.findViewById(R.id.tv_state_order);
            holder.title=(TextView)view.findViewById(R.id.tv_title_order);
            holder.data=(TextView)view.findViewById(R.id.tv_data_order);
            holder.message=(TextView)view.findViewById(R.id.tv_message_order);
            holder.moneny=(TextView)view.findViewById(R.id.tv_moneny_order);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        final MyOrderBean.Lists item = getItem(i);

        // Colour and amount text are reset on every bind because the "800" branch overwrites both,
        // and a recycled row would otherwise keep those values.
        holder.moneny.setTextColor(Color.parseColor("#444444"));
        // The amount is framed by a currency sign before and a unit after; for example, finalfees
        // 12.5 shows as ¥12.5元.
        holder.moneny.setText("¥"+item.finalfees+"元");
        // "001" and "002" both show as in progress, "900" as done, and "800" as unmet with a
        // refund. Any other code clears the badge text and background.
        if(TextUtils.equals("001",item.transStatus)){
            holder.state.setText("处理中");
            holder.state.setBackgroundResource(R.drawable.order_ckz);
        }else if(TextUtils.equals("002",item.transStatus)){
            holder.state.setText("处理中");
            holder.state.setBackgroundResource(R.drawable.order_ckz);
        }else if(TextUtils.equals("900",item.transStatus)){
            holder.state.setText("已完成");
            holder.state.setBackgroundResource(R.drawable.order_ywc);
        }else if(TextUtils.equals("800",item.transStatus)){
            holder.state.setText("未满足");
            holder.state.setBackgroundResource(R.drawable.order_wmz);
            holder.moneny.setTextColor(Color.RED);
            holder.moneny.setText("退款中");
        }else{
            holder.state.setText("");
            // Passing 0 removes the background drawable.
            holder.state.setBackgroundResource(0);
        }
        holder.title.setText(item.WXCD_orderID);

        holder.data.setText(item.submitTime);
        holder.message.setText(item.docTitle);
        return view;
    }

    static class ViewHolder{
        TextView state,data,title,message,moneny;
    }
}
