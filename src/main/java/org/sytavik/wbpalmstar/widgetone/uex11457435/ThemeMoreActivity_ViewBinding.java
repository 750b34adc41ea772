/*
 * Finds the list and the swipe-refresh container of a ThemeMoreActivity under a root view and
 * stores them in the activity's fields, throwing if either id is missing or has the wrong type.
 * unbind clears both fields and may be called only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ThemeMoreActivity_ViewBinding implements Unbinder {
  private ThemeMoreActivity target;

  @UiThread
  public ThemeMoreActivity_ViewBinding(ThemeMoreActivity target) {
    // The decor view is the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeMoreActivity_ViewBinding(ThemeMoreActivity target, View source) {
    this.target = target;

    target.xrecyclerThememore = Utils.findRequiredViewAsType(source, R.id.xrecycler_thememore, "field 'xrecyclerThememore'", XRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerThememore = null;
    target.swiperefresh = null;
  }
}
