/*
 * Binds InformationAdapter.NoImageHolder's layout, title, source and date fields to children of a
 * row view by id and type, failing with an error that names the field if any lookup fails. unbind
 * nulls those four fields and drops the holder; only the first call succeeds, and any later call
 * throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class InformationAdapter$NoImageHolder_ViewBinding implements Unbinder {
  private InformationAdapter.NoImageHolder target;

  @UiThread
  public InformationAdapter$NoImageHolder_ViewBinding(InformationAdapter.NoImageHolder target,
      View source) {
    this.target = target;

    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.NoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // touching a released holder.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
  }
}
