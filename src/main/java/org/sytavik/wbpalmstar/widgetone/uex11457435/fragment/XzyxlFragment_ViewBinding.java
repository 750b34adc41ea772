/*
 * Looks up XzyxlFragment's three views by id, assigns them to its fields and clears them on
 * unbind. findRequiredViewAsType throws when a view is missing or is not the expected class, and
 * names the field in the message. unbind nulls the target first, so a repeated call throws
 * IllegalStateException.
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

public class XzyxlFragment_ViewBinding implements Unbinder {
    private XzyxlFragment target;

    @UiThread
    public XzyxlFragment_ViewBinding(XzyxlFragment target, View source) {
        this.target = target;
        target.recyclerTest = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recyclerTest'", XRecyclerView.class);
        target.llYjtl = Utils.findRequiredViewAsType(source, R.id.ll_yjtl, "field 'llYjtl'", NestedScrollView.class);
        // The edit TextView is public on the fragment, but it is filled here like the other bound
        // fields.
        target.editTv = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'editTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XzyxlFragment target = this.target;
        // Fails a repeated unbind instead of clearing fields on a fragment that is no longer
        // tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerTest = null;
        target.llYjtl = null;
        target.editTv = null;
    }
}
