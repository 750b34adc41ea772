/*
 * Lists report entries in a RecyclerView, each with a Glide-loaded image, title, source title and
 * report date. Tapping a row stores the report's image URL under "reportimg" in SPUtils. It then
 * starts StateDetailActivity with the entry's id, type "2" and the isreport flag set.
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

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportContentBeab;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor, so the caller owns its contents and must notify the
     * adapter after changing it.
     */
    private List<ReportContentBeab.ContentBean> mlist;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_state1)
        ImageView imageviewState1;
        @BindView(R.id.tv_state_title1)
        TextView tvStateTitle1;
        @BindView(R.id.tv_state_netstation1)
        TextView tvStateNetstation1;
        @BindView(R.id.tv_state_time)
        TextView tvStateTime;
        /**
         * The whole row view, kept so that a tap anywhere on the row opens the report.
         */
        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;


        }


    }

    public ReportAdapter(List<ReportContentBeab.ContentBean> list) {
        mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is reused for inflating, for Glide and for starting the
        // detail activity.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.report_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When the image fails to load, R.drawable.error is shown instead.
        Glide.with(mContext).load(mlist.get(position).getAttr().getImageURL()).error(R.drawable.error).into(holder.imageviewState1);

        holder.tvStateTitle1.setText(mlist.get(position).getTitle());
        holder.tvStateNetstation1.setText(mlist.get(position).getAttr().getSourceTitle());
        holder.tvStateTime.setText(mlist.get(position).getAttr().getReportDate());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is saved before the activity starts, so it is already available when the
                // detail screen opens.
                SPUtils.put(mContext, "reportimg", mlist.get(position).getAttr().getImageURL());  //研究报告的图片
                // getId() is turned into a String by concatenating it with "". For example, an id
                // of 42 is sent as "42".
                mContext.startActivity(new Intent(mContext, StateDetailActivity.class)
                                .putExtra("id",mlist.get(position).getId()+"")
                                .putExtra("type","2")
                                        .putExtra("isreport",true)


                );

            }
        });

    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }
}
