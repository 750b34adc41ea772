/*
 * Assigns the four metric labels of the first list row to an XzyxlAdapter.XueZhezs holder when
 * ButterKnife.bind runs in its constructor, and clears them in unbind. This row has no arrow or
 * container.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class XzyxlAdapter$XueZhezs_ViewBinding implements Unbinder {
  private XzyxlAdapter.XueZhezs target;

  @UiThread
  public XzyxlAdapter$XueZhezs_ViewBinding(XzyxlAdapter.XueZhezs target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from xuezhezs_item or is not a
    // TextView.
    target.tvPaperCount = Utils.findRequiredViewAsType(source, R.id.tv_paperCount, "field 'tvPaperCount'", TextView.class);
    target.tvPaperCitedCount = Utils.findRequiredViewAsType(source, R.id.tv_paperCitedCount, "field 'tvPaperCitedCount'", TextView.class);
    target.tvHIndex = Utils.findRequiredViewAsType(source, R.id.tv_hIndex, "field 'tvHIndex'", TextView.class);
    target.tvGIndex = Utils.findRequiredViewAsType(source, R.id.tv_gIndex, "field 'tvGIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XzyxlAdapter.XueZhezs target = this.target;
    // Refuses a second unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperCount = null;
    target.tvPaperCitedCount = null;
    target.tvHIndex = null;
    target.tvGIndex = null;
  }
}
