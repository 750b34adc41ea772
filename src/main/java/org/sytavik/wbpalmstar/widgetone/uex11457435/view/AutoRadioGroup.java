/*
 * Adds nothing to RadioGroup; the two constructors pass straight through so it can be used from
 * XML or from code.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 圈子页、订阅页里切换内容用的 RadioGroup。
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
