/*
 * Binds thirteen views of a search-result layout into fields of its activity and hooks six of them
 * to click handlers, with unbind reversing both. Five handlers forward the clicked view to
 * onClick(View), so the activity tells them apart by the view it receives. The sixth, on the
 * search text, calls a separate no-argument onClick. Lookups run against the root given to the
 * second constructor and throw, naming the field, when an id is missing or of the wrong type.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null to reject a second
   * call.
   */
  private SearchResultActivity target;

  /**
   * These six fields hold the clickable views only so unbind can detach their listeners; the
   * activity's own fields are nulled separately.
   */
  private View tvReportSearchView;
  private View tvReportShaixuanView;
  private View tvResultZiduanView;
  private View tvResultPaixuView;
  private View llSearchBackView;
  private View tvSearchresultSearchView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view, so the layout must be set before binding or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_searchresult_search, "field 'etSearchresultSearch'");
    target.etSearchresultSearch = Utils.castView(view, R.id.et_searchresult_search, "field 'etSearchresultSearch'", EditText.class);
    target.recyclerSearchresult = Utils.findRequiredViewAsType(source, R.id.recycler_searchresult, "field 'recyclerSearchresult'", XRecyclerView.class);
    // The id is resolved only inside this activity's view tree, so a layout elsewhere using the
    // same id name does not interfere.
    view = Utils.findRequiredView(source, R.id.tv_report_search, "field 'tvReportSearch' and method 'onClick'");
    target.tvReportSearch = Utils.castView(view, R.id.tv_report_search, "field 'tvReportSearch'", TextView.class);
    tvReportSearchView = view;
    // Debouncing drops a second click that arrives before the listener re-enables on the next
    // main-loop pass, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets a single onClick(View) serve all five views by
        // checking which one it got.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_shaixuan, "field 'tvReportShaixuan' and method 'onClick'");
    target.tvReportShaixuan = Utils.castView(view, R.id.tv_report_shaixuan, "field 'tvReportShaixuan'", TextView.class);
    tvReportShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_ziduan, "field 'tvResultZiduan' and method 'onClick'");
    target.tvResultZiduan = Utils.castView(view, R.id.tv_result_ziduan, "field 'tvResultZiduan'", TextView.class);
    tvResultZiduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_paixu, "field 'tvResultPaixu' and method 'onClick'");
    target.tvResultPaixu = Utils.castView(view, R.id.tv_result_paixu, "field 'tvResultPaixu'", TextView.class);
    tvResultPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's root is bound as a RelativeLayout, so changing the root's type in the layout
    // makes this cast throw.
    target.activitySearchResult = Utils.findRequiredViewAsType(source, R.id.activity_search_result, "field 'activitySearchResult'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_back, "field 'llSearchBack' and method 'onClick'");
    target.llSearchBack = Utils.castView(view, R.id.ll_search_back, "field 'llSearchBack'", LinearLayout.class);
    llSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // grayLayout and grayBgLayout are plain Views with no cast, so any view type with these ids is
    // accepted.
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'filterLayout'", LinearLayout.class);
    target.grayBgLayout = Utils.findRequiredView(source, R.id.view_gray_bg, "field 'grayBgLayout'");
    view = Utils.findRequiredView(source, R.id.tv_searchresult_search, "field 'tvSearchresultSearch' and method 'onClick'");
    target.tvSearchresultSearch = Utils.castView(view, R.id.tv_searchresult_search, "field 'tvSearchresultSearch'", TextView.class);
    tvSearchresultSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five, this calls the no-argument overload, so the activity has to
        // declare both forms of onClick.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A repeated unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchresultSearch = null;
    target.recyclerSearchresult = null;
    target.tvReportSearch = null;
    target.tvReportShaixuan = null;
    target.tvResultZiduan = null;
    target.tvResultPaixu = null;
    target.activitySearchResult = null;
    target.llSearchBack = null;
    target.ivEmpty = null;
    target.grayLayout = null;
    target.filterLayout = null;
    target.grayBgLayout = null;
    target.tvSearchresultSearch = null;

    // Each listener holds the activity through its captured target, so removing them lets the
    // activity be collected even if these views outlive the binding.
    tvReportSearchView.setOnClickListener(null);
    tvReportSearchView = null;
    tvReportShaixuanView.setOnClickListener(null);
    tvReportShaixuanView = null;
    tvResultZiduanView.setOnClickListener(null);
    tvResultZiduanView = null;
    tvResultPaixuView.setOnClickListener(null);
    tvResultPaixuView = null;
    llSearchBackView.setOnClickListener(null);
    llSearchBackView = null;
    tvSearchresultSearchView.setOnClickListener(null);
    tvSearchresultSearchView = null;
  }
}
