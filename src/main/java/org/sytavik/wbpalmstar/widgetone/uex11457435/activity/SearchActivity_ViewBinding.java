/*
 * Binds SearchActivity's six view fields from the decor view or a given root, and unbind nulls
 * them again, throwing IllegalStateException if the bindings were already cleared. No listeners
 * are set here; SearchActivity attaches its own in onCreate.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Takes the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btSearsh = Utils.findRequiredViewAsType(source, R.id.bt_searsh, "field 'btSearsh'", Button.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvDingyue = Utils.findRequiredViewAsType(source, R.id.tv_dingyue, "field 'tvDingyue'", TextView.class);
    target.tvKeywordSearch = Utils.findRequiredViewAsType(source, R.id.tv_keyword_search, "field 'tvKeywordSearch'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw.
    this.target = null;

    target.etSearch = null;
    target.btSearsh = null;
    target.xRecyclerView = null;
    target.tvDingyue = null;
    target.tvKeywordSearch = null;
    target.ivBack = null;
  }
}
