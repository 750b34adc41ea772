/*
 * Connects SubperiodicalContentFragment1 to its layout. The constructor looks up four required
 * views by id, casts them to the field types and stores them on the fragment. It also routes
 * clicks on the search label through a debouncing listener to the fragment's onClick. unbind nulls
 * those fields and removes the click listener; a second unbind throws IllegalStateException
 * because target is already null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubperiodicalContentFragment1_ViewBinding implements Unbinder {
  private SubperiodicalContentFragment1 target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View tvSubper1SearchView;

  @UiThread
  public SubperiodicalContentFragment1_ViewBinding(final SubperiodicalContentFragment1 target, View source) {
    this.target = target;

    View view;
    target.recyclerSubperiodicalcontent = Utils.findRequiredViewAsType(source, R.id.recycler_subperiodicalcontent, "field 'recyclerSubperiodicalcontent'", XRecyclerView.class);
    target.edittextSubper1Search = Utils.findRequiredViewAsType(source, R.id.edittext_subper1_search, "field 'edittextSubper1Search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_subper1_search, "field 'textviewSubper1Search' and method 'onClick'");
    target.textviewSubper1Search = Utils.castView(view, R.id.tv_subper1_search, "field 'textviewSubper1Search'", TextView.class);
    tvSubper1SearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubperiodicalContentFragment1 target = this.target;
    // target is nulled right after this check, so the check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubperiodicalcontent = null;
    target.edittextSubper1Search = null;
    target.textviewSubper1Search = null;
    target.grayLayout = null;

    tvSubper1SearchView.setOnClickListener(null);
    tvSubper1SearchView = null;
  }
}
