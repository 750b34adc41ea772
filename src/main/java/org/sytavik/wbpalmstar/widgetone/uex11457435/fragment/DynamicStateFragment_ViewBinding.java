/*
 * ButterKnife binding for DynamicStateFragment: the constructor finds the recycler view and the
 * refresh layout in source by id and stores them in the fragment's fields. unbind nulls those
 * fields again and can run only once per binding.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DynamicStateFragment_ViewBinding implements Unbinder {
    private DynamicStateFragment target;

    @UiThread
    public DynamicStateFragment_ViewBinding(DynamicStateFragment target, View source) {
        this.target = target;

        target.xrecyclerDynamic = Utils.findRequiredViewAsType(source, R.id.xrecycler_dynamic, "field 'xrecyclerDynamic'", XRecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicStateFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerDynamic = null;
        target.swiperefresh = null;
    }
}
