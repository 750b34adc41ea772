/*
 * Binds the rl_dynamic_topic layout of a header row to the holder's rlDynamicTopic field when
 * constructed, and unbind sets it back to null. A second unbind throws IllegalStateException,
 * since the first clears target.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DynamicHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicHeaderAdapter.ViewHolder target;

  @UiThread
  public DynamicHeaderAdapter$ViewHolder_ViewBinding(DynamicHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails when source has no RelativeLayout with this id.
    target.rlDynamicTopic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_topic, "field 'rlDynamicTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDynamicTopic = null;
  }
}
