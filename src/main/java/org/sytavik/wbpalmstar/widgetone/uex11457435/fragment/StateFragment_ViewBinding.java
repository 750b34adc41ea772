/*
 * Connects StateFragment to its layout in the ButterKnife style: the constructor finds the
 * required XRecyclerView in the inflated view and assigns it to the fragment's field, and unbind
 * clears that field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class StateFragment_ViewBinding implements Unbinder {
  private StateFragment target;

  @UiThread
  public StateFragment_ViewBinding(StateFragment target, View source) {
    this.target = target;

    target.recyclerStatefragment = Utils.findRequiredViewAsType(source, R.id.recycler_statefragment, "field 'recyclerStatefragment'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatefragment = null;
  }
}
