/*
 * Connects OrderConfirmActivity's view fields to views found by id under a root view and sends
 * clicks on two of them to the activity's onClick. Each required lookup fails if the view is
 * absent or of another type, so the layout must contain every id listed here. The pay view and the
 * base layout are also kept in fields of this class, so that unbind can remove their click
 * listeners after it has nulled the activity's view fields. target is cleared first, so a second
 * unbind throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Holds the view found for tv_pay_enter so unbind can detach its listener.
   */
  private View view2131166072;

  /**
   * Holds the view found for linearlayout_base for the same reason.
   */
  private View view2131165578;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_order_service, "field 'tvOrderService'", TextView.class);
    target.cbSelectTitles = Utils.findRequiredViewAsType(source, R.id.cb_select_titles, "field 'cbSelectTitles'", CheckBox.class);
    target.radioGroupOrder = Utils.findRequiredViewAsType(source, R.id.radioGroup_order, "field 'radioGroupOrder'", RadioGroup.class);
    // The ids et_order_danwei, et_order_name, et_order_phone and et_order_address must be EditText
    // views, since these fields are cast to that type.
    target.tvOrderDanwei = Utils.findRequiredViewAsType(source, R.id.et_order_danwei, "field 'tvOrderDanwei'", EditText.class);
    target.llDanwei = Utils.findRequiredViewAsType(source, R.id.ll_danwei, "field 'llDanwei'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'tvOrderName'", EditText.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.et_order_phone, "field 'tvOrderPhone'", EditText.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.et_order_address, "field 'tvOrderAddress'", EditText.class);
    target.radioGroupOrdertype = Utils.findRequiredViewAsType(source, R.id.radioGroup_ordertype, "field 'radioGroupOrdertype'", RadioGroup.class);
    target.llIshiden = Utils.findRequiredViewAsType(source, R.id.ll_ishiden, "field 'llIshiden'", LinearLayout.class);
    target.activityOrderConfirm = Utils.findRequiredViewAsType(source, R.id.activity_order_confirm, "field 'activityOrderConfirm'", LinearLayout.class);
    target.radioButtonDanwei = Utils.findRequiredViewAsType(source, R.id.radioButton_danwei, "field 'radioButtonDanwei'", RadioButton.class);
    target.radioButtonGeren = Utils.findRequiredViewAsType(source, R.id.radioButton_geren, "field 'radioButtonGeren'", RadioButton.class);
    target.radioButtonPingyou = Utils.findRequiredViewAsType(source, R.id.radioButton_pingyou, "field 'radioButtonPingyou'", RadioButton.class);
    target.radioButtonEms = Utils.findRequiredViewAsType(source, R.id.radioButton_ems, "field 'radioButtonEms'", RadioButton.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The view is found once and kept both as the typed activity field and as the raw view whose
    // listener unbind later removes.
    view = Utils.findRequiredView(source, R.id.tv_pay_enter, "field 'tvPayEnter' and method 'onClick'");
    target.tvPayEnter = Utils.castView(view, R.id.tv_pay_enter, "field 'tvPayEnter'", TextView.class);
    view2131166072 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both bound views call the same onClick, so that method tells them apart by the clicked
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_base, "field 'linearlayoutBase' and method 'onClick'");
    target.linearlayoutBase = Utils.castView(view, R.id.linearlayout_base, "field 'linearlayoutBase'", LinearLayout.class);
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderType = null;
    target.tvOrderService = null;
    target.cbSelectTitles = null;
    target.radioGroupOrder = null;
    target.tvOrderDanwei = null;
    target.llDanwei = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAddress = null;
    target.radioGroupOrdertype = null;
    target.llIshiden = null;
    target.activityOrderConfirm = null;
    target.radioButtonDanwei = null;
    target.radioButtonGeren = null;
    target.radioButtonPingyou = null;
    target.radioButtonEms = null;
    target.tvTotalMoney = null;
    target.tvPayEnter = null;
    target.linearlayoutBase = null;

    // Listeners are removed after the fields are cleared, so the two views no longer reach the
    // activity through their click callbacks.
    view2131166072.setOnClickListener(null);
    view2131166072 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
  }
}
