/*
 * Lists keywords from a caller-supplied list, showing at most five rows, each with the keyword
 * text and a delete control. Deleting removes the entry from that same list and redraws every row.
 * The list is kept by reference and handed back by getLists, so removals are visible to the
 * caller, and the caller's additions appear after a notify.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.ViewHolder> {
    private final Context mContext;
    private int count;
    private final ArrayList<String> lists;
    public KeyWordAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.lists = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_keyword_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final int current = position;
        holder.tvTitleItem.setText(lists.get(current));
        holder.tvDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bind-time index, then redraws all rows. Deleting row 1 of [a,b,c]
                // leaves [a,c]; the rebind then shows c in row 1 with a fresh listener for index
                // 1.
                lists.remove(current);
                notifyDataSetChanged();


            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five. With seven keywords, only indices 0 to 4 are shown; the rest
        // stay in the list and move up as earlier ones are deleted.
        return lists.size() < 5 ? lists.size() : 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_item)
        TextView tvTitleItem;
        @BindView(R.id.tv_delete_item)
        TextView tvDeleteItem;
        public ViewHolder(View view) {
            super(view);
            // AutoLayout scales the row's view sizes for the screen before the fields are bound.
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }
    public ArrayList<String> getLists(){
        return lists;
    }
}
