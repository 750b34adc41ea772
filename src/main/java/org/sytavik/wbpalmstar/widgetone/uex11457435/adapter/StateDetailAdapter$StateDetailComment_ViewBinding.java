/*
 * Attaches the reply TextView of a comment row holder to its inflated view, and detaches it again.
 * The constructor fills the field from the layout and unbind clears it, after which a second
 * unbind fails.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class StateDetailAdapter$StateDetailComment_ViewBinding implements Unbinder {
  private StateDetailAdapter.StateDetailComment target;

  @UiThread
  public StateDetailAdapter$StateDetailComment_ViewBinding(StateDetailAdapter.StateDetailComment target,
      View source) {
    this.target = target;

    target.tvDetailItemHuifu = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_huifu, "field 'tvDetailItemHuifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateDetailAdapter.StateDetailComment target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailItemHuifu = null;
  }
}
