/*
 * Binds the one recycler view of the state layout into StateActivity and clears it on unbind. A
 * second unbind throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StateActivity_ViewBinding implements Unbinder {
  private StateActivity target;

  @UiThread
  public StateActivity_ViewBinding(StateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateActivity_ViewBinding(StateActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks this id; the cast then checks that the view is
    // an XRecyclerView.
    view = Utils.findRequiredView(source, R.id.recycler_state, "field 'recyclerState'");
    target.recyclerState = Utils.castView(view, R.id.recycler_state, "field 'recyclerState'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set here, so clearing the field is all unbind has to undo.
    target.recyclerState = null;
  }
}
