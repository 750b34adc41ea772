/*
 * Connects a NewStateAdapter.ViewHolder to the views of one item that has an image. The
 * constructor finds six views by id in source, including the image and attention views that
 * NoImageHolder lacks, and assigns them to the holder. unbind nulls the same six fields. The
 * binding keeps the holder in target until unbind, and a second call to unbind throws
 * IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class NewStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewStateAdapter.ViewHolder target;

  @UiThread
  public NewStateAdapter$ViewHolder_ViewBinding(NewStateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeLayoutState1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout_state1, "field 'relativeLayoutState1'", RelativeLayout.class);
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvHomeStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_home_state_title1, "field 'tvHomeStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    // As with every lookup here, a missing id or a view of another class in the item layout makes
    // this constructor throw, so the layout must contain all six ids.
    target.tvStateAttention1 = Utils.findRequiredViewAsType(source, R.id.tv_state_attention1, "field 'tvStateAttention1'", TextView.class);
    target.tvStateDays1 = Utils.findRequiredViewAsType(source, R.id.tv_state_days1, "field 'tvStateDays1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above instead
    // of clearing the fields again.
    this.target = null;

    target.relativeLayoutState1 = null;
    target.imageviewState1 = null;
    target.tvHomeStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateAttention1 = null;
    target.tvStateDays1 = null;
  }
}
