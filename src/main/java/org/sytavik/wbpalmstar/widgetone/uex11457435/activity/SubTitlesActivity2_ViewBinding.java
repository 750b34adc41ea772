/*
 * Fills SubTitlesActivity2's three @BindView fields from the layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, the tree in which
 * ButterKnife.bind(this) in onCreate looks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubTitlesActivity2_ViewBinding implements Unbinder {
  private SubTitlesActivity2 target;

  @UiThread
  public SubTitlesActivity2_ViewBinding(SubTitlesActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubTitlesActivity2_ViewBinding(SubTitlesActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must hold all three views.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.cbSelectTitles = Utils.findRequiredViewAsType(source, R.id.cb_select_titles, "field 'cbSelectTitles'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitlesActivity2 target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etIntroduce = null;
    target.cbSelectTitles = null;
  }
}
