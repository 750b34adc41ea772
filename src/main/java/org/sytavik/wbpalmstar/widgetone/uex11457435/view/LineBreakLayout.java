/*
 * Lays out text labels left to right and wraps to a new row when the next label would pass the
 * available width, keeping a gap between labels and between rows. setLables rebuilds all children
 * from the strings and records the selected index. Each label's click handler updates that index,
 * repaints every label through updateSelection and then calls the listener. onMeasure and onLayout
 * apply the same wrapping test, so the rows measured are the rows placed.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签栏：每个字符串一个标签，一行放不下就换到下一行。
 * 点击标签时该标签显示为选中，并回调 OnLabClickListener.onClick(本控件, 位置)；
 * 多个标签栏共用一个监听时，可用第一个参数区分是哪一栏。
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Unselected labels get a white fill, a COLOR_LINE border and COLOR_TEXT text. The selected
     * one gets a COLOR_SELECTED fill and border with white text.
     */
    private static final int COLOR_TEXT = Color.parseColor("#444444");
    private static final int COLOR_LINE = Color.parseColor("#bcbcbc");
    private static final int COLOR_SELECTED = Color.parseColor("#3da0f8");

    /**
     * This is the gap in pixels between labels in a row and between rows, fixed at construction
     * from 10dp; at density 2 it is 20px.
     */
    private final int space;
    private OnLabClickListener listener;
    /**
     * 选中显示的标签位置，-1 表示没有。
     */
    private int selected = -1;

    public interface OnLabClickListener {
        void onClick(View view, int position);
    }

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(10);
    }

    public void setListener(OnLabClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示 lables，第一个标签为选中。
     */
    public void setLables(List<String> lables, boolean add) {
        setLables(lables, add, 1, 0);
    }

    /**
     * 用 lables 替换现有标签。
     *
     * @param add      是否支持删除；本应用都传 false，标签不可删除
     * @param type     调用方传 0 或 1，这里不区分
     * @param selected 选中显示的位置，-1 为都不选
     */
    public void setLables(List<String> lables, boolean add, int type, int selected) {
        // Old labels and their click handlers are dropped, so the positions captured by the new
        // handlers match the new list's indices.
        removeAllViews();
        // An index of -1, or one outside the list, paints no label as selected.
        this.selected = selected;
        for (int i = 0; i < lables.size(); i++) {
            addView(createLabel(lables.get(i), i));
        }
        updateSelection();
    }

    /**
     * position is captured per label, so a click always reports the index the label had when
     * setLables built it.
     */
    private TextView createLabel(String text, final int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set and painted before the listener runs, so the listener
                // already sees the clicked label highlighted.
                selected = position;
                updateSelection();
                if (listener != null) {
                    listener.onClick(LineBreakLayout.this, position);
                }
            }
        });
        return label;
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so only labels made by createLabel may be added.
            TextView label = (TextView) getChildAt(i);
            boolean isSelected = i == selected;
            // A fresh drawable is made per label, so labels never share background state.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(3));
            background.setColor(isSelected ? COLOR_SELECTED : Color.WHITE);
            background.setStroke(1, isSelected ? COLOR_SELECTED : COLOR_LINE);
            label.setBackground(background);
            label.setTextColor(isSelected ? Color.WHITE : COLOR_TEXT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit, every label fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes this view's padding off the spec before measuring each label.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The lineWidth > 0 check keeps a label on an empty row, so a label wider than
            // maxWidth gets a row to itself instead of leaving an empty row. For example, with
            // maxWidth 300, space 30 and widths 120, 100, 90: 120 fits; 120+30+100=250 fits;
            // 250+30+90=370 wraps. That gives two rows and usedWidth 250.
            if (lineWidth > 0 && lineWidth + space + w > maxWidth) {
                totalHeight += lineHeight + space;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? space : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes. With no children, lineHeight stays 0, so
        // only padding is measured.
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right limit in local coordinates, the same content width onMeasure wrapped
        // against.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same test as in onMeasure: x already includes the previous gap, so x + w
            // > maxRight equals lineWidth + space + w > maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Converts dp to pixels by truncation; for example, 12dp at density 1.5 gives 18.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
