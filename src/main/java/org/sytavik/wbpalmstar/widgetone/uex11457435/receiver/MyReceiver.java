/*
 * Handles JPush broadcasts. Every intent's extras are first logged through printBundle, and then
 * the action picks a branch. Registration, custom-message and notification-received actions are
 * only logged. An opened notification routes the user: the JSON extra's "type" and "id" choose a
 * detail screen when the user is logged in. Otherwise the splash activity is started with the
 * original extras.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SpashActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action is checked, so every broadcast, handled or not, has
        // its extras logged.
        Log.e(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
            // EXTRA_EXTRA carries the push's custom JSON string; only its "type" and "id" fields
            // are used.
            String notificationData = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String type="";
            String id="";
            // Any exception while parsing, including a malformed or missing string, resets type to
            // empty, which sends the flow to the splash branch.
            try{
                JSONObject jsonObject=new JSONObject(notificationData);
                if(jsonObject!=null){
                    type=jsonObject.optString("type");
                    id=jsonObject.optString("id");
                }
            }catch (Exception e){
                type="";
            }

            // Routing to a detail screen needs a non-empty type, a non-empty id and a saved uuid;
            // failing any of them falls back to the splash screen.
            if(!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(id)&& BaseUtils.isLogin(context)){
                // Type "1" opens StateDetailActivity with isreport false and "2" with isreport
                // true. Any other non-empty type opens SubjectDetailActivity with the id under
                // "ID".
                if(type.equals("1")||type.equals("2")){
                    Intent stateIntent=new Intent(context,StateDetailActivity.class);
                    if(type.equals("1")){
                        stateIntent.putExtra("isreport",false);
                    }else{
                        stateIntent.putExtra("isreport",true);
                    }
                    stateIntent.putExtra("id",id);
                    // A receiver's context is not an Activity, so NEW_TASK is required to start an
                    // activity. CLEAR_TOP drops activities above an existing instance of the
                    // target.
                    stateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stateIntent);
                }else{
                    Intent subjectIntent=new Intent(context,SubjectDetailActivity.class);
                    subjectIntent.putExtra("deletetag","recommed");
                    subjectIntent.putExtra("ID",id);
                    subjectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(subjectIntent);
                }
            }else{
                Intent splashIntent = new Intent(context, SpashActivity.class);
                // The full push extras are passed along, so the splash screen receives the same
                // data as this receiver.
                splashIntent.putExtras(bundle);
                splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(splashIntent);
            }
        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only logs the notification's title, alert text and extra JSON; the notification itself is
     * not changed or shown from here.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.e(TAG, "title:" + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.e(TAG, "message:" + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e(TAG, "extras:" + extras);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read by its expected type: notification id as int, connection change as
        // boolean, the extra JSON expanded per inner key, and anything else as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra string adds no line to the output; only an info log notes it.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each inner JSON field gets its own line under the outer key; e.g.
                        // {"type":"1","id":"9"} yields "[type - 1]" and "[id - 9]" lines.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is only logged, and the loop moves on to the remaining
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
