/*
 * Shows one row per journal entry: the title rendered from HTML, a cover image fetched by the
 * entry's isn value, and a hidden check box. Tapping a row opens the journal list screen with that
 * entry's isn, cover address and raw title.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.JournalLib;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubPerConLibAdapter extends RecyclerView.Adapter<SubPerConLibAdapter.ViewHolder> {
    public List<JournalLib.ReBean> mlist;
    public boolean isShow = false;
    /**
     * Set from the first parent view in onCreateViewHolder, then used for Glide and for starting
     * activities.
     */
    private Context mContext;

    public SubPerConLibAdapter(List<JournalLib.ReBean> mlist) {
        this.mlist = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.subpercontent_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The replacement runs on the raw markup, so it only affects values quoted exactly as
        // 'CC0033'; the click extra below still carries the unmodified title.
        String name = mlist.get(position).getTitle().replace("'CC0033'", "'#000000'");

        holder.tvContentName.setText(Html.fromHtml(name));

        //书的封面
        final String image_url = "http://journals.example/journal_cover/" + mlist.get(position).getIsn() + ".gif";
        // The cover address is built from the entry's isn with a .gif suffix and reused as the
        // "imageurl" extra on click; the default book icon shows while loading or when the load
        // fails.
        Glide.with(mContext).load(image_url).placeholder(R.drawable.icon_book_default).error(R.drawable.icon_book_default).into(holder.ivContentBook);

        // Hidden on every bind, but INVISIBLE, unlike GONE, keeps the check box's space in the row
        // layout.
        holder.itemCheckbox.setVisibility(View.INVISIBLE);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, JournalListActivity.class).putExtra("issn", mlist.get(position).getIsn()).putExtra("imageurl", image_url).putExtra("title", mlist.get(position).getTitle()));
            }
        });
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
        @BindView(R.id.item_checkbox)
        CheckBox itemCheckbox;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
