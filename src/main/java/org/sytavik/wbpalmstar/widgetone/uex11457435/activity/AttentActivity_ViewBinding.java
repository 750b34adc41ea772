/*
 * Connects AttentActivity's two view fields to views found by id under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup fails if its id is missing or the view has the wrong type.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class AttentActivity_ViewBinding implements Unbinder {
  private AttentActivity target;

  @UiThread
  public AttentActivity_ViewBinding(AttentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentActivity_ViewBinding(AttentActivity target, View source) {
    this.target = target;

    target.lvMyFensi = Utils.findRequiredViewAsType(source, R.id.lv_my_fensi, "field 'lvMyFensi'", ListView.class);
    target.tvAttenNull = Utils.findRequiredViewAsType(source, R.id.tv_atten_null, "field 'tvAttenNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentActivity target = this.target;
    // unbind may run only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyFensi = null;
    target.tvAttenNull = null;
  }
}
