/*
 * Connects and releases the two views YjtlOrtherFragment declares with @BindView: the constructor
 * assigns each lookup from the inflated root into the fragment's fields, and unbind nulls them.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class YjtlOrtherFragment_ViewBinding implements Unbinder {
    private YjtlOrtherFragment target;

    @UiThread
    public YjtlOrtherFragment_ViewBinding(YjtlOrtherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated layout, naming the
        // field given here.
        target.recyclerTest = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recyclerTest'", XRecyclerView.class);
        target.llYjtl = Utils.findRequiredViewAsType(source, R.id.ll_yjtl, "field 'llYjtl'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YjtlOrtherFragment target = this.target;
        // A repeated unbind fails here since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTest = null;
        target.llYjtl = null;
    }
}
