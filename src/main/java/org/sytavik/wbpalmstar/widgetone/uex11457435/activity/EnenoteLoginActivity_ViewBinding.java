/*
 * Connects EnenoteLoginActivity's two input fields and three link views to its layout. The
 * constructor looks up each view by id. Each link also gets a listener that forwards to the
 * activity's single onClick, and its view is kept so unbind can detach it. unbind clears the
 * activity fields and the listeners, and throws if it is called again.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class EnenoteLoginActivity_ViewBinding implements Unbinder {
  private EnenoteLoginActivity target;

  /**
   * Holds the first link view so that unbind can remove its listener.
   */
  private View view2131166017;

  private View view2131166016;

  private View view2131166014;

  @UiThread
  public EnenoteLoginActivity_ViewBinding(EnenoteLoginActivity target) {
    // Searches starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnenoteLoginActivity_ViewBinding(final EnenoteLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required-view lookups throw an IllegalStateException naming the field when the id is missing
    // or the type differs.
    target.tvEndnoteUsername = Utils.findRequiredViewAsType(source, R.id.tv_endnote_username, "field 'tvEndnoteUsername'", EditText.class);
    target.tvEndnotePsw = Utils.findRequiredViewAsType(source, R.id.tv_endnote_psw, "field 'tvEndnotePsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_endnote_notuser, "field 'tvEndnoteNotuser' and method 'onClick'");
    target.tvEndnoteNotuser = Utils.castView(view, R.id.tv_endnote_notuser, "field 'tvEndnoteNotuser'", TextView.class);
    view2131166017 = view;
    // All three links share the activity's onClick, which tells them apart by view id; the
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endnote_forgetpsw, "field 'tvEndnoteForgetpsw' and method 'onClick'");
    target.tvEndnoteForgetpsw = Utils.castView(view, R.id.tv_endnote_forgetpsw, "field 'tvEndnoteForgetpsw'", TextView.class);
    view2131166016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endnote_binding, "field 'tvEndnoteBinding' and method 'onClick'");
    target.tvEndnoteBinding = Utils.castView(view, R.id.tv_endnote_binding, "field 'tvEndnoteBinding'", TextView.class);
    view2131166014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnenoteLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndnoteUsername = null;
    target.tvEndnotePsw = null;
    target.tvEndnoteNotuser = null;
    target.tvEndnoteForgetpsw = null;
    target.tvEndnoteBinding = null;

    // Detaching the listeners releases their reference to the activity.
    view2131166017.setOnClickListener(null);
    view2131166017 = null;
    view2131166016.setOnClickListener(null);
    view2131166016 = null;
    view2131166014.setOnClickListener(null);
    view2131166014 = null;
  }
}
