/*
 * Lists MyTiLu folders as RecyclerView rows. Each bound row shows the folder's name, its paper
 * count, an icon picked from its source flag and the owner's real name. Tapping a row opens
 * SubjectDetailActivity with the folder id and the "create" tag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.MyViewHolder>
{

  private List<MyTiLu> mList;

  /**
   * Set from the first parent passed to onCreateViewHolder and used by click handlers to start
   * activities.
   */
  private Context mContext;

  public TestAdapter(List<MyTiLu> mList)
  {

    this.mList = mList;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {

    if (mContext == null)
    {
      mContext = parent.getContext();
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sublit_content_item_white, parent, false);

    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position)
  {

    holder.textviewSubjecttitle.setText(mList.get(position).getName());
    // The paper count is shown as plain text, so 12 becomes "12".
    holder.textviewSubjectBook.setText(mList.get(position).getPaperNums() + "");
    Log.e("ssss", mList.get(position).getSourceFlag() + "by");
    // Flags 0 to 4 choose an icon and a label, and cases 2 and 4 share the default icon. Any other
    // flag matches no case and leaves the icon the recycled holder last showed.
    switch (mList.get(position).getSourceFlag())
    {
      case 0:
        //RSS
        holder.subjectIv.setImageResource(R.drawable.rss_folder);
        holder.textviewSubjectby.setText("by 主题订阅");
        break;
      case 1:
        //Mendely
        holder.subjectIv.setImageResource(R.drawable.mendenely_folder);
        holder.textviewSubjectby.setText("by mendely");
        break;
      case 2:
        //EndNote
        holder.subjectIv.setImageResource(R.drawable.default_folder);
        holder.textviewSubjectby.setText("by endnote");
        break;
      case 3:
        //手动添加
        holder.subjectIv.setImageResource(R.drawable.self_folder);
        holder.textviewSubjectby.setText("by 个人添加");
        break;
      case 4:
        //百度学术
        holder.subjectIv.setImageResource(R.drawable.default_folder);
        holder.textviewSubjectby.setText("by 百度学术");
        break;
    }
    // This replaces the label set in the switch, so the row shows the owner's real name;
    // getUserid() must return non-null for every entry.
    holder.textviewSubjectby.setText(mList.get(position).getUserid().getRealName());
    // The id is read at bind time into a final local, so the click handler sends the id of the
    // entry bound to this row, as a string under "ID".
    final int id = mList.get(position).getId();
    holder.view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // ThemeMoreAdapter opens the same activity with the same "ID" key but a different
        // deletetag value.
        mContext.startActivity(new Intent(mContext, SubjectDetailActivity.class)
            .putExtra("deletetag", "create").putExtra("ID", id + ""));
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return mList.size();
  }

  static class MyViewHolder extends RecyclerView.ViewHolder
  {
    @BindView(R.id.imageview_subject)
    ImageView subjectIv;
    @BindView(R.id.textview_subjecttitle)
    TextView textviewSubjecttitle;
    @BindView(R.id.textview_subjectby)
    TextView textviewSubjectby;
    @BindView(R.id.imageview_bookicon)
    ImageView imageviewBookicon;
    @BindView(R.id.textview_subject_book)
    TextView textviewSubjectBook;

    View view;

    public MyViewHolder(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
      this.view = view;
    }
  }

}
