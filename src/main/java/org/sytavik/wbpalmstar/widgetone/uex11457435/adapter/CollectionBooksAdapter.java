/*
 * Shows book records as rows with a plain-text title and a cover chosen by ISSN, and opens
 * WebViewActivity when a row with enough data is tapped. It uses the same row layout as
 * BookAdapter, hides that layout's checkbox, and reads every value from the item's buildSearchVo.
 * The Context kept from the first parent in onCreateViewHolder is used by Glide during binding and
 * by startActivity on taps.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CollectionBooksBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.WebViewActivity;

public class CollectionBooksAdapter extends RecyclerView.Adapter<CollectionBooksAdapter.ViewHolder> {
    /**
     * Kept as passed in; getItemCount and each bind and tap read it directly.
     */
    private List<CollectionBooksBean.Lists> mList;
    private Context mContext;

    public CollectionBooksAdapter( List<CollectionBooksBean.Lists> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.subpercontent_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The shared row layout has a checkbox; it is hidden on every bind, so no row of this list
        // shows it.
        holder.itemCheckbox.setVisibility(View.GONE);
        // paperTitle is set as plain text, without the HTML parsing BookAdapter applies to its
        // titles.
        holder.tvContentName.setText(mList.get(position).buildSearchVo.paperTitle);

        String issn  = mList.get(position).buildSearchVo.ISSN;
        // A null or empty ISSN gets the default cover.
        if(!TextUtils.isEmpty(issn)){
            // Only the first 13 characters of ISSN name the cover file; a shorter ISSN is used whole.
            String realUrl = "http://www.library.example/images_discovery/bookcoverfolder/"+issn.substring(0,Math.min(13, issn.length()))+".jpg";
            // A failed download of the cover falls back to the default book icon through error.
            Glide.with(mContext).load(realUrl).error(R.drawable.icon_book_default).into(holder.ivContentBook);
        } else {
            // Loading the default drawable through Glide also replaces any cover a recycled holder
            // still shows.
            Glide.with(mContext).load(R.drawable.icon_book_default).into(holder.ivContentBook);
        }

        // position is fixed at bind time; the item at that position is read from mList when the
        // tap happens.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when the attribute URL, title or paperID is null or empty.
                if(TextUtils.isEmpty(mList.get(position).buildSearchVo.attr.URL) || TextUtils.isEmpty(mList.get(position).buildSearchVo.paperTitle) || TextUtils.isEmpty(mList.get(position).buildSearchVo.paperID)){
                    return;
                }
                // Unlike BookAdapter, this sends no ar_info extra, and online_access carries the
                // attribute URL. The +"" appends leave these strings, already checked as
                // non-empty, unchanged.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("online_access", mList.get(position).buildSearchVo.attr.URL)
                        .putExtra("title",  mList.get(position).buildSearchVo.paperTitle+"")
                        .putExtra("bookid",mList.get(position).buildSearchVo.paperID+""));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
