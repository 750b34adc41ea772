/*
 * Assigns the five views of the other-works row to an XzyxlAdapter.Qita holder when
 * ButterKnife.bind runs in its constructor, and nulls them again in unbind, which may run only
 * once. The row has no divider, so no view_line lookup is made.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class XzyxlAdapter$Qita_ViewBinding implements Unbinder {
  private XzyxlAdapter.Qita target;

  @UiThread
  public XzyxlAdapter$Qita_ViewBinding(XzyxlAdapter.Qita target, View source) {
    this.target = target;

    // Missing or wrongly typed ids throw IllegalStateException while the holder is created.
    target.tvQitaAllNum = Utils.findRequiredViewAsType(source, R.id.tv_qita_all_num, "field 'tvQitaAllNum'", TextView.class);
    target.tvQitaNum = Utils.findRequiredViewAsType(source, R.id.tv_qita_num, "field 'tvQitaNum'", TextView.class);
    target.progressQita = Utils.findRequiredViewAsType(source, R.id.progress_qita, "field 'progressQita'", ProgressBar.class);
    target.expendiv = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'expendiv'", ImageView.class);
    // Body toggled by expendiv; it starts GONE on each bind.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XzyxlAdapter.Qita target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQitaAllNum = null;
    target.tvQitaNum = null;
    target.progressQita = null;
    target.expendiv = null;
    target.containerLayout = null;
  }
}
