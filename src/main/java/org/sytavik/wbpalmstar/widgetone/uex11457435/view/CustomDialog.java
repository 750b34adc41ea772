/*
 * The layout is set in the constructor, so each instance is ready to show; callers choose only the
 * theme resource.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.app.Dialog;
import android.content.Context;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * 网络请求时显示的“加载中...”对话框。点对话框外不关闭，返回键可关闭。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
