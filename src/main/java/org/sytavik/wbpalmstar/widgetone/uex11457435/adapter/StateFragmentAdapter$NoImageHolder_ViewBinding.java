/*
 * Looks up the four views of a text-only news row inside the given row view and stores them in the
 * holder's fields. Unbind nulls those fields again so the holder stops referencing the views. The
 * binding holds its holder only until the first unbind.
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

public class StateFragmentAdapter$NoImageHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private StateFragmentAdapter.NoImageHolder target;

  @UiThread
  public StateFragmentAdapter$NoImageHolder_ViewBinding(StateFragmentAdapter.NoImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not of the
    // requested class; the quoted field name appears in that message.
    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateFragmentAdapter.NoImageHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
  }
}
