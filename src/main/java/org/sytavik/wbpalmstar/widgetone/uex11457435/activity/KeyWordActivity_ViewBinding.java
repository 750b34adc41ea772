/*
 * Binds KeyWordActivity's keyword list, save button and add row by id, and sends clicks on the
 * button and the row to the activity's single onClick, which tells them apart by view id. The
 * clicked views are kept in btSaveKeywordView and rlAddKeywordView so that unbind can detach their
 * listeners and drop every reference.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class KeyWordActivity_ViewBinding implements Unbinder {
  private KeyWordActivity target;

  private View btSaveKeywordView;

  private View rlAddKeywordView;

  @UiThread
  public KeyWordActivity_ViewBinding(KeyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyWordActivity_ViewBinding(final KeyWordActivity target, View source) {
    this.target = target;

    View view;
    target.lvKeyWord = Utils.findRequiredViewAsType(source, R.id.lv_key_word, "field 'lvKeyWord'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_save_keyword, "field 'btSaveKeyword' and method 'onClick'");
    target.btSaveKeyword = Utils.castView(view, R.id.bt_save_keyword, "field 'btSaveKeyword'", Button.class);
    btSaveKeywordView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_keyword, "field 'rlAddKeyword' and method 'onClick'");
    target.rlAddKeyword = Utils.castView(view, R.id.rl_add_keyword, "field 'rlAddKeyword'", RelativeLayout.class);
    rlAddKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvKeyWord = null;
    target.btSaveKeyword = null;
    target.rlAddKeyword = null;

    btSaveKeywordView.setOnClickListener(null);
    btSaveKeywordView = null;
    rlAddKeywordView.setOnClickListener(null);
    rlAddKeywordView = null;
  }
}
