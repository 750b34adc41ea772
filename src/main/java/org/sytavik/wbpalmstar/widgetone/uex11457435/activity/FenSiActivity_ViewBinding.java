/*
 * Connects FenSiActivity's list and empty-message views by id and releases them again in unbind.
 * The one-argument constructor looks them up under the activity's decor view.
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

public class FenSiActivity_ViewBinding implements Unbinder {
  private FenSiActivity target;

  @UiThread
  public FenSiActivity_ViewBinding(FenSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenSiActivity_ViewBinding(FenSiActivity target, View source) {
    this.target = target;

    target.lvMyFensi = Utils.findRequiredViewAsType(source, R.id.lv_my_fensi, "field 'lvMyFensi'", ListView.class);
    target.tvFensiNull = Utils.findRequiredViewAsType(source, R.id.tv_fensi_null, "field 'tvFensiNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenSiActivity target = this.target;
    // A second unbind throws, since target was already cleared. The fields are nulled so the
    // activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyFensi = null;
    target.tvFensiNull = null;
  }
}
