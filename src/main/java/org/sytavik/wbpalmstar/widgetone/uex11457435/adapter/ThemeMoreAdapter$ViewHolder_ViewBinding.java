/*
 * Binds a ThemeMoreAdapter row holder to one ImageView and three TextViews in its row view, and
 * clears them on unbind.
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

public class ThemeMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeMoreAdapter.ViewHolder target;

  @UiThread
  public ThemeMoreAdapter$ViewHolder_ViewBinding(ThemeMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the quoted field, so the row layout must keep all four ids.
    target.imageviewSubject = Utils.findRequiredViewAsType(source, R.id.imageview_subject, "field 'imageviewSubject'", ImageView.class);
    target.textviewSubjecttitle = Utils.findRequiredViewAsType(source, R.id.textview_subjecttitle, "field 'textviewSubjecttitle'", TextView.class);
    target.textviewSubjectby = Utils.findRequiredViewAsType(source, R.id.textview_subjectby, "field 'textviewSubjectby'", TextView.class);
    target.textviewSubjectBook = Utils.findRequiredViewAsType(source, R.id.textview_subject_book, "field 'textviewSubjectBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails the null check above and
    // throws.
    this.target = null;

    target.imageviewSubject = null;
    target.textviewSubjecttitle = null;
    target.textviewSubjectby = null;
    target.textviewSubjectBook = null;
  }
}
