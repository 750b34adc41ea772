/*
 * Feeds a RecyclerView with a fixed menu of five entries, each an icon from pic and a label from
 * title at the same index. The labels are read from string resources the first time a holder is
 * created, using the parent's context, which is then kept for all later inflation and for starting
 * activities. Binding a position also sets a click listener that opens the screen for that entry;
 * two entries pass a page address as an extra, and the last one also passes a title.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BookScanActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.ResearchReportActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.NewsWebViewActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ReportWebActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ZtjsActivity;

public class HomepageAdapter extends RecyclerView.Adapter<HomepageAdapter.ViewHolder> {

    /**
     * Its length sets the item count, so title must hold the same five entries in the same order.
     */
    private Integer[] pic = {R.drawable.kjcxicon, R.drawable.yjbgicon,R.drawable.ztjsicon, R.drawable.jcrfqicon,R.drawable.kyclicon};
    private Context mContext;
    private String language;
    private String[] title;
    public HomepageAdapter(String language) {
	    this.language=language;
    }

    @Override
    public HomepageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and labels are set only once; title depends on mContext, and RecyclerView always
        // creates a holder before binding one, so title is ready by onBindViewHolder.
        if (mContext == null) {
            mContext = parent.getContext();
	        title = new String[]{mContext.getString(R.string.Bookbrowsing), mContext.getString(R.string.Researchreport), mContext.getString(R.string.qikandingyue), mContext.getString(R.string.JCRpartition),mContext.getString(R.string.Scientifictravel)};
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.homepage_recyclerview_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The position indexes pic and title directly, so it must stay below five.
        holder.imageViewHomeRecycler.setImageResource(pic[position]);
        holder.tvHomeRecycler.setText(title[position]);
        // Each case replaces any listener left on a recycled holder, so a reused row opens the
        // screen of its current position.
        switch (position) {
            case 0:
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, BookScanActivity.class));
                    }
                });
                break;
	            case 1:
	                holder.view.setOnClickListener(new View.OnClickListener() {
		                @Override
		                public void onClick(View view) {
			                mContext.startActivity(new Intent(mContext, ResearchReportActivity.class));
		                }
	                });
	                break;
	            case 2:
	                holder.view.setOnClickListener(new View.OnClickListener() {
		                @Override
		                public void onClick(View view) {
			                mContext.startActivity(new Intent(mContext, ZtjsActivity.class));
		                }
	                });
	                break;
	            case 3:
	                holder.view.setOnClickListener(new View.OnClickListener() {
		                @Override
		                public void onClick(View view) {
			                // The target activity receives the page address under the key url.
			                mContext.startActivity(new Intent(mContext, NewsWebViewActivity.class)
					                .putExtra("url","http://news.example/")
			                );
		                }
	                });
	                break;
	            case 4:
	                holder.view.setOnClickListener(new View.OnClickListener() {//科技航行
		                @Override
		                public void onClick(View view) {
			                // Passes the same label shown on the row as the page title, read again
			                // from resources at click time.
			                mContext.startActivity(new Intent(mContext, ReportWebActivity.class)
					                .putExtra("url","http://papers.example/knowledgePush/emeb/taxNum/sciTravel.htm")
					                .putExtra("title",mContext.getString(R.string.Scientifictravel))
			                );
		                }
	                });
	                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return pic.length;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; view keeps the row root so click
     * listeners can be attached to the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_home_recycler)
        ImageView imageViewHomeRecycler;
        @BindView(R.id.tv_home_recycler)
        TextView tvHomeRecycler;
        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
