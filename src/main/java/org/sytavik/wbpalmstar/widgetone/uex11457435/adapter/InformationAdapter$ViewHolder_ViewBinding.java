/*
 * Binds the six fields of InformationAdapter.ViewHolder, the row with an image, to children of a
 * row view, each looked up by id and checked for type, with the field name quoted in the error
 * raised if a lookup fails. unbind sets all six back to null and releases the holder, so it works
 * only once; a second call throws IllegalStateException.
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

public class InformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.ViewHolder target;

  @UiThread
  public InformationAdapter$ViewHolder_ViewBinding(InformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    // Every id listed here, the attention text included, must exist in the image row layout, or
    // construction fails.
    target.tvStateAttention1 = Utils.findRequiredViewAsType(source, R.id.tv_state_attention1, "field 'tvStateAttention1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before resetting the fields makes any repeated call fail at the check above.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.imageviewState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateAttention1 = null;
    target.tvStateDays1 = null;
  }
}
