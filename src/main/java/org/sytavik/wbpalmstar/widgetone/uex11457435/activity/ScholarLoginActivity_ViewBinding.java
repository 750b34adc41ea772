/*
 * Binds ScholarLoginActivity's views to its fields and routes clicks on the avatar and confirm
 * views to its onClick; unbind undoes both.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ScholarLoginActivity_ViewBinding implements Unbinder {
  private ScholarLoginActivity target;

  private View imageHeaderView;
  private View textConfirmView;

  /**
   * Uses the activity's decor view as the root when finding views.
   */
  @UiThread public ScholarLoginActivity_ViewBinding(ScholarLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ScholarLoginActivity_ViewBinding(final ScholarLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the given description if a view is missing. The two clickable
    // views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.image_header, "field 'imageHeader' and method 'onClick'");
    target.imageHeader = Utils.castView(view, R.id.image_header, "field 'imageHeader'", ImageView.class);
    imageHeaderView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    ScholarLoginActivity target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeader = null;
    target.editName = null;
    target.editCompany = null;
    target.textConfirm = null;

    imageHeaderView.setOnClickListener(null);
    imageHeaderView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}
