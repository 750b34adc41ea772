/*
 * Connects a CollectionBooksAdapter.ViewHolder to its row's cover image, title text and checkbox,
 * and releases them later. ButterKnife.bind in the holder's constructor calls this constructor
 * with the row view. unbind nulls the same three fields and may run only once per instance.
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

public class CollectionBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionBooksAdapter.ViewHolder target;

  @UiThread
  public CollectionBooksAdapter$ViewHolder_ViewBinding(CollectionBooksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no such id or the view has another
    // type, so all three must exist in subpercontent_item.
    target.ivContentBook = Utils.findRequiredViewAsType(source, R.id.iv_content_book, "field 'ivContentBook'", ImageView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBooksAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentBook = null;
    target.tvContentName = null;
    target.itemCheckbox = null;
  }
}
