/*
 * Connects PublishActivity's view fields to views under a root: the title bar, content editor,
 * image grid, topic row, report row and subject block. Clicks on the title name and the enter text
 * go to onClick with the view, and a click on the base layout goes to the no-argument onClick.
 * Each lookup fails if its view is missing or of the wrong type. unbind clears every bound field
 * and the three click listeners, and may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View titleNameView;
  private View enterView;
  private View baseView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the window's decor view, so title-bar views outside the content layout are found
    // too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.imageTitleBack = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'imageTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_titleName, "field 'tvTitleTitleName' and method 'onClick'");
    target.tvTitleTitleName = Utils.castView(view, R.id.tv_title_titleName, "field 'tvTitleTitleName'", TextView.class);
    titleNameView = view;
    // Filters rapid repeat clicks before passing the view to onClick, which can tell the title
    // name from the enter text by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_title_enter, "field 'textviewTitleEnter' and method 'onClick'");
    target.textviewTitleEnter = Utils.castView(view, R.id.textview_title_enter, "field 'textviewTitleEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridView_image, "field 'gridViewImage'", GridView.class);
    // The field name and the id differ; the id alone decides which view is found.
    target.topicTv = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topicTv'", TextView.class);
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'topicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_base, "field 'linearlayoutBase' and method 'onClick'");
    // The view must be an AutoLinearLayout, or castView throws with the given description.
    target.linearlayoutBase = Utils.castView(view, R.id.linearlayout_base, "field 'linearlayoutBase'", AutoLinearLayout.class);
    baseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so this handler does not get the clicked view.
        target.onClick();
      }
    });
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
    target.imageviewState1 = Utils.findRequiredViewAsType(source, R.id.imageview_state1, "field 'imageviewState1'", ImageView.class);
    target.tvStateTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_state_title1, "field 'tvStateTitle1'", TextView.class);
    target.tvStateNetstation1 = Utils.findRequiredViewAsType(source, R.id.tv_state_netstation1, "field 'tvStateNetstation1'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.rlTilu = Utils.findRequiredViewAsType(source, R.id.rl_tilu, "field 'rlTilu'", LinearLayout.class);
    target.textviewSubjecttitle = Utils.findRequiredViewAsType(source, R.id.textview_subjecttitle, "field 'textviewSubjecttitle'", TextView.class);
    target.textviewSubjectby = Utils.findRequiredViewAsType(source, R.id.textview_subjectby, "field 'textviewSubjectby'", TextView.class);
    target.imageviewBookicon = Utils.findRequiredViewAsType(source, R.id.imageview_bookicon, "field 'imageviewBookicon'", ImageView.class);
    target.textviewSubjectBook = Utils.findRequiredViewAsType(source, R.id.textview_subject_book, "field 'textviewSubjectBook'", TextView.class);
    // The field is filled from the imageview_subject id, even though its name differs.
    target.subjectIv = Utils.findRequiredViewAsType(source, R.id.imageview_subject, "field 'subjectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTitleBack = null;
    target.tvTitleTitleName = null;
    target.textviewTitleEnter = null;
    target.etContentPublish = null;
    target.gridViewImage = null;
    target.topicTv = null;
    target.topicLayout = null;
    target.linearlayoutBase = null;
    target.rlReport = null;
    target.imageviewState1 = null;
    target.tvStateTitle1 = null;
    target.tvStateNetstation1 = null;
    target.tvStateTime = null;
    target.rlTilu = null;
    target.textviewSubjecttitle = null;
    target.textviewSubjectby = null;
    target.imageviewBookicon = null;
    target.textviewSubjectBook = null;
    target.subjectIv = null;

    // Detaching the listeners drops their references to the activity along with the stored views.
    titleNameView.setOnClickListener(null);
    titleNameView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    baseView.setOnClickListener(null);
    baseView = null;
  }
}
