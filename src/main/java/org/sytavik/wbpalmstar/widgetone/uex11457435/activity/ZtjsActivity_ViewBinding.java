/*
 * Finds the TabLayout and ViewPager by id in a view tree and assigns them to ZtjsActivity's
 * fields. The one-argument constructor uses the window's decor view as that tree. It fails as soon
 * as either view is missing or has another type. unbind nulls both fields, and because it clears
 * target, a second call throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ZtjsActivity_ViewBinding implements Unbinder {
    private ZtjsActivity target;


    @UiThread
    public ZtjsActivity_ViewBinding(ZtjsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZtjsActivity_ViewBinding(ZtjsActivity target, View source) {
        this.target = target;

        target.tablayoutSubperi = Utils.findRequiredViewAsType(source, R.id.tablayout_subperi, "field 'tablayoutSubperi'", TabLayout.class);
        target.viewpagerSubperi = Utils.findRequiredViewAsType(source, R.id.viewpager_subperi, "field 'viewpagerSubperi'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZtjsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, the null check above rejects any further unbind.
        this.target = null;

        target.tablayoutSubperi = null;
        target.viewpagerSubperi = null;
    }
}
