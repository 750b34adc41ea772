/*
 * Lays out a RecyclerView as one header row followed by one row per PeriodicalList entry.
 * getItemViewType marks position 0 as HEADER_ITEM and every other position as CONTENT_ITEM.
 * onCreateViewHolder inflates the matching layout and holder for that type. getItemCount adds one
 * to the list size to make room for the header. The constructor also stores four strings alongside
 * the list.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PeriodicalList;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PeriodicalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PeriodicalList> mlist_content;
    private  String result,pnum,imageurl,title;
    /**
     * View type codes, returned by getItemViewType and compared in onCreateViewHolder.
     */
    public static final int HEADER_ITEM = 1;
    public static final int CONTENT_ITEM = 2;
    /**
     * Captured from the first parent in onCreateViewHolder and reused for every later inflation.
     */
    private Context mContext;
    public PeriodicalDetailAdapter(List<PeriodicalList> list_content,String result,String pnum,String imageurl,String title) {
        this.mlist_content = list_content;
        this.result=result;
        this.pnum=pnum;
        this.imageurl=imageurl;
        this.title=title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext==null){
            mContext=parent.getContext();
        }
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (HEADER_ITEM==viewType){
            View view = inflater.inflate(R.layout.periodical_detail_header,parent,false);
            holder = new HeaderDetailViewHolder(view);
        }else if (CONTENT_ITEM==viewType){
              View view=inflater.inflate(R.layout.periodicaldetail_item,parent,false);
              holder = new ContentDetailViewHolder(view);
        }
        return  holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The extra one is the header at position 0, so a list of 3 entries gives 4 rows and an
        // empty list still shows the header; a null list throws here.
        return mlist_content.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1, 2 and 3 map to HEADER_ITEM, CONTENT_ITEM, CONTENT_ITEM and
        // CONTENT_ITEM.
        if (0==position){
            return HEADER_ITEM;
        }else {
            return CONTENT_ITEM;
        }
    }

    class HeaderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_periodetail)
        ImageView imageviewPeriodetail;
        @BindView(R.id.textview_periodical_title)
        TextView textviewPeriodicalTitle;
        @BindView(R.id.textview_perio_content)
        TextView textviewPerioContent;
        @BindView(R.id.textview_perio_content2)
        TextView textviewPerioContent2;
        @BindView(R.id.textview_perio_sub)
        TextView textviewPerioSub;
        @BindView(R.id.textview_perio_after)
        TextView textviewPerioAfter;
        @BindView(R.id.tv_periodical_newest)
        TextView tvPeriodicalNewest;

        public HeaderDetailViewHolder(View view ) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ContentDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.periodicaldetail_item_title)
        TextView periodicaldetailItemTitle;
        @BindView(R.id.periodicaldetail_item_content)
        TextView periodicaldetailItemContent;
        @BindView(R.id.periodicaldetail_item_autho)
        TextView periodicaldetailItemAutho;
        @BindView(R.id.periodicaldetail_item_time)
        TextView periodicaldetailItemTime;
        /**
         * Keeps the whole row view, which is the same view passed to super and to ButterKnife.
         */
        View view;

        public ContentDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view=view;
        }
    }
}
