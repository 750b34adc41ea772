/*
 * Connects SelectScholarActivity's view fields and click handling to a view tree. The constructors
 * look up the pager and both arrow images by id and attach debounced listeners that pass clicks to
 * the activity's onClick. unbind clears those fields and listeners once, and a second call throws
 * IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SelectScholarActivity_ViewBinding implements Unbinder {
  private SelectScholarActivity target;

  private View view2131165467;

  private View view2131165468;

  @UiThread
  public SelectScholarActivity_ViewBinding(SelectScholarActivity target) {
    // Uses the window's decor view as the root, so all three ids must exist in the activity's
    // content when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectScholarActivity_ViewBinding(final SelectScholarActivity target, View source) {
    this.target = target;

    View view;
    target.viewpagerScholar = Utils.findRequiredViewAsType(source, R.id.viewpager_scholar, "field 'viewpagerScholar'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageViewleft, "field 'imageViewleft' and method 'onClick'");
    target.imageViewleft = Utils.castView(view, R.id.imageViewleft, "field 'imageViewleft'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    view2131165467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewright, "field 'imageViewright' and method 'onClick'");
    target.imageViewright = Utils.castView(view, R.id.imageViewright, "field 'imageViewright'", ImageView.class);
    view2131165468 = view;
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
    SelectScholarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of clearing the fields
    // twice.
    this.target = null;

    target.viewpagerScholar = null;
    target.imageViewleft = null;
    target.imageViewright = null;

    view2131165467.setOnClickListener(null);
    view2131165467 = null;
    view2131165468.setOnClickListener(null);
    view2131165468 = null;
  }
}
