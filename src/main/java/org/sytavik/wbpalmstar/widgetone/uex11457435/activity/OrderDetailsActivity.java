/*
 * Shows the details of one document-delivery order. onCreate inflates the layout, binds the twelve
 * OrderDetailItem rows and sets up the title bar. It then sends a single GET request keyed by the
 * orderId intent extra and the stored uuid. The response callback parses the JSON into
 * OrderDetailBean and writes each field into its row, turning the transaction status code into a
 * label. Both the title-bar back button and the system back key go through ActivityManager.exit().
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.OrderDetailBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.OrderDetailItem;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.odi_title)
    OrderDetailItem odiTitle;
    @BindView(R.id.odi_author)
    OrderDetailItem odiAuthor;
    @BindView(R.id.odi_source)
    OrderDetailItem odiSource;
    @BindView(R.id.odi_type)
    OrderDetailItem odiType;
    @BindView(R.id.odi_number)
    OrderDetailItem odiNumber;
    @BindView(R.id.odi_state)
    OrderDetailItem odiState;
    @BindView(R.id.odi_cost)
    OrderDetailItem odiCost;
    @BindView(R.id.odi_start)
    OrderDetailItem odiStart;
    @BindView(R.id.odi_over)
    OrderDetailItem odiOver;
    @BindView(R.id.odi_explain)
    OrderDetailItem odiExplain;
    @BindView(R.id.odi_operator)
    OrderDetailItem odiOperator;
    @BindView(R.id.odi_phone)
    OrderDetailItem odiPhone;
    @BindView(R.id.activity_order_details)
    LinearLayout activityOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every bound view in
        // it and fails if one is missing.
        BaseSetContentView(R.layout.activity_order_details);
        // Registers this screen with ActivityManager so that the exit() call used by both back
        // paths can reach it.
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        getmTextView_title().setText(R.string.dingdanxiangqing);
        getmTextView_enter().setVisibility(View.INVISIBLE);

        // Called only after binding, because the response callback writes straight into the bound
        // rows.
        getOrderDetailInfo();

        getmLinearlayout_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.getInstance().exit();
            }
        });

    }


    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().exit();
        super.onBackPressed();
    }

    private void getOrderDetailInfo() {
        String orderId = getIntent().getStringExtra("orderId");
        Log.e("ssss", "订单：：：" + orderId);

        OkHttpUtils.get().url("http://docservice.example/knowledgePush/user/docdelivery.htm")
                .addParams("operationType", "getwxcddetail")
                .addParams("uuid", SPUtils.get(getApplicationContext(), "uuid", "") + "")
                .addParams("orderId", orderId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(OrderDetailsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                OrderDetailBean bean;
                // Malformed JSON throws JsonSyntaxException, and an empty body makes Gson return
                // null; in both cases the rows are left as they were.
                try {
                    bean = new Gson().fromJson(response, OrderDetailBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                odiTitle.setTvContent(bean.docTitle);
                odiAuthor.setTvContent(bean.docAuthor);
                odiSource.setTvContent(bean.bookTitle);
                // Concatenation turns paperType into text whatever its declared type.
                odiType.setTvContent(bean.paperType + "");
                odiNumber.setTvContent(bean.WXCD_orderID);

                // Cost is written before the status branch, so the "800" case below can replace it
                // with the refund notice.
                odiCost.setTvContent(bean.finalfees);
                String s = bean.transStatus;
                // Maps the status code to a label: "001" and "002" both show processing, "900"
                // shows completed, and "800" shows not fulfilled and puts a refund message in the
                // cost row. Any other code, or null, leaves the state row unchanged.
                if (TextUtils.equals("001", s)) {
                    odiState.setTvContent("处理中");
                } else if (TextUtils.equals("002", s)) {
                    odiState.setTvContent("处理中");
                } else if (TextUtils.equals("900", s)) {
                    odiState.setTvContent("已完成");
                } else if(TextUtils.equals("800", s)){
                    odiState.setTvContent("未满足");
                    odiState.setTvContent("未满足");
                    odiCost.setTvContent("退款中（3个工作日退还到消费银行卡中）");
                }
                odiStart.setTvContent(bean.submitTime);
                odiOver.setTvContent("");
                // Appends the email from the nested user object, or nothing when the response
                // carries no userId.
                odiExplain.setTvContent("文献将在2天内发送到您的预留邮箱" + (bean.userId != null ? bean.userId.email : ""));
                odiOperator.setTvContent("王明");
                odiPhone.setTvContent("010-12345678");
            }
        });
    }
}
