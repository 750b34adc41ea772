/*
 * Finds the person row's photo, name, institute and follow views in the row view and stores them
 * on the holder. unbind nulls all four fields and clears its target, so a second unbind throws
 * IllegalStateException.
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

public class KnowPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowPeopleAdapter.ViewHolder target;

  @UiThread
  public KnowPeopleAdapter$ViewHolder_ViewBinding(KnowPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The photo is looked up as an ImageView and the other three as TextView; the type given must
    // match the layout, or the lookup throws.
    target.ivKnowImage = Utils.findRequiredViewAsType(source, R.id.iv_know_image, "field 'ivKnowImage'", ImageView.class);
    target.tvKnowName = Utils.findRequiredViewAsType(source, R.id.tv_know_name, "field 'tvKnowName'", TextView.class);
    target.tvKnowNicheng = Utils.findRequiredViewAsType(source, R.id.tv_know_nicheng, "field 'tvKnowNicheng'", TextView.class);
    target.tvKnowAtten = Utils.findRequiredViewAsType(source, R.id.tv_know_atten, "field 'tvKnowAtten'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.ivKnowImage = null;
    target.tvKnowName = null;
    target.tvKnowNicheng = null;
    target.tvKnowAtten = null;
  }
}
