/*
 * Binds SearchActivity2's view fields from the activity's decor view or a given root, and wires
 * the cancel text to the activity's onClick through a DebouncingOnClickListener. unbind clears the
 * fields and that listener and can run only once; a second call throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class SearchActivity2_ViewBinding implements Unbinder {
  private SearchActivity2 target;

  private View tvSearch2CancelView;

  @UiThread
  public SearchActivity2_ViewBinding(SearchActivity2 target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity2_ViewBinding(final SearchActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.etSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_search_search, "field 'etSearchSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search2_cancel, "field 'tvSearch2Cancel' and method 'onClick'");
    target.tvSearch2Cancel = Utils.castView(view, R.id.tv_search2_cancel, "field 'tvSearch2Cancel'", TextView.class);
    // Keeps the cancel view so unbind can detach its listener after the target field is cleared.
    tvSearch2CancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mygridviewSearch = Utils.findRequiredViewAsType(source, R.id.mygridview_search, "field 'mygridviewSearch'", MyGridView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.mylistviewSearch = Utils.findRequiredViewAsType(source, R.id.mylistview_search, "field 'mylistviewSearch'", MyListView.class);
    target.llClassifySecond = Utils.findRequiredViewAsType(source, R.id.ll_classify_second, "field 'llClassifySecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw instead of nulling the fields twice.
    this.target = null;

    target.etSearchSearch = null;
    target.tvSearch2Cancel = null;
    target.mygridviewSearch = null;
    target.lineBreakLayout = null;
    target.mylistviewSearch = null;
    target.llClassifySecond = null;

    tvSearch2CancelView.setOnClickListener(null);
    tvSearch2CancelView = null;
  }
}
