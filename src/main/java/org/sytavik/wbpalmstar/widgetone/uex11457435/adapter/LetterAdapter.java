/*
 * Fills each private-message row from a LetterBean.Lists, using the superclass's list and context.
 * For type 1, a message the current user sent, the row is labelled with the recipient's name and
 * shows "我" with the recipient's photo. For any other type it shows the sender's name and photo.
 * initViews looks up the row's views into fields and setMeassage writes into those fields, so for
 * one row they must run in that order.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LetterBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class LetterAdapter extends MyBaseAdptaer<LetterBean.Lists> {
	/**
	 * These fields point at the views of the row being filled right now and are overwritten on
	 * each initViews call.
	 */
	private ImageView mIcon;
	private TextView mName;
	private TextView mTime;
	private TextView mContent;

	public LetterAdapter(Context context, List<LetterBean.Lists> list) {
		super(context, list);
	}

	@Override
	protected void initViews(View view, int position) {
		mIcon = (ImageView) view.findViewById(R.id.iv_icon_letter);
		mName = (TextView) view.findViewById(R.id.tv_name_letter);
		mTime = (TextView) view.findViewById(R.id.tv_time_letter);
		mContent = (TextView) view.findViewById(R.id.tv_content_letter);
		TextView includeView= (TextView) view.findViewById(R.id.tv_include_letter);
		LetterBean.Lists letter = list.get(position);
		if(letter.type == 1) {
			LetterBean.Lists.BeUserid beUserid = letter.beUserid;
			// With no recipient, the method returns before any text or image is set, so the row's
			// views keep whatever they held before.
			if(beUserid == null) {
				return;
			}
			includeView.setText("发给" + beUserid.realName + "的私信");
			setMeassage("我", letter.commentTime, letter.commentContent, beUserid.personImgUrl);
		} else {
			LetterBean.Lists.Userid userid = letter.userid;
			// A null sender is handled the same way: nothing is written to the row.
			if(userid == null) {
				return;
			}
			includeView.setText("发给我的私信");
			setMeassage(userid.realName, letter.commentTime, letter.commentContent, userid.personImgUrl);
		}
	}

	public void setMeassage(String name, String time, String content, String imgUrl) {
		// imgUrl is appended to a fixed host, so it must be a relative path; the picture goes into
		// the mIcon found by the latest initViews.
		PicUtils.setGlideDiskImage(context, "http://203.0.113.10/" + imgUrl, mIcon);
		mName.setText(name);
		mTime.setText(BaseUtils.alterTime(context, time));
		mContent.setText(content);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_letter;
	}
}
