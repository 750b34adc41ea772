/*
 * Fills the ten TextView fields of the detail header holder from the given view by resource id,
 * and clears them all on unbind. The constructor must run on the inflated header layout. Each
 * lookup is required, so a missing id or a view of another type throws at bind time rather than
 * leaving a null field. unbind works once: it drops the target reference before clearing, so a
 * later call throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * Non-null from construction until the first unbind.
 */
public class StateDetailAdapter$StateDetailHeader_ViewBinding implements Unbinder {
  private StateDetailAdapter.StateDetailHeader target;

  @UiThread
  public StateDetailAdapter$StateDetailHeader_ViewBinding(StateDetailAdapter.StateDetailHeader target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is absent from source or
    // is not a TextView.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSource = Utils.findRequiredViewAsType(source, R.id.tv_detail_source, "field 'tvDetailSource'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAbs = Utils.findRequiredViewAsType(source, R.id.tv_detail_abs, "field 'tvDetailAbs'", TextView.class);
    target.tvDetailPublishtime = Utils.findRequiredViewAsType(source, R.id.tv_detail_publishtime, "field 'tvDetailPublishtime'", TextView.class);
    target.tvDetailSource1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_source1, "field 'tvDetailSource1'", TextView.class);
    target.tvDetailAuthor = Utils.findRequiredViewAsType(source, R.id.tv_detail_author, "field 'tvDetailAuthor'", TextView.class);
    target.tvDetailLaywe = Utils.findRequiredViewAsType(source, R.id.tv_detail_laywe, "field 'tvDetailLaywe'", TextView.class);
    target.tvDetailLaywcontent = Utils.findRequiredViewAsType(source, R.id.tv_detail_laywcontent, "field 'tvDetailLaywcontent'", TextView.class);
    target.tvDetailRead = Utils.findRequiredViewAsType(source, R.id.tv_detail_read, "field 'tvDetailRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateDetailAdapter.StateDetailHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its views without keeping them reachable
    // through it.
    target.tvDetailTitle = null;
    target.tvDetailSource = null;
    target.tvDetailTime = null;
    target.tvDetailAbs = null;
    target.tvDetailPublishtime = null;
    target.tvDetailSource1 = null;
    target.tvDetailAuthor = null;
    target.tvDetailLaywe = null;
    target.tvDetailLaywcontent = null;
    target.tvDetailRead = null;
  }
}
