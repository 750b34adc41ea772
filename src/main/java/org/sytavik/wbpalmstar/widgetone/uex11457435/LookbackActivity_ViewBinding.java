/*
 * Binds and releases the two list views of LookbackActivity for ButterKnife: the constructor looks
 * up each id under the given root and assigns the typed view to the activity's field, and unbind
 * clears them. ButterKnife.bind(this) in the activity creates this object.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LookbackActivity_ViewBinding implements Unbinder {
  private LookbackActivity target;

  @UiThread
  public LookbackActivity_ViewBinding(LookbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookbackActivity_ViewBinding(LookbackActivity target, View source) {
    this.target = target;

    target.listviewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'listviewLeft'", ListView.class);
    target.listviewRight = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'listviewRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookbackActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewLeft = null;
    target.listviewRight = null;
  }
}
