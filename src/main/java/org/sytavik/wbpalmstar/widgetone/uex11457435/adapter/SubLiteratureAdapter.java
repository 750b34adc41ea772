/*
 * Lays out one RecyclerView list in four parts from three string lists. First comes a header with
 * a create button, then a title followed by the created entries. A title and the collected entries
 * come next, and finally a title and the recommended entries. getItemCount, getItemViewType and
 * onBindViewHolder all use the same position arithmetic, so a change to one must be matched in the
 * other two.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.CreateSubjectActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * @package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter
 * @description 题录界面
 */
public class SubLiteratureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TITLE_ITEM = 1; //标题
    public static final int CONTENT_ITEM = 2; //内容
    public static final int HEADER_ITEM = 3; //创建题录
    private List<String> mlist_create;
    private List<String> mlist_collect;
    private List<String> mlist_recommend;
    /**
     * Set from the first parent view in onCreateViewHolder and used for inflating rows and
     * starting the create screen.
     */
    private Context mContext;

    public SubLiteratureAdapter(List<String> mlist_create,List<String> mlist_collect ,List<String> mlist_recommend) {
        this.mlist_create = mlist_create;
        this.mlist_collect = mlist_collect;
        this.mlist_recommend = mlist_recommend;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;

        if (TITLE_ITEM == viewType) {
            View view = inflater.inflate(R.layout.fragment_sublit_title_item, parent, false);
            holder = new TitleViewHolder(view);
        } else if (CONTENT_ITEM == viewType) {
            View view = inflater.inflate(R.layout.fragment_sublit_content_item, parent, false);
            holder = new ContentViewHolder(view);
        } else if (HEADER_ITEM == viewType) {
            View view = inflater.inflate(R.layout.fragment_sublit_header, parent, false);
            holder = new HeaderViewHolder(view);
        }


        // Null for any view type other than the three constants; getItemViewType returns only
        // those.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {

            // Each title's text is chosen by its position. With 2 created and 3 collected entries,
            // the titles sit at 1, 4 and 8, and the first two show their list's size in brackets.
            if (position == 1) {
                ((TitleViewHolder) holder).textviewSublitTitle.setText("我创建的题录（" + mlist_create.size()+"）");
            }
            if (position == (mlist_create.size() + 2)) {
                ((TitleViewHolder) holder).textviewSublitTitle.setText("我收藏的题录（" + mlist_collect.size()+"）");
            }
            if (position == (mlist_create.size() + mlist_collect.size() +3)) {
                ((TitleViewHolder) holder).textviewSublitTitle.setText("推荐题录");
            }

        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).imageBtnSublit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CreateSubjectActivity.class));
                }
            });
        } else if (holder instanceof ContentViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // Four rows are added on top of the three lists: the header and the three titles. For
        // example, lists of 2, 3 and 1 give 10 rows, positions 0 to 9.
        return mlist_collect.size() + mlist_create.size() + mlist_recommend.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and 1 the first title; the other two titles follow each earlier
        // list. With 2 created and 3 collected entries, positions 4 and 8 are titles and every
        // other position above 0 is content.
        if (position == 0) {
            return HEADER_ITEM;
        }
        if (position == 1) {
            return TITLE_ITEM;
        }

        if (position == (mlist_create.size() + 2) || position == (mlist_create.size() + mlist_collect.size() + 3)) {
            return TITLE_ITEM;
        }
        return CONTENT_ITEM;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_sublit_title)
        TextView textviewSublitTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageBtn_sublit)
        ImageButton imageBtnSublit;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the five views of a content row, bound by ButterKnife in the constructor.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_subject)
        ImageView imageviewSubject;
        @BindView(R.id.textview_subjecttitle)
        TextView textviewSubjecttitle;
        @BindView(R.id.textview_subjectby)
        TextView textviewSubjectby;
        @BindView(R.id.imageview_bookicon)
        ImageView imageviewBookicon;
        @BindView(R.id.textview_subject_book)
        TextView textviewSubjectBook;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
