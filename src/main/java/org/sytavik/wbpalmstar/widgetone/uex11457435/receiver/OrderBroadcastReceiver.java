/*
 * Logs the "orderMessage" string extra of any broadcast it receives as a payment error and shows
 * that text in a short toast, without checking the action.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class OrderBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG","支付异常："+intent.getStringExtra("orderMessage"));
        Toast.makeText(context,intent.getStringExtra("orderMessage"),Toast.LENGTH_SHORT).show();
    }
}
