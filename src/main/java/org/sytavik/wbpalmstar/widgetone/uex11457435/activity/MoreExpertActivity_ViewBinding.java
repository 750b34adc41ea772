/*
 * Finds MoreExpertActivity's XRecyclerView in the view tree and assigns it to the activity's
 * field, then clears the field again on unbind. The one-argument constructor uses the window's
 * decor view as the root. unbind throws IllegalStateException on a second call, because the first
 * call sets target to null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class MoreExpertActivity_ViewBinding implements Unbinder {
  private MoreExpertActivity target;

  @UiThread
  public MoreExpertActivity_ViewBinding(MoreExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreExpertActivity_ViewBinding(MoreExpertActivity target, View source) {
    this.target = target;

    target.xrecyclMoreexpert = Utils.findRequiredViewAsType(source, R.id.xrecycl_moreexpert, "field 'xrecyclMoreexpert'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclMoreexpert = null;
  }
}
