/*
 * Looks up the four text views of one journal list row in the given row view and stores them into
 * the holder's fields; unbind later sets those same fields back to null. The constructor must run
 * before unbind, and unbind works only once, because it clears its own target first and a second
 * call then fails the null check.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class JournalListAdapter$ContentDetailViewHolder_ViewBinding implements Unbinder {
  private JournalListAdapter.ContentDetailViewHolder target;

  @UiThread
  public JournalListAdapter$ContentDetailViewHolder_ViewBinding(
      JournalListAdapter.ContentDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has the wrong
    // type; the quoted text only names the field in that error.
    target.periodicaldetailItemTitle = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_title, "field 'periodicaldetailItemTitle'", TextView.class);
    target.periodicaldetailItemContent = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_content, "field 'periodicaldetailItemContent'", TextView.class);
    target.periodicaldetailItemAutho = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_autho, "field 'periodicaldetailItemAutho'", TextView.class);
    target.periodicaldetailItemTime = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_time, "field 'periodicaldetailItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalListAdapter.ContentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes any later unbind hit the check
    // above and throw.
    this.target = null;

    target.periodicaldetailItemTitle = null;
    target.periodicaldetailItemContent = null;
    target.periodicaldetailItemAutho = null;
    target.periodicaldetailItemTime = null;
  }
}
