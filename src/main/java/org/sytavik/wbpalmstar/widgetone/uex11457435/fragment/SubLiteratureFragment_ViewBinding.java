/*
 * Connects a SubLiteratureFragment to its inflated layout. The constructor finds each required
 * view by id in the source view, casts it, stores it in the fragment's field, and routes the image
 * button's clicks to the fragment's onClick. unbind reverses all of this and may run only once per
 * binding.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class SubLiteratureFragment_ViewBinding implements Unbinder {
  private SubLiteratureFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View imageBtnSublitView;

  @UiThread
  public SubLiteratureFragment_ViewBinding(final SubLiteratureFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBtn_sublit, "field 'imageBtnSublit' and method 'onClick'");
    target.imageBtnSublit = Utils.castView(view, R.id.imageBtn_sublit, "field 'imageBtnSublit'", ImageButton.class);
    imageBtnSublitView = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textviewSublitCreate = Utils.findRequiredViewAsType(source, R.id.textview_sublit_create, "field 'textviewSublitCreate'", TextView.class);
    target.listviewMycreatelit = Utils.findRequiredViewAsType(source, R.id.listview_mycreatelit, "field 'listviewMycreatelit'", MyListView.class);
    target.textviewSublitCollect = Utils.findRequiredViewAsType(source, R.id.textview_sublit_collect, "field 'textviewSublitCollect'", TextView.class);
    target.listviewMycollect = Utils.findRequiredViewAsType(source, R.id.listview_mycollect, "field 'listviewMycollect'", MyListView.class);
    target.textviewSublitRecommed = Utils.findRequiredViewAsType(source, R.id.textview_sublit_recommed, "field 'textviewSublitRecommed'", TextView.class);
    target.listviewRecommed = Utils.findRequiredViewAsType(source, R.id.listview_recommed, "field 'listviewRecommed'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLiteratureFragment target = this.target;
    // target is cleared before the fields, so any later call fails here instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBtnSublit = null;
    target.textviewSublitCreate = null;
    target.listviewMycreatelit = null;
    target.textviewSublitCollect = null;
    target.listviewMycollect = null;
    target.textviewSublitRecommed = null;
    target.listviewRecommed = null;

    // The listener is removed from the button so the button no longer calls into the unbound
    // fragment.
    imageBtnSublitView.setOnClickListener(null);
    imageBtnSublitView = null;
  }
}
