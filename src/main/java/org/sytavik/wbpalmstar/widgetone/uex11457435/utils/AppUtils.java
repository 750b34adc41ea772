/*
 * Reads this package's versionCode from PackageManager. When the package info cannot be found, it
 * logs the error and returns 0 instead of throwing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtils {

    /**
     * 本应用的 versionCode，用于和服务器上的版本比较。
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppUtils", "getVersionCode", e);
            return 0;
        }
    }
}
