/*
 * Binds a list screen's views to SubjectDetailActivity fields and sends clicks on its back button,
 * settings button and one layout to the activity. unbind reverses both the field bindings and the
 * listeners.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  private View backClickView;
  private View settingClickView;
  private View tiluClickView;

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // recyclerSubjectDetail and swiperefresh get no click handlers; a missing id or a view of
    // another class throws here.
    target.recyclerSubjectDetail = Utils.findRequiredViewAsType(source, R.id.recycler_subject_detail, "field 'recyclerSubjectDetail'", XRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = Utils.castView(view, R.id.image_title_back, "field 'imageTitleBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_setting, "field 'imagebuttonSetting' and method 'onClick'");
    target.imagebuttonSetting = Utils.castView(view, R.id.imagebutton_setting, "field 'imagebuttonSetting'", ImageButton.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_tilu, "field 'linearlayout_tilu' and method 'onClick'");
    target.linearlayout_tilu = Utils.castView(view, R.id.linearlayout_tilu, "field 'linearlayout_tilu'", LinearLayout.class);
    tiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The layout's click goes to the no-argument onClick, while the back and settings views
        // pass themselves to onClick(View).
        target.onClick();
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubjectDetail = null;
    target.swiperefresh = null;
    target.imageTitleBack = null;
    target.imagebuttonSetting = null;
    target.linearlayout_tilu = null;
    target.ivEmpty = null;

    // The listeners capture the activity, so removing them stops the views from holding it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    tiluClickView.setOnClickListener(null);
    tiluClickView = null;
  }
}
