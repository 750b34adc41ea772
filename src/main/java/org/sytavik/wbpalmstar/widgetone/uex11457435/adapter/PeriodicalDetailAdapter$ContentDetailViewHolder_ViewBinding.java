/*
 * Binds the four TextView fields of a ContentDetailViewHolder to views looked up by id in source,
 * and nulls them on unbind. Each lookup throws with the field's name if the view is missing or is
 * not a TextView. unbind throws if called a second time, because the target has already been
 * cleared.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PeriodicalDetailAdapter$ContentDetailViewHolder_ViewBinding implements Unbinder {
  private PeriodicalDetailAdapter.ContentDetailViewHolder target;

  @UiThread
  public PeriodicalDetailAdapter$ContentDetailViewHolder_ViewBinding(PeriodicalDetailAdapter.ContentDetailViewHolder target,
      View source) {
    this.target = target;

    target.periodicaldetailItemTitle = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_title, "field 'periodicaldetailItemTitle'", TextView.class);
    target.periodicaldetailItemContent = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_content, "field 'periodicaldetailItemContent'", TextView.class);
    target.periodicaldetailItemAutho = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_autho, "field 'periodicaldetailItemAutho'", TextView.class);
    target.periodicaldetailItemTime = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_time, "field 'periodicaldetailItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the views below stay reachable; a null
    // here means unbind already ran.
    PeriodicalDetailAdapter.ContentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodicaldetailItemTitle = null;
    target.periodicaldetailItemContent = null;
    target.periodicaldetailItemAutho = null;
    target.periodicaldetailItemTime = null;
  }
}
