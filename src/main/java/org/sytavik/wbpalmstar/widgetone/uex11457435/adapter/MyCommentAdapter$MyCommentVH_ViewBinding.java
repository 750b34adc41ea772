/*
 * ButterKnife-style binder for MyCommentAdapter.MyCommentVH: the constructor looks up each
 * required view in the inflated item layout and stores it in the matching holder field, and
 * unbind() later nulls those fields. The two calls must happen in that order, and unbind() can
 * succeed only once per binder.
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

public class MyCommentAdapter$MyCommentVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which is how a second unbind is detected.
   */
  private MyCommentAdapter.MyCommentVH target;

  @UiThread
  public MyCommentAdapter$MyCommentVH_ViewBinding(MyCommentAdapter.MyCommentVH target, View source) {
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
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_deleted_dy, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.MyCommentVH target = this.target;
    // A second call finds target already null and fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, and the local copy keeps the holder
    // reachable for the nulling below.
    this.target = null;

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
    target.deleteIv = null;
  }
}
