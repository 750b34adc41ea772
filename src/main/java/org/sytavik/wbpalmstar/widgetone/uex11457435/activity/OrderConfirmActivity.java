/*
 * An order confirmation screen. It reads the order from the launching Intent and from stored
 * preferences, fills in the buyer's details, and lets the user ask for an invoice, which adds a
 * postage charge. It then places the order in one of two ways. When yue is 1, a single docdelivery
 * request pays the order and the handler opens the success screen. Otherwise a docdelivery request
 * creates the order, webpaysubmit returns the payment fields, createOrder posts them and starts
 * payment, and onActivityResult fetches the order detail before the success screen opens. The
 * steps pass orderId, payBean and the response beans to each other through fields, and the handler
 * runs each next step.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmebex.up.lib.domain.OrderMessage;
import com.welmebex.up.lib.parser.OrderMsgParser;
import com.welmebex.up.lib.pay.PayEasePay;
import com.welmebex.up.lib.utils.Constant;
import com.welmebex.up.lib.utils.HttpsUtils;
import com.welmebex.up.lib.utils.ViewUtils;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LoginBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.OrderSucceBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PayBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.UnitPayOrderInfBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * The class extends PayEasePay, which provides the startPay and verify calls used below, since
 * this class does not define them. It is its own listener for the two radio groups and for the
 * invoice checkbox, so the two onCheckedChanged overloads split that work by parameter type.
 */
