/*
 * Connects EndnoteThemeActivity's count label and folder list to the layout. The constructor looks
 * up each view by id and assigns it; unbind clears both fields and throws if it runs a second
 * time.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class EndnoteThemeActivity_ViewBinding implements Unbinder {
  private EndnoteThemeActivity target;

  @UiThread
  public EndnoteThemeActivity_ViewBinding(EndnoteThemeActivity target) {
    // Searches starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndnoteThemeActivity_ViewBinding(EndnoteThemeActivity target, View source) {
    this.target = target;

    // Throws when either required view is missing or has another type.
    target.tvEndnoteChecknum = Utils.findRequiredViewAsType(source, R.id.tv_endnote_checknum, "field 'tvEndnoteChecknum'", TextView.class);
    target.listMendeley = Utils.findRequiredViewAsType(source, R.id.list_mendeley, "field 'listMendeley'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndnoteThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndnoteChecknum = null;
    target.listMendeley = null;
  }
}
