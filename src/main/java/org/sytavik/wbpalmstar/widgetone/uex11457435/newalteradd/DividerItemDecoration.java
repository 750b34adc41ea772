/*
 * Draws a thin horizontal separator line between the rows of a RecyclerView. getItemOffsets
 * reserves diverhigt pixels of space under every item. onDraw then paints a rectangle in the
 * resource colour into that gap below each visible child, spanning the list width inside its left
 * and right padding.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    /**
     * Divider thickness in pixels; this one value sets both the reserved gap and the drawn
     * rectangle's height, so the two stay aligned.
     */
    private int diverhigt = 1;
    private Context context;

    public DividerItemDecoration(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.subscribe_seperate_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = diverhigt;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // The line runs between the parent's padding edges. For example, a 1080-wide list with 16
        // padding on each side draws from x=16 to x=1064.
        int right = parent.getWidth() - parent.getPaddingRight();

        // the last child gets no divider
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            int down = child.getBottom() + diverhigt;
            c.drawRect(left, top, right, down, paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
