/*
 * Lists recommended TiLuMore folders as RecyclerView rows showing name, paper count, owner and an
 * icon chosen by the folder's public flag. Tapping a row opens SubjectDetailActivity with the
 * folder id and the "recommed" tag. The adapter keeps the caller's list and reads it again at
 * click time.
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

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuMore;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;

public class ThemeMoreAdapter extends RecyclerView.Adapter<ThemeMoreAdapter.ViewHolder>
{
	private List<TiLuMore.TilulistBean> mlist;
	private Context mContext;
	
	public ThemeMoreAdapter(List<TiLuMore.TilulistBean> mlist)
	{
		this.mlist=mlist;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (mContext==null)
		{
			mContext=parent.getContext();
		}
		// Inflates with mContext, which holds the first parent's context for the adapter's
		// lifetime.
		View view=LayoutInflater.from(mContext).inflate(R.layout.fragment_sublit_content_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position)
	{
		holder.textviewSubjecttitle.setText(mlist.get(position).getName());
		holder.textviewSubjectBook.setText(mlist.get(position).getPaperNums()+"");
		// For the owner label, a real name X shows as "by X"; getUserid() must not be null.
		holder.textviewSubjectby.setText("by "+mlist.get(position).getUserid().getRealName());
		// This uses the same flag-to-icon mapping as TestAdapter's source flag. Flags outside 0 to
		// 4 set no icon, so a recycled holder keeps its earlier one.
		switch (mlist.get(position).getPublicFlag())
		{
			case 0:
				//RSS
				holder.imageviewSubject.setImageResource(R.drawable.rss_folder);
				break;
			case 1:
				//Mendely
				holder.imageviewSubject.setImageResource(R.drawable.mendenely_folder);
				break;
			case 2:
				//EndNote
				holder.imageviewSubject.setImageResource(R.drawable.default_folder);
				break;
			case 3:
				//手动添加
				holder.imageviewSubject.setImageResource(R.drawable.self_folder);
				break;
			case 4:
				//百度学术
				holder.imageviewSubject.setImageResource(R.drawable.default_folder);
				
				break;
		}
		
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The id is looked up at click time from the position as bound, and is passed as a
				// string under "ID".
				int id=mlist.get(position).getId();
				Intent intent=new Intent(mContext, SubjectDetailActivity.class);
				intent.putExtra("deletetag","recommed");
				intent.putExtra("ID",id+"");
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return mlist.size();
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.imageview_subject)
		ImageView imageviewSubject;
		@BindView(R.id.textview_subjecttitle)
		TextView textviewSubjecttitle;
		@BindView(R.id.textview_subjectby)
		TextView textviewSubjectby;
		@BindView(R.id.textview_subject_book)
		TextView textviewSubjectBook;
		
		View view;
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.view=itemView;
		}
	}
	
	
	
}
