/*
 * Connects AddAttentionActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * gives each of the three group rows a debouncing click listener that forwards to target.onClick
 * and keeps those rows for unbind. unbind clears every bound field and detaches the listeners; it
 * may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class AddAttentionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddAttentionActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View llAttenKnowView;
  private View llAttenYuanshiView;
  private View llAttenZhuanjiaView;

  @UiThread
  public AddAttentionActivity_ViewBinding(AddAttentionActivity target) {
    // With no explicit root, views are looked up from the window's decor view, which contains the
    // content view the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttentionActivity_ViewBinding(final AddAttentionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // source or the view has another type.
    target.etSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_search_search, "field 'etSearchSearch'", EditText.class);
    target.tvAttenRenshu = Utils.findRequiredViewAsType(source, R.id.tv_atten_renshu, "field 'tvAttenRenshu'", TextView.class);
    // A clickable row is found once, cast for its field and stored, so the same view that gets the
    // listener is the one detached later.
    view = Utils.findRequiredView(source, R.id.ll_atten_know, "field 'llAttenKnow' and method 'onClick'");
    target.llAttenKnow = Utils.castView(view, R.id.ll_atten_know, "field 'llAttenKnow'", LinearLayout.class);
    llAttenKnowView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttenYsrenshu = Utils.findRequiredViewAsType(source, R.id.tv_atten_ysrenshu, "field 'tvAttenYsrenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_atten_yuanshi, "field 'llAttenYuanshi' and method 'onClick'");
    target.llAttenYuanshi = Utils.castView(view, R.id.ll_atten_yuanshi, "field 'llAttenYuanshi'", LinearLayout.class);
    llAttenYuanshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttenZjrenshu = Utils.findRequiredViewAsType(source, R.id.tv_atten_zjrenshu, "field 'tvAttenZjrenshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_atten_zhuanjia, "field 'llAttenZhuanjia' and method 'onClick'");
    target.llAttenZhuanjia = Utils.castView(view, R.id.ll_atten_zhuanjia, "field 'llAttenZhuanjia'", LinearLayout.class);
    llAttenZhuanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.recyclerSearchpeople = Utils.findRequiredViewAsType(source, R.id.recycler_searchpeople, "field 'recyclerSearchpeople'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttentionActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null, so the activity no longer refers to the views
    // after unbinding.
    target.etSearchSearch = null;
    target.tvAttenRenshu = null;
    target.llAttenKnow = null;
    target.tvAttenYsrenshu = null;
    target.llAttenYuanshi = null;
    target.tvAttenZjrenshu = null;
    target.llAttenZhuanjia = null;
    target.llPeople = null;
    target.recyclerSearchpeople = null;

    // The anonymous listeners capture the target activity, so removing them stops the views from
    // holding it.
    llAttenKnowView.setOnClickListener(null);
    llAttenKnowView = null;
    llAttenYuanshiView.setOnClickListener(null);
    llAttenYuanshiView = null;
    llAttenZhuanjiaView.setOnClickListener(null);
    llAttenZhuanjiaView = null;
  }
}
