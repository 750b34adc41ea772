/*
 * Connects JournalListActivity's recyclerviewPeriodical field to its view. The constructor finds
 * the view by id under the given root (by default the window's decor view), and unbind clears the
 * field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JournalListActivity_ViewBinding implements Unbinder {
  private JournalListActivity target;

  @UiThread
  public JournalListActivity_ViewBinding(JournalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JournalListActivity_ViewBinding(JournalListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if recyclerview_periodical is absent or is not an
    // XRecyclerView; the quoted name is used in that error.
    target.recyclerviewPeriodical = Utils.findRequiredViewAsType(source, R.id.recyclerview_periodical, "field 'recyclerviewPeriodical'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalListActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewPeriodical = null;
  }
}
