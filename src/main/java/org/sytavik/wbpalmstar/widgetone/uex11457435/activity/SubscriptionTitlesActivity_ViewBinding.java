/*
 * Binds SubscriptionTitlesActivity's nine @BindView fields and routes clicks on the add row and
 * the save button to its onClick, which tells them apart by view id. The two clickable views are
 * also kept in fields so unbind can detach their listeners after nulling the activity's fields.
 * The one-argument constructor searches the window's decor view.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.KeyboardListenRelativeLayout;

public class SubscriptionTitlesActivity_ViewBinding implements Unbinder {
  private SubscriptionTitlesActivity target;

  /**
   * Holds the add-keyword row so unbind can remove its click listener.
   */
  private View view2131165806;

  /**
   * Holds the save button so unbind can remove its click listener.
   */
  private View view2131165305;

  @UiThread
  public SubscriptionTitlesActivity_ViewBinding(SubscriptionTitlesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionTitlesActivity_ViewBinding(final SubscriptionTitlesActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvKeyWord = Utils.findRequiredViewAsType(source, R.id.lv_key_word, "field 'lvKeyWord'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_add_keyword, "field 'rlAddKeyword' and method 'onClick'");
    target.rlAddKeyword = Utils.castView(view, R.id.rl_add_keyword, "field 'rlAddKeyword'", RelativeLayout.class);
    view2131165806 = view;
    // ButterKnife's debouncing listener ignores a click arriving right after another, so one quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save_keyword, "field 'btSaveKeyword' and method 'onClick'");
    target.btSaveKeyword = Utils.castView(view, R.id.bt_save_keyword, "field 'btSaveKeyword'", Button.class);
    view2131165305 = view;
    // Forwards to the same onClick as the add row; the view passed in is what its switch uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.xian = Utils.findRequiredView(source, R.id.xian, "field 'xian'");
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", KeyboardListenRelativeLayout.class);
    target.tvDescreptionSub = Utils.findRequiredViewAsType(source, R.id.tv_descreption_sub, "field 'tvDescreptionSub'", TextView.class);
    target.tvZhutici = Utils.findRequiredViewAsType(source, R.id.tv_zhutici, "field 'tvZhutici'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionTitlesActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKeyWord = null;
    target.rlAddKeyword = null;
    target.edit = null;
    target.btSaveKeyword = null;
    target.line = null;
    target.xian = null;
    target.mainlayout = null;
    target.tvDescreptionSub = null;
    target.tvZhutici = null;

    // Removing the listeners keeps the views from calling the activity after unbind.
    view2131165806.setOnClickListener(null);
    view2131165806 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
  }
}
