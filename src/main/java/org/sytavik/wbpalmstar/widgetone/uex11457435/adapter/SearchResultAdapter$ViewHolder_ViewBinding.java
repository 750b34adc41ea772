/*
 * Connects a SearchResultAdapter row holder to the four text views of its row layout and later
 * disconnects it. The constructor looks up each view by id and assigns it to the holder. unbind
 * clears those fields and refuses a second call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ViewHolder target;

  @UiThread
  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The four lookups fail with an exception naming the quoted field if an id is absent from the
    // inflated row or its view is not a TextView.
    target.periodicaldetailItemTitle = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_title, "field 'periodicaldetailItemTitle'", TextView.class);
    target.periodicaldetailItemAutho = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_autho, "field 'periodicaldetailItemAutho'", TextView.class);
    target.periodicaldetailItemContent = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_content, "field 'periodicaldetailItemContent'", TextView.class);
    target.periodicaldetailItemTime = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_time, "field 'periodicaldetailItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ViewHolder target = this.target;
    // target was nulled by the first unbind, so calling it again is reported as an error here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodicaldetailItemTitle = null;
    target.periodicaldetailItemAutho = null;
    target.periodicaldetailItemContent = null;
    target.periodicaldetailItemTime = null;
  }
}
