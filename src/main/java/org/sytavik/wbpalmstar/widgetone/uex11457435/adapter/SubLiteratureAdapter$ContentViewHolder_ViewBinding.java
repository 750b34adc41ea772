/*
 * Binds the five views of a literature content row into a ContentViewHolder's fields: two images
 * and three text views. Unbind nulls them again so the holder no longer references the views. The
 * binding can be cleared only once.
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

public class SubLiteratureAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null before clearing the fields, so a repeated unbind
   * throws IllegalStateException.
   */
  private SubLiteratureAdapter.ContentViewHolder target;

  @UiThread
  public SubLiteratureAdapter$ContentViewHolder_ViewBinding(
      SubLiteratureAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, naming the
    // field in the message.
    target.imageviewSubject = Utils.findRequiredViewAsType(source, R.id.imageview_subject, "field 'imageviewSubject'", ImageView.class);
    target.textviewSubjecttitle = Utils.findRequiredViewAsType(source, R.id.textview_subjecttitle, "field 'textviewSubjecttitle'", TextView.class);
    target.textviewSubjectby = Utils.findRequiredViewAsType(source, R.id.textview_subjectby, "field 'textviewSubjectby'", TextView.class);
    target.imageviewBookicon = Utils.findRequiredViewAsType(source, R.id.imageview_bookicon, "field 'imageviewBookicon'", ImageView.class);
    target.textviewSubjectBook = Utils.findRequiredViewAsType(source, R.id.textview_subject_book, "field 'textviewSubjectBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLiteratureAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewSubject = null;
    target.textviewSubjecttitle = null;
    target.textviewSubjectby = null;
    target.imageviewBookicon = null;
    target.textviewSubjectBook = null;
  }
}
