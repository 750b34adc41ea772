/*
 * Binds the activity's recycler and root linear layout fields to their views by id, and clears
 * them again on unbind. The binding holds the activity until unbind, which may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class KnowPeopleActivity_ViewBinding implements Unbinder {
  private KnowPeopleActivity target;

  @UiThread
  public KnowPeopleActivity_ViewBinding(KnowPeopleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowPeopleActivity_ViewBinding(KnowPeopleActivity target, View source) {
    this.target = target;

    target.recyclerKnowpeople = Utils.findRequiredViewAsType(source, R.id.recycler_knowpeople, "field 'recyclerKnowpeople'", RecyclerView.class);
    target.activityKnowPeople = Utils.findRequiredViewAsType(source, R.id.activity_know_people, "field 'activityKnowPeople'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowPeopleActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerKnowpeople = null;
    target.activityKnowPeople = null;
  }
}
