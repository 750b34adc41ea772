/*
 * Assigns TopicFragment's one bound view, xrecyclerTopic, and clears it again. The lookup throws
 * if the id is missing or has the wrong type, and a second unbind throws IllegalStateException
 * because the target is nulled on the first.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  @UiThread
  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.xrecyclerTopic = Utils.findRequiredViewAsType(source, R.id.xrecycler_topic, "field 'xrecyclerTopic'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerTopic = null;
  }
}
