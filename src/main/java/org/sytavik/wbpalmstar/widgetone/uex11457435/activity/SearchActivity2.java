/*
 * Search entry screen: the user picks a channel from a grid or a label row, types a keyword and
 * presses the search key to open SearchResultActivity with the channel title and keyword. Each new
 * channel and keyword pair is stored once as a SearchHistory row through LitePal, and the history
 * list shows all rows newest first; tapping a row reruns its search. mCurrentPos and channel_title
 * hold the current channel choice, shared by both pickers, the editor handler and the grid
 * adapter, while all_history is the list the history adapter reads on every call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchHistory;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SearchResultActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class SearchActivity2 extends BaseActivity {


    @BindView(R.id.et_search_search)
    EditText etSearchSearch;
    @BindView(R.id.tv_search2_cancel)
    TextView tvSearch2Cancel;
    @BindView(R.id.mygridview_search)
    MyGridView mygridviewSearch;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R.id.mylistview_search)
    MyListView mylistviewSearch;
    @BindView(R.id.ll_classify_second)
    LinearLayout llClassifySecond;
    private MyGridAdapter myGridAdapter;
    private MyListViewAdapter myListViewAdapter;
    /**
     * Channel names from string resources; one position indexes both the grid and the label row.
     */
    ArrayList<String> mList_channel_item = null;
    List<SearchHistory> all_history;
    /**
     * Starts on the first channel; channel_title keeps its initial literal until the user picks a
     * channel, when it becomes that channel's resource string.
     */
    private int mCurrentPos = 0;
    private String channel_title = "期刊论文";
    private String channel_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search2);
        ButterKnife.bind(this);
        // Must be filled before initView, because the label row and the grid adapter both read
        // this list.
        mList_channel_item = new ArrayList<String>() {

            {
                add(getString(R.string.periodicalpaper));
                add(getString(R.string.books));
                add(getString(R.string.Thesis));
                add(getString(R.string.Patent));
                add(getString(R.string.Technologyreport));
                add(getString(R.string.Periodical));
                add(getString(R.string.Other));
            }
        };
        // initData runs first so all_history is set before the history adapter first counts it.
        initData();
        initView();
    }

    @OnClick(R.id.tv_search2_cancel)
    public void onClick() {
        finish();
    }

    private void initView() {
        //网格页面的点击监听
        mygridviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //            换颜色
                mCurrentPos = position;
                channel_title = mList_channel_item.get(position);
                myGridAdapter.notifyDataSetChanged();
            }
        });
        //历史记录的点击监听
        mylistviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(SearchActivity2.this, SearchResultActivity.class));
            }
        });

        // Shows the same channel list; its picks change the selection but do not redraw the grid,
        // so the grid's enabled cell can differ from channel_title.
        lineBreakLayout.setLables(mList_channel_item, false);
        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View view, int position) {
                //颜色
                mCurrentPos = position;
                channel_title = mList_channel_item.get(position);
            }
        });

        etSearchSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; event is null for
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    channel_content = etSearchSearch.getText().toString().trim();
                    // Both channel and trimmed keyword must be non-empty; otherwise a toast asks
                    // for input and no search starts.
                    if (!TextUtils.isEmpty(channel_title) && !TextUtils.isEmpty(channel_content)) {
                        //判断存的标题和内容是否已存在
                        List<SearchHistory> searchHistories = DataSupport.where("content= ? and channel= ?", channel_content, channel_title).find(SearchHistory.class);
                        if (searchHistories.size() == 0) {
                            //存储
                            SearchHistory searchHistory = new SearchHistory(channel_title, channel_content, mCurrentPos);
                            searchHistory.save();
                            //查询所有的历史记录
                            all_history = DataSupport.order("id desc").find(SearchHistory.class);
                            //更新数据
                            myListViewAdapter.notifyDataSetChanged();
                            KeyBoardUtils.closeKeybord(etSearchSearch, SearchActivity2.this);
                            //跳转界面
                            startActivity(new Intent(SearchActivity2.this, SearchResultActivity.class).putExtra("channel_title", channel_title).putExtra("channel_content", channel_content));
                        } else {
                            //已存在,不存储
                            //隐藏软键盘
                            KeyBoardUtils.closeKeybord(etSearchSearch, SearchActivity2.this);
                            //跳转界面
                            startActivity(new Intent(SearchActivity2.this, SearchResultActivity.class).putExtra("channel_title", channel_title).putExtra("channel_content", channel_content));
                        }
                    } else {
                        ToastUtils.showShort(SearchActivity2.this, "请输入搜索内容");
                    }
                    // Returning true consumes the action in both branches; other editor actions
                    // fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        myGridAdapter = new MyGridAdapter();
        mygridviewSearch.setAdapter(myGridAdapter);
        myListViewAdapter = new MyListViewAdapter();
        mylistviewSearch.setAdapter(myListViewAdapter);
        // A ListView keeps only its last item click listener, so this one, which passes the saved
        // channel and keyword, is the one taps reach.
        mylistviewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转界面
                String channel = all_history.get(position).getChannel();
                String content = all_history.get(position).getContent();
                startActivity(new Intent(SearchActivity2.this, SearchResultActivity.class).putExtra("channel_title", channel).putExtra("channel_content", content));
            }
        });
    }

    private void initData() {
        //查询所有的历史记录
        all_history = DataSupport.order("id desc").find(SearchHistory.class);
    }


    /**
     * Reads all_history on each call without keeping a copy, so replacing that field and calling
     * notifyDataSetChanged updates the list.
     */
    class MyListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return all_history.size();
        }

        @Override
        public Object getItem(int position) {
            return all_history.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call; convertView is not reused.
            View view = View.inflate(SearchActivity2.this, R.layout.search_history_item, null);
            TextView tv_searchitem = (TextView) view.findViewById(R.id.tv_searchitem);
            TextView tv_searchitem_content = (TextView) view.findViewById(R.id.tv_searchitem_content);
            // The channel is shown with a leading '#', followed by the keyword below.
            tv_searchitem.setText("#" + all_history.get(position).getChannel());
            tv_searchitem_content.setText(all_history.get(position).getContent());
            return view;
        }
    }

    class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_channel_item.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_channel_item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(SearchActivity2.this, R.layout.pop_grid_item, null);
            TextView tv_recycler_search_item = (TextView) view.findViewById(R.id.tv_recycler_search_item);
            // Only the cell at mCurrentPos is enabled; the enabled state marks the chosen channel.
            if (mCurrentPos == position) {
                tv_recycler_search_item.setEnabled(true);
            } else {
                tv_recycler_search_item.setEnabled(false);
            }
            tv_recycler_search_item.setText(mList_channel_item.get(position));
            return view;
        }
    }
}
