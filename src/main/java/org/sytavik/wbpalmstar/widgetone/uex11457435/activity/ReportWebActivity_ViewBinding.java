/*
 * Finds the progress bar and the web view container for ReportWebActivity by id and assigns them
 * to its fields, then nulls those fields on unbind. A missing view or one of another type makes
 * construction throw.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ReportWebActivity_ViewBinding implements Unbinder {
  private ReportWebActivity target;

  @UiThread
  public ReportWebActivity_ViewBinding(ReportWebActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportWebActivity_ViewBinding(ReportWebActivity target, View source) {
    this.target = target;

    target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'activityWebView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWebActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbWebview = null;
    target.activityWebView = null;
  }
}
