/*
 * Binds HomepageAdapter.ViewHolder's image and text fields to children of a row view, looking each
 * up by id and type and failing if one is missing. unbind clears both fields and the held holder;
 * it works once, and a second call throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class HomepageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomepageAdapter.ViewHolder target;

  @UiThread
  public HomepageAdapter$ViewHolder_ViewBinding(HomepageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has
    // another type.
    target.imageViewHomeRecycler = Utils.findRequiredViewAsType(source, R.id.imageView_home_recycler, "field 'imageViewHomeRecycler'", ImageView.class);
    target.tvHomeRecycler = Utils.findRequiredViewAsType(source, R.id.tv_home_recycler, "field 'tvHomeRecycler'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHomeRecycler = null;
    target.tvHomeRecycler = null;
  }
}
