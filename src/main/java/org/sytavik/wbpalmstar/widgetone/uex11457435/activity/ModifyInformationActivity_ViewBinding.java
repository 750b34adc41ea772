/*
 * Binds the activity's text field to its view by id and clears it on unbind, which may run only
 * once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ModifyInformationActivity_ViewBinding implements Unbinder {
  private ModifyInformationActivity target;

  @UiThread
  public ModifyInformationActivity_ViewBinding(ModifyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInformationActivity_ViewBinding(ModifyInformationActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not an EditText.
    target.etModify = Utils.findRequiredViewAsType(source, R.id.et_nicename_change, "field 'etModify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the reference so the activity no longer holds the view after unbind.
    target.etModify = null;
  }
}
