/*
 * Connects a StateAdapter.ViewHolder to the six views of its image row, and disconnects it again.
 * These are the four views of the text-only row plus the image and the hit-count text. The
 * constructor looks up each view by id and casts it to its field type, failing when one is absent.
 * `unbind` nulls all six fields, and a second call throws instead of silently doing nothing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class StateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; set to null by `unbind` so a repeat call is detected.
   */
  private StateAdapter.ViewHolder target;

  @UiThread
  public StateAdapter$ViewHolder_ViewBinding(StateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    // This view and the hit-count view below exist only in the image row's layout, so the
    // text-only binding omits them.
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateAttention1 = Utils.findRequiredViewAsType(source, R.id.tv_state_attention1, "field 'tvStateAttention1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the holder is released even though its fields are
    // reset one by one.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.imageviewState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateAttention1 = null;
    target.tvStateDays1 = null;
  }
}
