/*
 * Looks up the section-title TextView for a title row holder, assigns it, and clears it on unbind.
 * The lookup throws if the id is absent or is not a TextView, and unbind throws when called a
 * second time.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class StateDetailAdapter$StateDetailTitle_ViewBinding implements Unbinder {
  private StateDetailAdapter.StateDetailTitle target;

  @UiThread
  public StateDetailAdapter$StateDetailTitle_ViewBinding(StateDetailAdapter.StateDetailTitle target,
      View source) {
    this.target = target;

    target.textviewSublitTitle = Utils.findRequiredViewAsType(source, R.id.textview_sublit_title, "field 'textviewSublitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateDetailAdapter.StateDetailTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing is what lets the null check above catch a repeat
    // call.
    this.target = null;

    target.textviewSublitTitle = null;
  }
}
