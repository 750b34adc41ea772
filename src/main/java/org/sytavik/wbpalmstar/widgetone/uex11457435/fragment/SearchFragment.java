/*
 * Search screen with three parts: a channel chooser, a text query box and a history of past
 * searches kept in the LitePal table for SearchHistory. A grid and a label layout both set the
 * selected channel index. That index drives two parallel lists, one of shown labels and one of
 * stored channel values. Searching from the keyboard or the search button saves a new
 * content/channel pair, reloads the history newest first and opens SearchResultActivity. Tapping a
 * history row reopens that search. The views must be bound before initData and initView run,
 * because both touch them.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchHistory;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SearchResultActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class SearchFragment extends Fragment {
    @BindView(R.id.et_search_search)
    EditText etSearchSearch;
    @BindView(R.id.mygridview_search)
    MyGridView mygridviewSearch;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.mylistview_search)
    MyListView mylistviewSearch;
    @BindView(R.id.tv_searchfrgment_del)
    TextView tv_searchfrgment_del;
    @BindView(R.id.ll_classify_second)
    LinearLayout historyLayout;
    @BindView(R.id.iv_empty)
    ImageView emptyIv;
    @BindView(R.id.tv_searchfragment_search)
    TextView tvSearchfragmentSearch;
    /**
     * Localized channel labels, index-parallel to mList_channel_item_ch. A history row's shown_id
     * indexes into this list to pick its label.
     */
    ArrayList<String> mList_channel_item;
    /**
     * Rows shown by MyListViewAdapter, newest id first. The adapter reads this field on every
     * call, so clearing and refilling it and then calling notify updates the list.
     */
    List<SearchHistory> all_history = new ArrayList<>();
    private MyGridAdapter myGridAdapter;
    private String channel_content;
    /**
     * Starts equal to entry 0 of mList_channel_item_ch, so it agrees with mCurrentPos = 0 before
     * any channel is picked.
     */
    private String channel_title = "全部类型";
    /**
     * Index of the selected channel. It is shared by both channel lists, the grid highlight and
     * the channel_id extra.
     */
    private int mCurrentPos = 0;
    /**
     * Channel values written to SearchHistory.channel and sent as the channel_title extra. The
     * eight entries must stay in the same order as the eight string resources added in
     * onCreateView.
     */
    ArrayList<String> mList_channel_item_ch = new ArrayList<String>() {{
        add("全部类型");
        add("期刊论文");
        add("图书");
        add("学位论文");
        add("专利");
        add("科技报告");
        add("期刊");
        add("其他");

    }};

    private MyListViewAdapter myListViewAdapter;
    private String channel_title_shown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);

        // Filled here rather than at field initialization because getActivity() is needed to
        // resolve the strings, and it is available once the fragment is attached.
        mList_channel_item = new ArrayList<String>() {{
            add(getActivity().getString(R.string.alltype));
            add(getActivity().getString(R.string.periodicalpaper));
            add(getActivity().getString(R.string.Books));
            add(getActivity().getString(R.string.Thesis));
            add(getActivity().getString(R.string.Patent));
            add(getActivity().getString(R.string.Technologyreport));
            add(getActivity().getString(R.string.Periodical));
            add(getActivity().getString(R.string.Other));

        }};
        channel_title_shown  = mList_channel_item.get(0);
        // initData loads all_history before initView creates the history adapter, so the adapter's
        // first getCount already sees the stored rows.
        initData();
        initView();


        return view;
    }

    private void initView() {

        mygridviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All three selection fields come from one index. For example, tapping cell 2 sets
                // mCurrentPos to 2, the shown title to the Books label and channel_title to entry
                // 2 of the stored list.
                mCurrentPos = i;
                channel_title_shown  = mList_channel_item.get(i);
                channel_title = mList_channel_item_ch.get(i);
                // Redrawing the grid moves the enabled state to the newly selected cell.
                myGridAdapter.notifyDataSetChanged();

            }
        });


        lineBreakLayout.setLables(mList_channel_item, false);

        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View v, int position) {

                // Both titles are taken from the same index, as in the grid listener.
                mCurrentPos = position;
                channel_title_shown  = mList_channel_item.get(position);
                //cahnnal
                channel_title = mList_channel_item_ch.get(position);
                myGridAdapter.notifyDataSetChanged();
            }
        });


        tv_searchfrgment_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes every stored row, then empties the in-memory list and switches to the
                // empty image.
                DataSupport.deleteAll(SearchHistory.class);
                if (all_history != null || all_history.size() != 0) {
                    //清除缓存
                    all_history.clear();
                }
                historyLayout.setVisibility(View.GONE);
                emptyIv.setVisibility(View.VISIBLE);
            }
        });

        mylistviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //点击查询
                startActivity(new Intent(getActivity(), SearchResultActivity.class));
            }
        });

        etSearchSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Accepts either the IME search action or an Enter key press. keyEvent is null for
                // IME actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    channel_content = etSearchSearch.getText().toString().trim();

                    // channel_title always has a value from the lists, so in practice this fires
                    // when the trimmed query is empty, for example "   ".
                    if (TextUtils.isEmpty(channel_title) || TextUtils.isEmpty(channel_content)) {

                        ToastUtils.showShort(getActivity(), "请输入搜索内容");
                    } else {

                        // A row is saved only when no row with the same content and channel
                        // already exists. Repeating a search, such as the same text under channel
                        // 1 twice, navigates again without adding a duplicate.
                        List<SearchHistory> sameSearches = DataSupport.where("content= ? and channel= ?", channel_content, channel_title).find(SearchHistory.class);
                        if (sameSearches.size() == 0) {
                            SearchHistory searchHistory = new SearchHistory(channel_title, channel_content, mCurrentPos);
                            searchHistory.save();
                            all_history.clear();
                            historyLayout.setVisibility(View.VISIBLE);
                            emptyIv.setVisibility(View.GONE);
                            // Reloads the whole table newest first instead of inserting only the
                            // new row, so the list order matches initData.
                            List<SearchHistory> searchHistoryList = DataSupport.order("id desc").find(SearchHistory.class);
                            all_history.addAll(searchHistoryList);
                            myListViewAdapter.notifyDataSetChanged();
                            //关闭键盘
                            KeyBoardUtils.closeKeybord(etSearchSearch, getActivity());
                            //查询
                            startActivity(new Intent(getActivity(), SearchResultActivity.class).
                                    putExtra("channel_title", channel_title).
                                    putExtra("channel_content", channel_content).
                                    putExtra("channel_title_shown",channel_title_shown ).
                                    putExtra("channel_id", mCurrentPos));
                        } else {
                            KeyBoardUtils.closeKeybord(etSearchSearch, getActivity());
                            //查询
                            startActivity(new Intent(getActivity(), SearchResultActivity.class).
                                    putExtra("channel_title", channel_title).
                                    putExtra("channel_content", channel_content).
                                    putExtra("channel_title_shown",channel_title_shown ).
                                    putExtra("channel_id", mCurrentPos));
                        }


                    }


                    // Returning true consumes the key, so the editor takes no default action for
                    // it; other actions return false and keep their default handling.
                    return true;
                }


                return false;
            }
        });
        myGridAdapter = new MyGridAdapter();
        mygridviewSearch.setAdapter(myGridAdapter);
        myListViewAdapter = new MyListViewAdapter();
        mylistviewSearch.setAdapter(myListViewAdapter);


        // Reopens a stored search with its saved channel value, content and shown_id. shown_id is
        // passed as channel_id.
        mylistviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //按照历史记录  跳转

                //channel       content
                String channel = all_history.get(i).getChannel();
                String content = all_history.get(i).getContent();

                startActivity(new Intent(getActivity(), SearchResultActivity.class).
                        putExtra("channel_title", channel).
                        putExtra("channel_content", content).
                        putExtra("channel_id", all_history.get(i).getShown_id()));
            }
        });


    }

    private void initData() {

        // Runs after ButterKnife.bind, since it toggles the bound history layout and empty image.
        all_history = DataSupport.order("id desc").find(SearchHistory.class);
        if (all_history == null || all_history.size() == 0) {
            //gone empty    visible       linearlayout
            historyLayout.setVisibility(View.GONE);
            emptyIv.setVisibility(View.VISIBLE);

        } else {
            //不为空  显示
            historyLayout.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.GONE);
        }

    }

    /**
     * Wired by SearchFragment_ViewBinding. It repeats the editor-action path: empty-input toast,
     * duplicate check, history reload and navigation.
     */
    @OnClick(R.id.tv_searchfragment_search)
    public void onClick() {
        //点击查询
        channel_content = etSearchSearch.getText().toString().trim();
        if (TextUtils.isEmpty(channel_title) || TextUtils.isEmpty(channel_content)) {

            ToastUtils.showShort(getActivity(), "请输入搜索内容");
        } else {

            List<SearchHistory> sameSearches = DataSupport.where("content= ? and channel= ?", channel_content, channel_title).find(SearchHistory.class);
            if (sameSearches.size() == 0) {
                SearchHistory searchHistory = new SearchHistory(channel_title, channel_content, mCurrentPos);
                searchHistory.save();
                all_history.clear();
                historyLayout.setVisibility(View.VISIBLE);
                emptyIv.setVisibility(View.GONE);
                List<SearchHistory> searchHistoryList = DataSupport.order("id desc").find(SearchHistory.class);
                all_history.addAll(searchHistoryList);
                myListViewAdapter.notifyDataSetChanged();
                //关闭键盘
                KeyBoardUtils.closeKeybord(etSearchSearch, getActivity());
                //查询
                startActivity(new Intent(getActivity(), SearchResultActivity.class).
                        putExtra("channel_title", channel_title).
                        putExtra("channel_content", channel_content).
                        putExtra("channel_title_shown",channel_title_shown ).
                        putExtra("channel_id", mCurrentPos));
            } else {
                KeyBoardUtils.closeKeybord(etSearchSearch, getActivity());
                //查询
                startActivity(new Intent(getActivity(), SearchResultActivity.class).
                        putExtra("channel_title", channel_title).
                        putExtra("channel_content", channel_content).
                        putExtra("channel_title_shown",channel_title_shown ).
                        putExtra("channel_id", mCurrentPos));
            }


        }
    }

    public void update() {

    }

    /**
     * Adapter for the history rows. Each call inflates a fresh row instead of reusing the recycled
     * view.
     */
    class MyListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return all_history.size();
        }

        @Override
        public Object getItem(int i) {
            return all_history.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View inflate = View.inflate(getActivity(), R.layout.search_history_item, null);
            TextView tv_searchitem = (TextView) inflate.findViewById(R.id.tv_searchitem);
            TextView tv_searchitem_content = (TextView) inflate.findViewById(R.id.tv_searchitem_content);
            Log.e("ssss", all_history.size()+"检索");
            // shown_id must lie within the label list's range; for example, shown_id 3 shows "#"
            // followed by the Thesis label.
            tv_searchitem.setText("#" +mList_channel_item.get(all_history.get(i).getShown_id()));
            tv_searchitem_content.setText(all_history.get(i).getContent());
            return inflate;
        }
    }


    /**
     * Adapter for the channel grid, one cell per localized label.
     */
    class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_channel_item.size();
        }

        @Override
        public Object getItem(int i) {
            return mList_channel_item.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(getActivity(), R.layout.pop_grid_item, null);
            TextView tv_recycler_search_item = (TextView) inflate.findViewById(R.id.tv_recycler_search_item);
            // Only the selected cell is enabled, so the layout can style the current channel by
            // its enabled state.
            if (mCurrentPos == i) {
                //set   enable
                tv_recycler_search_item.setEnabled(true);

            } else {
                tv_recycler_search_item.setEnabled(false);
            }
            tv_recycler_search_item.setText(mList_channel_item.get(i));

            return inflate;
        }
    }


}
