/*
 * Fills SubscriptionFragment's four view fields from an inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws if the view is missing or
 * is not the expected class, and names the field in the message. unbind nulls the target before
 * clearing the fields, so a second call finds null and throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.AutoRadioGroup;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;

    @UiThread
    public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
        this.target = target;

        // Each lookup passes the field's name so a failure message identifies which binding broke.
        target.subscriptionTablayout = Utils.findRequiredViewAsType(source, R.id.subscription_tablayout, "field 'subscriptionTablayout'", TabLayout.class);
        target.viewpagerSubscription = Utils.findRequiredViewAsType(source, R.id.viewpager_subscription, "field 'viewpagerSubscription'", ViewPager.class);
        target.radioGroupSubscription = Utils.findRequiredViewAsType(source, R.id.radioGroup_subscription, "field 'radioGroupSubscription'", AutoRadioGroup.class);
        target.frameLayoutSubscription = Utils.findRequiredViewAsType(source, R.id.frameLayout_subscription, "field 'frameLayoutSubscription'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionFragment target = this.target;
        // Guards against a repeated unbind, since the target reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscriptionTablayout = null;
        target.viewpagerSubscription = null;
        target.radioGroupSubscription = null;
        target.frameLayoutSubscription = null;
    }
}
