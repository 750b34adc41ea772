/*
 * Assigns the six views of the book row, inflated from zhuanzhu_item, to an XzyxlAdapter.Zhuanzhu
 * holder during ButterKnife.bind in its constructor, and nulls the same six in unbind. The target
 * field doubles as the bound flag: unbind sets it to null, and a second call throws.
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

public class XzyxlAdapter$Zhuanzhu_ViewBinding implements Unbinder {
  private XzyxlAdapter.Zhuanzhu target;

  @UiThread
  public XzyxlAdapter$Zhuanzhu_ViewBinding(XzyxlAdapter.Zhuanzhu target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException here, while the
    // holder is being created.
    target.tvZhuanzhuAllNum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhu_all_num, "field 'tvZhuanzhuAllNum'", TextView.class);
    target.tvZhuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhu_num, "field 'tvZhuanzhuNum'", TextView.class);
    // Bar that the adapter fills with the value from banfenshu.
    target.progressZhuanzhu = Utils.findRequiredViewAsType(source, R.id.progress_zhuanzhu, "field 'progressZhuanzhu'", ProgressBar.class);
    target.expendiv = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'expendiv'", ImageView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLayout'", LinearLayout.class);
    // Plain View with no type check; updateArraw shows it only while the container is GONE.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XzyxlAdapter.Zhuanzhu target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhuanzhuAllNum = null;
    target.tvZhuanzhuNum = null;
    target.progressZhuanzhu = null;
    target.expendiv = null;
    target.containerLayout = null;
    target.lineView = null;
  }
}
