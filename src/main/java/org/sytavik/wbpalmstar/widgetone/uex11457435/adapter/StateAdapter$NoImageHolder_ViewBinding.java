/*
 * Connects a StateAdapter.NoImageHolder to the four views of its text-only row, and disconnects it
 * again. The constructor finds each view under `source` by resource id and casts it to the field's
 * type. The quoted field name only labels the error raised when a view is missing. `unbind` nulls
 * the same four fields and works once per binding.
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

public class StateAdapter$NoImageHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until `unbind` runs; null afterwards marks the bindings as cleared.
   */
  private StateAdapter.NoImageHolder target;

  @UiThread
  public StateAdapter$NoImageHolder_ViewBinding(StateAdapter.NoImageHolder target, View source) {
    this.target = target;

    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAdapter.NoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later `unbind` call hits the check above and throws.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
  }
}
