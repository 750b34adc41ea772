/*
 * Looks up the recycler view and the empty-state text under the given root and stores them in
 * DynamicStateActivity's fields; unbind nulls them again. The one-argument form uses the window's
 * decor view, so the content view must already be set, and a missing or mistyped id throws during
 * binding. A second unbind throws because the target is cleared first.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DynamicStateActivity_ViewBinding implements Unbinder {
    private DynamicStateActivity target;

    @UiThread
    public DynamicStateActivity_ViewBinding(DynamicStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicStateActivity_ViewBinding(DynamicStateActivity target, View source) {
        this.target = target;

        target.xrecyclerDynamic = Utils.findRequiredViewAsType(source, R.id.xrecycler_mystate, "field 'xrecyclerDynamic'", XRecyclerView.class);
        target.tvMydynamic = Utils.findRequiredViewAsType(source, R.id.tv_mydynamic, "field 'tvMydynamic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerDynamic = null;
        target.tvMydynamic = null;
    }
}
