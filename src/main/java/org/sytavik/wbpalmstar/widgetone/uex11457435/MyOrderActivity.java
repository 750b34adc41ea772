/*
 * Shows the user's orders. onCreate wires a row click to the order details screen and starts one
 * request under a progress dialog, keyed by the uuid stored in preferences. The response, a bare
 * JSON array, is wrapped into an object, parsed, copied into the lists field and shown through a
 * fresh OrderAdapter. A tapped row passes its order id to the details screen as a string extra.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyOrderBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderDetailsActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.OrderAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/*
 * 我的订单（文献传递）
 */
public class MyOrderActivity extends BaseActivity {
    private ListView listviewMyorder;
    /**
     * Shared by the adapter and the click handler, so a tapped position indexes the same order
     * that the row shows.
     */
    private ArrayList<MyOrderBean.Lists> lists = new ArrayList<>();
    private CustomDialog pbDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_my_order);
        getmTextView_title().setText("我的订单");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        listviewMyorder = (ListView) findViewById(R.id.listview_myorder);
        listviewMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appending an empty string turns the order id into a string extra; for example,
                // id 15 becomes "15".
                startActivity(new Intent(MyOrderActivity.this, OrderDetailsActivity.class)
                        .putExtra("orderId", lists.get(position).id + ""));
            }
        });
        initData();
    }

    private void initData() {
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        // 订单列表（operationType=getwxcdlist）
        OkHttpUtils.get().url("http://docservice.example/knowledgePush/user/docdelivery.htm")
                .addParams("operationType", "getwxcdlist")
                .addParams("uuid", SPUtils.get(this, "uuid", "") + "")
                .addParams("appVersion", "app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed first on every outcome, so a failure does not
                        // leave the screen covered.
                        pbDialog.dismiss();
                        ToastUtils.showShort(MyOrderActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        pbDialog.dismiss();
                        // 返回裸数组，包成 {lists:[...]} 再解析
                        MyOrderBean bean;
                        try {
                            // Gson parses leniently here, so the unquoted lists key is accepted; a
                            // response [{...}] becomes {lists:[{...}]}. Malformed text throws a
                            // JsonParseException subclass, which is caught below.
                            bean = new Gson().fromJson("{lists:" + response + "}", MyOrderBean.class);
                        } catch (JsonParseException e) {
                            ToastUtils.showShort(MyOrderActivity.this, "网络错误");
                            return;
                        }
                        // Clearing before adding replaces rather than appends, so a repeated load
                        // does not duplicate orders.
                        lists.clear();
                        lists.addAll(bean.lists);
                        // An empty result still sets an adapter, so the list is emptied as well as
                        // the toast being shown.
                        if (lists.isEmpty()) {
                            ToastUtils.showShort(MyOrderActivity.this, "暂无订单");
                        }
                        listviewMyorder.setAdapter(new OrderAdapter(lists));
                    }
                });
    }
}
