/*
 * Connects ScholarActivity's annotated view fields to views found by id, and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. Each findRequiredViewAsType call looks up an id, casts the view to the field's
 * class, and uses the quoted field name in its error message. unbind nulls the same fields and may
 * run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ScholarActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private ScholarActivity target;

  @UiThread
  public ScholarActivity_ViewBinding(ScholarActivity target) {
    // The decor view covers the whole window, so binding must happen after the content view is
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScholarActivity_ViewBinding(ScholarActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field,
    // rather than leaving a null field.
    target.tvLetterScholar = Utils.findRequiredViewAsType(source, R.id.tv_letter_scholar, "field 'tvLetterScholar'", TextView.class);
    target.vpScholar = Utils.findRequiredViewAsType(source, R.id.vp_scholar, "field 'vpScholar'", ViewPager.class);
    target.tvDongdai = Utils.findRequiredViewAsType(source, R.id.tv_dongdai, "field 'tvDongdai'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'tvAttent'", TextView.class);
    target.dongtaiLayout = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'dongtaiLayout'", LinearLayout.class);
    target.fensiLayout = Utils.findRequiredViewAsType(source, R.id.ll_fensi, "field 'fensiLayout'", LinearLayout.class);
    target.attentLayout = Utils.findRequiredViewAsType(source, R.id.ll_attent, "field 'attentLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayoutSubperi1 = Utils.findRequiredViewAsType(source, R.id.tablayout_subperi1, "field 'tablayoutSubperi1'", TabLayout.class);
    target.viewpagerSubperi1 = Utils.findRequiredViewAsType(source, R.id.viewpager_subperi1, "field 'viewpagerSubperi1'", ViewPager.class);
    target.activityScholar = Utils.findRequiredViewAsType(source, R.id.activity_scholar, "field 'activityScholar'", CoordinatorLayout.class);
    target.collapsingtoolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingtoolbarlayout'", CollapsingToolbarLayout.class);
    target.btnTabBottomWeixin = Utils.findRequiredViewAsType(source, R.id.btn_tab_bottom_weixin, "field 'btnTabBottomWeixin'", ImageButton.class);
    target.btnTabBottomFriend = Utils.findRequiredViewAsType(source, R.id.btn_tab_bottom_friend, "field 'btnTabBottomFriend'", ImageButton.class);
    // Only these annotated fields are bound; the second header's views are looked up with
    // findViewById in onCreate.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.image_title_back_fuck, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvLetterScholar = null;
    target.vpScholar = null;
    target.tvDongdai = null;
    target.tvFensi = null;
    target.tvAttent = null;
    target.dongtaiLayout = null;
    target.fensiLayout = null;
    target.attentLayout = null;
    target.toolbar = null;
    target.tablayoutSubperi1 = null;
    target.viewpagerSubperi1 = null;
    target.activityScholar = null;
    target.collapsingtoolbarlayout = null;
    target.btnTabBottomWeixin = null;
    target.btnTabBottomFriend = null;
    target.backIv = null;
  }
}
