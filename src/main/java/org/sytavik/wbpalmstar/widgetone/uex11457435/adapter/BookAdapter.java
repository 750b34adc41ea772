/*
 * Shows book search results as rows with a cover, an HTML-formatted title and a hidden checkbox,
 * and opens WebViewActivity for the tapped book. RecyclerView first calls onCreateViewHolder,
 * which keeps the Context of the first parent and inflates the row. onBindViewHolder then fills
 * the row from the item's getAttr().getOrData() record. That kept Context serves inflation, Glide
 * loading and starting the activity, so it is always set before any bind runs.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookScanBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.WebViewActivity;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {
    /**
     * Kept as passed in, not copied; getItemCount and every bind and tap read it directly.
     */
    private List<BookScanBean.ContentBean> mList;
    private Context mContext;

    public BookAdapter(List<BookScanBean.ContentBean> list) {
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
    public void onBindViewHolder(BookAdapter.ViewHolder holder, final int position) {
        holder.itemCheckbox.setVisibility(View.GONE);
        // The quoted value 'CC0033' in the title markup is rewritten to '#000000' before parsing,
        // so that colour shows as black. The click handler still sends the unmodified title.
        String title = mList.get(position).getAttr().getOrData().getTitle().replace("'CC0033'", "'#000000'");
        Spanned htmlBook;
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older releases use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlBook = Html.fromHtml(title,Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlBook = Html.fromHtml(title);
        }
        holder.tvContentName.setText(htmlBook);
        String bookUrl = "";
        // The ISSN names the cover file, and the semicolon check comes first. "A;B" uses "A"
        // unchanged, so "1234-5678;x" keeps its dash. "1234-5678" loses its dashes and gives
        // 12345678.jpg. With neither character, bookUrl stays empty.
        String ISSN = mList.get(position).getAttr().getOrData().getISSN();
        if (ISSN.contains(";")) {
            String[] strings = ISSN.split(";");
            bookUrl = "http://www.library.example/images_discovery/bookcoverfolder/" + strings[0] + ".jpg";
        } else if (ISSN.contains("-")) {
            bookUrl = "http://www.library.example/images_discovery/bookcoverfolder/" + ISSN.replace("-", "") + ".jpg";
        }
        // When the cover cannot be loaded, the error drawable puts the default book icon in its
        // place.
        Glide.with(mContext).load(bookUrl).error(R.drawable.icon_book_default).into(holder.ivContentBook);

        // position is captured when the row is bound. Each tap reads that item and sends
        // online_access, the detail as ar_info, the raw title and the id as bookid.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("online_access", mList.get(position).getAttr().getOrData().getOnline_access())
                        .putExtra("ar_info", mList.get(position).getAttr().getOrData().getDetail())
                        .putExtra("title", mList.get(position).getAttr().getOrData().getTitle())
                        .putExtra("bookid",mList.get(position).getAttr().getOrData().getId()));
                mList.get(position).getAttr().getOrData().getId();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields; view keeps the whole row so the click
     * handler covers all of it.
     */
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
