/*
 * Connects SubperiodicalContentFragment to its layout by looking up three required views by id,
 * casting them to their field types and storing them on the fragment; no listeners are attached.
 * unbind nulls those fields and clears target, so a second call throws IllegalStateException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubperiodicalContentFragment_ViewBinding implements Unbinder {
  private SubperiodicalContentFragment target;

  @UiThread
  public SubperiodicalContentFragment_ViewBinding(SubperiodicalContentFragment target,
      View source) {
    this.target = target;

    target.recyclerSubperiodicalcontent = Utils.findRequiredViewAsType(source, R.id.recycler_subperiodicalcontent, "field 'recyclerSubperiodicalcontent'", XRecyclerView.class);
    target.edittextSubperSearch = Utils.findRequiredViewAsType(source, R.id.edittext_subper_search, "field 'edittextSubperSearch'", EditText.class);
    target.textviewSubperEdit = Utils.findRequiredViewAsType(source, R.id.textview_subper_edit, "field 'textviewSubperEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubperiodicalContentFragment target = this.target;
    // target becomes null on the first unbind, so this check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubperiodicalcontent = null;
    target.edittextSubperSearch = null;
    target.textviewSubperEdit = null;
  }
}
