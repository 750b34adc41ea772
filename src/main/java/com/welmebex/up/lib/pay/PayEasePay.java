/*
 * Base activity for paying. A subclass supplies how to place an order and how to launch the
 * payment plug-in, and this class does the network step between them. startPay runs the request
 * off the main thread in an AsyncTask and shows a blocking progress dialog meanwhile. Back on the
 * main thread, it either starts the plug-in with the returned transaction number or shows a toast
 * saying why it could not.
 */
package com.welmebex.up.lib.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.welmebex.up.lib.domain.OrderMessage;
import com.welmebex.up.lib.parser.OrderMsgParser;
import com.welmebex.up.lib.utils.Constant;
import com.welmebex.up.lib.utils.HttpsUtils;
import com.welmebex.up.lib.utils.KeyUtils;
import com.welmebex.up.lib.utils.ViewUtils;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Payment screen base. The subclass places the order with the gateway (createOrder); startPay then
 * sends the order to the gateway for a UnionPay transaction number (tn) and hands it to
 * doStartUnionPayPlugin. verify checks the signature of the plug-in's result.
 */
public abstract class PayEasePay extends AppCompatActivity {

    /**
     * UnionPay plug-in mode "00": the production environment.
     */
    private static final String MODE = "00";

    /**
     * startPay calls this on the main thread, only after the reply is signed, accepted and carries
     * a non-empty transaction number.
     */
    public abstract void doStartUnionPayPlugin(Activity activity, String tn, String mode);

    /**
     * No call is made from this class; a subclass implements it and receives the order fields and
     * their v_md5info exactly as passed.
     */
    public abstract void createOrder(String v_mid, String v_oid, String v_rcvname, String v_rcvaddr, String v_ordmail,
            String v_rcvtel, String v_rcvpost, String v_amount, String v_ymd, String v_orderstatus, String v_ordername,
            String v_moneytype, String v_url, String v_merdata, String v_idtype, String v_idnumber, String v_userref,
            String v_md5info);

    /**
     * The four values are sent unchanged; nothing here computes or checks v_md5info.
     */
    public void startPay(final String v_mid, final String v_oid, final String v_amount, final String v_md5info) {
        new AsyncTask<Void, Void, OrderMessage>() {
            private ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                // The dialog is indeterminate and not cancelable, so the user waits until
                // onPostExecute dismisses it.
                dialog = ViewUtils.showProgress(PayEasePay.this, null, "正在获取交易流水号,请稍等...", true, false);
            }

            @Override
            protected OrderMessage doInBackground(Void... params) {
                HashMap<String, String> map = new HashMap<>();
                map.put("v_mid", v_mid);
                map.put("v_oid", v_oid);
                map.put("v_amount", v_amount);
                map.put("v_md5info", v_md5info);
                // The target address travels in the same map under ACCESS_NETWORK, next to the
                // form fields.
                map.put("ACCESS_NETWORK", Constant.IP + Constant.testurlOrderPush);
                try {
                    HttpResponse httpResponse = HttpsUtils.getPostHttpsResponse(map);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    return OrderMsgParser.parser(httpEntity.getContent(), EntityUtils.getContentCharSet(httpEntity));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(OrderMessage message) {
                // Dismissed first, so that every outcome below leaves no dialog open.
                dialog.dismiss();
                if (message == null) {
                    ViewUtils.getMyToast(PayEasePay.this, "服务器连接异常！", true);
                } else if (!message.isFlag()) {
                    ViewUtils.getMyToast(PayEasePay.this, "数据校验失败", false);
                } else if (!"0".equals(message.getStatus()) || TextUtils.isEmpty(message.getTn())) {
                    ViewUtils.getMyToast(PayEasePay.this, "获取交易流水号失败！", false);
                } else {
                    doStartUnionPayPlugin(PayEasePay.this, message.getTn(), MODE);
                }
            }
        }.execute();
    }

    /**
     * Checks the sign of the plug-in's result data.
     */
    public boolean verify(String data, String sign, String mode) {
        // The result comes wholly from KeyUtils.getMd5ReStr over data and sign.
        return KeyUtils.getMd5ReStr(data, sign);
    }
}
