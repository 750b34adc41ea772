/*
 * Shows a list of image paths as thumbnails, one publish_image_item row per entry. Each path is
 * loaded with Glide into the row's gridview_item ImageView, and the row count equals the list
 * size.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PublishAdapter extends RecyclerView.Adapter<PublishAdapter.ViewHolder> {

    /**
     * May be null when passed in; in that case the first parent's context is used from
     * onCreateViewHolder onward.
     */
    private Context mContext;
    /**
     * Held by reference; each entry is passed to Glide's load as given.
     */
    private List<String> path;

    public PublishAdapter(Context mContext, List<String> path) {
        this.mContext = mContext;
        this.path = path;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.publish_image_item, parent, false);
        PublishAdapter.ViewHolder holder = new PublishAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PublishAdapter.ViewHolder holder, int position) {
        if (path.size() == position) {
            Glide.with(mContext)
                    .load(R.drawable.face1)
                    .into(holder.mImageView);
        } else {
            Glide.with(mContext).load(path.get(position)).into(holder.mImageView);
        }

    }

    @Override
    public int getItemCount() {

        return path.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again each time.
            mImageView = (ImageView) itemView.findViewById(R.id.gridview_item);
        }
    }
}
