// Stand-in for the UnionPay payment plug-in and its billing (not rebuilt): no payment is ever made.
// Given an Activity, startPay posts to the main thread a call of that Activity's onActivityResult
// (request code 10, RESULT_CANCELED) with pay_result "cancel", as if the user had closed the plug-in;
// the value is fixed, so no caller can get "success". It returns 0 then, -1 for any other Context.
// onActivityResult is called by reflection because it is protected; no plug-in activity is needed.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        final Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent().putExtra("pay_result", "cancel");
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return 0;
    }
}
