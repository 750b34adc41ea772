/*
 * Shows four square image cells in a RecyclerView, each loaded with Glide from the same fixed
 * address. The cell side comes from the screen width, which is measured again each time a holder
 * is created.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    private Context mContext;
    DisplayMetrics dm;

    @Override
    public ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be an Activity, since the cast below reads the window's display size
        // from it.
        if (mContext==null){mContext=parent.getContext();}
       dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        View view = LayoutInflater.from(mContext).inflate(R.layout.gridview_pic_item, parent, false);
        // Side = (screen width - 70dp) / 4; for example, a 1080px screen at density 3 gives 70dp =
        // 210px, so (1080 - 210) / 4 = 217px after integer division.
        view.setLayoutParams(new RelativeLayout.LayoutParams((dm.widthPixels - dip2px(70f)) / 4, (dm.widthPixels - dip2px(70f)) / 4));
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageAdapter.MyViewHolder holder, int position) {
        Glide.with(mContext).load("http://img.zcool.cn/community/01d28457d621800000018c1bb7877e.jpg").into(holder.iv);
    }

    int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 1.75 gives 17.5
        // + 0.5 = 18.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four and does not depend on any data.
        return 4;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.gridview_item_pic);
        }
    }
}
