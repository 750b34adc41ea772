/*
 * Shows a list of paper entries as RecyclerView rows and lets a row be opened or deleted.
 * onCreateViewHolder inflates a row and wraps it in SubjectList, whose fields are filled by its
 * binding. onBindViewHolder writes one entry's texts into the row, hides optional fields that are
 * empty and attaches click handlers. Tapping a row starts TiLuListDetailActivity. Tapping delete
 * sends a GET request with the entry id; when the reply reports success, it removes the entry from
 * the shared list and redraws every row.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuListDetailActivity;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectList>
{
	
	
	/**
	 * Holds the caller's own list, stored without a copy, so deletions made here are visible to
	 * the caller.
	 */
	private List<TiLuListBean.TilupaperList> mlist;
	/**
	 * The current user's id is compared with each entry's owner and sent as userId on delete, so
	 * it must not be null or binding throws.
	 */
	private String uuid;
	private Context mContext;
	
	public SubjectListAdapter( List<TiLuListBean.TilupaperList> mlist,
			String app_uid)
	{
		this.mlist=mlist;
		this.uuid=app_uid;
	}



	@Override
	public SubjectList onCreateViewHolder(ViewGroup parent, int viewType) {
		// The context is taken from the first parent and reused for inflating rows and for
		// starting activities from click handlers.
		if (mContext==null)
		{
			mContext=parent.getContext();
			
		}
		View view=LayoutInflater.from(mContext).inflate(R.layout.subject_list_item, parent,false);
		return new SubjectList(view);
	}

	@Override
	public void onBindViewHolder(SubjectList holder, final int position) {
		// Shows a 1-based row number: position 0 prints "1".
		holder.tvSubjectListItemNum.setText((position+1)+"");
		holder.periodicaldetailItemTitle.setText(mlist.get(position).docTitle);
		holder.periodicaldetailItemAutho.setText(mlist.get(position).docAuthor);
		
		String idStr=mlist.get(position).idStr;
		// Each optional field is set VISIBLE again in its else branch because holders are
		// recycled; otherwise a view hidden for one entry would stay hidden for the next. For a
		// bookTitle of X the text becomes "#《X》".
		if (TextUtils.isEmpty(mlist.get(position).bookTitle))
		{
			holder.periodicaldetailItemContent.setVisibility(View.GONE);
		}else{
			holder.periodicaldetailItemContent.setVisibility(View.VISIBLE);
			holder.periodicaldetailItemContent.setText("#《" + mlist.get(position).bookTitle + "》");
		}
		
		if (TextUtils.isEmpty(mlist.get(position).docYear))
		{
			holder.periodicaldetailItemTime.setVisibility(View.GONE);
		}else{
			holder.periodicaldetailItemTime.setVisibility(View.VISIBLE);
			holder.periodicaldetailItemTime.setText("#"+mlist.get(position).docYear);
		}
		holder.tvSubjectListItemTime.setText("编辑时间:"+mlist.get(position).submitTime);
		if (TextUtils.isEmpty(mlist.get(position).remark))
		{
			holder.tvSubjectListItemJianjie.setVisibility(View.GONE);
		}else{
			holder.tvSubjectListItemJianjie.setVisibility(View.VISIBLE);
			holder.tvSubjectListItemJianjie.setText(mlist.get(position).remark);
		}
		
		
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.e("ssss","c:::"+mlist.get(position).docTitle);
				mContext.startActivity(new Intent(mContext, TiLuListDetailActivity.class)
						.putExtra("id",mlist.get(position).id+"")
						.putExtra("paperId",mlist.get(position).paperId)
						.putExtra("type", "2"));
			}
		});
		
		// only the owner of the list may delete entries
		if (!uuid.equals(mlist.get(position).tilu.userid.uuid))
		{
			// INVISIBLE rather than GONE keeps the delete view's space, so rows line up whether or
			// not it shows.
			holder.tvsubjectListItemDel.setVisibility(View.INVISIBLE);
		}else{
			holder.tvsubjectListItemDel.setVisibility(View.VISIBLE);
		}

		holder.tvsubjectListItemDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deleTiluItem(mlist.get(position).id,position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mlist.size();
	}
	
	
	class SubjectList extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_subject_list_item_num)
		TextView tvSubjectListItemNum;
		@BindView(R.id.periodicaldetail_item_title)
		TextView periodicaldetailItemTitle;
		@BindView(R.id.periodicaldetail_item_autho)
		TextView periodicaldetailItemAutho;
		@BindView(R.id.periodicaldetail_item_content)
		TextView periodicaldetailItemContent;
		@BindView(R.id.periodicaldetail_item_time)
		TextView periodicaldetailItemTime;
		@BindView(R.id.tv_subject_list_item_jianjie)
		TextView tvSubjectListItemJianjie;
		@BindView(R.id.tv_subject_list_item_time)
		TextView tvSubjectListItemTime;
		@BindView(R.id.tv_subject_list_item_del)
		TextView tvsubjectListItemDel;
		
		
		View view;
		public SubjectList(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.view=itemView;
		}
	}
	
	private void deleTiluItem( int id, final int position) {
		Log.e("ssss","删除"+id+"  "+position);
		// The entry object is captured before the request and later removed through remove(Object)
		// instead of by index. If positions shift while the request is pending, this keeps a
		// different row from being removed.
		final TiLuListBean.TilupaperList item=mlist.get(position);
		OkHttpUtils
				.get()
				.url("http://api.example/knowledgePush/user/tilu.htm")
				.addParams("operationType", "delTiluPaper")
				.addParams("userId", uuid)
				.addParams("appversion", "app2")
				.addParams("delIds", id+"")
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}
			@Override
			public void onResponse(String response, int id) {
				try {
					JSONObject jo=new JSONObject(response);
					// A missing resultFlag key makes getString throw JSONException, which is
					// caught. Any flag other than "ok", like a failed request whose onError does
					// nothing, leaves the list unchanged.
					if (jo.getString("resultFlag").equals("ok"))
					{
						mlist.remove(item);
						notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
