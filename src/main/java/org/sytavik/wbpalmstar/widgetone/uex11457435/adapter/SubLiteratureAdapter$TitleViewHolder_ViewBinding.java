/*
 * Binds the one section-title text view into TitleViewHolder and clears it on unbind. The stored
 * target is the only record of whether the binding is still live, so unbind may be called only
 * once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubLiteratureAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private SubLiteratureAdapter.TitleViewHolder target;

  @UiThread
  public SubLiteratureAdapter$TitleViewHolder_ViewBinding(
      SubLiteratureAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not a TextView.
    target.textviewSublitTitle = Utils.findRequiredViewAsType(source, R.id.textview_sublit_title, "field 'textviewSublitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLiteratureAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewSublitTitle = null;
  }
}