public class OrderConfirmActivity extends PayEasePay implements RadioGroup.OnCheckedChangeListener,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.activity_order_confirm)
    LinearLayout activityOrderConfirm;
    @BindView(R.id.linearlayout_base)
    LinearLayout linearlayoutBase;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.cb_select_titles)
    CheckBox cbSelectTitles;
    @BindView(R.id.tv_order_service)
    TextView tvOrderService;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_pay_enter)
    TextView tvPayEnter;
    @BindView(R.id.et_order_name)
    EditText tvOrderName;
    @BindView(R.id.et_order_danwei)
    EditText tvOrderDanwei;
    @BindView(R.id.et_order_phone)
    EditText tvOrderPhone;
    @BindView(R.id.et_order_address)
    EditText tvOrderAddress;
    /**
     * Set only when the loginInfo preference is non-empty; initData returns early otherwise and
     * leaves this null.
     */
    private LoginBean loginBean;
    private String type;
    private String title;
    /**
     * Base price in whole yuan, parsed from the Intent. Surcharges are never added here; they go
     * into fee.
     */
    private int totalmoeny;
    @BindView(R.id.radioButton_danwei)
    RadioButton radioButtonDanwei;
    @BindView(R.id.radioButton_geren)
    RadioButton radioButtonGeren;
    private String id;
    private String email;
    private String articleid;
    /**
     * The amount actually charged, recomputed by switchMoney on every checkbox or radio change. It
     * is sent as finalfees to docdelivery and as money to webpaysubmit.
     */
    public  int fee = 0;
    /**
     * Mirrors the invoice checkbox. It decides whether the invoice fields are validated and sent.
     */
    private boolean isfapiao = false;
    /**
     * isdanwei and invoiceType move together: a unit invoice is true and "1", a personal invoice
     * is false and "2". Only invoiceType is read when sending the institute name.
     */
    private boolean isdanwei = true;
    private boolean ispingyou =true;
    private String invoiceType = "1";
    /**
     * "1" for ordinary mail and "2" for EMS. switchMoney uses it to pick the surcharge, and it is
     * sent as mailType.
     */
    private String mailType = "1";
    @BindView(R.id.ll_danwei)
    LinearLayout llDanwei;
    @BindView(R.id.radioButton_pingyou)
    RadioButton radioButtonPingyou;
    @BindView(R.id.radioButton_ems)
    RadioButton radioButtonEms;
    @BindView(R.id.radioGroup_order)
    RadioGroup radioGroupOrder;
    @BindView(R.id.radioGroup_ordertype)
    RadioGroup radioGroupOrdertype;
    private String danwei;
    private String name;
    private String phone;
    private String address;
    /**
     * Filled in from the order-creation response. It is then read by paymentfromservice as
     * docDeliveryId, by orderinfoAfterpay, and passed to the success screen.
     */
    private String orderId;
    private String wxcd_orderID;
    private PayBean payBean;
    @BindView(R.id.ll_ishiden)
    LinearLayout llIshiden;
    /**
     * The what codes posted to mHandler. Each network callback finishes by posting one of them, so
     * the next step and any screen change happen in handleMessage.
     */
    private static final int ORDERSUCCESS = 1;
    private static final int UNIONPAY = 2;
    private static final int BYUNIONPAY = 3;
    private static final int FINALLSUCCESS = 4;
    private UnitPayOrderInfBean unitPayOrderInfBean;
    private String operationType;
    private UnitPayOrderInfBean unitPayOrderInfBean1;
    private CustomDialog customDialog;
    private OrderSucceBean orderSucceBean;
    private String userinfo;
    private int yue;
    private String uuid;
    /**
     * Created with no explicit Looper while the activity is being built, so it runs on the main
     * thread's looper. The start of the next step and the launch of the success screen both go
     * through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDERSUCCESS:
                    // ORDERSUCCESS comes only from yuepay, which created customDialog before
                    // sending, so the dialog exists when this dismisses it.
                    customDialog.dismiss();
                    startActivity(new Intent(OrderConfirmActivity.this,OrderSuccessActivity.class).putExtra("orderId",orderId).putExtra("wxcd_orderID",wxcd_orderID).putExtra("title",title));
                    break;
                case UNIONPAY:
                    //获取返回数据
                    String v_mid =     payBean.getV_mid();
                    String v_oid =   payBean.getV_oid();
                    String v_rcvname= payBean.getV_rcvname();
                    String v_rcvaddr= payBean.getV_rcvaddr();
                    String v_rcvtel = payBean.getV_rcvtel();
                    String v_rcvpost = payBean.getV_rcvpost();
                    String v_amount = payBean.getV_amount();
                    String v_ymd = payBean.getV_ymd();
                    String v_orderstatus = payBean.getV_orderstatus();
                    String v_ordername = payBean.getV_ordername();
                    String v_moneytype = payBean.getV_moneytype();
                    String v_url = payBean.getV_url();

                    /*卖家加签*/
                    String v_md5info = payBean.getV_md5info();

                    /*发起支付*/
                    createOrder(v_mid, v_oid, v_rcvname, v_rcvaddr, "116.353688,39.92867", v_rcvtel,
                            v_rcvpost, v_amount, v_ymd, v_orderstatus, v_ordername, v_moneytype, v_url, "admin", "00",
                            "000000000000000", "2015031210", v_md5info);
                    break;
                case BYUNIONPAY:
                    // BYUNIONPAY is posted by invoice once orderId holds the id of the order just
                    // created. This asks the server for the payment fields for that order.
                    Log.e("ssss",orderId);
                    paymentfromservice();
                    break;
                case FINALLSUCCESS:
                    // FINALLSUCCESS follows a verified payment. The order detail fetched in
                    // orderinfoAfterpay supplies the WXCD id the success screen shows.
                    wxcd_orderID = unitPayOrderInfBean.WXCD_orderID;
                    startActivity(new Intent(OrderConfirmActivity.this,OrderSuccessActivity.class).putExtra("orderId",orderId).putExtra("wxcd_orderID",wxcd_orderID).putExtra("title",title));
                    break;
            } }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // initData must run before initView, which reads title, type, totalmoeny, yue, email and
        // loginBean.
        initData();
        initView();
        // INVISIBLE rather than GONE, so the invoice section keeps its space until the checkbox
        // shows it.
        llIshiden.setVisibility(View.INVISIBLE);
        cbSelectTitles.setOnCheckedChangeListener(this);
        radioGroupOrder.setOnCheckedChangeListener(this);
        radioGroupOrdertype.setOnCheckedChangeListener(this);
        // The listeners are attached first, so a check that changes state fires onCheckedChanged
        // and sets invoiceType and mailType. The switchMoney call after it still sets fee and the
        // total if neither button changed state.
        radioButtonDanwei.setChecked(true);
        radioButtonPingyou.setChecked(true);
        switchMoney();
    }

    private void initView() {
        // A stored userinfo JSON supplies both the institute and the address. Without it, only the
        // address comes from loginBean. Name and phone always come from loginBean.
        userinfo = (String) SPUtils.get(this,"userinfo","");
        if (!TextUtils.isEmpty(userinfo)){
            ScholarRwOtherBean scholarRwOtherBean = new Gson().fromJson(userinfo, ScholarRwOtherBean.class);
            tvOrderDanwei.setText(scholarRwOtherBean.institute);
            tvOrderAddress.setText(scholarRwOtherBean.address1);
        }else{
            tvOrderAddress.setText(loginBean.address1);
        }
        tvOrderName.setText(loginBean.realName);
        tvOrderPhone.setText(loginBean.telephone);
        tvOrderTitle.setText(title);
        tvOrderType.setText(type);
        tvOrderService.setText("文献将在2天内发送到您的预留邮箱"+email);
        tvTotalMoney.setText(totalmoeny+"元");
         // yue is 1 for balance payment. Any other value, including the default -1 when the extra
         // is absent, gives the third-party payment label and path.
         if (yue==1){
             tvPayEnter.setText("余额支付");
         }else{
             tvPayEnter.setText("银联支付");
         }
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A missing or non-numeric extra makes parseInt throw NumberFormatException here, before
        // any view is filled.
        totalmoeny = Integer.parseInt(getIntent().getStringExtra("totalmoeny"));
        type = getIntent().getStringExtra("type");
        // Defaults to -1, which onClick treats the same as any value other than 1.
        yue = getIntent().getIntExtra("yue", -1);
        operationType = getIntent().getStringExtra("operationType");
        email = (String) SPUtils.get(this,"email","");
        articleid = (String) SPUtils.get(this,"articleid","");
        uuid = (String) SPUtils.get(this,"uuid","");
        Log.e("ssss","id:"+id+"  articleid:"+articleid);
        String loginInfo = (String) SPUtils.get(getApplicationContext(), "loginInfo", "");
        if (TextUtils.isEmpty(loginInfo)){
            return;
        }else {
            Gson gson = new Gson();
            loginBean = gson.fromJson(loginInfo, LoginBean.class);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shared by both radio groups; the checked button id tells them apart. Any change
        // recomputes fee, because mailType sets the surcharge and the invoice type does not.
        switch (checkedId) {
            case R.id.radioButton_danwei:
                isdanwei = true;
                invoiceType = "1";
                llDanwei.setVisibility(View.VISIBLE);
                break;
            case R.id.radioButton_geren:
                isdanwei = false;
                invoiceType = "2";
                llDanwei.setVisibility(View.GONE);
                break;
            case R.id.radioButton_pingyou:
                ispingyou = true;
                mailType = "1";
                break;
            case R.id.radioButton_ems:
                ispingyou = false;
                mailType = "2";
                break;
        }
        switchMoney();
    }

    /**
     * Without an invoice, fee equals the base price. With one, it adds 2 for mailType "1" and 15
     * for any other value. For a base of 30: 30 with no invoice, 32 by ordinary mail, 45 by EMS.
     */
    public void switchMoney() {
        if (!cbSelectTitles.isChecked()) {
            fee = totalmoeny;
        } else {
            if (mailType.equals("1")) {
                fee = totalmoeny + 2;
            } else {
                fee = totalmoeny + 15;
            }
        }
       tvTotalMoney.setText(fee+"元");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only cbSelectTitles uses this listener, so buttonView is not checked. Showing or hiding
        // the invoice fields goes with the fee update.
        if (isChecked){
            isfapiao = true;
            llIshiden.setVisibility(View.VISIBLE);
        }else{
            isfapiao = false;
            llIshiden.setVisibility(View.INVISIBLE);
        }
        switchMoney();
    }

    @OnClick({R.id.tv_pay_enter,R.id.linearlayout_base})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_enter:
                // The inputs are trimmed and stored in fields, so yuepay and invoice send exactly
                // what was checked here.
                danwei = tvOrderDanwei.getText().toString().trim();
                name = tvOrderName.getText().toString().trim();
                phone = tvOrderPhone.getText().toString().trim();
                address = tvOrderAddress.getText().toString().trim();
                // Fields are checked only when an invoice is requested. A unit invoice needs all
                // four, a personal one skips the institute, and no invoice sends nothing from
                // them. After that, yue alone picks the payment path.
                if (isfapiao){
                    if (isdanwei){
                        if (checkContent(danwei, name, phone, address)){
                            if (yue==1){
                                yuepay();
                            }else{
                                invoice();
                            }
                        }
                    }else{
                        if (checkContent1(name, phone, address)){
                            if (yue==1){
                                yuepay();
                            }else{
                                invoice();
                            }
                        }
                    }
                }else{
                    if (yue==1){
                        yuepay();
                    }else{
                        invoice();
                    }
                }
                break;
            case R.id.linearlayout_base:
                // Tapping the base layout closes the screen without placing an order.
                finish();
                break;
        }
    }

    /**
     * Returns false and shows the fill-in toast when any argument is empty. Since onClick trims
     * first, an input of only spaces counts as empty.
     */
    private boolean checkContent(String danwei, String name, String phone, String address) {
        if (TextUtils.isEmpty(danwei) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort(this, "请将信息填写完整");
            return false;
        }
        return  true;
    }
    /**
     * Like checkContent, but for a personal invoice, which has no institute to check.
     */
    private boolean checkContent1(String name, String phone, String address) {
        if ( TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort(this, "请将信息填写完整");
            return false;
        }
        return  true;
    }
    @Override
    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        Log.e("TAG","tn"+tn+"mode"+mode);
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }
    @Override
    public void createOrder(final String v_mid, final String v_oid, final String v_rcvname, final String v_rcvaddr, final String v_ordmail, final String v_rcvtel, final String v_rcvpost, final String v_amount, final String v_ymd, final String v_orderstatus, final String v_ordername, final String v_moneytype, final String v_url, final String v_merdata, final String v_idtype, final String v_idnumber, final String v_userref, final String v_md5info) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            private HashMap<String, String> map;
            private ProgressDialog dialog;
            private OrderMessage message;
            @Override
            protected void onPreExecute() {
                dialog = ViewUtils.showProgress(OrderConfirmActivity.this, null, "正在处理中,请稍等...", true, false);
                Log.e("TAG", "自己的");
                map = new HashMap<>();
                map.put("v_api","cps_pp_4.0");
                map.put("v_mid", v_mid);//订单数据
                map.put("v_oid", v_oid);
                map.put("v_rcvname", v_rcvname);
                map.put("v_rcvaddr", v_rcvaddr);
                map.put("v_ordmail", v_ordmail);
                map.put("v_rcvtel", v_rcvtel);
                map.put("v_rcvpost", v_rcvpost);
                map.put("v_amount", v_amount);
                map.put("v_ymd", v_ymd);
                map.put("v_orderstatus", v_orderstatus);
                map.put("v_ordername", v_ordername);
                map.put("v_moneytype", v_moneytype);
                map.put("v_url", v_url);
                map.put("v_merdata", v_merdata);
                map.put("v_idtype", v_idtype);
                map.put("v_idnumber", v_idnumber);
                map.put("v_userref", v_userref);
                map.put("v_md5info", v_md5info);
                // The target address goes into the same map as the form fields, under the
                // ACCESS_NETWORK key.
                map.put("ACCESS_NETWORK", Constant.IP + Constant.testurlCreateOrder);
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    HttpResponse httpResponse = HttpsUtils.getPostHttpsResponse(map);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // The charset comes from the response entity and is passed to the parser, so
                    // the body is decoded as the server declared it.
                    String charSet = EntityUtils.getContentCharSet(httpEntity);
                    message = OrderMsgParser.parser(httpEntity.getContent(),
                            charSet);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                dialog.dismiss();
                if (message == null) {
                    ViewUtils.getMyToast(OrderConfirmActivity.this, "服务器连接异常！", true);
                } else if (!message.isFlag()) {
                    ViewUtils.getMyToast(OrderConfirmActivity.this, "数据校验失败", false);
                } else {
                    // Only status "0" counts as a placed order. Any other status, including null,
                    // gives the failure toast.
                    if (!"0".equals(message.getStatus())) {
                        ViewUtils.getMyToast(OrderConfirmActivity.this, "下单失败！", false);
                    } else {
                        Log.e("tag", "下单成功");
                            /*下单成功后启动支付*/
                        startPay(v_mid, v_oid, v_amount, v_md5info);
                    }
                }
            }
        };
        asyncTask.execute();
    }

    /*银联支付回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode and resultCode are not checked. Any return carrying an Intent is treated as
        // a payment result, and a null Intent shows nothing.
        if (intent == null) {
            return;
        }
        String msg = "";
 /*
 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
 */
        String str = intent.getExtras().getString("pay_result");
        if ( str != null) {
            if (str.equalsIgnoreCase("success")) {
                // A success with result_data passes only if the signature over data checks out in
                // mode "00". A success without result_data is accepted as is. In both passing
                // cases orderinfoAfterpay fetches the final order.
                if (intent.hasExtra("result_data")) {
                    String result = intent.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        // 校验返回数据的签名
                        if (verify(dataOrg, sign, "00")) {
                            msg = "支付成功！";
                            orderinfoAfterpay();
                        } else {
                            msg = "支付失败！";
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    msg = "支付成功！";
                    orderinfoAfterpay();
                }
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
        }else{
            msg = "支付异常";
        }
        // The result dialog opens in every case that passed the null-Intent check. It runs apart
        // from orderinfoAfterpay, which opens the success screen later through the handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*余额支付*/
    private void yuepay() {
        // The dialog stays open until the handler gets ORDERSUCCESS or the request fails. Both
        // branches hit the same endpoint with the same base parameters, and the invoice branch
        // adds the invoice fields.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        // This local hides the field. The institute name is sent only for a unit invoice
        // (invoiceType "1") and is empty for a personal one.
        String danwei;
        if (invoiceType.equals("1")) {
            danwei = this.danwei;
        } else {
            danwei = "";
        }
        if (!isfapiao) {
             OkHttpUtils.get()
                .url("http://service.example/knowledgePush/user/docdelivery.htm")
                        .addParams("operationType",operationType)
                     .addParams("paperId",id)
                     .addParams("uuid",uuid)
                     .addParams("appVersion","app2")
                     .addParams("articleId",articleid)
                     .addParams("finalfees",fee+"")
                     .addParams("zhifu",yue+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss","发票信息"+e.toString());
                        customDialog.dismiss();
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("ssss","余额支付返回结果"+s);
                        // The response becomes an OrderSucceBean. Its WXCD id and numeric id are
                        // stored before ORDERSUCCESS is posted, because the handler reads them to
                        // start the success screen.
                        orderSucceBean = new Gson().fromJson(s, OrderSucceBean.class);
                        wxcd_orderID = orderSucceBean.WXCD_orderID;
                        orderId = orderSucceBean.id+"";
                        Message message = mHandler.obtainMessage();
                        message.what=ORDERSUCCESS;
                        mHandler.sendMessage(message);

                    }
                });
        }else{
            OkHttpUtils.get()
                    .url("http://service.example/knowledgePush/user/docdelivery.htm")
                    .addParams("operationType",operationType)
                    .addParams("paperId",id)
                    .addParams("uuid",uuid)
                    .addParams("appVersion","app2")
                    .addParams("articleId",articleid)
                    .addParams("invoiceType", invoiceType)
                    .addParams("invInstituteName", danwei)
                    .addParams("invname", name)
                    .addParams("invTel", phone)
                    .addParams("invAddress", address)
                    .addParams("mailType", mailType)
                    .addParams("finalfees",fee+"")
                    .addParams("zhifu",yue+"")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the dialog is only dismissed. The user stays on this
                            // screen and can tap pay again.
                            customDialog.dismiss();
                        }
                        @Override
                        public void onResponse(String s, int i) {
                            orderSucceBean = new Gson().fromJson(s, OrderSucceBean.class);
                            wxcd_orderID = orderSucceBean.WXCD_orderID;
                            orderId = orderSucceBean.id+"";
                            Message message = mHandler.obtainMessage();
                            message.what=ORDERSUCCESS;
                            mHandler.sendMessage(message);
                        }
                    });
        }
    }
    /*用户使用第三方支付，支付成功后获取订单信息*/
    private void orderinfoAfterpay() {
        // Runs only after a successful payment. It looks up the order with operationType
        // getwxcddetail, and its reply feeds FINALLSUCCESS. A failed request is ignored, so no
        // success screen opens.
        OkHttpUtils.get()
                .url("http://service.example/knowledgePush/user/docdelivery.htm")
                .addParams("operationType","getwxcddetail")
                .addParams("orderId",orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String s, int i) {
                        unitPayOrderInfBean = new Gson().fromJson(s, UnitPayOrderInfBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what=FINALLSUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /*第三支付*/
    private void paymentfromservice() {
        // Requests payment fields for the order in orderId. The charge is the current fee, sent
        // with an empty moneytype and with the uuid and email as the user fields. A failed request
        // is ignored, so the payment flow stops here.
        OkHttpUtils.get()
                .url("http://service.example/knowledgePush/webpay/webpaysubmit.htm")
                .addParams("money", fee + "")
                .addParams("moneytype", "")
                .addParams("userId",uuid)
                .addParams("userName",email)
                .addParams("docDeliveryId",orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String s, int i) {
                        // The parsed PayBean is kept in a field because the UNIONPAY branch of the
                        // handler reads every payment field from it.
                        payBean = new Gson().fromJson(s, PayBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what=UNIONPAY;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /*第三方支付*/
               private void invoice() {
        // Sends the same order request as yuepay, but parses the reply as a UnitPayOrderInfBean.
        // It keeps only its id as orderId, which starts the chain BYUNIONPAY, webpaysubmit,
        // UNIONPAY, createOrder and payment.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        String danwei;
        if (invoiceType.equals("1")) {
            danwei = this.danwei;
        } else {
            danwei = "";
        }
        if (!isfapiao) {
            OkHttpUtils.get()
                    .url("http://service.example/knowledgePush/user/docdelivery.htm")
                    .addParams("operationType",operationType)
                    .addParams("paperId",id)
                    .addParams("uuid",uuid)
                    .addParams("appVersion","app2")
                    .addParams("articleId",articleid)
                    .addParams("finalfees",fee+"")
                    .addParams("zhifu",yue+"")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                        }
                        @Override
                        public void onResponse(String s, int i) {
                            // The dialog is dismissed here and not in the handler, because the
                            // next steps show their own progress dialog in createOrder.
                            unitPayOrderInfBean1 = new Gson().fromJson(s, UnitPayOrderInfBean.class);
                            orderId = unitPayOrderInfBean1.id+"";
                            customDialog.dismiss();
                            Message message = mHandler.obtainMessage();
                            message.what=BYUNIONPAY;
                            mHandler.sendMessage(message);

                        }
                    });
        }else{
            OkHttpUtils.get()
                    .url("http://service.example/knowledgePush/user/docdelivery.htm")
                    .addParams("operationType",operationType)
                    .addParams("paperId",id)
                    .addParams("uuid",uuid)
                    .addParams("appVersion","app2")
                    .addParams("articleId",articleid)
                    .addParams("invoiceType", invoiceType)
                    .addParams("invInstituteName", danwei)
                    .addParams("invname", name)
                    .addParams("invTel", phone)
                    .addParams("invAddress", address)
                    .addParams("mailType", mailType)
                    .addParams("finalfees",fee+"")
                    .addParams("zhifu",yue+"")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                        }
                        @Override
                        public void onResponse(String s, int i) {
                            // Same handling as the branch without an invoice: the new order id
                            // must be stored before BYUNIONPAY, since paymentfromservice sends it
                            // as docDeliveryId.
                            unitPayOrderInfBean1 = new Gson().fromJson(s, UnitPayOrderInfBean.class);
                            orderId = unitPayOrderInfBean1.id+"";
                            customDialog.dismiss();
                            Message message = mHandler.obtainMessage();
                            message.what=BYUNIONPAY;
                            mHandler.sendMessage(message);
                        }
                    });
        }

    }
}
