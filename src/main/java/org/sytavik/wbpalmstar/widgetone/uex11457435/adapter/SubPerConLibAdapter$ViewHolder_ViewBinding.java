/*
 * Binds a journal row's cover image, name text and check box into SubPerConLibAdapter.ViewHolder.
 * Unbind nulls the three fields so the holder drops the views, and the binding can be cleared only
 * once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubPerConLibAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubPerConLibAdapter.ViewHolder target;

  @UiThread
  public SubPerConLibAdapter$ViewHolder_ViewBinding(SubPerConLibAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivContentBook = Utils.findRequiredViewAsType(source, R.id.iv_content_book, "field 'ivContentBook'", ImageView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    // Like the other lookups, this throws if the id is missing from the row layout or the view is
    // not a CheckBox.
    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubPerConLibAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentBook = null;
    target.tvContentName = null;
    target.itemCheckbox = null;
  }
}
