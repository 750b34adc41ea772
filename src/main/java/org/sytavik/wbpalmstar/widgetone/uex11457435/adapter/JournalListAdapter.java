/*
 * Shows periodical records in a RecyclerView, one row per PeriodicalList.Response, with its title,
 * first author, publication name and year; tapping a row opens JournalDetailActivity for that
 * record. onCreateViewHolder inflates the row and captures the Context from the parent, and
 * onBindViewHolder's click handler then uses that Context, so rows must be created before a click
 * can work. The list given to the constructor is kept by reference, so later changes the caller
 * makes show up once the adapter is notified.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PeriodicalList;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class JournalListAdapter extends RecyclerView.Adapter<JournalListAdapter.ContentDetailViewHolder> {
    private List<PeriodicalList.Response> mlist_content;
    private Context mContext;

    public JournalListAdapter(List<PeriodicalList.Response> mlist_content) {
        this.mlist_content = mlist_content;
    }

    @Override
    public ContentDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken from the first parent seen and reused both for inflating rows and
        // for starting the detail activity.
        if(mContext==null){
            mContext=parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.periodicaldetail_item, parent, false);
        return new ContentDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentDetailViewHolder holder, final int position) {
        // The click reads the record at the bind-time position and sends its recordId as the
        // string extra "id", together with "type" set to "1".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, JournalDetailActivity.class)
                        .putExtra("id",mlist_content.get(position).recordId + "")
                        .putExtra("type","1"));
            }
        });
        // Swaps the quoted color value 'CC0033' for '#ffffff' in the title text, so color='CC0033'
        // becomes color='#ffffff'; every other part of the title is kept.
        String title = mlist_content.get(position).titleCn.replace("'CC0033'","'#ffffff'");
        holder.periodicaldetailItemTitle.setText(title);
        String author = mlist_content.get(position).author;
        // Only the text before the first semicolon is shown: "A;B;C" displays "A". When there is
        // no semicolon, the whole author string is shown.
        int separatorIndex = author.indexOf(";");
        if (separatorIndex >= 0) {
            author = author.substring(0, separatorIndex);
            holder.periodicaldetailItemAutho.setText(author);
        }else{
            holder.periodicaldetailItemAutho.setText(author);
        }
        holder.periodicaldetailItemContent.setText(mlist_content.get(position).publicationName);
        holder.periodicaldetailItemTime.setText(mlist_content.get(position).publicationYear);
    }

    @Override
    public int getItemCount() {
        return mlist_content.size();
    }

    /**
     * Holds the four text views bound from periodicaldetail_item, plus the row root, which
     * receives the row click.
     */
    class ContentDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.periodicaldetail_item_title)
        TextView periodicaldetailItemTitle;
        @BindView(R.id.periodicaldetail_item_content)
        TextView periodicaldetailItemContent;
        @BindView(R.id.periodicaldetail_item_autho)
        TextView periodicaldetailItemAutho;
        @BindView(R.id.periodicaldetail_item_time)
        TextView periodicaldetailItemTime;
        View view;

        public ContentDetailViewHolder(View view) {
            super(view);
            // Binding must happen before any text field is used, and every id named in @BindView
            // must exist in the inflated layout.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
