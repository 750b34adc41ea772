/*
 * Lists search results in a RecyclerView. Each row shows a numbered HTML title, the first author,
 * the journal title and the year. Tapping a row saves the article's detail string to SPUtils under
 * "articleid". It then opens PeriodicalDetail1Activity with the id, the detail, type "0" and the
 * online_access value. The list comes from the caller and is held by reference.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchResult;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PeriodicalDetail1Activity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchResult.ContentBean> mlist;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.periodicaldetail_item_title)
        TextView periodicaldetailItemTitle;
        @BindView(R.id.periodicaldetail_item_autho)
        TextView periodicaldetailItemAutho;
        @BindView(R.id.periodicaldetail_item_content)
        TextView periodicaldetailItemContent;
        @BindView(R.id.periodicaldetail_item_time)
        TextView periodicaldetailItemTime;
        View view;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;


        }


    }

    public SearchResultAdapter(List<SearchResult.ContentBean> list) {
        mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.periodicaldetail_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is set on the whole row view. It reads the entry again at tap time instead
        // of capturing its fields during binding.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String details = mlist.get(position).getAttr().getDetail();
                Log.e("ssss", details);
                SPUtils.put(mContext, "articleid", details);

                mContext.startActivity(new Intent(mContext, PeriodicalDetail1Activity.class)
                                .putExtra("id",mlist.get(position).getIdStr())

                                .putExtra("detail",mlist.get(position).getAttr().getDetail())
                                .putExtra("type","0")
                             .putExtra("online_access",mlist.get(position).getAttr().getOnline_access())
                );

            }
        });
        // Numbering starts at 1 from the position. One quoted color value in the title markup is
        // replaced before HTML parsing. For example, position 2 with title "Foo" gives "3.Foo".
        String title = (position + 1) + "." + mlist.get(position).getTitle().replace("'CC0033'", "'#f6a623'");
        holder.periodicaldetailItemTitle.setText(Html.fromHtml(title));
        // An empty author list gives a blank author line, which also clears text left by a
        // recycled row.
        if (mlist.get(position).getAttr().getAuthors().size()==0) {
            holder.periodicaldetailItemAutho.setText("");
        } else {
            String str = mlist.get(position).getAttr().getAuthors().get(0);
            // Only the first author string is used. It is cut at the first ";", or, failing that,
            // at the first full-width "，". For example, "Li;Wang" shows "Li".
            if (str.contains(";")) {
                String[] split = str.split(";");
                holder.periodicaldetailItemAutho.setText(split[0]);


            } else if (str.contains("，")) {
                String[] split = str.split("，");
                holder.periodicaldetailItemAutho.setText(split[0]);
            } else {
                holder.periodicaldetailItemAutho.setText(str);

            }
        }
        // Rows without a journal title remove the text view entirely (GONE), so the layout closes
        // up the space.
        if (TextUtils.isEmpty(mlist.get(position).getAttr().getJournal().getJournalTitle())) {
            holder.periodicaldetailItemContent.setVisibility(View.GONE);
        } else {
            holder.periodicaldetailItemContent.setVisibility(View.VISIBLE);
            holder.periodicaldetailItemContent.setText("#《" + mlist.get(position).getAttr().getJournal().getJournalTitle() + "》");

        }
        // A missing year uses INVISIBLE rather than GONE, so the year view still takes up its
        // space and the row layout stays the same.
        if (TextUtils.isEmpty(mlist.get(position).getAttr().getJournal().getYear())) {
            holder.periodicaldetailItemTime.setVisibility(View.INVISIBLE);

        } else {
            holder.periodicaldetailItemTime.setVisibility(View.VISIBLE);
            holder.periodicaldetailItemTime.setText("#" + mlist.get(position).getAttr().getJournal().getYear());

        }

    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
