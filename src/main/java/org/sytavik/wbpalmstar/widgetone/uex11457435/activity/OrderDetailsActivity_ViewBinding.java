/*
 * Connects OrderDetailsActivity's annotated fields to the views in its layout and later releases
 * them. The one-argument constructor searches the activity's decor view, and the two-argument one
 * fills each field by id. unbind clears them all, so a second call is rejected.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.OrderDetailItem;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as already cleared.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the inflated layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. It throws with the
        // quoted field name in the message when the id is absent or the view has another type.
        target.odiTitle = Utils.findRequiredViewAsType(source, R.id.odi_title, "field 'odiTitle'", OrderDetailItem.class);
        target.odiAuthor = Utils.findRequiredViewAsType(source, R.id.odi_author, "field 'odiAuthor'", OrderDetailItem.class);
        target.odiSource = Utils.findRequiredViewAsType(source, R.id.odi_source, "field 'odiSource'", OrderDetailItem.class);
        target.odiType = Utils.findRequiredViewAsType(source, R.id.odi_type, "field 'odiType'", OrderDetailItem.class);
        target.odiNumber = Utils.findRequiredViewAsType(source, R.id.odi_number, "field 'odiNumber'", OrderDetailItem.class);
        target.odiState = Utils.findRequiredViewAsType(source, R.id.odi_state, "field 'odiState'", OrderDetailItem.class);
        target.odiCost = Utils.findRequiredViewAsType(source, R.id.odi_cost, "field 'odiCost'", OrderDetailItem.class);
        target.odiStart = Utils.findRequiredViewAsType(source, R.id.odi_start, "field 'odiStart'", OrderDetailItem.class);
        target.odiOver = Utils.findRequiredViewAsType(source, R.id.odi_over, "field 'odiOver'", OrderDetailItem.class);
        target.odiExplain = Utils.findRequiredViewAsType(source, R.id.odi_explain, "field 'odiExplain'", OrderDetailItem.class);
        target.odiOperator = Utils.findRequiredViewAsType(source, R.id.odi_operator, "field 'odiOperator'", OrderDetailItem.class);
        target.odiPhone = Utils.findRequiredViewAsType(source, R.id.odi_phone, "field 'odiPhone'", OrderDetailItem.class);
        target.activityOrderDetails = Utils.findRequiredViewAsType(source, R.id.activity_order_details, "field 'activityOrderDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.odiTitle = null;
        target.odiAuthor = null;
        target.odiSource = null;
        target.odiType = null;
        target.odiNumber = null;
        target.odiState = null;
        target.odiCost = null;
        target.odiStart = null;
        target.odiOver = null;
        target.odiExplain = null;
        target.odiOperator = null;
        target.odiPhone = null;
        target.activityOrderDetails = null;
    }
}
