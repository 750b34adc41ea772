/*
 * Binds OrderSuccessActivity's five TextViews and wires the back and detail buttons to its
 * onClick. Both clickable views are kept in fields, so unbind can remove their listeners as well
 * as clear the activity's fields.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    /**
     * Kept only so unbind can detach the listener from the back view; the next field does the same
     * for the detail view.
     */
    private View view2131166068;
    private View view2131166069;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrdersucTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_ordersuc_title_num, "field 'tvOrdersucTitleNum'", TextView.class);
        target.tvOrdersucTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordersuc_title, "field 'tvOrdersucTitle'", TextView.class);
        target.tvOrdersucService = Utils.findRequiredViewAsType(source, R.id.tv_ordersuc_service, "field 'tvOrdersucService'", TextView.class);
        // Clickable views are looked up untyped first and then cast, because the same view object
        // is also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_ordsuc_back, "field 'tvOrdsucBack' and method 'onClick'");
        target.tvOrdsucBack = Utils.castView(view, R.id.tv_ordsuc_back, "field 'tvOrdsucBack'", TextView.class);
        view2131166068 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a double tap cannot start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ordsuc_detail, "field 'tvOrdsucDetail' and method 'onClick'");
        target.tvOrdsucDetail = Utils.castView(view, R.id.tv_ordsuc_detail, "field 'tvOrdsucDetail'", TextView.class);
        view2131166069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrdersucTitleNum = null;
        target.tvOrdersucTitle = null;
        target.tvOrdersucService = null;
        target.tvOrdsucBack = null;
        target.tvOrdsucDetail = null;

        // Listeners are cleared as well, since they hold the activity through target.
        view2131166068.setOnClickListener(null);
        view2131166068 = null;
        view2131166069.setOnClickListener(null);
        view2131166069 = null;
    }
}
