/*
 * Shows strings as text items, marks the item at index as selected, and reports taps to an
 * optional OnItemClickListener. The one-argument constructor leaves index at 0, so the first item
 * starts selected. Click handlers are attached in onBindViewHolder, so a listener set after rows
 * are bound reaches them only when they are bound again.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class BookSearchAdapter extends RecyclerView.Adapter<BookSearchAdapter.ViewHolder> {


    private List<String> mList;
    private Context mcontext;
    /**
     * Position drawn as selected; a value outside 0 to size-1 selects no item.
     */
    private int index = 0;

    public BookSearchAdapter( List<String> list) {
        mList = list;

    }

    public BookSearchAdapter( List<String> list, int index) {
        mList = list;
        this.index = index;
    }


    /**
     * Null until setOnItemClickListener is called; while it is null, bound rows get no click
     * handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mcontext == null) {
            mcontext = parent.getContext();
        }
        View view = LayoutInflater.from(mcontext).inflate(R.layout.pop_grid_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setEnabled(false);
        holder.textView.setText(mList.get(position));
        // Selection is set in both branches on every bind so that a recycled holder never keeps
        // another row's state. With index 2, only the third row is selected.
        if(index == position){
            holder.textView.setSelected(true);
        }else{
            holder.textView.setSelected(false);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows the holder's current place
                    // rather than the position it was bound at.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // The row must contain tv_recycler_search_item; it is looked up once here and reused
            // on every bind.
            textView = (TextView) itemView.findViewById(R.id.tv_recycler_search_item);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
