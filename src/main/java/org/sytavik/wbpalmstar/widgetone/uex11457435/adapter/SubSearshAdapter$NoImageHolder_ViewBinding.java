/*
 * Binds the four view fields of SubSearshAdapter.NoImageHolder, the row without an image: the
 * container layout, the title, the source text and the date text. Each lookup is by id in the row
 * view with a type check. unbind nulls them again and can succeed only once.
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

public class SubSearshAdapter$NoImageHolder_ViewBinding implements Unbinder {
  private SubSearshAdapter.NoImageHolder target;

  @UiThread
  public SubSearshAdapter$NoImageHolder_ViewBinding(SubSearshAdapter.NoImageHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail at once with a message naming
    // the field, so this list has to match the ids in the no-image row layout.
    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubSearshAdapter.NoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind hits the null check and
    // throws.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
  }
}
