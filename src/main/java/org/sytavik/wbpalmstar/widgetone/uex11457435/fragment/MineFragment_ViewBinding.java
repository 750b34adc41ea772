/*
 * Connects MineFragment's annotated fields to the views in its inflated layout and sends taps to
 * its single onClick. The constructor looks up each id and casts the view to the field's type,
 * then stores it on the fragment. For the sixteen clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that calls target.onClick. unbind undoes all of
 * this: it nulls the fragment's fields, detaches the listeners through the saved views and drops
 * its own references. A second unbind call throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.ItemSettingView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses it to tell whether the bindings have already been cleared.
   */
  private MineFragment target;

  /**
   * These private copies exist only so unbind can remove the click listeners after the fragment's
   * own fields have been nulled.
   */
  private View tvEditMineView;
  private View civHeadimageView;
  private View rlScholarMineView;
  private View isvNewsMineView;
  private View isvOrderMineView;
  private View isvDownloadMineView;
  private View isvCollectionMineView;
  private View isvAccountMineView;
  private View isvSettingMineView;
  private View isvMessageMineView;
  private View isvShareMineView;
  private View isvAboutMineView;
  private View tvExitMineView;
  private View llDongtaiMineView;
  private View llFensiMineView;
  private View llAttentMineView;

  /**
   * Must run on the main thread, once the layout has been inflated into source.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_edit_mine, "field 'tvEditMine' and method 'onClick'");
    // castView throws if the found view is not of the field's type, so a layout change must keep
    // the same widget class.
    target.tvEditMine = Utils.castView(view, R.id.tv_edit_mine, "field 'tvEditMine'", TextView.class);
    tvEditMineView = view;
    // The debouncing listener drops a second click that arrives before its reset runs, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_headimage, "field 'civHeadimage' and method 'onClick'");
    target.civHeadimage = Utils.castView(view, R.id.civ_headimage, "field 'civHeadimage'", ImageView.class);
    civHeadimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scholar_mine, "field 'rlScholarMine' and method 'onClick'");
    target.rlScholarMine = Utils.castView(view, R.id.rl_scholar_mine, "field 'rlScholarMine'", RelativeLayout.class);
    rlScholarMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_news_mine, "field 'isvNewsMine' and method 'onClick'");
    target.isvNewsMine = Utils.castView(view, R.id.isv_news_mine, "field 'isvNewsMine'", ItemSettingView.class);
    isvNewsMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_order_mine, "field 'isvOrderMine' and method 'onClick'");
    target.isvOrderMine = Utils.castView(view, R.id.isv_order_mine, "field 'isvOrderMine'", ItemSettingView.class);
    isvOrderMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_download_mine, "field 'isvDownloadMine' and method 'onClick'");
    target.isvDownloadMine = Utils.castView(view, R.id.isv_download_mine, "field 'isvDownloadMine'", ItemSettingView.class);
    isvDownloadMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_collection_mine, "field 'isvCollectionMine' and method 'onClick'");
    target.isvCollectionMine = Utils.castView(view, R.id.isv_collection_mine, "field 'isvCollectionMine'", ItemSettingView.class);
    isvCollectionMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_account_mine, "field 'isvAccountMine' and method 'onClick'");
    target.isvAccountMine = Utils.castView(view, R.id.isv_account_mine, "field 'isvAccountMine'", ItemSettingView.class);
    isvAccountMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_setting_mine, "field 'isvSettingMine' and method 'onClick'");
    target.isvSettingMine = Utils.castView(view, R.id.isv_setting_mine, "field 'isvSettingMine'", ItemSettingView.class);
    isvSettingMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_message_mine, "field 'isvMessageMine' and method 'onClick'");
    target.isvMessageMine = Utils.castView(view, R.id.isv_message_mine, "field 'isvMessageMine'", ItemSettingView.class);
    isvMessageMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_share_mine, "field 'isvShareMine' and method 'onClick'");
    target.isvShareMine = Utils.castView(view, R.id.isv_share_mine, "field 'isvShareMine'", ItemSettingView.class);
    isvShareMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isv_about_mine, "field 'isvAboutMine' and method 'onClick'");
    target.isvAboutMine = Utils.castView(view, R.id.isv_about_mine, "field 'isvAboutMine'", ItemSettingView.class);
    isvAboutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_mine, "field 'tvExitMine' and method 'onClick'");
    target.tvExitMine = Utils.castView(view, R.id.tv_exit_mine, "field 'tvExitMine'", TextView.class);
    tvExitMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only show text, so they are bound without a listener and without a private
    // copy.
    target.tvDongdai = Utils.findRequiredViewAsType(source, R.id.tv_dongdai, "field 'tvDongdai'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tvFensi'", TextView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'tvAttent'", TextView.class);
    target.tvNameMine = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tvNameMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dongtai_mine, "field 'llDongtaiMine' and method 'onClick'");
    target.llDongtaiMine = Utils.castView(view, R.id.ll_dongtai_mine, "field 'llDongtaiMine'", LinearLayout.class);
    llDongtaiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fensi_mine, "field 'llFensiMine' and method 'onClick'");
    target.llFensiMine = Utils.castView(view, R.id.ll_fensi_mine, "field 'llFensiMine'", LinearLayout.class);
    llFensiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attent_mine, "field 'llAttentMine' and method 'onClick'");
    target.llAttentMine = Utils.castView(view, R.id.ll_attent_mine, "field 'llAttentMine'", LinearLayout.class);
    llAttentMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTouming is bound for the fragment but gets no listener.
    target.llTouming = Utils.findRequiredViewAsType(source, R.id.ll_touming, "field 'llTouming'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    MineFragment target = this.target;
    // A second call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all twenty-one view fields on the fragment are null until a new bind runs.
    target.tvEditMine = null;
    target.civHeadimage = null;
    target.rlScholarMine = null;
    target.isvNewsMine = null;
    target.isvOrderMine = null;
    target.isvDownloadMine = null;
    target.isvCollectionMine = null;
    target.isvAccountMine = null;
    target.isvSettingMine = null;
    target.isvMessageMine = null;
    target.isvShareMine = null;
    target.isvAboutMine = null;
    target.tvExitMine = null;
    target.tvDongdai = null;
    target.tvFensi = null;
    target.tvAttent = null;
    target.tvNameMine = null;
    target.llDongtaiMine = null;
    target.llFensiMine = null;
    target.llAttentMine = null;
    target.llTouming = null;

    // Each listener is removed through the saved view, because the fragment's fields were nulled
    // just above.
    tvEditMineView.setOnClickListener(null);
    tvEditMineView = null;
    civHeadimageView.setOnClickListener(null);
    civHeadimageView = null;
    rlScholarMineView.setOnClickListener(null);
    rlScholarMineView = null;
    isvNewsMineView.setOnClickListener(null);
    isvNewsMineView = null;
    isvOrderMineView.setOnClickListener(null);
    isvOrderMineView = null;
    isvDownloadMineView.setOnClickListener(null);
    isvDownloadMineView = null;
    isvCollectionMineView.setOnClickListener(null);
    isvCollectionMineView = null;
    isvAccountMineView.setOnClickListener(null);
    isvAccountMineView = null;
    isvSettingMineView.setOnClickListener(null);
    isvSettingMineView = null;
    isvMessageMineView.setOnClickListener(null);
    isvMessageMineView = null;
    isvShareMineView.setOnClickListener(null);
    isvShareMineView = null;
    isvAboutMineView.setOnClickListener(null);
    isvAboutMineView = null;
    tvExitMineView.setOnClickListener(null);
    tvExitMineView = null;
    llDongtaiMineView.setOnClickListener(null);
    llDongtaiMineView = null;
    llFensiMineView.setOnClickListener(null);
    llFensiMineView = null;
    llAttentMineView.setOnClickListener(null);
    llAttentMineView = null;
  }
}
