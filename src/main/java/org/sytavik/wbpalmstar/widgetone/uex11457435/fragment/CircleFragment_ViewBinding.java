/*
 * Connects CircleFragment's annotated fields and its click handler to views found under a given
 * root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it in the target. It also keeps the two clickable views so
 * that unbind can detach their listeners. Both listeners route to CircleFragment.onClick through
 * DebouncingOnClickListener, which filters rapid repeated clicks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.AutoRadioGroup;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View llFabiaoCircleView;

  private View imagebtnCircleAttenView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.radioGroupSubscription = Utils.findRequiredViewAsType(source, R.id.radioGroup_subscription, "field 'radioGroupSubscription'", AutoRadioGroup.class);
    target.frameLayoutCircle = Utils.findRequiredViewAsType(source, R.id.frameLayout_circle, "field 'frameLayoutCircle'", FrameLayout.class);
    // Found first as a plain View because the same view serves both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.ll_fabiao_circle, "field 'llFabiaoCircle' and method 'onClick'");
    target.llFabiaoCircle = Utils.castView(view, R.id.ll_fabiao_circle, "field 'llFabiaoCircle'", LinearLayout.class);
    llFabiaoCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebtn_circle_atten, "field 'imagebtnCircleAtten' and method 'onClick'");
    target.imagebtnCircleAtten = Utils.castView(view, R.id.imagebtn_circle_atten, "field 'imagebtnCircleAtten'", ImageButton.class);
    imagebtnCircleAttenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupSubscription = null;
    target.frameLayoutCircle = null;
    target.llFabiaoCircle = null;
    target.imagebtnCircleAtten = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that reference target.
    llFabiaoCircleView.setOnClickListener(null);
    llFabiaoCircleView = null;
    imagebtnCircleAttenView.setOnClickListener(null);
    imagebtnCircleAttenView = null;
  }
}
