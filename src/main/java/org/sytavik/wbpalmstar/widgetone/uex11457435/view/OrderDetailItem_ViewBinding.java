/*
 * A ButterKnife binding that fills OrderDetailItem's tvTitle and tvContent by id from a source
 * view, and clears them again in unbind.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class OrderDetailItem_ViewBinding implements Unbinder {
  private OrderDetailItem target;

  @UiThread
  public OrderDetailItem_ViewBinding(OrderDetailItem target) {
    // The target is also the view searched, so it must contain both ids.
    this(target, target);
  }

  @UiThread
  public OrderDetailItem_ViewBinding(OrderDetailItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView; the string names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailItem target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
