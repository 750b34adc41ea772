/*
 * Horizontal AdapterView that places every adapter row side by side and scrolls them with a pixel
 * offset. Adapter changes set a dirty flag, and the next measure pass rebuilds all children from
 * getView. onMeasure sums the child widths into mContentWidth, and maxOffset uses that sum to
 * bound mOffsetX. Drags move the children directly through scrollToOffset, while flings run a
 * Scroller that computeScroll advances each frame. A single tap is hit-tested against the children
 * and reported through performItemClick.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：把适配器的全部行从左到右排成一行，可左右拖动、甩动，点击一行回调
 * OnItemClickListener。行数很少（头像、热议话题），所以不复用行 View，数据变化时整行重建。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Set by setAdapter and by the observer; cleared only by rebuildChildren during measure.
     */
    private boolean mDataChanged;
    /**
     * How many pixels the content is shifted left, kept within 0 to maxOffset(); 0 means the first
     * row sits at the left padding.
     */
    private int mOffsetX;
    /**
     * Sum of the children's measured widths from the last onMeasure; maxOffset depends on it.
     */
    private int mContentWidth;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A content change keeps the scroll position; onLayout clamps it if the content got
            // narrower.
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidation also returns to the start, since the old position may mean nothing for
            // the new data.
            mOffsetX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling as soon as a finger lands; returning true lets the
                // detector receive the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a mostly horizontal drag blocks the parent, so vertical drags still scroll
                // an outer list.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // 横向拖动时不让外层的竖直列表拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x: moving the finger 10 px left
                // gives 10, and the offset goes from 0 to 10, so the content follows the finger.
                scrollToOffset(mOffsetX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because the offset grows opposite to the finger's
                // motion; the fling is bounded to 0 to maxOffset(), and computeScroll applies its
                // progress.
                mScroller.fling(mOffsetX, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // getHitRect is in this view's coordinates, the same space as the event's x and y,
                // so no conversion is needed.
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // The child index equals the adapter position, because rebuildChildren
                        // adds one child per item in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so its later changes no longer relayout this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter always starts scrolled to the start and is rebuilt on the next measure.
        mOffsetX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Selection is not tracked, so there is never a selected view and setSelection does
        // nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * 按适配器重建全部行。
     */
    private void rebuildChildren() {
        // The InLayout variants change the children without calling requestLayout, since this runs
        // inside onMeasure; getView always gets a null convertView, so every row is created fresh.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // A row inflated without params defaults to wrap-content in both directions.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            // Rebuilding happens before measuring, so new rows are measured in the same pass.
            rebuildChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Height left for children after vertical padding; unused when the height mode is
        // UNSPECIFIED.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxHeight = 0;
        mContentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is exact; wrap_content and match_parent are both negative constants
            // and get UNSPECIFIED, so each row takes its natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // Fixed height is exact; an UNSPECIFIED parent passes that through; match_parent under
            // an exact parent fills the height; otherwise the height is capped. Example: an exact
            // height of 200 with padding of 10 top and bottom gives a match_parent row exactly 180
            // and a wrap_content row at most 180.
            if (params.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (params.height == LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            mContentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Three rows 100 px wide with side padding of 8 each want 316; under an exact 300 spec,
        // resolveSize returns 300, and the extra 16 becomes scrollable.
        setMeasuredDimension(
                resolveSize(mContentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Clamps again because the content or the view width may have shrunk since the last
        // scroll.
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffset()));
        // Rows are placed left to right from the left padding minus the offset, all top-aligned at
        // the top padding and not centered.
        int x = getPaddingLeft() - mOffsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int maxOffset() {
        // The width beyond the visible area: content 500 in a 320-wide view with padding of 10
        // each side allows up to 200; content that fits gives 0.
        return Math.max(0, mContentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollToOffset(int offset) {
        // After clamping, dx is the old offset minus the new one: going from 50 to 80 gives -30,
        // so each child moves 30 px left without a relayout.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        int dx = mOffsetX - offset;
        if (dx != 0) {
            mOffsetX = offset;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing; while the fling runs, it applies the current x and asks for
        // another frame, and it stops once the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollToOffset(mScroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get each event first, and the detector still sees every event, so a drag that
        // starts on a clickable row still scrolls; the event counts as handled if either side took
        // it.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }
}
