/*
 * Reads display metrics. dp2px adds 0.5 before truncating, so it rounds: 3dp at density 1.5 is
 * 4.5, which becomes 5.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算。
 */
public class DensityUtils {

    /**
     * 屏幕宽度（px）。
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
