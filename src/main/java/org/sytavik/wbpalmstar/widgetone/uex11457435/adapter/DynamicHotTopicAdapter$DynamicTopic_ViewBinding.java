/*
 * Binds the picture and title views of a hot-topic row to the matching fields of a
 * DynamicHotTopicAdapter.DynamicTopic when constructed, and unbind sets them back to null. The
 * holder's view field is not touched here; DynamicTopic sets it itself. A second unbind throws
 * IllegalStateException because the first clears target.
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

public class DynamicHotTopicAdapter$DynamicTopic_ViewBinding implements Unbinder {
  private DynamicHotTopicAdapter.DynamicTopic target;

  @UiThread
  public DynamicHotTopicAdapter$DynamicTopic_ViewBinding(DynamicHotTopicAdapter.DynamicTopic target,
      View source) {
    this.target = target;

    // Fails when source has no ImageView with this id.
    target.dynamicstatehothtadapterPhotoImg = Utils.findRequiredViewAsType(source, R.id.dynamicstatehothtadapter_photo_img, "field 'dynamicstatehothtadapterPhotoImg'", ImageView.class);
    target.dynamicstatehothtadapterTitleTv = Utils.findRequiredViewAsType(source, R.id.dynamicstatehothtadapter_title_tv, "field 'dynamicstatehothtadapterTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicHotTopicAdapter.DynamicTopic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicstatehothtadapterPhotoImg = null;
    target.dynamicstatehothtadapterTitleTv = null;
  }
}
