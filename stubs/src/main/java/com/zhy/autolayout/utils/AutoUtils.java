/* Replacement for AutoLayout written from this app's callers, over android.view. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Sizes in this app's layouts are in dp and already fit the screen, so the view is kept as is. */
    public static void autoSize(View view) {
    }
}
