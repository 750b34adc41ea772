/*
 * Pages one flat list of scholars into grid pages: each instance shows only the slice for page
 * mIndex, with mPargerSize items per page. A single selection is kept in SPUtils under "position"
 * as an absolute list index, so each page adapter built on the same list shares one selected
 * scholar. Each row shows name, affiliation, research domains and paper counts, and a tap toggles
 * that row's checkbox and its stored selection.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BaiduInfoBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class MyGridViewAdpter extends BaseAdapter {
    private Context context;
    private List<BaiduInfoBean.DataBean.AuthorListBean> lists;
    /**
     * Zero-based page number of this instance.
     */
    private int mIndex;
    private int mPargerSize;//每页的大小
    /**
     * Cached copy of the stored selection; -1 means nothing is selected.
     */
    private int curcheckpos = -1;

    public MyGridViewAdpter(Context context, List<BaiduInfoBean.DataBean.AuthorListBean> lists, int mIndex, int mPargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;

    }

    @Override
    public int getCount() {
        // Full pages give mPargerSize and the last page gives the remainder. With 10 items and a
        // page size of 4, pages 0 and 1 give 4, and page 2 gets 10 > 12 false, so 10 - 8 = 2.
        return lists.size() > (mIndex + 1) * mPargerSize ? mPargerSize : lists.size() - mIndex * mPargerSize;
    }


    @Override
    public BaiduInfoBean.DataBean.AuthorListBean getItem(int position) {
        // Maps a position within the page to its absolute list index; page 2 position 1 with size
        // 4 is index 9.
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.scholar_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_scholar_name);
            holder.tv_company = (TextView) convertView.findViewById(R.id.tv_scholar_company);
            holder.tv_research = (TextView) convertView.findViewById(R.id.tv_scholar_research);
            holder.tv_paperCitedCount = (TextView) convertView.findViewById(R.id.tv_scholar_paperCitedCount);
            holder.tv_paperCount = (TextView) convertView.findViewById(R.id.tv_scholar_paperCount);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Absolute index, used for both the data and the stored selection.
        final int pos = position + mIndex * mPargerSize;
        holder.tv_name.setText(lists.get(pos).getAuthorName());
        holder.tv_company.setText(lists.get(pos).getAffiliate());
        String researchDomains = "";
        // The domains are joined with a trailing space after each one; an empty list leaves the
        // label with nothing after it.
        for (int i = 0; i < lists.get(pos).getResearchDomain().size(); i++) {
            researchDomains = researchDomains + lists.get(pos).getResearchDomain().get(i) + " ";
        }
        holder.tv_research.setText("研究领域：" + researchDomains);
        holder.tv_paperCitedCount.setText("被引次数：" + lists.get(pos).getPaperCitedCount());
        holder.tv_paperCount.setText("发表文章：" + lists.get(pos).getPaperCount());
        // The selection is reread from preferences on every bind, so recycled views and other
        // pages always reflect the latest stored choice.
        curcheckpos = (Integer) SPUtils.get(context, "position", -1);//获取单选按钮的位置
        if (pos != curcheckpos) {  //该item没被点击，取消选中
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh comes before the preference write but runs its rebinds later, after
                // the preference write below has finished.
                notifyDataSetChanged();
                // Tapping the checked row clears the selection to -1; tapping any other row stores
                // its index, which unchecks the previous row when this adapter rebinds.
                if (finalHolder.checkBox.isChecked()) {
                    finalHolder.checkBox.setChecked(false);
                    curcheckpos = (Integer) SPUtils.get(context, "position", -1);
                    SPUtils.put(context, "position", -1);
                } else {
                    SPUtils.put(context, "position", pos);
                    finalHolder.checkBox.setChecked(true);

                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_company;
        private TextView tv_research;
        private TextView tv_paperCitedCount;
        private TextView tv_paperCount;
        private ImageView iv_nul;
        private CheckBox checkBox;
    }
}
