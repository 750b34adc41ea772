/*
 * Wires the eleven view fields of an adapter's Detail1Content holder to views found by id inside
 * an inflated row, and clears them again on unbind. The constructor looks up each id in source and
 * casts the result to the field's type. Utils.findRequiredViewAsType throws an exception naming
 * the field if a view is missing or of the wrong type. Unbind may run at most once after
 * construction: a second call finds the target already nulled and throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PeriodicalDetail1Adapter$Detail1Content_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private PeriodicalDetail1Adapter.Detail1Content target;

  @UiThread
  public PeriodicalDetail1Adapter$Detail1Content_ViewBinding(PeriodicalDetail1Adapter.Detail1Content target,
      View source) {
    // Stored before the lookups so unbind can later reach the same holder.
    this.target = target;

    target.ivDetailItemPic = Utils.findRequiredViewAsType(source, R.id.iv_detail_item_pic, "field 'ivDetailItemPic'", ImageView.class);
    target.tvDetailItemName = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_name, "field 'tvDetailItemName'", TextView.class);
    target.tvDetailItemData = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_data, "field 'tvDetailItemData'", TextView.class);
    target.tvDetailItemZan = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_zan, "field 'tvDetailItemZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvDetailItemPinglun = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_pinglun, "field 'tvDetailItemPinglun'", TextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.tvDetailItemPingluncontent = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_pingluncontent, "field 'tvDetailItemPingluncontent'", TextView.class);
    target.tvDetailItemName1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_name1, "field 'tvDetailItemName1'", TextView.class);
    target.tvDetailItemHuifu = Utils.findRequiredViewAsType(source, R.id.tv_detail_item_huifu, "field 'tvDetailItemHuifu'", TextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared; the null check
    // also stops a second unbind.
    PeriodicalDetail1Adapter.Detail1Content target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is released, so the holder must not use these fields after this point.
    target.ivDetailItemPic = null;
    target.tvDetailItemName = null;
    target.tvDetailItemData = null;
    target.tvDetailItemZan = null;
    target.llZan = null;
    target.tvDetailItemPinglun = null;
    target.llPinglun = null;
    target.tvDetailItemPingluncontent = null;
    target.tvDetailItemName1 = null;
    target.tvDetailItemHuifu = null;
    target.llHuifu = null;
  }
}
