/*
 * Connects a CollectionReportAdapter.ViewHolder to the views of the report row that has a picture,
 * and releases them later. The holder's ButterKnife.bind call runs this constructor with the
 * inflated fragment_state_item view. It fills seven fields, two more than the picture-less
 * binding: the picture view and the attention text. unbind nulls those seven fields and may run
 * only once per instance.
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

public class CollectionReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionReportAdapter.ViewHolder target;

  @UiThread
  public CollectionReportAdapter$ViewHolder_ViewBinding(CollectionReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and throws, naming the field, when the id is absent or the view has
    // a different type. fragment_state_item therefore needs all seven ids.
    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateAttention1 = Utils.findRequiredViewAsType(source, R.id.tv_state_attention1, "field 'tvStateAttention1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
    target.stateDays1Iv = Utils.findRequiredViewAsType(source, R.id.iv_state_days1, "field 'stateDays1Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionReportAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, calling unbind again throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutState1 = null;
    target.imageviewState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateAttention1 = null;
    target.tvStateDays1 = null;
    target.stateDays1Iv = null;
  }
}
