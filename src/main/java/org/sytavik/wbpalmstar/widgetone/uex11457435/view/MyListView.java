/*
 * Adds no behaviour of its own: each of the three constructors forwards unchanged to MyGdListView,
 * so code and layouts can use either name.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.util.AttributeSet;

import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.MyGdListView;

/**
 * 放在 ScrollView 里、按全部内容高度显示的 ListView；做法见 MyGdListView。
 */
public class MyListView extends MyGdListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
