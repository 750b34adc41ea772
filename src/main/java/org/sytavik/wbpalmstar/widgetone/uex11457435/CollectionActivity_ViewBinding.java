/*
 * Looks up the tab layout and view pager of a CollectionActivity and stores them in its fields,
 * and unbind clears them again. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Each lookup fails with an error naming the field
 * if the view is missing or has the wrong type. A second unbind finds target null and throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.vpViewCollection = Utils.findRequiredViewAsType(source, R.id.vp_view_collection, "field 'vpViewCollection'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpViewCollection = null;
    }
}
