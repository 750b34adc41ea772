/*
 * Binds a TestVpnActivity's views to its fields and click handler, and undoes that binding on
 * unbind. The constructor finds each required view under a root view and stores it in the
 * activity. For the three text views it also keeps its own reference and attaches a debounced
 * click listener. unbind may run at most once: it clears the activity's fields and detaches those
 * listeners.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestVpnActivity_ViewBinding implements Unbinder {
  private TestVpnActivity target;

  /**
   * Kept only so unbind can detach the click listeners set here; the activity's own fields are
   * cleared separately.
   */
  private View tvLoginView;
  private View tvLogoutView;
  private View tvNetView;

  @UiThread
  public TestVpnActivity_ViewBinding(TestVpnActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestVpnActivity_ViewBinding(final TestVpnActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, this throws with a message naming the field and method instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net, "field 'tvNet' and method 'onClick'");
    target.tvNet = Utils.castView(view, R.id.tv_net, "field 'tvNet'", TextView.class);
    tvNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two views, this calls the no-argument onClick, so the clicked view is
        // not passed on.
        target.onClick();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestVpnActivity target = this.target;
    // A second call fails here, because this.target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvLogout = null;
    target.tvNet = null;
    target.llRoot = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvNetView.setOnClickListener(null);
    tvNetView = null;
  }
}
