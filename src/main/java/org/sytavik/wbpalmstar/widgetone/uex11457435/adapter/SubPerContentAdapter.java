/*
 * Shows SubJournal entries as rows with a cover image, title and checkbox. listCheck holds one
 * checked flag per row position, kept in step with mlist. The isShow flag switches between
 * selection mode, where checkboxes are visible and row taps do nothing, and browse mode, where
 * checkboxes are hidden and a tap opens JournalListActivity with the journal's issn, cover url and
 * title. The lists and the flag are public fields shared with callers, and a change only shows on
 * screen once the affected rows are bound again.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SubJournal;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubPerContentAdapter extends RecyclerView.Adapter<SubPerContentAdapter.ViewHolder> {
    /**
     * Read in onBindViewHolder, so a change applies only to rows bound after it.
     */
    public boolean isShow = false;
    public List<SubJournal> mlist;
    /**
     * Must hold at least as many entries as mlist, because getItemCount counts mlist while each
     * bind reads listCheck.get(position).
     */
    public List<Boolean> listCheck;
    private Context mContext;

    public SubPerContentAdapter(List<SubJournal> mlist, List<Boolean> listCheck) {
        this.mlist = mlist;
        this.listCheck = listCheck;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context of the first parent is kept and reused for inflating, image loading and
        // starting activities.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.subpercontent_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.tvContentName.setText(mlist.get(position).getJournalTitle());
        // The cover url is a fixed base path plus the issn plus ".gif", so an issn "1234-5678"
        // ends in "1234-5678.gif". The same string is passed on in the browse-mode click.
        final String image_url = "http://journals.example/journal_cover/" + mlist.get(position).getIssn() + ".gif";

        // The default book icon shows while the image loads and stays in place if the download
        // fails.
        Glide.with(mContext).load(image_url)
                .placeholder(R.drawable.icon_book_default)
                .error(R.drawable.icon_book_default).into(viewHolder.ivContentBook);
        // A recycled holder still carries the listener from the position it showed before.
        // Removing it before setChecked stops that listener from writing this row's state into the
        // other position's listCheck slot.
        viewHolder.itemCheckbox.setOnCheckedChangeListener(null);
        viewHolder.itemCheckbox.setChecked(listCheck.get(position));
        viewHolder.itemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listCheck.set(position, isChecked);
            }
        });

        if (isShow) {
            viewHolder.itemCheckbox.setVisibility(View.VISIBLE);
            // An empty listener replaces any browse-mode listener left on a recycled row, so taps
            // in selection mode do nothing.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            viewHolder.itemCheckbox.setVisibility(View.GONE);
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, JournalListActivity.class)
                            .putExtra("issn", mlist.get(position).getIssn())
                            .putExtra("imageurl", image_url)
                            .putExtra("title", mlist.get(position).getJournalTitle()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content_book)
        ImageView ivContentBook;
        @BindView(R.id.tv_content_name)
        TextView tvContentName;
        /**
         * The row's root view, which receives the click listeners.
         */
        View view;
        @BindView(R.id.item_checkbox)
        CheckBox itemCheckbox;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);

            this.view = view;

        }
    }
}
