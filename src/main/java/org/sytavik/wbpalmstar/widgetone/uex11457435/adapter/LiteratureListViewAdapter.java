/*
 * ListView adapter showing literature lists (MyTiLu), one row each, with the name, paper count,
 * owner's real name prefixed "by ", and a folder icon chosen by sourceFlag. getView inflates a row
 * only when no convertView is supplied and caches its four views in a ViewHolder stored as the
 * view's tag, so recycled rows skip the lookups. The list is kept by reference, and item ids are
 * simply positions.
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

public class LiteratureListViewAdapter extends BaseAdapter {
	private Context mContext;// 上下文
	private List<MyTiLu> mList;// 数据源

	public LiteratureListViewAdapter(Context context, List<MyTiLu> lists) {
		super();
		this.mContext = context;
		this.mList = lists;
	}

	/**
	 * 获取总的条目数
	 */
	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * 获取指定的条目
	 */
	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	/**
	 * 返回条目的id
	 */
	@Override
	public long getItemId(int position) {
		// Ids are positions, so they move whenever items are inserted or removed ahead of them.
		return position;
	}

	/**
	 * 创建条目View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {// 负责显示指定位置的条目对象

		// 0, 复用convertView
		ViewHolder viewHolder = null;// 声明一个View容器
		if (convertView == null) {// 判断是否可以直接复用convertView
			convertView = View.inflate(mContext,
					R.layout.fragment_sublit_content_item, null);// 创建convertView
			// 创建ViewHolder
			viewHolder = new ViewHolder();
			// 1, 创建ViewHolder的时候就把findViewById过一遍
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
			// 2, 复用ViewHolder
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 给条目的View中指定的控件填充数据然后返回

		viewHolder.mTextViewTitle.setText(mList.get(position).getName());// 设置书名
		// Concatenating with "" turns the count into text; a bare int passed to setText would be
		// looked up as a string resource id instead.
		viewHolder.mTextViewscan.setText(mList.get(position).getPaperNums()
				+ "");// 设置阅读量
		viewHolder.mTextViewBy.setText("by "
				+ mList.get(position).getUserid().getRealName());// 设置谁的书单
		// Flag 0 gives the rss icon, 1 the mendeley icon, 3 the self icon, and 2 and 4 the default
		// folder. Any other value sets nothing, so a recycled row keeps the icon of the row it
		// last showed.
		switch (mList.get(position).getSourceFlag()) {
			case 0:// rss
				viewHolder.mImageView.setImageResource(R.drawable.rss_folder);
				break;
			case 1:// mendeneley
				viewHolder.mImageView
						.setImageResource(R.drawable.mendenely_folder);
				break;
			case 2:// 云AdminPublic
				viewHolder.mImageView.setImageResource(R.drawable.default_folder);
				break;
			case 3:// self
				viewHolder.mImageView.setImageResource(R.drawable.self_folder);
				break;
			case 4:// UserPulic
				viewHolder.mImageView.setImageResource(R.drawable.default_folder);
				break;
			default: // 默认
				break;
		}
		return convertView;
	}

	/**
	 * 创建ViewHolder作为View的容器的类
	 */
	class ViewHolder {
		/**
		 * 创建ViewHolder的时候就把findViewById过一遍
		 */
		ImageView mImageView;
		TextView mTextViewTitle;
		TextView mTextViewBy;
		TextView mTextViewscan;
	}

}
