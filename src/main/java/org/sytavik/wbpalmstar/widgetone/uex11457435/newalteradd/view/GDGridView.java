/*
 * A GridView that runs its normal touch handling but reports every touch event as unconsumed,
 * never intercepts hover events, and measures tall enough to show all of its rows at once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GDGridView extends GridView{

	public GDGridView(Context context) {
		super(context);
	}
	
	public GDGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GDGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		return false;
	}
	
	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
		return false;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is 536870911, which fits the 30-bit size field of a MeasureSpec.
		// An AT_MOST height this large lets the grid take whatever height its rows need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
