/*
 * Builds a settings row by inflating a layout into this RelativeLayout, binding its icon, title
 * and badge views, and then configuring them from the ItemSettingView XML attributes. The
 * constructor must inflate and bind before it reads any attribute. After that, each attribute
 * either replaces a default or leaves the layout's own value in place.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ItemSettingView extends RelativeLayout {

    @BindView(R.id.iv_icon_item)
    ImageView ivIconItem;
    @BindView(R.id.tv_title_item)
    TextView tvTitleItem;
    @BindView(R.id.tv_news_item)
    TextView tvNewsItem;

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public ItemSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // init() must run first, because the bound views below are null until then.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingView);
        //处理属性值
        if (null != typedArray) {
            // 设置背景,未指定时忽略异常
            try {
                // A missing background attribute gives -1. Whatever setBackgroundResource throws
                // for it is swallowed, so the view keeps its current background.
                setBackgroundResource(typedArray.getResourceId(R.styleable.ItemSettingView_item_background, -1));
            } catch (Exception e) {
            }
            // 设置item标签的icon
            int iconId = typedArray.getResourceId(R.styleable.ItemSettingView_item_icon, R.drawable.book_icon);
            // When the icon attribute is absent, iconId falls back to book_icon, so the icon is
            // still set.
            if (iconId != -1) {
                ivIconItem.setBackgroundResource(iconId);
            }
            String titleStr = typedArray.getString(R.styleable.ItemSettingView_item_title);
            // A missing or empty title leaves the title view's existing text unchanged.
            if (!(TextUtils.isEmpty(titleStr))) {
                tvTitleItem.setText(titleStr);
            }
            // 设置标题字体色
            int titleColor = typedArray.getColor(R.styleable.ItemSettingView_item_title_color,Color.parseColor("#8c8c8c"));
            // The title color is always applied, and the fallback color is used when the attribute
            // is absent.
            tvTitleItem.setTextColor(titleColor);
            // The badge shows by default.
            boolean newsVisible = typedArray.getBoolean(R.styleable.ItemSettingView_item_news_visible,true);
            if(newsVisible){
                tvNewsItem.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so sibling
                // views do not shift.
                tvNewsItem.setVisibility(INVISIBLE);
            }
            // A badge background resource takes precedence; the badge text is used only when no
            // resource is set.
            int newsBackgroundId = typedArray.getResourceId(R.styleable.ItemSettingView_item_news_background, -1);
            if (newsBackgroundId != -1) {
                tvNewsItem.setBackgroundResource(newsBackgroundId);
            } else {
                String newsText = typedArray.getString(R.styleable.ItemSettingView_item_news_text);
                if (!(TextUtils.isEmpty(newsText))) {
                    tvNewsItem.setText(newsText);
                }
            }
            // Recycling is the last step because a recycled TypedArray must not be read again.
            typedArray.recycle();  // 回收资源
        }
    }

    /**
     * 初始化View
     */
    private void init() {
        //加载布局,并将View添到布局文件中
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.itemsettingview, this));
    }
}
