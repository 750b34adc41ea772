/*
 * Connects a ReportAdapter row holder to the views in its row layout and later disconnects it. The
 * constructor finds one image view and three text views by id and stores them on the holder.
 * unbind clears those fields and may be called only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. The quoted field
    // name identifies the failing field in the message.
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_state_title1, "field 'tvStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // unbind has already nulled target, so calling it again throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewState1 = null;
    target.tvStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateTime = null;
  }
}
