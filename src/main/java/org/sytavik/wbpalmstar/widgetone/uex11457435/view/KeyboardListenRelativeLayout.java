/*
 * Turns its own size changes into keyboard events for one listener. Only a height change with
 * unchanged width, after the first layout, is reported.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘弹出、收起的 RelativeLayout：窗口按键盘调整大小（adjustResize）时，
 * 本控件高度变小即键盘弹出（-3），变大即键盘收起（-2）。
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 为 0 是第一次布局，不算键盘变化；宽度也变了是转屏。
        if (onKeyboardStateChangedListener == null || oldh == 0 || w != oldw || h == oldh) {
            return;
        }
        onKeyboardStateChangedListener.onKeyboardStateChanged(h < oldh ? -3 : -2);
    }
}
