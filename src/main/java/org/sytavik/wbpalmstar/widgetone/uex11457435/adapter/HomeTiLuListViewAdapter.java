/*
 * Supplies rows for a ListView from a list of MyTiLu items, one row per item. Rows are inflated
 * once and then reused: getView stores the looked-up child views in a ViewHolder tagged on the
 * row, so a recycled row only has its texts and icon reset. Each row shows the item's name, its
 * paper count, an author line and an icon chosen by the item's source flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class HomeTiLuListViewAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held as passed in, not copied; getCount and getView read it on every call.
	 */
	private List<MyTiLu> mList;

	public HomeTiLuListViewAdapter(Context context, List<MyTiLu> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so it follows the row slot, not the item.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// Only a fresh row is inflated and has its children looked up; a recycled row gets its
		// holder back from the tag set below.
		if (convertView == null) {

			convertView = View.inflate(mContext,
					R.layout.fragment_sublit_content_item_white, null);
			viewHolder = new ViewHolder();
			viewHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.imageview_subject);
			viewHolder.mTextViewTitle = (TextView) convertView
					.findViewById(R.id.textview_subjecttitle);
			viewHolder.mTextViewBy = (TextView) convertView
					.findViewById(R.id.textview_subjectby);
			viewHolder.mTextViewscan = (TextView) convertView
					.findViewById(R.id.textview_subject_book);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.mTextViewTitle.setText(mList.get(i).getName());
		// Concatenating with an empty string turns the count into text, so setText receives a
		// string whatever the count's type.
		viewHolder.mTextViewscan.setText( mList.get(i).getPaperNums()+"");
		// A failure building the author line is logged, and the author text is then cleared so a
		// recycled row shows no earlier author.
		try {
			viewHolder.mTextViewBy.setText("by "
					+ mList.get(i).getUserid().getRealName());
		} catch (Exception e) {
			e.printStackTrace();
			viewHolder.mTextViewBy.setText("");
		}
		// Flags 2 and 4 share the default icon; any other flag leaves the image as it was, so a
		// recycled row keeps the icon it last showed.
		switch (mList.get(i).getSourceFlag()) {

		case 0:
			viewHolder.mImageView.setImageResource(R.drawable.rss_folder);
			break;

		case 1:
			viewHolder.mImageView.setImageResource(R.drawable.mendenely_folder);
			break;

		case 2:
			viewHolder.mImageView.setImageResource(R.drawable.default_folder);
			break;

		case 3:
			viewHolder.mImageView.setImageResource(R.drawable.self_folder);
			break;

		case 4:
			viewHolder.mImageView.setImageResource(R.drawable.default_folder);
			break;

		default:
			break;
		}

		return convertView;
	}

	/**
	 * Caches a row's four child views so findViewById runs once per inflated row.
	 */
	class ViewHolder {
		ImageView mImageView;
		TextView mTextViewTitle;
		TextView mTextViewBy;
		TextView mTextViewscan;
	}

}
