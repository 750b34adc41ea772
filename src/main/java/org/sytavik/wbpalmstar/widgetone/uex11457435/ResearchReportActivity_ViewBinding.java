/*
 * Binds views of a research-report layout into fields of its activity and wires two click
 * handlers, then undoes both in unbind. The two-argument constructor does all lookups against a
 * given root view, and the one-argument form passes the window's decor view. Each lookup throws an
 * exception naming the field when the id is absent or the view has the wrong type. The two
 * clickable views are also kept in fields of their own, so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ResearchReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value here is how a second
   * unbind is detected.
   */
  private ResearchReportActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's field holds the same view.
   */
  private View tvReportSearchView;
  private View tvReportShaixuanView;

  @UiThread
  public ResearchReportActivity_ViewBinding(ResearchReportActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchReportActivity_ViewBinding(final ResearchReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edittext_subper1_search, "field 'edittextSubper1Search'");
    target.edittextSubper1Search = Utils.castView(view, R.id.edittext_subper1_search, "field 'edittextSubper1Search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_report_search, "field 'tvSubper1Search' and method 'onClick'");
    target.tvSubper1Search = Utils.castView(view, R.id.tv_report_search, "field 'tvSubper1Search'", TextView.class);
    tvReportSearchView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the next main-loop pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the handler is not told which view was clicked.
        target.onClick();
      }
    });
    target.recyclerSubperiodicalcontent = Utils.findRequiredViewAsType(source, R.id.recycler_subperiodicalcontent, "field 'recyclerSubperiodicalcontent'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_shaixuan, "field 'tvReportShaixuan' and method 'ShaiXuanonClick'");
    target.tvReportShaixuan = Utils.castView(view, R.id.tv_report_shaixuan, "field 'tvReportShaixuan'", TextView.class);
    tvReportShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShaiXuanonClick();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id satisfies it.
    target.grayBgLayout = Utils.findRequiredView(source, R.id.view_gray_bg, "field 'grayBgLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextSubper1Search = null;
    target.tvSubper1Search = null;
    target.recyclerSubperiodicalcontent = null;
    target.tvReportShaixuan = null;
    target.grayBgLayout = null;

    // Each anonymous listener captures the activity, so detaching them stops these views from
    // keeping it reachable.
    tvReportSearchView.setOnClickListener(null);
    tvReportSearchView = null;
    tvReportShaixuanView.setOnClickListener(null);
    tvReportShaixuanView = null;
  }
}
