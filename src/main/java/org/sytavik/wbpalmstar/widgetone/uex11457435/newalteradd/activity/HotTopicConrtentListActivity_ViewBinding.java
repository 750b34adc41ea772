/*
 * Assigns the activity's recycler and swipe-refresh fields by looking up their ids under a root
 * view, and clears them again on unbind. findRequiredViewAsType requires each view to exist with
 * the stated type.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class HotTopicConrtentListActivity_ViewBinding implements Unbinder {
  private HotTopicConrtentListActivity target;

  @UiThread
  public HotTopicConrtentListActivity_ViewBinding(
      HotTopicConrtentListActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopicConrtentListActivity_ViewBinding(
      HotTopicConrtentListActivity target,
      View source) {
    this.target = target;

    target.xrecyclerDynamic = Utils.findRequiredViewAsType(source, R.id.xrecycler_hottopiccontent, "field 'xrecyclerDynamic'", XRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicConrtentListActivity target = this.target;
    // The first unbind sets target to null, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerDynamic = null;
    target.swiperefresh = null;
  }
}
