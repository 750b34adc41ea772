/*
 * Binds the views of a detail screen's layout to fields of StateDetailActivity, routes clicks on
 * eight of them to the activity's click handlers, and undoes all of it on unbind. The constructor
 * looks up each view by id under a root view. It fails on the first id that is absent or of the
 * wrong type. It keeps each clickable view in a field of its own so unbind can detach that view's
 * listener later. unbind may run only once after construction; it nulls the activity's view fields
 * before removing the listeners.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class StateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private StateDetailActivity target;

  /**
   * Clickable views are kept here as well as on the activity because unbind nulls the activity's
   * fields before it detaches the listeners.
   */
  private View laweClickView;
  private View readClickView;
  private View sendClickView;
  private View kjqClickView;
  private View wxClickView;
  private View pyqClickView;
  private View qqClickView;
  private View downloadClickView;

  @UiThread
  public StateDetailActivity_ViewBinding(StateDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateDetailActivity_ViewBinding(final StateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source. findRequiredViewAsType also fails when the view is not of the given
    // class.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSource = Utils.findRequiredViewAsType(source, R.id.tv_detail_source, "field 'tvDetailSource'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
    target.tvDetailPublishtime = Utils.findRequiredViewAsType(source, R.id.tv_detail_publishtime, "field 'tvDetailPublishtime'", TextView.class);
    target.tvDetailSource1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_source1, "field 'tvDetailSource1'", TextView.class);
    target.tvDetailAuthor = Utils.findRequiredViewAsType(source, R.id.tv_detail_author, "field 'tvDetailAuthor'", TextView.class);
    // Clickable views are fetched untyped first, so the same instance can be cast into the
    // activity field and also given a listener. The description names both uses, so an error for a
    // missing id mentions each.
    view = Utils.findRequiredView(source, R.id.tv_detail_laywe, "field 'tvDetailLaywe' and method 'onClick'");
    target.tvDetailLaywe = Utils.castView(view, R.id.tv_detail_laywe, "field 'tvDetailLaywe'", TextView.class);
    laweClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap reaches the activity once. v is forwarded so onClick(View) can tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetailLaywcontent = Utils.findRequiredViewAsType(source, R.id.tv_detail_laywcontent, "field 'tvDetailLaywcontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_read, "field 'tvDetailRead' and method 'onClick'");
    target.tvDetailRead = Utils.castView(view, R.id.tv_detail_read, "field 'tvDetailRead'", TextView.class);
    readClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewLine and view are stored as plain View, so no type check happens for them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDetailAtical = Utils.findRequiredViewAsType(source, R.id.tv_detail_atical, "field 'tvDetailAtical'", TextView.class);
    target.listviewAtical = Utils.findRequiredViewAsType(source, R.id.listview_atical, "field 'listviewAtical'", MyListView.class);
    target.tvDetailPinglun = Utils.findRequiredViewAsType(source, R.id.tv_detail_pinglun, "field 'tvDetailPinglun'", TextView.class);
    target.listviewPinglun = Utils.findRequiredViewAsType(source, R.id.listview_pinglun, "field 'listviewPinglun'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kjq_detail, "field 'llKjqDetail' and method 'onClick'");
    target.llKjqDetail = Utils.castView(view, R.id.ll_kjq_detail, "field 'llKjqDetail'", LinearLayout.class);
    kjqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_detail, "field 'llWxDetail' and method 'onClick'");
    target.llWxDetail = Utils.castView(view, R.id.ll_wx_detail, "field 'llWxDetail'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq_detail, "field 'llPyqDetail' and method 'onClick'");
    target.llPyqDetail = Utils.castView(view, R.id.ll_pyq_detail, "field 'llPyqDetail'", LinearLayout.class);
    pyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_detail, "field 'llQqDetail' and method 'onClick'");
    target.llQqDetail = Utils.castView(view, R.id.ll_qq_detail, "field 'llQqDetail'", LinearLayout.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivReportDetail = Utils.findRequiredViewAsType(source, R.id.iv_report_detail, "field 'ivReportDetail'", ImageView.class);
    target.tvReportDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_detail_title, "field 'tvReportDetailTitle'", TextView.class);
    target.tvReportDetailFrom = Utils.findRequiredViewAsType(source, R.id.tv_report_detail_from, "field 'tvReportDetailFrom'", TextView.class);
    target.tvReportDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_report_detail_time, "field 'tvReportDetailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_detail_download, "field 'tvReportDetailDownload' and method 'onClick'");
    target.tvReportDetailDownload = Utils.castView(view, R.id.tv_report_detail_download, "field 'tvReportDetailDownload'", TextView.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other seven clickable views, the download view calls the no-argument onClick
        // overload, so that handler receives no view.
        target.onClick();
      }
    });
    target.llReportDetail = Utils.findRequiredViewAsType(source, R.id.ll_report_detail, "field 'llReportDetail'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StateDetailActivity target = this.target;
    // Calling unbind a second time finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that every later call hits the check above.
    this.target = null;

    // Nulling these fields lets the views be collected even while the activity object lives on.
    target.tvDetailTitle = null;
    target.tvDetailSource = null;
    target.tvDetailTime = null;
    target.ivEye = null;
    target.webviewDetail = null;
    target.tvDetailPublishtime = null;
    target.tvDetailSource1 = null;
    target.tvDetailAuthor = null;
    target.tvDetailLaywe = null;
    target.tvDetailLaywcontent = null;
    target.tvDetailRead = null;
    target.viewLine = null;
    target.tvDetailAtical = null;
    target.listviewAtical = null;
    target.tvDetailPinglun = null;
    target.listviewPinglun = null;
    target.tvSend = null;
    target.llKjqDetail = null;
    target.llWxDetail = null;
    target.llPyqDetail = null;
    target.llQqDetail = null;
    target.ivReportDetail = null;
    target.tvReportDetailTitle = null;
    target.tvReportDetailFrom = null;
    target.tvReportDetailTime = null;
    target.tvReportDetailDownload = null;
    target.llReportDetail = null;
    target.view = null;

    // Each listener is an anonymous class holding the final target, so detaching it stops the view
    // from keeping the activity reachable. These fields are non-null whenever target is, because
    // the constructor sets all eight or throws.
    laweClickView.setOnClickListener(null);
    laweClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    kjqClickView.setOnClickListener(null);
    kjqClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    pyqClickView.setOnClickListener(null);
    pyqClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
  }
}
