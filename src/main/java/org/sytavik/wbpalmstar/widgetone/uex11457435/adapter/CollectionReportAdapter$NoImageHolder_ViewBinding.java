/*
 * Connects a CollectionReportAdapter.NoImageHolder to the views of the picture-less report row and
 * later releases them. The holder's ButterKnife.bind call runs this constructor with the inflated
 * fragment_noimage_item view. Unlike the picture holder's binding, it looks up neither
 * imageview_state1 nor tv_state_attention1, so that layout does not need them. unbind nulls the
 * same five fields and may run only once.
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

public class CollectionReportAdapter$NoImageHolder_ViewBinding implements Unbinder {
  private CollectionReportAdapter.NoImageHolder target;

  @UiThread
  public CollectionReportAdapter$NoImageHolder_ViewBinding(CollectionReportAdapter.NoImageHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws an exception naming
    // the field, so the row cannot bind at all.
    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
    target.stateDays1Iv = Utils.findRequiredViewAsType(source, R.id.iv_state_days1, "field 'stateDays1Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionReportAdapter.NoImageHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateDays1 = null;
    target.stateDays1Iv = null;
  }
}
