/*
 * Base for pages that build their own root view: each constructor stores the activity, and
 * optionally a detail bean, before calling initView, so subclasses can use those fields there.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.view.View;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailedBean;

public abstract class BasePager {

    public Activity mActivity;
    public View mRootView;
    /**
     * Set only by the two-argument constructor; null otherwise.
     */
    public TiLuDetailedBean detailedBean;

    public BasePager(Activity activity) {
        this.mActivity = activity;
        // initView runs inside this constructor, before any subclass field initializers or
        // constructor bodies, so subclass fields assigned there are not yet set while it runs.
        mRootView = initView();
    }

    public BasePager(Activity activity, TiLuDetailedBean detailedBean) {
        this.mActivity = activity;
        this.detailedBean = detailedBean;
        mRootView = initView();
    }

    //强制子类重写此方法,实现自己特有的布局
    public abstract View initView();

}
