/*
 * Binds the fragment's TabLayout, ViewPager and add ImageButton from the inflated view, and sends
 * clicks on the button to the fragment's onClick. The button view is kept in a field so that
 * unbind can remove its listener. unbind then sets all three fragment fields to null and may run
 * only once, because the target is cleared on the first call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubInformationFragment_ViewBinding implements Unbinder {
  private SubInformationFragment target;

  private View imagebtnSubinfoAddView;

  @UiThread
  public SubInformationFragment_ViewBinding(final SubInformationFragment target, View source) {
    this.target = target;

    View view;
    target.tablayoutSubinfo = Utils.findRequiredViewAsType(source, R.id.tablayout_subinfo, "field 'tablayoutSubinfo'", TabLayout.class);
    target.viewpagerSubscription = Utils.findRequiredViewAsType(source, R.id.viewpager_subscription, "field 'viewpagerSubscription'", ViewPager.class);
    // The view is looked up once and used both for the field and as the source of the click
    // listener.
    view = Utils.findRequiredView(source, R.id.imagebtn_subinfo_add, "field 'imagebtnSubinfoAdd' and method 'onClick'");
    target.imagebtnSubinfoAdd = Utils.castView(view, R.id.imagebtn_subinfo_add, "field 'imagebtnSubinfoAdd'", ImageButton.class);
    imagebtnSubinfoAddView = view;
    // The ButterKnife debouncing listener filters rapid repeated taps, so a burst of taps does not
    // run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutSubinfo = null;
    target.viewpagerSubscription = null;
    target.imagebtnSubinfoAdd = null;

    // Removing the listener stops the view from holding the fragment after unbinding.
    imagebtnSubinfoAddView.setOnClickListener(null);
    imagebtnSubinfoAddView = null;
  }
}
