/*
 * Binds the ListView and XRecyclerView of a LetterFragment's layout into its fields by id, and
 * clears them again in unbind. A missing or wrongly typed view makes the constructor throw, naming
 * the field. unbind may run only once; a second call throws.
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

public class LetterFragment_ViewBinding implements Unbinder {
  private LetterFragment target;

  @UiThread
  public LetterFragment_ViewBinding(LetterFragment target, View source) {
    this.target = target;

    target.lvCommentFragment = Utils.findRequiredViewAsType(source, R.id.lv_comment_fragment, "field 'lvCommentFragment'", ListView.class);
    target.xreMycomment = Utils.findRequiredViewAsType(source, R.id.xre_mycomment, "field 'xreMycomment'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCommentFragment = null;
    target.xreMycomment = null;
  }
}
