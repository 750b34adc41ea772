/*
 * Compound row that inflates a title/content layout into itself, binds its two text views, and
 * fills them from the order_title and order_content XML attributes when those are non-empty. Code
 * can later replace the content through setTvContent, which ignores empty input and turns the text
 * red for one fixed message.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class OrderDetailItem extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public OrderDetailItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the root attaches the inflated layout to this LinearLayout, so
        // ButterKnife binding must come after inflation or tvTitle and tvContent stay unbound.
        View view = View.inflate(getContext(), R.layout.orderdetailsitem, this);
        ButterKnife.bind(this, view);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.OrderDetailItem);
        if (ta != null) {
            String title = ta.getString(R.styleable.OrderDetailItem_order_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            String content = ta.getString(R.styleable.OrderDetailItem_order_content);
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }


        }
        ta.recycle();
    }

    /**
     * Null or empty content leaves the previous text in place; an exact match with the fixed
     * message also switches the text color to red.
     */
    public void setTvContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (TextUtils.equals("退款中（3个工作日退还到消费银行卡中）", content)) {
            tvContent.setTextColor(Color.RED);
            tvContent.setText(content);

        }
    }

}
