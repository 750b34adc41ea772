/*
 * Binds the single image button of the literature list header into HeaderViewHolder and clears it
 * on unbind; a second unbind throws because the stored target is already null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubLiteratureAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SubLiteratureAdapter.HeaderViewHolder target;

  @UiThread
  public SubLiteratureAdapter$HeaderViewHolder_ViewBinding(
      SubLiteratureAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout lacks this id or the view found is not an ImageButton.
    target.imageBtnSublit = Utils.findRequiredViewAsType(source, R.id.imageBtn_sublit, "field 'imageBtnSublit'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLiteratureAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBtnSublit = null;
  }
}
