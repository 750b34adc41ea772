/*
 * Builds a profile row in code from two TextViews: a title pinned to the left edge and a
 * single-line content view spanning from the title to the right edge, with its text aligned right.
 * The title text is read once, from the title attribute in the constructor. The content is written
 * and read later through the setter and getter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * 个人资料的一行：左边标题，右边内容。标题取布局里的 app:title（appcompat 已声明该属性），
 * 内容用 setTvContentPersonal 设置。
 */
public class CustomPersonalItemView extends RelativeLayout {
    private TextView tvTitlePersonal;
    private TextView tvContentPersonal;

    public CustomPersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 15dp in pixels, used for both outer margins and for the gap between title and
        // content; at density 2 it is 30px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());

        tvTitlePersonal = new TextView(context);
        // The title needs an id so the content can be placed RIGHT_OF it.
        tvTitlePersonal.setId(generateViewId());
        tvTitlePersonal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitlePersonal.setTextColor(Color.parseColor("#444444"));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_LEFT);
        titleParams.addRule(CENTER_VERTICAL);
        titleParams.leftMargin = padding;
        addView(tvTitlePersonal, titleParams);

        tvContentPersonal = new TextView(context);
        tvContentPersonal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContentPersonal.setTextColor(Color.parseColor("#8c8c8c"));
        tvContentPersonal.setGravity(Gravity.RIGHT);
        tvContentPersonal.setSingleLine(true);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(ALIGN_PARENT_RIGHT);
        contentParams.addRule(CENTER_VERTICAL);
        // With both ALIGN_PARENT_RIGHT and RIGHT_OF, the content spans from the title to the right
        // edge, so long text stays on one line within that span instead of running under the
        // title.
        contentParams.addRule(RIGHT_OF, tvTitlePersonal.getId());
        contentParams.leftMargin = padding;
        contentParams.rightMargin = padding;
        addView(tvContentPersonal, contentParams);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.title});
        // A missing attribute yields null, which leaves the title empty. The value must be read
        // before recycle.
        tvTitlePersonal.setText(ta.getString(0));
        ta.recycle();
    }

    public void setTvContentPersonal(String content) {
        tvContentPersonal.setText(content);
    }

    public String getTvContentPersonal() {
        return tvContentPersonal.getText().toString();
    }
}
