/*
 * Connects a NewStateAdapter.NoImageHolder to the views of one inflated item. The constructor
 * finds four views by id in source and stores them in the holder's fields. unbind clears those
 * fields and drops the link to the holder, so it may run only once per binding: a second call
 * finds target already null and throws.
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

public class NewStateAdapter$NoImageHolder_ViewBinding implements Unbinder {
  private NewStateAdapter.NoImageHolder target;

  @UiThread
  public NewStateAdapter$NoImageHolder_ViewBinding(NewStateAdapter.NoImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view is not of the given class. The
    // quoted field name is used in that error message.
    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStateAdapter.NoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
  }
}
