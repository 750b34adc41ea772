/*
 * Binds the views of a HomepageFragment's layout into the fragment's fields and attaches click
 * handlers to three "more" views, then undoes all of it in unbind. The constructor looks up each
 * view by id in the source hierarchy and casts it to the field's type, failing with an exception
 * that names the field if a view is absent or of the wrong type. The three clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after the fragment's
 * fields are cleared. The binding must be unbound exactly once, after which it holds no
 * references.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private HomepageFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two
   * fields below.
   */
  private View stateMoreClickView;

  private View themeMoreClickView;

  private View recommendMoreClickView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches the given source view by id and casts the result; the quoted text only
    // appears in the error raised on failure.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.etHomepageSearch = Utils.findRequiredViewAsType(source, R.id.et_homepage_search, "field 'etHomepageSearch'", TextView.class);
    target.recyclerHomepage = Utils.findRequiredViewAsType(source, R.id.recycler_homepage, "field 'recyclerHomepage'", RecyclerView.class);
    target.listviewDonttai = Utils.findRequiredViewAsType(source, R.id.listview_donttai, "field 'listviewDonttai'", MyListView.class);
    target.listviewTilu = Utils.findRequiredViewAsType(source, R.id.listview_tilu, "field 'listviewTilu'", MyListView.class);
    target.gridviewZhuanjia = Utils.findRequiredViewAsType(source, R.id.gridview_zhuanjia, "field 'gridviewZhuanjia'", GridLayout.class);
    // Found and cast in two steps because the same view is needed both for the field and for
    // attaching the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.imagebtn_state_more1, "field 'imagebtnStateMore1' and method 'onClick'");
    target.imagebtnStateMore1 = Utils.castView(view, R.id.imagebtn_state_more1, "field 'imagebtnStateMore1'", TextView.class);
    stateMoreClickView = view;
    // The debouncing listener drops rapid repeat clicks so the handler does not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This handler calls the no-argument onClick, unlike the theme and recommend handlers,
        // which pass the clicked view.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebtn_theme_more, "field 'imagebtnThemeMore' and method 'onClick'");
    target.imagebtnThemeMore = Utils.castView(view, R.id.imagebtn_theme_more, "field 'imagebtnThemeMore'", TextView.class);
    themeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets one fragment method tell the theme view from the recommend
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebtn_recommend_more, "field 'imagebtnRecommendMore' and method 'onClick'");
    target.imagebtnRecommendMore = Utils.castView(view, R.id.imagebtn_recommend_more, "field 'imagebtnRecommendMore'", TextView.class);
    recommendMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imagebtnMessage = Utils.findRequiredViewAsType(source, R.id.imagebtn_message, "field 'imagebtnMessage'", ImageButton.class);
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'oneLayout'", LinearLayout.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'twoLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    // Reading the field into a local first lets the check and the clearing work on the same
    // reference; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.convenientBanner = null;
    target.etHomepageSearch = null;
    target.recyclerHomepage = null;
    target.listviewDonttai = null;
    target.listviewTilu = null;
    target.gridviewZhuanjia = null;
    target.imagebtnStateMore1 = null;
    target.imagebtnThemeMore = null;
    target.imagebtnRecommendMore = null;
    target.imagebtnMessage = null;
    target.oneLayout = null;
    target.twoLayout = null;
    target.scrollView = null;

    // Removing the listeners drops their captured reference to the fragment; the saved views are
    // needed here because the fragment's fields were already cleared.
    stateMoreClickView.setOnClickListener(null);
    stateMoreClickView = null;
    themeMoreClickView.setOnClickListener(null);
    themeMoreClickView = null;
    recommendMoreClickView.setOnClickListener(null);
    recommendMoreClickView = null;
  }
}
