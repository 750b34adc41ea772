/*
 * Binds a TestAdapter row holder to its title, owner, book-icon, count and folder-icon views, and
 * clears those links again on unbind.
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

public class TestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TestAdapter.MyViewHolder target;

  @UiThread
  public TestAdapter$MyViewHolder_ViewBinding(TestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has the wrong
    // class; the quoted text names the field in that message.
    target.textviewSubjecttitle = Utils.findRequiredViewAsType(source, R.id.textview_subjecttitle, "field 'textviewSubjecttitle'", TextView.class);
    target.textviewSubjectby = Utils.findRequiredViewAsType(source, R.id.textview_subjectby, "field 'textviewSubjectby'", TextView.class);
    target.imageviewBookicon = Utils.findRequiredViewAsType(source, R.id.imageview_bookicon, "field 'imageviewBookicon'", ImageView.class);
    target.textviewSubjectBook = Utils.findRequiredViewAsType(source, R.id.textview_subject_book, "field 'textviewSubjectBook'", TextView.class);
    // The field subjectIv is filled from the imageview_subject id, which matches the id in the
    // holder's @BindView.
    target.subjectIv = Utils.findRequiredViewAsType(source, R.id.imageview_subject, "field 'subjectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewSubjecttitle = null;
    target.textviewSubjectby = null;
    target.imageviewBookicon = null;
    target.textviewSubjectBook = null;
    target.subjectIv = null;
  }
}
