/*
 * Connects the views of one journal row, inflated from qikan_item, to the fields of an
 * XzyxlAdapter.Qikan holder, and later disconnects them. ButterKnife.bind in the Qikan constructor
 * locates this class by name and calls the constructor. The constructor resolves each id inside
 * the row's root view and assigns the typed view to the holder, and onBindViewHolder works only
 * through those fields. unbind reverses the constructor field for field, and the null target it
 * leaves behind blocks a second call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class XzyxlAdapter$Qikan_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null in unbind, and that is the only state this
   * object tracks.
   */
  private XzyxlAdapter.Qikan target;

  /**
   * source is the row's root view, and each id is searched for within its tree. A missing view, or
   * one that is not of the requested class, makes ButterKnife throw an IllegalStateException
   * naming the quoted field. A layout change that drops or retypes one of these ids therefore
   * breaks holder creation for the journal row.
   */
  @UiThread
  public XzyxlAdapter$Qikan_ViewBinding(XzyxlAdapter.Qikan target, View source) {
    // Kept so unbind can reach the holder it filled.
    this.target = target;

    // Total label. The adapter writes the journal count N into it, and N is the denominator of
    // every share in this row.
    target.tvQikanNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_num, "field 'tvQikanNum'", TextView.class);
    // Nine categories follow, each with a fixed triple of views: a name label, a "k/N" count
    // label, and a ProgressBar set to the integer percentage of k over N.
    target.tvQikanChinaTegLevel = Utils.findRequiredViewAsType(source, R.id.tv_qikan_china_teg_level, "field 'tvQikanChinaTegLevel'", TextView.class);
    target.tvQikanChinaTegLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_china_teg_level_num, "field 'tvQikanChinaTegLevelNum'", TextView.class);
    target.progressChinaTegLevel = Utils.findRequiredViewAsType(source, R.id.progress_china_teg_level, "field 'progressChinaTegLevel'", ProgressBar.class);
    target.tvQikanEiLevel = Utils.findRequiredViewAsType(source, R.id.tv_qikan_ei_level, "field 'tvQikanEiLevel'", TextView.class);
    target.tvQikanEiLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_ei_level_num, "field 'tvQikanEiLevelNum'", TextView.class);
    target.progressEiLevel = Utils.findRequiredViewAsType(source, R.id.progress_ei_level, "field 'progressEiLevel'", ProgressBar.class);
    target.tvQikanSciLevel = Utils.findRequiredViewAsType(source, R.id.tv_qikan_sci_level, "field 'tvQikanSciLevel'", TextView.class);
    target.tvQikanSciLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_sci_level_num, "field 'tvQikanSciLevelNum'", TextView.class);
    target.progressSciLevel = Utils.findRequiredViewAsType(source, R.id.progress_sci_level, "field 'progressSciLevel'", ProgressBar.class);
    target.tvQikanScieLevel = Utils.findRequiredViewAsType(source, R.id.tv_qikan_scie_level, "field 'tvQikanScieLevel'", TextView.class);
    target.tvQikanScieLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_scie_level_num, "field 'tvQikanScieLevelNum'", TextView.class);
    target.progressScieLevel = Utils.findRequiredViewAsType(source, R.id.progress_scie_level, "field 'progressScieLevel'", ProgressBar.class);
    target.tvQikanPekingLevel = Utils.findRequiredViewAsType(source, R.id.tv_qikan_peking_level, "field 'tvQikanPekingLevel'", TextView.class);
    target.tvQikanPekingLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_peking_level_num, "field 'tvQikanPekingLevelNum'", TextView.class);
    target.progressPekingLevel = Utils.findRequiredViewAsType(source, R.id.progress_peking_level, "field 'progressPekingLevel'", ProgressBar.class);
    target.tvQikanCscdJournal = Utils.findRequiredViewAsType(source, R.id.tv_qikan_cscd_journal, "field 'tvQikanCscdJournal'", TextView.class);
    target.tvQikanCscdJournalNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_cscd_journal_num, "field 'tvQikanCscdJournalNum'", TextView.class);
    target.progressCscdJournal = Utils.findRequiredViewAsType(source, R.id.progress_cscd_journal, "field 'progressCscdJournal'", ProgressBar.class);
    target.tvQikanSsciJournal = Utils.findRequiredViewAsType(source, R.id.tv_qikan_ssci_journal, "field 'tvQikanSsciJournal'", TextView.class);
    target.tvQikanSsciJournalNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_ssci_journal_num, "field 'tvQikanSsciJournalNum'", TextView.class);
    target.progressSsciJournal = Utils.findRequiredViewAsType(source, R.id.progress_ssci_journal, "field 'progressSsciJournal'", ProgressBar.class);
    target.tvQikanCssciJournal = Utils.findRequiredViewAsType(source, R.id.tv_qikan_cssci_journal, "field 'tvQikanCssciJournal'", TextView.class);
    target.tvQikanCssciJournalNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_cssci_journal_num, "field 'tvQikanCssciJournalNum'", TextView.class);
    target.progressCssciJournal = Utils.findRequiredViewAsType(source, R.id.progress_cssci_journal, "field 'progressCssciJournal'", ProgressBar.class);
    target.tvQikanOtherJournal = Utils.findRequiredViewAsType(source, R.id.tv_qikan_other_journal, "field 'tvQikanOtherJournal'", TextView.class);
    target.tvQikanOtherJournalNum = Utils.findRequiredViewAsType(source, R.id.tv_qikan_other_journal_num, "field 'tvQikanOtherJournalNum'", TextView.class);
    target.progressOtherJournal = Utils.findRequiredViewAsType(source, R.id.progress_other_journal, "field 'progressOtherJournal'", ProgressBar.class);
    // Row containers, one per category; a category with count zero has its whole row hidden.
    target.chinaLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_china, "field 'chinaLayout'", LinearLayout.class);
    target.eiLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_ei, "field 'eiLayout'", LinearLayout.class);
    target.sciLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_sci, "field 'sciLayout'", LinearLayout.class);
    target.scieLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_scie, "field 'scieLayout'", LinearLayout.class);
    target.pekingLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_peking, "field 'pekingLayout'", LinearLayout.class);
    target.cscdLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_cscd, "field 'cscdLayout'", LinearLayout.class);
    target.ssciLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_ssci, "field 'ssciLayout'", LinearLayout.class);
    target.cssciLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_cssci, "field 'cssciLayout'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_other, "field 'otherLayout'", LinearLayout.class);
    // Labels showing each share as a rounded percentage. Their width is scaled to the share, and
    // they are hidden when the share is below 0.1.
    target.chinaTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_china, "field 'chinaTv'", TextView.class);
    target.eiTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_ei, "field 'eiTv'", TextView.class);
    target.sciTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_sci, "field 'sciTv'", TextView.class);
    target.scieTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_scie, "field 'scieTv'", TextView.class);
    target.pekingTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_peking, "field 'pekingTv'", TextView.class);
    target.cscdTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_cscd, "field 'cscdTv'", TextView.class);
    target.ssciTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_ssci, "field 'ssciTv'", TextView.class);
    target.cssciTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_cssci, "field 'cssciTv'", TextView.class);
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.tv_progress_other, "field 'otherTv'", TextView.class);
    // Arrow image. Its click listener toggles containerLayout, and its drawable follows the
    // container's visibility via updateArraw.
    target.expendiv = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'expendiv'", ImageView.class);
    // Collapsible body holding the category rows; journal rows are reset to VISIBLE on each bind.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLayout'", LinearLayout.class);
    // Looked up with no type check, so any View class fits. Unlike the conference binding, this
    // one does not touch tv_title from the shared layout.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XzyxlAdapter.Qikan target = this.target;
    // Guards against a second unbind: the first call leaves target null, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared; the local variable above is what the assignments
    // below use.
    this.target = null;

    // Same fields in the same order as in the constructor. Running onBindViewHolder on this holder
    // afterwards would fail on the first null view it touches.
    target.tvQikanNum = null;
    target.tvQikanChinaTegLevel = null;
    target.tvQikanChinaTegLevelNum = null;
    target.progressChinaTegLevel = null;
    target.tvQikanEiLevel = null;
    target.tvQikanEiLevelNum = null;
    target.progressEiLevel = null;
    target.tvQikanSciLevel = null;
    target.tvQikanSciLevelNum = null;
    target.progressSciLevel = null;
    target.tvQikanScieLevel = null;
    target.tvQikanScieLevelNum = null;
    target.progressScieLevel = null;
    target.tvQikanPekingLevel = null;
    target.tvQikanPekingLevelNum = null;
    target.progressPekingLevel = null;
    target.tvQikanCscdJournal = null;
    target.tvQikanCscdJournalNum = null;
    target.progressCscdJournal = null;
    target.tvQikanSsciJournal = null;
    target.tvQikanSsciJournalNum = null;
    target.progressSsciJournal = null;
    target.tvQikanCssciJournal = null;
    target.tvQikanCssciJournalNum = null;
    target.progressCssciJournal = null;
    target.tvQikanOtherJournal = null;
    target.tvQikanOtherJournalNum = null;
    target.progressOtherJournal = null;
    target.chinaLayout = null;
    target.eiLayout = null;
    target.sciLayout = null;
    target.scieLayout = null;
    target.pekingLayout = null;
    target.cscdLayout = null;
    target.ssciLayout = null;
    target.cssciLayout = null;
    target.otherLayout = null;
    target.chinaTv = null;
    target.eiTv = null;
    target.sciTv = null;
    target.scieTv = null;
    target.pekingTv = null;
    target.cscdTv = null;
    target.ssciTv = null;
    target.cssciTv = null;
    target.otherTv = null;
    target.expendiv = null;
    target.containerLayout = null;
    target.lineView = null;
  }
}
