/*
 * Finds the keyword row's title and delete text views in the row view and stores them on the
 * holder. unbind nulls both fields and clears its own target, so a second unbind throws
 * IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class KeyWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyWordAdapter.ViewHolder target;

  @UiThread
  public KeyWordAdapter$ViewHolder_ViewBinding(KeyWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.tvDeleteItem = Utils.findRequiredViewAsType(source, R.id.tv_delete_item, "field 'tvDeleteItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of silently doing
    // nothing.
    this.target = null;

    target.tvTitleItem = null;
    target.tvDeleteItem = null;
  }
}
