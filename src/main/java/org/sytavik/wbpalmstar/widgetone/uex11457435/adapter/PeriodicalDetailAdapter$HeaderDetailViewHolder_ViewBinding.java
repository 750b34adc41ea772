/*
 * Binds the seven header views of a HeaderDetailViewHolder, one ImageView and six TextViews, to
 * views looked up by id in source, and releases them on unbind. Each lookup checks both that the
 * view exists and its type, and throws naming the field otherwise, so the header layout must
 * contain all seven ids. Unbind works once only: it clears target first and throws on any later
 * call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PeriodicalDetailAdapter$HeaderDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to detect a repeat call.
   */
  private PeriodicalDetailAdapter.HeaderDetailViewHolder target;

  @UiThread
  public PeriodicalDetailAdapter$HeaderDetailViewHolder_ViewBinding(PeriodicalDetailAdapter.HeaderDetailViewHolder target,
      View source) {
    this.target = target;

    // The only ImageView lookup; the remaining six expect a TextView.
    target.imageviewPeriodetail = Utils.findRequiredViewAsType(source, R.id.imageview_periodetail, "field 'imageviewPeriodetail'", ImageView.class);
    target.textviewPeriodicalTitle = Utils.findRequiredViewAsType(source, R.id.textview_periodical_title, "field 'textviewPeriodicalTitle'", TextView.class);
    target.textviewPerioContent = Utils.findRequiredViewAsType(source, R.id.textview_perio_content, "field 'textviewPerioContent'", TextView.class);
    target.textviewPerioContent2 = Utils.findRequiredViewAsType(source, R.id.textview_perio_content2, "field 'textviewPerioContent2'", TextView.class);
    target.textviewPerioSub = Utils.findRequiredViewAsType(source, R.id.textview_perio_sub, "field 'textviewPerioSub'", TextView.class);
    target.textviewPerioAfter = Utils.findRequiredViewAsType(source, R.id.textview_perio_after, "field 'textviewPerioAfter'", TextView.class);
    target.tvPeriodicalNewest = Utils.findRequiredViewAsType(source, R.id.tv_periodical_newest, "field 'tvPeriodicalNewest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodicalDetailAdapter.HeaderDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is nulled so the holder no longer points at the header views.
    target.imageviewPeriodetail = null;
    target.textviewPeriodicalTitle = null;
    target.textviewPerioContent = null;
    target.textviewPerioContent2 = null;
    target.textviewPerioSub = null;
    target.textviewPerioAfter = null;
    target.tvPeriodicalNewest = null;
  }
}
