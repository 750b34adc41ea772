/*
 * Shows news items in a list, one statefragment_item row per item. getView inflates a row only
 * when no recycled view is passed, and keeps that row's views in a ViewHolder stored as the view's
 * tag. On every call it refills the image, title and source, plus a relative time built from the
 * item's report date. Glide loads the image and shows the same gray shape while loading and on
 * failure.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateNews;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.FuzzyDateTimeFormatter;

public class DonttaiAdapter extends BaseAdapter {

	private Context mContext;
	private List<StateNews.ContentBean> mlist_statenews;
	
	public DonttaiAdapter(Context context,List<StateNews.ContentBean> list) {
		super();
		this.mContext = context;
		this.mlist_statenews = list;
	}

	@Override
	public int getCount() {
		return mlist_statenews.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist_statenews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle. Otherwise the tag set at inflation
		// returns the cached views without new lookups.
		if(convertView==null){
			convertView=View.inflate(mContext, R.layout.statefragment_item, null);
			holder=new ViewHolder();
			holder.mImageView=(ImageView) convertView.findViewById(R.id.imageview_state1);
			holder.tv_title=(TextView) convertView.findViewById(R.id.tv_home_state_title1);
			holder.tv_source=(TextView) convertView.findViewById(R.id.tv_state_netstation1);
			holder.tv_note=(TextView) convertView.findViewById(R.id.tv_state_attention1);
			holder.tv_time=(TextView) convertView.findViewById(R.id.tv_state_days1);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		//设置数据
		Glide.with(mContext).load(mlist_statenews.get(position).getAttr().getImageURL())
				.placeholder(R.drawable.shape_gray_default)
				.error(R.drawable.shape_gray_default)
				.into(holder.mImageView);
		holder.tv_title.setText(mlist_statenews.get(position).getTitle());
		holder.tv_source.setText(mlist_statenews.get(position).getAttr().getDataSourceInstitutename());
		try {
			// The pattern covers only a leading date, and DateFormat.parse(String) may stop before
			// the end of the text. So a date followed by a time still parses, to midnight of that
			// date.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			// Concatenating with an empty string turns the value into text first. If the getter
			// yields null, the text is null spelled out, which fails to parse and lands in the
			// catch.
			Date date = simpleDateFormat.parse("" + mlist_statenews.get(position).getAttr().getReportDate());
			CharSequence fuzzyTimeStr = FuzzyDateTimeFormatter.getTimeAgo(mContext,date);
			holder.tv_time.setText(fuzzyTimeStr);
		} catch (ParseException e) {
			// Clearing the time keeps a recycled row from showing the previous item's time when
			// this date does not parse.
			holder.tv_time.setText("");
		}
		return convertView;
	}
	//封装控件类
	class ViewHolder{
		/**
		 * Caches one row's views so the findViewById lookups run only once per inflated row.
		 */
		ImageView mImageView;
		TextView tv_title;
		TextView tv_source;
		TextView tv_note;
		TextView tv_time;
	}

}
