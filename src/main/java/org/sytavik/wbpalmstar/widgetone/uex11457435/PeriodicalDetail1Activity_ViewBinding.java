/*
 * Connects a PeriodicalDetail1Activity to its layout: the constructor looks up the list, the
 * button and the linear layout by id under the source view, assigns them to the activity's fields
 * and makes the button call target.onClick(). A missing id or a view of another type makes the
 * lookup throw, naming the field. unbind() undoes all of this once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PeriodicalDetail1Activity_ViewBinding implements Unbinder {
  private PeriodicalDetail1Activity target;

  private View view2131165309;

  @UiThread
  public PeriodicalDetail1Activity_ViewBinding(PeriodicalDetail1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodicalDetail1Activity_ViewBinding(final PeriodicalDetail1Activity target, View source) {
    this.target = target;

    View view;
    target.recyviewDetail1 = Utils.findRequiredViewAsType(source, R.id.recyview_detail1, "field 'recyviewDetail1'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail1, "field 'btnDetail1' and method 'onClick'");
    target.btnDetail1 = Utils.castView(view, R.id.btn_detail1, "field 'btnDetail1'", Button.class);
    // Kept so that unbind can detach the click listener after the activity's field is already
    // nulled.
    view2131165309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llPeriodicaldetail = Utils.findRequiredViewAsType(source, R.id.ll_periodicaldetail, "field 'llPeriodicaldetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodicalDetail1Activity target = this.target;
    // Clearing target first marks the binding as spent, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyviewDetail1 = null;
    target.btnDetail1 = null;
    target.llPeriodicaldetail = null;

    view2131165309.setOnClickListener(null);
    view2131165309 = null;
  }
}
