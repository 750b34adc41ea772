/*
 * Wires a BookScanActivity to its layout. The two-argument constructor looks up each required view
 * under the given root, stores it in the activity's fields and attaches click listeners, and
 * unbind reverses all of this. The three clickable text views pass taps to the activity's onClick
 * methods through ButterKnife's DebouncingOnClickListener. unbind may be called only once.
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

public class BookScanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private BookScanActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after it has
   * cleared the activity's fields.
   */
  private View viewReportSearch;

  private View viewYearBook;

  private View viewReportShaixuan;

  @UiThread
  public BookScanActivity_ViewBinding(BookScanActivity target) {
    // Uses the window's decor view as the root for the search, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookScanActivity_ViewBinding(final BookScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing from the layout, and the quoted field
    // description goes into the error message.
    target.edittextSubper1Search = Utils.findRequiredViewAsType(source, R.id.edittext_subper1_search, "field 'edittextSubper1Search'", EditText.class);
    target.recyclerSubperiodicalcontent = Utils.findRequiredViewAsType(source, R.id.recycler_subperiodicalcontent, "field 'recyclerSubperiodicalcontent'", XRecyclerView.class);
    // Taps on the search and filter views pass the clicked view to target.onClick(View), so the
    // activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_report_search, "field 'tvReportSearch' and method 'onClick'");
    target.tvReportSearch = Utils.castView(view, R.id.tv_report_search, "field 'tvReportSearch'", TextView.class);
    viewReportSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_shaixuan, "field 'tvReportShaixuan' and method 'onClick'");
    target.tvReportShaixuan = Utils.castView(view, R.id.tv_report_shaixuan, "field 'tvReportShaixuan'", TextView.class);
    viewReportShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_book, "field 'tvYearBook' and method 'onClick'");
    target.tvYearBook = Utils.castView(view, R.id.tv_year_book, "field 'tvYearBook'", TextView.class);
    viewYearBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The year-book view calls the onClick overload that takes no arguments, so it does not go
        // through the id-based handler.
        target.onClick();
      }
    });
    target.activityBookScan = Utils.findRequiredViewAsType(source, R.id.activity_book_scan, "field 'activityBookScan'", RelativeLayout.class);
    // grayLayout and grayBgLayout are bound as plain View, with no type cast.
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'filterLayout'", LinearLayout.class);
    target.grayBgLayout = Utils.findRequiredView(source, R.id.view_gray_bg, "field 'grayBgLayout'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookScanActivity target = this.target;
    // A second call to unbind throws here, before it would reach the listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextSubper1Search = null;
    target.recyclerSubperiodicalcontent = null;
    target.tvReportSearch = null;
    target.tvReportShaixuan = null;
    target.tvYearBook = null;
    target.activityBookScan = null;
    target.grayLayout = null;
    target.filterLayout = null;
    target.grayBgLayout = null;
    target.ivEmpty = null;

    // The listeners are removed so these views no longer hold the anonymous classes that reference
    // the activity.
    viewReportSearch.setOnClickListener(null);
    viewReportSearch = null;
    viewReportShaixuan.setOnClickListener(null);
    viewReportShaixuan = null;
    viewYearBook.setOnClickListener(null);
    viewYearBook = null;
  }
}
