/*
 * Fills the three bound fields of ItemSettingView by looking up views by ID in a source view, and
 * later nulls them out in unbind.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ItemSettingView_ViewBinding implements Unbinder {
  private ItemSettingView target;

  @UiThread
  public ItemSettingView_ViewBinding(ItemSettingView target) {
    // Uses the target view itself as the place to search.
    this(target, target);
  }

  @UiThread
  public ItemSettingView_ViewBinding(ItemSettingView target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has the wrong type. The quoted field name appears in
    // that error.
    target.ivIconItem = Utils.findRequiredViewAsType(source, R.id.iv_icon_item, "field 'ivIconItem'", ImageView.class);
    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.tvNewsItem = Utils.findRequiredViewAsType(source, R.id.tv_news_item, "field 'tvNewsItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSettingView target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconItem = null;
    target.tvTitleItem = null;
    target.tvNewsItem = null;
  }
}
