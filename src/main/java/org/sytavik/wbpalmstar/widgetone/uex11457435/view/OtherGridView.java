package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class OtherGridView extends GridView {


    /**
     * The only constructor takes an AttributeSet, the form layout inflation calls.
     */
    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure with a very large AT_MOST height so every row is laid out (e.g. inside a scroll view)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same expansion as MyGridView, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
