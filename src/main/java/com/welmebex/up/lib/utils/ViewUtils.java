/*
 * Thin wrappers: showProgress shows and returns a ProgressDialog unchanged, and getMyToast shows a
 * toast that is long when isLong is true and short otherwise. The caller dismisses the returned
 * dialog.
 */
package com.welmebex.up.lib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class ViewUtils {

    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
            boolean indeterminate, boolean cancelable) {
        return ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }

    public static void getMyToast(Context context, String msg, boolean isLong) {
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
