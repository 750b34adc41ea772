/*
 * Assigns ResearchDirActivity's two grids, two label rows and confirm TextView by id, and routes
 * the confirm view's clicks to the activity's onClick. Construction must come after the layout is
 * set, because each lookup throws if its view is missing or of another type. unbind nulls the
 * fields and removes the click listener through view2131165899, which keeps the confirm view for
 * that purpose. A second unbind throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

public class ResearchDirActivity_ViewBinding implements Unbinder {
  private ResearchDirActivity target;

  private View view2131165899;

  @UiThread
  public ResearchDirActivity_ViewBinding(ResearchDirActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchDirActivity_ViewBinding(final ResearchDirActivity target, View source) {
    this.target = target;

    View view;
    target.gridReDirFirst = Utils.findRequiredViewAsType(source, R.id.grid_re_dir_first, "field 'gridReDirFirst'", MyGridView.class);
    target.gridReDirSecond = Utils.findRequiredViewAsType(source, R.id.grid_re_dir_second, "field 'gridReDirSecond'", MyGridView.class);
    // Looked up once as a plain View so the same object both fills textConfirm and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    view2131165899 = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous click is
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.lineBreakLayoutFirst = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout_first, "field 'lineBreakLayoutFirst'", LineBreakLayout.class);
    target.lineBreakLayoutSecond = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout_second, "field 'lineBreakLayoutSecond'", LineBreakLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchDirActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridReDirFirst = null;
    target.gridReDirSecond = null;
    target.textConfirm = null;
    target.lineBreakLayoutFirst = null;
    target.lineBreakLayoutSecond = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view2131165899.setOnClickListener(null);
    view2131165899 = null;
  }
}
