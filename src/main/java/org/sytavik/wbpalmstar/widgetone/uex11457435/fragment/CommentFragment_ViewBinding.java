/*
 * Assigns CommentFragment's two bound views from a root view and clears them in unbind. Each
 * lookup throws if its id is missing or the view has another type. No click listeners are
 * attached, so unbind only nulls the two fields.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.xreMycomment = Utils.findRequiredViewAsType(source, R.id.xre_mycomment, "field 'xreMycomment'", XRecyclerView.class);
    target.lvCommentFragment = Utils.findRequiredViewAsType(source, R.id.lv_comment_fragment, "field 'lvCommentFragment'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.xreMycomment = null;
    target.lvCommentFragment = null;
  }
}
