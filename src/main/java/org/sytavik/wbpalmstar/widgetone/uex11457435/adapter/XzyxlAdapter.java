/*
 * Shows a fixed five-row summary: row 0 holds four author metrics from ScholarRwBean, and rows 1–4
 * hold publication counts from XzyxlBean for journals, conferences, books and other works.
 * getItemViewType maps each position to the type constant of equal value, onCreateViewHolder
 * inflates that type's layout into the matching inner holder, and onBindViewHolder branches on the
 * holder's class. The journal and conference rows split their total N into nine categories, each
 * shown as a "k/N" label, a banfenshu progress value and a width-scaled percentage label. Rows
 * with an arrow toggle their container on tap, and updateArraw keeps the arrow icon and divider
 * matching the container.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.XzyxlBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.DensityUtils;

/**
 * Holds no list of items: both beans are read directly during each bind. Their deep field chains
 * are dereferenced without null checks, so both beans and their nested objects must be populated
 * before the RecyclerView binds.
 */
public class XzyxlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns each constant for the position of the same number. The values only
     * need to be distinct, since onCreateViewHolder compares viewType against these same
     * constants.
     */
    private static final int XUEZHEZHISHU = 0;
    private static final int QIKAN = 1;
    private static final int HUIYI = 2;
    private static final int ZHUANZHU = 3;
    private static final int QITA = 4;

    /**
     * Supplies only the metrics row.
     */
    private ScholarRwBean scholarRwBean;
    /**
     * Supplies the counts for rows 1–4. It is held by reference, so a change to it shows on the
     * next bind of a row, for example after notifyDataSetChanged.
     */
    private XzyxlBean xzyxlBean;
    /**
     * Set once from the first parent seen in onCreateViewHolder, then reused for inflation, dp
     * conversion and DensityUtils.getWidth in every bind.
     */
    private Context mContext;

    /**
     * Takes both beans as they are; nothing is read from them until rows are bound.
     */
    public XzyxlAdapter(ScholarRwBean scholarRwBean, XzyxlBean xzyxlBean) {
        this.scholarRwBean = scholarRwBean;
        this.xzyxlBean = xzyxlBean;
    }

    /**
     * Pixel amount subtracted from DensityUtils.getWidth before percentage labels are scaled. It
     * is 0 until the first onCreateViewHolder, which sets it, and each later call recomputes it as
     * 60dp in pixels.
     */
    public int space = 0;

    /**
     * Inflates by viewType: XUEZHEZHISHU uses xuezhezs_item, QIKAN and HUIYI share qikan_item,
     * ZHUANZHU uses zhuanzhu_item and QITA uses qita_item. Inflating with attachToRoot false
     * applies parent's layout params but leaves attaching to RecyclerView. Every holder
     * constructor calls ButterKnife.bind, so a layout that lacks one of the holder's ids fails
     * here, not at bind time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; later calls reuse it.
        if (mContext == null) mContext = parent.getContext();
        space = DensityUtils.dp2px(mContext, 60);//width left out of the percentage bars
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // getItemViewType yields only these five values for the five positions, so one branch
        // matches for every row in this adapter.
        if (viewType == XUEZHEZHISHU) {
            View view = layoutInflater.inflate(R.layout.xuezhezs_item, parent, false);
            viewHolder = new XueZhezs(view);
        } else if (viewType == QIKAN) {
            View view = layoutInflater.inflate(R.layout.qikan_item, parent, false);
            viewHolder = new Qikan(view);
        } else if (viewType == HUIYI) {
            // Conference rows reuse the journal layout. The Huiyi holder also binds tv_title,
            // which onBindViewHolder hides.
            View view = layoutInflater.inflate(R.layout.qikan_item, parent, false);
            viewHolder = new Huiyi(view);
        } else if (viewType == ZHUANZHU) {
            View view = layoutInflater.inflate(R.layout.zhuanzhu_item, parent, false);
            viewHolder = new Zhuanzhu(view);
        } else if (viewType == QITA) {
            View view = layoutInflater.inflate(R.layout.qita_item, parent, false);
            viewHolder = new Qita(view);
        }

        return viewHolder;
    }

    /**
     * Chooses a branch by holder class rather than by position, so a holder only reads the bean
     * fields of its own row type. Each expandable branch replaces the arrow's click listener,
     * resets the container's starting visibility and then writes its counts, so the listener and
     * the expanded state are set afresh on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder classes are tested in turn; each holder is an instance of exactly one of them, so
        // one branch runs.
        if (holder instanceof XueZhezs) {
            XueZhezs viewHolder = (XueZhezs) holder;
            // All four labels come from getData().getAuthorDetail(), walked afresh for each
            // setText; this branch never reads XzyxlBean.
            viewHolder.tvPaperCount.setText(scholarRwBean.getData().getAuthorDetail().getPaperCount());
            viewHolder.tvPaperCitedCount.setText(scholarRwBean.getData().getAuthorDetail().getPaperCitedCount());
            viewHolder.tvHIndex.setText(scholarRwBean.getData().getAuthorDetail().getHIndex());
            viewHolder.tvGIndex.setText(scholarRwBean.getData().getAuthorDetail().getGIndex());
        } else if (holder instanceof Qikan) {
            // final so the anonymous listener below can capture the holder it belongs to.
            final Qikan viewHolder = (Qikan) holder;
            // A new listener is set on every bind, replacing any listener from an earlier bind of
            // this recycled holder. It flips the container between GONE and VISIBLE and only then
            // calls updateArraw, which reads that new visibility.
            viewHolder.expendiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.containerLayout.getVisibility() == View.GONE) {
                        viewHolder.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.containerLayout.setVisibility(View.GONE);
                    }
                    updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
                }
            });
            // Journal rows are reset to expanded on each bind, while the conference, book and
            // other rows are reset to collapsed. updateArraw right after makes the arrow and
            // divider match.
            viewHolder.containerLayout.setVisibility(View.VISIBLE);
            updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
            // N is the journal total and the denominator of every share in this row.
            int count = xzyxlBean.data.authorDetail.publications.journal;
            viewHolder.tvQikanNum.setText("期刊：" + count + "篇");
            // "##0" prints whole numbers with at least one digit, rounding half to even by
            // default. For 2 of 3 (66.67) the label prints "67%", while banfenshu truncates the
            // same share to 66 for the bar.
            final DecimalFormat df = new DecimalFormat("##0");

            // Re-shown before the zero check because a recycled holder may still have it GONE from
            // a bind where N was 0.
            viewHolder.expendiv.setVisibility(View.VISIBLE);
            // With N == 0 the arrow is hidden and the method returns before any share is computed,
            // so no division by N occurs below.
            if (count == 0) {
                viewHolder.expendiv.setVisibility(View.GONE);
                return;
            }
            //期刊china
            int cl = xzyxlBean.data.authorDetail.publications.journal_index.china_teg_level;
            // A category count of zero hides its whole row instead of showing 0/N.
            viewHolder.chinaLayout.setVisibility(cl == 0 ? View.GONE : View.VISIBLE);
            // Worked case: k = 3 and N = 12 give percent 0.25, so the label reads "25%" and its
            // width is a quarter of DensityUtils.getWidth(mContext) minus space. It stays visible
            // since 0.25 ≥ 0.1, the count label reads "3/12", and the bar gets banfenshu(3, 12) =
            // 25.
            float percent = cl * 1.0f / count;
            viewHolder.chinaTv.setText(df.format(percent * 100) + "%");
            // The float product is truncated to whole pixels. percent is not capped at 1, so a k
            // larger than N would yield a label wider than the span.
            viewHolder.chinaTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * percent));
            // Shares under 0.1 hide the label but not the row: k = 1 and N = 12 give 0.083, so
            // "1/12" and the bar remain while the percentage label is gone.
            viewHolder.chinaTv.setVisibility(percent < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.chinaTv.setGravity(Gravity.CENTER);
            // The count label and the bar re-read the field instead of using cl; both see the same
            // value, so "k/N" and the bar agree with the share above.
            viewHolder.tvQikanChinaTegLevelNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.china_teg_level + "/" + count);
            viewHolder.progressChinaTegLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.china_teg_level, count));

            // The other eight categories repeat the same steps against their own journal_index
            // field. Their order here has no effect, since each step writes only its own views.
            int eici = xzyxlBean.data.authorDetail.publications.journal_index.ei_level;
            viewHolder.eiLayout.setVisibility(eici == 0 ? View.GONE : View.VISIBLE);
            float eip = eici * 1.0f / count;
            viewHolder.eiTv.setText(df.format(eip * 100) + "%");
            viewHolder.eiTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * eip));
            viewHolder.eiTv.setVisibility(eip < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.eiTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanEiLevelNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.ei_level + "/" + count);
            viewHolder.progressEiLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.ei_level, count));

            int pekingi = xzyxlBean.data.authorDetail.publications.journal_index.peking_level;
            viewHolder.pekingLayout.setVisibility(pekingi == 0 ? View.GONE : View.VISIBLE);
            float pekingp = pekingi * 1.0f / count;
            viewHolder.pekingTv.setText(df.format(pekingp * 100) + "%");
            viewHolder.pekingTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * pekingp));
            viewHolder.pekingTv.setVisibility(pekingp < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.pekingTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanPekingLevelNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.peking_level + "/" + count);
            viewHolder.progressPekingLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.peking_level, count));

            // other_journal drives the row bound from the "other" ids.
            int otheri = xzyxlBean.data.authorDetail.publications.journal_index.other_journal;
            viewHolder.otherLayout.setVisibility(otheri == 0 ? View.GONE : View.VISIBLE);
            float otherp = otheri * 1.0f / count;
            viewHolder.otherTv.setText(df.format(otherp * 100) + "%");
            viewHolder.otherTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * otherp));
            viewHolder.otherTv.setVisibility(otherp < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.otherTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanOtherJournalNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.other_journal + "/" + count);
            viewHolder.progressOtherJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.other_journal, count));

            // cssci_level, then sci_level, cscd_level, scie_level and ssci_level each feed only
            // the views bound from their own ids.
            int cssci = xzyxlBean.data.authorDetail.publications.journal_index.cssci_level;
            viewHolder.cssciLayout.setVisibility(cssci == 0 ? View.GONE : View.VISIBLE);
            float cssciP = cssci * 1.0f / count;
            viewHolder.cssciTv.setText(df.format(cssciP * 100) + "%");
            viewHolder.cssciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * cssciP));
            viewHolder.cssciTv.setVisibility(cssciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.cssciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanCssciJournalNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.cssci_level + "/" + count);
            viewHolder.progressCssciJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.cssci_level, count));

            int sci = xzyxlBean.data.authorDetail.publications.journal_index.sci_level;
            viewHolder.sciLayout.setVisibility(sci == 0 ? View.GONE : View.VISIBLE);
            float sciP = sci * 1.0f / count;
            viewHolder.sciTv.setText(df.format(sciP * 100) + "%");
            viewHolder.sciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * sciP));
            viewHolder.sciTv.setVisibility(sciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.sciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanSciLevelNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.sci_level + "/" + count);
            viewHolder.progressSciLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.sci_level, count));

            int cscd = xzyxlBean.data.authorDetail.publications.journal_index.cscd_level;
            viewHolder.cscdLayout.setVisibility(cscd == 0 ? View.GONE : View.VISIBLE);
            float cscdP = cscd * 1.0f / count;
            viewHolder.cscdTv.setText(df.format(cscdP * 100) + "%");
            viewHolder.cscdTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * cscdP));
            viewHolder.cscdTv.setVisibility(cscdP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.cscdTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanCscdJournalNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.cscd_level + "/" + count);
            viewHolder.progressCscdJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.cscd_level, count));

            int scie = xzyxlBean.data.authorDetail.publications.journal_index.scie_level;
            viewHolder.scieLayout.setVisibility(scie == 0 ? View.GONE : View.VISIBLE);
            float scieP = scie * 1.0f / count;
            viewHolder.scieTv.setText(df.format(scieP * 100) + "%");
            viewHolder.scieTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * scieP));
            viewHolder.scieTv.setVisibility(scieP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.scieTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanScieLevelNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.scie_level + "/" + count);
            viewHolder.progressScieLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.scie_level, count));

            int ssci = xzyxlBean.data.authorDetail.publications.journal_index.ssci_level;
            viewHolder.ssciLayout.setVisibility(ssci == 0 ? View.GONE : View.VISIBLE);
            float ssciP = ssci * 1.0f / count;
            viewHolder.ssciTv.setText(df.format(ssciP * 100) + "%");
            viewHolder.ssciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * ssciP));
            viewHolder.ssciTv.setVisibility(ssciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.ssciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanSsciJournalNum.setText(xzyxlBean.data.authorDetail.publications.journal_index.ssci_level + "/" + count);
            viewHolder.progressSsciJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.journal_index.ssci_level, count));
        } else if (holder instanceof Huiyi) {
            final Huiyi viewHolder = (Huiyi) holder;
            // tv_title comes with the shared qikan_item layout and is hidden on every conference
            // bind.
            viewHolder.titleTv.setVisibility(View.GONE);
            // N is the conference total, used as the denominator for all conference_index shares.
            final int count = xzyxlBean.data.authorDetail.publications.conference;
            viewHolder.tvQikanNum.setText("会议：" + count + "篇");
            // Same toggle as the journal row, bound to this holder's arrow, container and divider.
            viewHolder.expendiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.containerLayout.getVisibility() == View.GONE) {
                        viewHolder.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.containerLayout.setVisibility(View.GONE);
                    }
                    updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
                }
            });
            // Conference rows start collapsed, so the nine categories appear only after a tap on
            // the arrow.
            viewHolder.containerLayout.setVisibility(View.GONE);
            updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
            viewHolder.tvQikanNum.setText("会议：" + count + "篇");
            final DecimalFormat df = new DecimalFormat("##0");
            // Re-shown first so a recycled holder that had N == 0 gets its arrow back.
            viewHolder.expendiv.setVisibility(View.VISIBLE);
            // Zero conferences hide the arrow and stop before any division by N.
            if (count == 0) {
                viewHolder.expendiv.setVisibility(View.GONE);
                return;
            }
            // From here the journal procedure repeats with conference_index fields, giving the
            // same worked numbers: 3 of 12 yields "25%", "3/12" and a bar value of 25.
            int cl = xzyxlBean.data.authorDetail.publications.conference_index.china_teg_level;
            // Zero-count categories hide their rows here, as in the journal branch.
            viewHolder.chinaLayout.setVisibility(cl == 0 ? View.GONE : View.VISIBLE);
            float percent = cl * 1.0f / count;
            viewHolder.chinaTv.setText(df.format(percent * 100) + "%");
            viewHolder.chinaTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * percent));
            // Labels below a 0.1 share are hidden: 1 conference of 20 gives 0.05, so only "1/20"
            // and a bar of 5 remain.
            viewHolder.chinaTv.setVisibility(percent < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.chinaTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanChinaTegLevelNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.china_teg_level + "/" + count);
            viewHolder.progressChinaTegLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.china_teg_level, count));

            int eici = xzyxlBean.data.authorDetail.publications.conference_index.ei_level;
            viewHolder.eiLayout.setVisibility(eici == 0 ? View.GONE : View.VISIBLE);
            float eip = eici * 1.0f / count;
            viewHolder.eiTv.setText(df.format(eip * 100) + "%");
            viewHolder.eiTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * eip));
            viewHolder.eiTv.setVisibility(eip < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.eiTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanEiLevelNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.ei_level + "/" + count);
            viewHolder.progressEiLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.ei_level, count));

            int pekingi = xzyxlBean.data.authorDetail.publications.conference_index.peking_level;
            viewHolder.pekingLayout.setVisibility(pekingi == 0 ? View.GONE : View.VISIBLE);
            float pekingp = pekingi * 1.0f / count;
            viewHolder.pekingTv.setText(df.format(pekingp * 100) + "%");
            viewHolder.pekingTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * pekingp));
            viewHolder.pekingTv.setVisibility(pekingp < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.pekingTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanPekingLevelNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.peking_level + "/" + count);
            viewHolder.progressPekingLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.peking_level, count));

            // other_conference takes the place of other_journal and is written into the views
            // bound from the layout's journal-named ids.
            int otheri = xzyxlBean.data.authorDetail.publications.conference_index.other_conference;
            viewHolder.otherLayout.setVisibility(otheri == 0 ? View.GONE : View.VISIBLE);
            float otherp = otheri * 1.0f / count;
            viewHolder.otherTv.setText(df.format(otherp * 100) + "%");
            viewHolder.otherTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * otherp));
            viewHolder.otherTv.setVisibility(otherp < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.otherTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanOtherJournalNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.other_conference + "/" + count);
            viewHolder.progressOtherJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.other_conference, count));

            int cssci = xzyxlBean.data.authorDetail.publications.conference_index.cssci_level;
            viewHolder.cssciLayout.setVisibility(cssci == 0 ? View.GONE : View.VISIBLE);
            float cssciP = cssci * 1.0f / count;
            viewHolder.cssciTv.setText(df.format(cssciP * 100) + "%");
            viewHolder.cssciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * cssciP));
            viewHolder.cssciTv.setVisibility(cssciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.cssciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanCssciJournalNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.cssci_level + "/" + count);
            viewHolder.progressCssciJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.cssci_level, count));

            int sci = xzyxlBean.data.authorDetail.publications.conference_index.sci_level;
            viewHolder.sciLayout.setVisibility(sci == 0 ? View.GONE : View.VISIBLE);
            float sciP = sci * 1.0f / count;
            viewHolder.sciTv.setText(df.format(sciP * 100) + "%");
            viewHolder.sciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * sciP));
            viewHolder.sciTv.setVisibility(sciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.sciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanSciLevelNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.sci_level + "/" + count);
            viewHolder.progressSciLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.sci_level, count));

            int cscd = xzyxlBean.data.authorDetail.publications.conference_index.cscd_level;
            viewHolder.cscdLayout.setVisibility(cscd == 0 ? View.GONE : View.VISIBLE);
            float cscdP = cscd * 1.0f / count;
            viewHolder.cscdTv.setText(df.format(cscdP * 100) + "%");
            viewHolder.cscdTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * cscdP));
            viewHolder.cscdTv.setVisibility(cscdP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.cscdTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanCscdJournalNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.cscd_level + "/" + count);
            viewHolder.progressCscdJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.cscd_level, count));

            int scie = xzyxlBean.data.authorDetail.publications.conference_index.scie_level;
            viewHolder.scieLayout.setVisibility(scie == 0 ? View.GONE : View.VISIBLE);
            float scieP = scie * 1.0f / count;
            viewHolder.scieTv.setText(df.format(scieP * 100) + "%");
            viewHolder.scieTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * scieP));
            viewHolder.scieTv.setVisibility(scieP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.scieTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanScieLevelNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.scie_level + "/" + count);
            viewHolder.progressScieLevel.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.scie_level, count));

            int ssci = xzyxlBean.data.authorDetail.publications.conference_index.ssci_level;
            viewHolder.ssciLayout.setVisibility(ssci == 0 ? View.GONE : View.VISIBLE);
            float ssciP = ssci * 1.0f / count;
            viewHolder.ssciTv.setText(df.format(ssciP * 100) + "%");
            viewHolder.ssciTv.setWidth((int) ((DensityUtils.getWidth(mContext) - space) * ssciP));
            viewHolder.ssciTv.setVisibility(ssciP < 0.1f ? View.GONE : View.VISIBLE);
            viewHolder.ssciTv.setGravity(Gravity.CENTER);
            viewHolder.tvQikanSsciJournalNum.setText(xzyxlBean.data.authorDetail.publications.conference_index.ssci_level + "/" + count);
            viewHolder.progressSsciJournal.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.conference_index.ssci_level, count));
        } else if (holder instanceof Zhuanzhu) {
            // Book row: one total and one bar, with the same collapsible container as the journal
            // row.
            final Zhuanzhu viewHolder = (Zhuanzhu) holder;
            viewHolder.expendiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.containerLayout.getVisibility() == View.GONE) {
                        viewHolder.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.containerLayout.setVisibility(View.GONE);
                    }
                    updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
                }
            });
            // Starts collapsed; updateArraw then shows the down arrow and the divider.
            viewHolder.containerLayout.setVisibility(View.GONE);
            updateArraw(viewHolder.expendiv, viewHolder.containerLayout, viewHolder.lineView);
            // N comes from publications.booktitle.
            int count = xzyxlBean.data.authorDetail.publications.booktitle;
            viewHolder.tvZhuanzhuAllNum.setText("专著：" + count + "篇");
            // Re-shown before the check so a recycled holder regains its arrow.
            viewHolder.expendiv.setVisibility(View.VISIBLE);
            // When N is 0, returning early keeps banfenshu from being reached and leaves the arrow
            // hidden.
            if (count == 0) {
                viewHolder.expendiv.setVisibility(View.GONE);
                return;
            }
            viewHolder.tvZhuanzhuNum.setText(xzyxlBean.data.authorDetail.publications.booktitle + "/" + count);
            viewHolder.progressZhuanzhu.setProgress(banfenshu(xzyxlBean.data.authorDetail.publications.booktitle, count));
        } else if (holder instanceof Qita) {
            // Other-works row, structured like the book row but without a divider view.
            final Qita viewHolder = (Qita) holder;
            viewHolder.expendiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.containerLayout.getVisibility() == View.GONE) {
                        viewHolder.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.containerLayout.setVisibility(View.GONE);
                    }
                    // null because this holder has no divider; updateArraw checks for that.
                    updateArraw(viewHolder.expendiv, viewHolder.containerLayout, null);
                }
            });
            // Starts collapsed on every bind.
            viewHolder.containerLayout.setVisibility(View.GONE);
            updateArraw(viewHolder.expendiv, viewHolder.containerLayout, null);
            // N comes from publications.other.
            int count = xzyxlBean.data.authorDetail.publications.other;
            viewHolder.tvQitaAllNum.setText("其他：" + count + "篇");
            viewHolder.expendiv.setVisibility(View.VISIBLE);
            // N == 0 hides the arrow and skips the count label and bar.
            if (count == 0) {
                viewHolder.expendiv.setVisibility(View.GONE);
                return;
            }
            viewHolder.tvQitaNum.setText(count + "/" + count);
            viewHolder.progressQita.setProgress(banfenshu(count, count));
        }
    }

    /**
     * Derives the icon from the container's current visibility instead of a stored flag, so
     * callers must change the visibility first, as each listener and bind branch does. VISIBLE
     * gives the up arrow and hides the divider; GONE or INVISIBLE gives the down arrow and shows
     * it. lineView may be null for rows without a divider, in which case only the icon changes.
     */
    public void updateArraw(ImageView expendiv, View containerLayout, View lineView) {
        if (containerLayout.getVisibility() == View.VISIBLE) {
            expendiv.setImageResource(R.drawable.icon_arrow_up);
            if (lineView != null) lineView.setVisibility(View.GONE);
        } else {
            expendiv.setImageResource(R.drawable.icon_arrow_down);
            if (lineView != null) lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Integer percentage of a over b for the progress bars: 5 of 8 gives 500 / 8 = 62, truncated
     * rather than rounded. b == 0 returns 0 instead of throwing ArithmeticException. a * 100 is
     * evaluated in int, and a > b yields a value above 100.
     */
    private int banfenshu(int a, int b) {
        if (b == 0) return 0;
        return a * 100 / b;
    }

    /**
     * Five rows, one per type, whatever the bean counts. A zero count still shows its row, only
     * without an arrow.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * Position n returns the constant whose value is n; -1 covers any other position, which
     * getItemCount's five rows never request.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return XUEZHEZHISHU;
        if (position == 1) return QIKAN;
        if (position == 2) return HUIYI;
        if (position == 3) return ZHUANZHU;
        if (position == 4) return QITA;
        return -1;
    }

    /**
     * Metrics row holder. Its fields are package-private and non-final, which
     * XzyxlAdapter$XueZhezs_ViewBinding needs in order to assign and null them from the same
     * package.
     */
    class XueZhezs extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paperCount)
        TextView tvPaperCount;
        @BindView(R.id.tv_paperCitedCount)
        TextView tvPaperCitedCount;
        @BindView(R.id.tv_hIndex)
        TextView tvHIndex;
        @BindView(R.id.tv_gIndex)
        TextView tvGIndex;

        public XueZhezs(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching _ViewBinding constructor on itemView, so every
            // field is set before this constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Journal row holder for qikan_item. It has nine categories, each with a name label, a "k/N"
     * label, a progress bar, a row container and a percentage label, plus the arrow, the
     * collapsible container and the divider that updateArraw works on.
     */
    class Qikan extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qikan_num)
        TextView tvQikanNum;
        @BindView(R.id.tv_qikan_china_teg_level)
        TextView tvQikanChinaTegLevel;
        @BindView(R.id.tv_qikan_china_teg_level_num)
        TextView tvQikanChinaTegLevelNum;
        @BindView(R.id.progress_china_teg_level)
        ProgressBar progressChinaTegLevel;
        @BindView(R.id.tv_qikan_ei_level)
        TextView tvQikanEiLevel;
        @BindView(R.id.tv_qikan_ei_level_num)
        TextView tvQikanEiLevelNum;
        @BindView(R.id.progress_ei_level)
        ProgressBar progressEiLevel;
        @BindView(R.id.tv_qikan_sci_level)
        TextView tvQikanSciLevel;
        @BindView(R.id.tv_qikan_sci_level_num)
        TextView tvQikanSciLevelNum;
        @BindView(R.id.progress_sci_level)
        ProgressBar progressSciLevel;
        @BindView(R.id.tv_qikan_scie_level)
        TextView tvQikanScieLevel;
        @BindView(R.id.tv_qikan_scie_level_num)
        TextView tvQikanScieLevelNum;
        @BindView(R.id.progress_scie_level)
        ProgressBar progressScieLevel;
        @BindView(R.id.tv_qikan_peking_level)
        TextView tvQikanPekingLevel;
        @BindView(R.id.tv_qikan_peking_level_num)
        TextView tvQikanPekingLevelNum;
        @BindView(R.id.progress_peking_level)
        ProgressBar progressPekingLevel;
        @BindView(R.id.tv_qikan_cscd_journal)
        TextView tvQikanCscdJournal;
        @BindView(R.id.tv_qikan_cscd_journal_num)
        TextView tvQikanCscdJournalNum;
        @BindView(R.id.progress_cscd_journal)
        ProgressBar progressCscdJournal;
        @BindView(R.id.tv_qikan_ssci_journal)
        TextView tvQikanSsciJournal;
        @BindView(R.id.tv_qikan_ssci_journal_num)
        TextView tvQikanSsciJournalNum;
        @BindView(R.id.progress_ssci_journal)
        ProgressBar progressSsciJournal;
        @BindView(R.id.tv_qikan_cssci_journal)
        TextView tvQikanCssciJournal;
        @BindView(R.id.tv_qikan_cssci_journal_num)
        TextView tvQikanCssciJournalNum;
        @BindView(R.id.progress_cssci_journal)
        ProgressBar progressCssciJournal;
        @BindView(R.id.tv_qikan_other_journal)
        TextView tvQikanOtherJournal;
        @BindView(R.id.tv_qikan_other_journal_num)
        TextView tvQikanOtherJournalNum;
        @BindView(R.id.progress_other_journal)
        ProgressBar progressOtherJournal;
        /**
         * Row containers hidden by onBindViewHolder when a category count is zero.
         */
        @BindView(R.id.ll_layout_china)
        LinearLayout chinaLayout;
        @BindView(R.id.ll_layout_ei)
        LinearLayout eiLayout;
        @BindView(R.id.ll_layout_sci)
        LinearLayout sciLayout;
        @BindView(R.id.ll_layout_scie)
        LinearLayout scieLayout;
        @BindView(R.id.ll_layout_peking)
        LinearLayout pekingLayout;
        @BindView(R.id.ll_layout_cscd)
        LinearLayout cscdLayout;
        @BindView(R.id.ll_layout_ssci)
        LinearLayout ssciLayout;
        @BindView(R.id.ll_layout_cssci)
        LinearLayout cssciLayout;
        @BindView(R.id.ll_layout_other)
        LinearLayout otherLayout;

        /**
         * Percentage labels whose width and visibility the adapter derives from each share.
         */
        @BindView(R.id.tv_progress_china)
        TextView chinaTv;
        @BindView(R.id.tv_progress_ei)
        TextView eiTv;
        @BindView(R.id.tv_progress_sci)
        TextView sciTv;
        @BindView(R.id.tv_progress_scie)
        TextView scieTv;
        @BindView(R.id.tv_progress_peking)
        TextView pekingTv;
        @BindView(R.id.tv_progress_cscd)
        TextView cscdTv;
        @BindView(R.id.tv_progress_ssci)
        TextView ssciTv;
        @BindView(R.id.tv_progress_cssci)
        TextView cssciTv;
        @BindView(R.id.tv_progress_other)
        TextView otherTv;

        /**
         * The three views that the click listener and updateArraw coordinate.
         */
        @BindView(R.id.iv_expend)
        ImageView expendiv;
        @BindView(R.id.ll_container)
        LinearLayout containerLayout;
        @BindView(R.id.view_line)
        View lineView;

        public Qikan(View itemView) {
            super(itemView);
            // The Qikan binding fills the fields here; none is usable before this line.
            ButterKnife.bind(this, itemView);
        }
    }

    //会议
    class Huiyi extends RecyclerView.ViewHolder {
        /**
         * Same ids as Qikan, since both inflate qikan_item; the only addition is tv_title.
         */
        @BindView(R.id.tv_qikan_num)
        TextView tvQikanNum;
        @BindView(R.id.tv_qikan_china_teg_level)
        TextView tvQikanChinaTegLevel;
        @BindView(R.id.tv_qikan_china_teg_level_num)
        TextView tvQikanChinaTegLevelNum;
        @BindView(R.id.progress_china_teg_level)
        ProgressBar progressChinaTegLevel;
        @BindView(R.id.tv_qikan_ei_level)
        TextView tvQikanEiLevel;
        @BindView(R.id.tv_qikan_ei_level_num)
        TextView tvQikanEiLevelNum;
        @BindView(R.id.progress_ei_level)
        ProgressBar progressEiLevel;
        @BindView(R.id.tv_qikan_sci_level)
        TextView tvQikanSciLevel;
        @BindView(R.id.tv_qikan_sci_level_num)
        TextView tvQikanSciLevelNum;
        @BindView(R.id.progress_sci_level)
        ProgressBar progressSciLevel;
        @BindView(R.id.tv_qikan_scie_level)
        TextView tvQikanScieLevel;
        @BindView(R.id.tv_qikan_scie_level_num)
        TextView tvQikanScieLevelNum;
        @BindView(R.id.progress_scie_level)
        ProgressBar progressScieLevel;
        @BindView(R.id.tv_qikan_peking_level)
        TextView tvQikanPekingLevel;
        @BindView(R.id.tv_qikan_peking_level_num)
        TextView tvQikanPekingLevelNum;
        @BindView(R.id.progress_peking_level)
        ProgressBar progressPekingLevel;
        @BindView(R.id.tv_qikan_cscd_journal)
        TextView tvQikanCscdJournal;
        @BindView(R.id.tv_qikan_cscd_journal_num)
        TextView tvQikanCscdJournalNum;
        @BindView(R.id.progress_cscd_journal)
        ProgressBar progressCscdJournal;
        @BindView(R.id.tv_qikan_ssci_journal)
        TextView tvQikanSsciJournal;
        @BindView(R.id.tv_qikan_ssci_journal_num)
        TextView tvQikanSsciJournalNum;
        @BindView(R.id.progress_ssci_journal)
        ProgressBar progressSsciJournal;
        @BindView(R.id.tv_qikan_cssci_journal)
        TextView tvQikanCssciJournal;
        @BindView(R.id.tv_qikan_cssci_journal_num)
        TextView tvQikanCssciJournalNum;
        @BindView(R.id.progress_cssci_journal)
        ProgressBar progressCssciJournal;
        @BindView(R.id.tv_qikan_other_journal)
        TextView tvQikanOtherJournal;
        @BindView(R.id.tv_qikan_other_journal_num)
        TextView tvQikanOtherJournalNum;
        @BindView(R.id.progress_other_journal)
        ProgressBar progressOtherJournal;
        @BindView(R.id.ll_layout_china)
        LinearLayout chinaLayout;
        @BindView(R.id.ll_layout_ei)
        LinearLayout eiLayout;
        @BindView(R.id.ll_layout_sci)
        LinearLayout sciLayout;
        @BindView(R.id.ll_layout_scie)
        LinearLayout scieLayout;
        @BindView(R.id.ll_layout_peking)
        LinearLayout pekingLayout;
        @BindView(R.id.ll_layout_cscd)
        LinearLayout cscdLayout;
        @BindView(R.id.ll_layout_ssci)
        LinearLayout ssciLayout;
        @BindView(R.id.ll_layout_cssci)
        LinearLayout cssciLayout;
        @BindView(R.id.ll_layout_other)
        LinearLayout otherLayout;
        @BindView(R.id.tv_progress_china)
        TextView chinaTv;
        @BindView(R.id.tv_progress_ei)
        TextView eiTv;
        @BindView(R.id.tv_progress_sci)
        TextView sciTv;
        @BindView(R.id.tv_progress_scie)
        TextView scieTv;
        @BindView(R.id.tv_progress_peking)
        TextView pekingTv;
        @BindView(R.id.tv_progress_cscd)
        TextView cscdTv;
        @BindView(R.id.tv_progress_ssci)
        TextView ssciTv;
        @BindView(R.id.tv_progress_cssci)
        TextView cssciTv;
        @BindView(R.id.tv_progress_other)
        TextView otherTv;
        @BindView(R.id.iv_expend)
        ImageView expendiv;
        @BindView(R.id.ll_container)
        LinearLayout containerLayout;
        /**
         * Bound only for conference rows and set GONE on each bind.
         */
        @BindView(R.id.tv_title)
        TextView titleTv;
        /**
         * Divider that updateArraw shows while the container is collapsed.
         */
        @BindView(R.id.view_line)
        View lineView;

        /**
         * After bind, titleTv and lineView are set along with the shared journal-layout views.
         */
        public Huiyi(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //专著
    class Zhuanzhu extends RecyclerView.ViewHolder {
        /**
         * Book row holder: a total label, a single count label and bar, and the arrow, container
         * and divider.
         */
        @BindView(R.id.tv_zhuanzhu_all_num)
        TextView tvZhuanzhuAllNum;
        @BindView(R.id.tv_zhuanzhu_num)
        TextView tvZhuanzhuNum;
        @BindView(R.id.progress_zhuanzhu)
        ProgressBar progressZhuanzhu;
        @BindView(R.id.iv_expend)
        ImageView expendiv;
        @BindView(R.id.ll_container)
        LinearLayout containerLayout;
        @BindView(R.id.view_line)
        View lineView;

        /**
         * The Zhuanzhu binding assigns the fields inside this call.
         */
        public Zhuanzhu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //其它
    class Qita extends RecyclerView.ViewHolder {
        /**
         * Other-works row holder. It has no divider field, which is why the adapter passes null to
         * updateArraw for it.
         */
        @BindView(R.id.tv_qita_all_num)
        TextView tvQitaAllNum;
        @BindView(R.id.tv_qita_num)
        TextView tvQitaNum;
        @BindView(R.id.progress_qita)
        ProgressBar progressQita;
        @BindView(R.id.iv_expend)
        ImageView expendiv;
        @BindView(R.id.ll_container)
        LinearLayout containerLayout;

        /**
         * The binding fills five fields for this holder; there is no divider to look up.
         */
        public Qita(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
