/*
 * Connects SearchFragment's eight view fields to the inflated layout and routes clicks on the
 * search text view to SearchFragment.onClick. unbind nulls those fields, detaches the click
 * listener and may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131166145;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has another type, so a layout
    // change fails at bind time instead of later.
    target.etSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_search_search, "field 'etSearchSearch'", EditText.class);
    target.mygridviewSearch = Utils.findRequiredViewAsType(source, R.id.mygridview_search, "field 'mygridviewSearch'", MyGridView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.mylistviewSearch = Utils.findRequiredViewAsType(source, R.id.mylistview_search, "field 'mylistviewSearch'", MyListView.class);
    target.tv_searchfrgment_del = Utils.findRequiredViewAsType(source, R.id.tv_searchfrgment_del, "field 'tv_searchfrgment_del'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.ll_classify_second, "field 'historyLayout'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    // Looked up once and used both for the field and for the click handler; the description names
    // both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_searchfragment_search, "field 'tvSearchfragmentSearch' and method 'onClick'");
    target.tvSearchfragmentSearch = Utils.castView(view, R.id.tv_searchfragment_search, "field 'tvSearchfragmentSearch'", TextView.class);
    view2131166145 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchSearch = null;
    target.mygridviewSearch = null;
    target.lineBreakLayout = null;
    target.mylistviewSearch = null;
    target.tv_searchfrgment_del = null;
    target.historyLayout = null;
    target.emptyIv = null;
    target.tvSearchfragmentSearch = null;

    // Detaching the listener drops its reference to the fragment, since the anonymous listener
    // captured target.
    view2131166145.setOnClickListener(null);
    view2131166145 = null;
  }
}
