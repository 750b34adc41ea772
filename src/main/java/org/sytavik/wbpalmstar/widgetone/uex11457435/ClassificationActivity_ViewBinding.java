/*
 * Binds ClassificationActivity's two grids and its second-level section from the given root view
 * into the activity's fields; unbind sets them back to null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    this.target = target;

    target.mygridviewFirst = Utils.findRequiredViewAsType(source, R.id.mygridview_first, "field 'mygridviewFirst'", MyGridView.class);
    target.mygridviewSecond = Utils.findRequiredViewAsType(source, R.id.mygridview_second, "field 'mygridviewSecond'", MyGridView.class);
    target.llClassifySecond = Utils.findRequiredViewAsType(source, R.id.ll_classify_second, "field 'llClassifySecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationActivity target = this.target;
    // Throws if unbind is called a second time, because the target was already cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygridviewFirst = null;
    target.mygridviewSecond = null;
    target.llClassifySecond = null;
  }
}
