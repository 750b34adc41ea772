/*
 * A ListView whose onMeasure replaces the height spec with a very large AT_MOST bound, so the list
 * measures to the full height of all its items rather than the height its parent offers.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyGdListView extends ListView{

	public MyGdListView(Context context) {
		super(context);
	}
	
	public MyGdListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGdListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
