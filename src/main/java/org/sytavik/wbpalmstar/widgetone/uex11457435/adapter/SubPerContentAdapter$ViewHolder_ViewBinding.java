/*
 * Binds the three view fields of SubPerContentAdapter.ViewHolder by looking up required views in
 * the row view by id, each cast to its expected type, and sets them back to null on unbind. The
 * constructor fills the fields, and unbind can then succeed only once.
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

public class SubPerContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubPerContentAdapter.ViewHolder target;

  @UiThread
  public SubPerContentAdapter$ViewHolder_ViewBinding(SubPerContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, if the id is missing from the
    // layout or the view has a different type, so a layout change shows up when the row is
    // created.
    target.ivContentBook = Utils.findRequiredViewAsType(source, R.id.iv_content_book, "field 'ivContentBook'", ImageView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second unbind finds null and throws instead of silently doing nothing.
    SubPerContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentBook = null;
    target.tvContentName = null;
    target.itemCheckbox = null;
  }
}
