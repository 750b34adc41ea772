/*
 * Shows a fixed set of header rows, each inflated from dynamic_header_item, with no data of their
 * own. onCreateViewHolder inflates a row, and the holder binds its topic layout and scales it
 * through AutoUtils.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DynamicHeaderAdapter extends RecyclerView.Adapter<DynamicHeaderAdapter.ViewHolder> {
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_header_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Nothing is bound per position, so every row shows only what the layout itself holds.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, and no list backs this adapter.
        return 6;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_dynamic_topic)
        RelativeLayout rlDynamicTopic;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
