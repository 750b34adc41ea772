/*
 * Binds the activity's recyclerKnowpeople field to the XRecyclerView with id recycler_knowpeople
 * when constructed, and nulls that field again on unbind. The lookup searches the view tree, so it
 * must run after the activity's layout is set, or construction throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class RenShiActivity_ViewBinding implements Unbinder {
  private RenShiActivity target;

  @UiThread
  public RenShiActivity_ViewBinding(RenShiActivity target) {
    // With no root given, the window's decor view is used as the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenShiActivity_ViewBinding(RenShiActivity target, View source) {
    this.target = target;

    target.recyclerKnowpeople = Utils.findRequiredViewAsType(source, R.id.recycler_knowpeople, "field 'recyclerKnowpeople'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenShiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerKnowpeople = null;
  }
}
