/*
 * Connects one SubjectListAdapter row holder to the TextViews inside its inflated row view, and
 * later disconnects them. The constructor looks up each of the eight views by id within the given
 * source view and stores it on the holder. unbind drops the holder reference and clears those
 * fields, and it can succeed only once per binding.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubjectListAdapter$SubjectList_ViewBinding implements Unbinder {
  private SubjectListAdapter.SubjectList target;

  @UiThread
  public SubjectListAdapter$SubjectList_ViewBinding(SubjectListAdapter.SubjectList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in its
    // message, when the id is missing from the row layout or the view there is not a TextView. A
    // layout change without matching ids therefore fails here, when the row is created.
    target.tvSubjectListItemNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_list_item_num, "field 'tvSubjectListItemNum'", TextView.class);
    target.periodicaldetailItemTitle = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_title, "field 'periodicaldetailItemTitle'", TextView.class);
    target.periodicaldetailItemAutho = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_autho, "field 'periodicaldetailItemAutho'", TextView.class);
    target.periodicaldetailItemContent = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_content, "field 'periodicaldetailItemContent'", TextView.class);
    target.periodicaldetailItemTime = Utils.findRequiredViewAsType(source, R.id.periodicaldetail_item_time, "field 'periodicaldetailItemTime'", TextView.class);
    target.tvSubjectListItemJianjie = Utils.findRequiredViewAsType(source, R.id.tv_subject_list_item_jianjie, "field 'tvSubjectListItemJianjie'", TextView.class);
    target.tvSubjectListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_list_item_time, "field 'tvSubjectListItemTime'", TextView.class);
    target.tvsubjectListItemDel = Utils.findRequiredViewAsType(source, R.id.tv_subject_list_item_del, "field 'tvsubjectListItemDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListAdapter.SubjectList target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectListItemNum = null;
    target.periodicaldetailItemTitle = null;
    target.periodicaldetailItemAutho = null;
    target.periodicaldetailItemContent = null;
    target.periodicaldetailItemTime = null;
    target.tvSubjectListItemJianjie = null;
    target.tvSubjectListItemTime = null;
    target.tvsubjectListItemDel = null;
  }
}
