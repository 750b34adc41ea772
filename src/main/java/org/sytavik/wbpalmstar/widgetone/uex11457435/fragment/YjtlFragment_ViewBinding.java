/*
 * Connects and releases the four views YjtlFragment declares with @BindView, assigning each lookup
 * from the inflated root straight into the fragment's fields and nulling them again in unbind.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class YjtlFragment_ViewBinding implements Unbinder {
    private YjtlFragment target;

    @UiThread
    public YjtlFragment_ViewBinding(YjtlFragment target, View source) {
        this.target = target;

        target.recyclerTest = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recyclerTest'", XRecyclerView.class);
        target.llYjtl = Utils.findRequiredViewAsType(source, R.id.ll_yjtl, "field 'llYjtl'", NestedScrollView.class);
        // emptyView is taken as a plain View, so unlike the other three lookups no type check is
        // made for it.
        target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YjtlFragment target = this.target;
        // Throws on a second unbind because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTest = null;
        target.llYjtl = null;
        target.emptyView = null;
        target.emptyTv = null;
    }
}
