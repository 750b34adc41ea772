/*
 * Confirms a submitted document order and offers ways to move on. onCreate reads the order ids and
 * title from the intent, and the email and journal flag from SPUtils, then fills three text views.
 * The title-bar back button and the hardware back key both open a detail screen chosen by that
 * flag. The two bound buttons lead to the main screen or to OrderDetailsActivity carrying orderId.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PeriodicalDetail1Activity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class OrderSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_ordersuc_title_num)
    TextView tvOrdersucTitleNum;
    @BindView(R.id.tv_ordersuc_title)
    TextView tvOrdersucTitle;
    @BindView(R.id.tv_ordersuc_service)
    TextView tvOrdersucService;
    @BindView(R.id.tv_ordsuc_back)
    TextView tvOrdsucBack;
    @BindView(R.id.tv_ordsuc_detail)
    TextView tvOrdsucDetail;
    private String email;
    private String isJournal;
    private String wxcd_orderID;
    private String orderId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_order_success);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText("订单提交成功");

        // "1" selects JournalDetailActivity on back; anything else, including a missing
        // preference, selects PeriodicalDetail1Activity.
        isJournal = (String) SPUtils.get(this, "paymentJournal", "");
        wxcd_orderID = getIntent().getStringExtra("wxcd_orderID");
        orderId = getIntent().getStringExtra("orderId");
        title = getIntent().getStringExtra("title");
        email = (String) SPUtils.get(this, "email", "");
        Log.e("ssss", wxcd_orderID + "    " + orderId);

        // A null or empty display number shows the in-progress placeholder instead of a blank
        // field.
        if (TextUtils.isEmpty(wxcd_orderID)) {
            tvOrdersucTitleNum.setText("订单生成中");
        } else {
            tvOrdersucTitleNum.setText(wxcd_orderID);
        }

        tvOrdersucTitle.setText(title);
        tvOrdersucService.setText("文献将在2天内发送到您的预留邮箱"+email);

        // This handler opens the detail screen but does not finish this activity.
        getmLinearlayout_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isJournal.equals("1")) {
                    startActivity(new Intent(OrderSuccessActivity.this, JournalDetailActivity.class));
                } else {
                    startActivity(new Intent(OrderSuccessActivity.this, PeriodicalDetail1Activity.class));
                }
            }
        });
    }

    /**
     * Both buttons are routed here by the binding class, which passes the clicked view so that its
     * id decides the target.
     */
    @OnClick({R.id.tv_ordsuc_back, R.id.tv_ordsuc_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ordsuc_back:
                startActivity(new Intent(OrderSuccessActivity.this, MainActivity.class));
                break;
            case R.id.tv_ordsuc_detail:
                startActivity(new Intent(OrderSuccessActivity.this, OrderDetailsActivity.class).putExtra("orderId", orderId));
                // Removes the confirmation screen from the back stack once the order details are
                // open.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyCode1 = event.getKeyCode();
        // Only the back key opens a detail screen; every key, back included, is then passed on to
        // the inherited onKeyDown.
        if (keyCode1 == KeyEvent.KEYCODE_BACK) {
            if (isJournal.equals("1")) {
                startActivity(new Intent(OrderSuccessActivity.this, JournalDetailActivity.class));
            } else {
                startActivity(new Intent(OrderSuccessActivity.this, PeriodicalDetail1Activity.class));

            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
