/*
 * Android screen that lists books from a remote search service in a three-column pull-to-refresh
 * grid and lets the user narrow the list by search field, sort order and seven facet groups. On
 * creation searchBook fetches a recommended list for the stored user id and fills the seven facet
 * lists. After that, shaixuan builds a fresh query from searchWord, searchField, sortField and the
 * facet choices, and loadmore appends later pages. Every network callback fills mList_content and
 * posts a message to mHandler, which swaps the grid adapter or ends the refresh or load-more
 * indicator. The facet panel and the search-field and sort popups only write shared fields that
 * the next shaixuan call reads, and the seven facet groups share the index 0 to 6 across
 * srcDatalist, datalist, tmpList, layoutList and filterList.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookClassicBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookScanBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookSortBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookSubjectBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookYear;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.BookAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.BookSearchAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.AnimationUtil;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

/**
 * Also acts as the label-click listener for the seven facet LineBreakLayouts in the filter panel,
 * so every tap on a facet label arrives in onClick(View, int) and is routed to filterShowView.
 */
public class BookScanActivity extends BaseActivity implements LineBreakLayout.OnLabClickListener {

    /**
     * Values for Message.what posted to mHandler: BOOK_SUCCESS replaces the whole grid,
     * LOADMORE_SUCCESS redraws after a page was appended, and REFRESH_SUCCESS only stops the
     * pull-down indicator.
     */
    private static final int BOOK_SUCCESS = 1;
    private static final int LOADMORE_SUCCESS = 2;
    private static final int REFRESH_SUCCESS = 3;
    private TextView mTextView_reset;
    private TextView mTextView_enter;
    /**
     * Index of the chosen search field in mList_channel_item and mList_channel_item_ch, handed
     * back as the preselected label each time the search-field popup is rebuilt.
     */
    private int cur_opt_one = 0;
    private LineBreakLayout layout1;
    private LineBreakLayout layout2;
    private LineBreakLayout layout3;
    private TextView mTextView_first;
    private TextView mTextView_second;
    private TextView mTextView_thrid;
    private PopupWindow popWindow;
    private RecyclerView recyclerView;
    private BookSearchAdapter bookSearchAdapter;
    private MyGridAdapter mMyGridAdapter;
    private MyGridAdapterS mMyGridAdapterS;
    private MyGridAdapterD mMyGridAdapterD;
    /**
     * Index of the chosen sort option in mList_sortName and mList_sortValue, preselected when the
     * sort popup is rebuilt.
     */
    private int cur_opt_two = 0;
    /**
     * Position that the grid adapters draw as enabled; the start value -1 matches no position, so
     * no item is enabled until a grid item is clicked.
     */
    private int mCurrentPos = -1;
    private List<String> mlist = new ArrayList<>();

    /**
     * Books shown in the grid; searchBook and shaixuan clear and refill it, while loadmore and
     * refresh append to it.
     */
    private List<BookScanBean.ContentBean> mList_content = new ArrayList<>();
    private List<BookSubjectBean> mList_subject = new ArrayList<>();
    private List<BookClassicBean> mList_classiy = new ArrayList<>();
    private List<BookYear> mList_year = new ArrayList<>();
    ArrayList<String> mList_channel_item;
    ArrayList<String> mList_sortName;
    /**
     * Query state read by every searchBook-type request; the defaults equal the first entries of
     * mList_channel_item_ch and mList_sortValue, and onCreate compares against exactly these
     * values.
     */
    private String searchWord = "";
    private String sortField = "year";
    private String searchField = "任意字段";
    /**
     * Joined facet string sent as the facetData parameter; empty means no facet filter.
     */
    private String facetData = "";
    private BookAdapter bookAdapter;

    /**
     * One list per facet group, filled by searchBook from the response's facetMap in group order 0
     * to 6; each entry carries name, count and the raw canshu value that later becomes part of
     * facetData.
     */
    private List<BookSortBean> mList_booksort_zhuti = new ArrayList<>();
    private List<BookSortBean> mList_booksort_xueke = new ArrayList<>();
    private List<BookSortBean> mList_booksort_niandai = new ArrayList<>();
    private List<BookSortBean> mList_booksort_danwei = new ArrayList<>();
    private List<BookSortBean> mList_booksort_fangshi = new ArrayList<>();
    private List<BookSortBean> mList_booksort_yuzhong = new ArrayList<>();
    private List<BookSortBean> mList_booksort_zerenzhe = new ArrayList<>();

    /**
     * Display names for the seven facet groups, parallel to the mList_booksort lists, so a label
     * position in a LineBreakLayout indexes the matching BookSortBean too.
     */
    private List<String> list_1 = new ArrayList<>();
    private List<String> list_2 = new ArrayList<>();
    private List<String> list_3 = new ArrayList<>();
    private List<String> list_4 = new ArrayList<>();
    private List<String> list_5 = new ArrayList<>();
    private List<String> list_6 = new ArrayList<>();
    private List<String> list_7 = new ArrayList<>();

    /**
     * Holds at most the single chosen label of each group, so a group with a selection shows only
     * that label in the filter panel.
     */
    private List<String> tmp_1 = new ArrayList<>();
    private List<String> tmp_2 = new ArrayList<>();
    private List<String> tmp_3 = new ArrayList<>();
    private List<String> tmp_4 = new ArrayList<>();
    private List<String> tmp_5 = new ArrayList<>();
    private List<String> tmp_6 = new ArrayList<>();
    private List<String> tmp_7 = new ArrayList<>();
    private List<String> mList_facetData = new ArrayList<>();
    private String zhuti = "";
    private String xueke = "";
    private String niandai = "";
    private String danwei;
    private String fangshi;
    private String yuzhong;
    /**
     * Zero-based page number sent as nextPage; shaixuan resets it to 0 and loadmore advances it by
     * one before each request.
     */
    private int page = 0;

    /**
     * Field names sent to the server as searchField, kept parallel to the localized
     * mList_channel_item built in onCreate; both have seven entries, so a popup position picks the
     * label from one and the query value from the other.
     */
    ArrayList<String> mList_channel_item_ch = new ArrayList<String>() {
        {
            add("任意字段");
            add("书名");
            add("责任者");
            add("出版社");
            add("文摘");
            add("关键词");
            add("ISBN");
        }
    };

    /**
     * Three sort labels in the same order as mList_sortValue.
     */
    ArrayList<String> mList_sortName_ch = new ArrayList<String>() {
        {
            add("日期");
            add("相关度");
            add("影响力");

        }
    };

    /**
     * Sort keys sent as sortField; position 0 gives "year", 1 gives "score", 2 gives
     * "flufactor_f", matching the labels in mList_sortName.
     */
    ArrayList<String> mList_sortValue = new ArrayList<String>() {
        {
            add("year");
            add("score");
            add("flufactor_f");

        }
    };

    private String uuid;
    /**
     * Value of "total" from the latest response, used by loadmore as the highest page it will
     * request.
     */
    private int totalpage;
    /**
     * Progress dialog shown while a search runs; searchBook and shaixuan each create a new one,
     * and callbacks dismiss whichever instance the field holds at that moment.
     */
    private CustomDialog customDialog;
    /**
     * Created during construction on the UI thread without an explicit Looper, so handleMessage
     * runs on that thread's looper; network callbacks post here instead of touching views
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BOOK_SUCCESS:
                    // customDialog is set by searchBook or shaixuan before their requests start,
                    // so a BOOK_SUCCESS from those paths always has a dialog to dismiss.
                    customDialog.dismiss();
                    // An empty result hides the grid and shows the empty image instead, and keeps
                    // the previous adapter in place.
                    if (mList_content == null || mList_content.size() == 0) {
                        recyclerSubperiodicalcontent.setVisibility(View.GONE);
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        recyclerSubperiodicalcontent.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.GONE);
                        // A new adapter over mList_content is created on every full result, which
                        // also resets the grid to the first item.
                        bookAdapter = new BookAdapter(mList_content);
                        recyclerSubperiodicalcontent.setAdapter(bookAdapter);
                        recyclerSubperiodicalcontent.refreshComplete();
                    }
                    break;
                case LOADMORE_SUCCESS:
                    // Relies on bookAdapter from an earlier BOOK_SUCCESS with content; loadmore
                    // only appended to mList_content, so a redraw is enough here.
                    bookAdapter.notifyDataSetChanged();
                    recyclerSubperiodicalcontent.loadMoreComplete();
                    break;
                case REFRESH_SUCCESS:
                    recyclerSubperiodicalcontent.refreshComplete();
                    break;

            }
        }
    };
    /**
     * Bound by ButterKnife.bind in onCreate; none of these views may be used before that call.
     */
    @BindView(R.id.tv_report_search)
    TextView tvReportSearch;
    @BindView(R.id.tv_report_shaixuan)
    TextView tvReportShaixuan;
    @BindView(R.id.tv_year_book)
    TextView tvYearBook;
    @BindView(R.id.activity_book_scan)
    RelativeLayout activityBookScan;
    @BindView(R.id.recycler_subperiodicalcontent)
    XRecyclerView recyclerSubperiodicalcontent;
    @BindView(R.id.edittext_subper1_search)
    EditText edittextSubper1Search;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * The seven facet LineBreakLayouts of the current filter panel in group order, rebuilt each
     * time the panel opens so the index matches filterList keys.
     */
    private List<View> layoutList = new ArrayList<View>();
    private LineBreakLayout layout4;
    private LineBreakLayout layout5;
    private LineBreakLayout layout6;
    private LineBreakLayout layout7;
    private MyGridView mygridviewFirst;
    private MyGridView mygridviewSecond;
    private MyGridView mygridviewThird;
    private MyGridView mygridviewFour;
    private MyGridView mygridviewFive;
    private MyGridView mygridviewSix;
    private MyGridView mygridviewSeven;
    /**
     * Adapters meant for the facet grid views; the click handlers in initPop_shaixuan notify them
     * after each selection.
     */
    private UsualAdapter usualAdapter_zhuti;
    private UsualAdapter usualAdapter_xueke;
    private UsualAdapter usualAdapter_niandai;
    private UsualAdapter usualAdapter_danwei;
    private UsualAdapter usualAdapter_fangshi;
    private UsualAdapter usualAdapter_yuzhong;
    private UsualAdapter usualAdapter_zerenren;
    private LinearLayout mLinearLayout;

    /**
     * Per-group single-label lists (tmp_1 to tmp_7), index-aligned with datalist; initPop_shaixuan
     * shows these for groups that have a selection.
     */
    private List<List<String>> tmpList = new ArrayList<>();
    /**
     * Per-group full label lists (list_1 to list_7), shown for groups with no selection.
     */
    private List<List<String>> datalist = new ArrayList<>();
    /**
     * Per-group BookSortBean lists (mList_booksort_*), from which the selected entry's canshu is
     * read when facetData is built.
     */
    private List<List<BookSortBean>> srcDatalist = new ArrayList<>();
    /**
     * Filled by the facet grid click handlers, each inserting at its own group index 0 to 6.
     */
    private List<String> mList_canshu = new ArrayList<>();
    /**
     * Selected label position per facet group, keyed 0 to 6; -1 means no selection. Keys are
     * appended in order by initFilter, so key i sits at index i and setValueAt(i, ...) updates
     * group i.
     */
    private SparseArray<Integer> filterList = new SparseArray<>();
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.ll_filter)
    LinearLayout filterLayout;
    @BindView(R.id.view_gray_bg)
    View grayBgLayout;
    /**
     * Negative content height of the last popup, used as the start offset of its slide-in
     * animation.
     */
    private int filterLayoutBottom = 0;

    /**
     * Binds views, builds the localized option lists, starts the first request and wires the
     * search box, pull listeners and facet state; initFilter runs last, but still before any user
     * action can read filterList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_book_scan);
        // Must come before any use of the @BindView fields, such as tvReportSearch a few
        // statements below.
        ButterKnife.bind(this);
        // Built here and not as field initializers because getString needs the activity's context,
        // which is attached only after construction; the order must stay parallel to
        // mList_channel_item_ch.
        mList_channel_item = new ArrayList<String>() {
            {
                add(getString(R.string.anytext));
                add(getString(R.string.booktitle));
                add(getString(R.string.zerenzhe));
                add(getString(R.string.chubanshe));
                add(getString(R.string.Abstract));
                add(getString(R.string.KeyWords));
                add("ISBN");
            }
        };
        // Localized sort labels, index-aligned with mList_sortValue.
        mList_sortName = new ArrayList<String>() {
            {
                add(getString(R.string.Date));
                add(getString(R.string.Relevance));
                add(getString(R.string.JournalImpact));
            }
        };

        getmTextView_title().setText(getString(R.string.Bookbrowsing));
        getmTextView_enter(R.drawable.icon_fav).setText(getString(R.string.myfavorites));
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the favorites list with the "from" extra set to
                // CollectionActivity.FROM_BOOK so that screen knows the caller is the book list.
                startActivity(new Intent(getApplicationContext(), CollectionActivity.class).putExtra("from", CollectionActivity.FROM_BOOK));
            }
        });
        // Shows the first search field, matching the default searchField.
        tvReportSearch.setText(getString(R.string.anytext));
        // User id kept by SPUtils under "uuid", with "" passed as the fallback; it is sent as
        // userId for the recommended list.
        uuid = (String) SPUtils.get(this, "uuid", "");
        // Starts the asynchronous recommendation request before the grid is configured; the grid
        // is only touched when mHandler receives BOOK_SUCCESS later.
        searchBook();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerSubperiodicalcontent.setLayoutManager(manager);
        recyclerSubperiodicalcontent.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerSubperiodicalcontent.setLoadingMoreProgressStyle(7);
        Log.e("ssss", searchWord + "  " + sortField + "  " + searchField + "  " + facetData);
        // On creation the query fields still hold their defaults, so the first branch applies: the
        // recommended list can neither be paged nor pulled to refresh until a search runs, since
        // shaixuan turns both back on.
        if (searchField.equals("任意字段") && sortField.equals("year") && TextUtils.isEmpty(searchWord) && TextUtils.isEmpty(facetData)) {
            recyclerSubperiodicalcontent.setLoadingMoreEnabled(false);
            recyclerSubperiodicalcontent.setPullRefreshEnabled(false);
        } else {
            recyclerSubperiodicalcontent.setLoadingMoreEnabled(true);
            recyclerSubperiodicalcontent.setPullRefreshEnabled(true);
        }

        // Runs a search when the keyboard's search action or an Enter key event arrives; other
        // actions return false so the default handling continues.
        edittextSubper1Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box only shows a toast; returning true consumes the action so no
                    // search starts and the keyboard stays open.
                    if (TextUtils.isEmpty(edittextSubper1Search.getText().toString())) {
                        ToastUtils.showShort(BookScanActivity.this, "检索词不能为空");
                        return true;
                    }
                    // Stored before shaixuan runs, and shaixuan reads the box again itself, so
                    // both agree on the same text.
                    searchWord = edittextSubper1Search.getText().toString();
                    recyclerSubperiodicalcontent.setLoadingMoreEnabled(true);
                    recyclerSubperiodicalcontent.setPullRefreshEnabled(true);
                    shaixuan();
                    // Hides the keyboard after the search request has started.
                    KeyBoardUtils.closeKeybord(edittextSubper1Search, BookScanActivity.this);
                    return true;
                }
                return false;
            }
        });
        // Pull-down runs shaixuan and pull-up runs loadmore once those gestures are enabled.
        addLoad();

        // Marks all seven facet groups as unselected; shaixuan and the filter panel unbox
        // filterList.get(i) for keys 0 to 6 and need these keys present.
        initFilter();
    }

    /**
     * Fetches the next page for the current query and appends it. page is advanced first; with
     * totalpage 3 and page 3, page becomes 4, which is above 3, so only a toast is shown and the
     * footer is stopped without a request.
     */
    private void loadmore() {
        page++;
        if (page > totalpage) {
            ToastUtils.showShort(BookScanActivity.this, "暂无数据");
            recyclerSubperiodicalcontent.loadMoreComplete();
            return;
        }
        Log.e("ssss", searchWord + "  " + sortField + "  " + searchField + "  " + facetData);
        // Sends the same parameters as shaixuan except that nextPage carries the advanced page.
        OkHttpUtils.get()
                .url("http://library.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "searchBook")
                .addParams("searchWord", searchWord)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("facetData", facetData)
                .addParams("appversion", "app2")
                .addParams("nextPage", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the advance so the next pull-up asks for the same page again.
                        page--;
                        recyclerSubperiodicalcontent.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Refreshes the page bound from each response; a missing or
                            // non-integer "total" leaves the old value and only prints the stack
                            // trace.
                            totalpage = jsonObject.getInt("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Parses the same body a second time with Gson for the book list and
                        // appends every entry to mList_content, leaving earlier pages in place.
                        BookScanBean bookScanBean = new Gson().fromJson(response, BookScanBean.class);
                        int size = bookScanBean.getContent().size();
                        for (int i = 0; i < size; i++) {
                            BookScanBean.ContentBean contentBean = bookScanBean.getContent().get(i);
                            mList_content.add(contentBean);
                        }
                        // Posts to mHandler so the adapter redraw and footer reset happen on the
                        // handler's thread.
                        Message message = mHandler.obtainMessage();
                        message.what = LOADMORE_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Runs a new search from page 0 with the current text, field, sort and facet choices,
     * replacing the grid contents. Every popup choice, the search box and the pull-down gesture
     * lead here.
     */
    private void shaixuan() {
        // Reads the box directly, so a pull-down or popup choice also picks up text typed without
        // pressing search.
        searchWord = edittextSubper1Search.getText().toString();
        page = 0;
        if (page > totalpage) {
            ToastUtils.showShort(BookScanActivity.this, "暂无数据");
            return;
        }
        // Rebuilds facetData from filterList: each selected group's canshu is URL-decoded, colons
        // and double quotes are swapped for fixed digit tokens, and the result is followed by the
        // separator "111222111". With selections in groups 0 and 2 it becomes f0 + separator + f2
        // + separator.
        facetData = "";
        for (int i = 0; i < 7; i++) {
            if (filterList.get(i) >= 0) {
                // The position indexes the group's mList_booksort list, which matches the label
                // list it was tapped in because both were filled together in searchBook.
                String canshu = srcDatalist.get(i).get(filterList.get(i)).getCanshu();
                String facet = URLDecoder.decode(canshu).replace(":", "222333444").replace("\"", "444555666");
                facetData += facet + "111222111";
            }
        }
        Log.e("ssss", searchWord + "  " + sortField + "  " + searchField + "  " + facetData);
        // Turns on pull-to-refresh and load-more, which onCreate left off for the recommended
        // list.
        recyclerSubperiodicalcontent.setLoadingMoreEnabled(true);
        recyclerSubperiodicalcontent.setPullRefreshEnabled(true);
        // A new dialog per search; the callbacks below dismiss it.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        OkHttpUtils.get()
                .url("http://library.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "searchBook")
                .addParams("searchWord", searchWord)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("facetData", facetData)
                .addParams("appversion", "app2")
                .addParams("nextPage", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed and the pull-down indicator stopped, and
                        // the old results stay in place.
                        customDialog.dismiss();
                        recyclerSubperiodicalcontent.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Resets the page bound for the new query so loadmore stops at this
                            // query's total.
                            totalpage = jsonObject.getInt("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The facet lists are parsed here but not stored
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObjectAttr = jsonObject.getJSONObject("attr");
                            JSONObject jsonObjectMap = jsonObjectAttr.getJSONObject("facetMap");
                            JSONArray jsonArray_zhuti = jsonObjectMap.getJSONArray("主题");
                            JSONArray jsonArray_xueke = jsonObjectMap.getJSONArray("学科");
                            JSONArray jsonArray_niandai = jsonObjectMap.getJSONArray("年代");
                            JSONArray jsonArray_danwei = jsonObjectMap.getJSONArray("出版单位");
                            JSONArray jsonArray_fangshi = jsonObjectMap.getJSONArray("获取方式");
                            JSONArray jsonArray_yuzhong = jsonObjectMap.getJSONArray("语种");
                            JSONArray jsonArray_zerenzhe = jsonObjectMap.getJSONArray("责任者");


                            for (int i = 0; i < jsonArray_zhuti.length(); i++) {
                                JSONArray zhuti_arr = jsonArray_zhuti.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zhuti_arr.get(0).toString());
                                bookSortBean.setNum(zhuti_arr.get(1).toString());
                                bookSortBean.setCanshu(zhuti_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_xueke.length(); i++) {
                                JSONArray xueke_arr = jsonArray_xueke.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(xueke_arr.get(0).toString());
                                bookSortBean.setNum(xueke_arr.get(1).toString());
                                bookSortBean.setCanshu(xueke_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_niandai.length(); i++) {
                                JSONArray niandai_arr = jsonArray_niandai.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(niandai_arr.get(0).toString());
                                bookSortBean.setNum(niandai_arr.get(1).toString());
                                bookSortBean.setCanshu(niandai_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_danwei.length(); i++) {
                                JSONArray danwei_arr = jsonArray_danwei.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(danwei_arr.get(0).toString());
                                bookSortBean.setNum(danwei_arr.get(1).toString());
                                bookSortBean.setCanshu(danwei_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_fangshi.length(); i++) {
                                JSONArray fangshi_arr = jsonArray_fangshi.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(fangshi_arr.get(0).toString());
                                bookSortBean.setNum(fangshi_arr.get(1).toString());
                                bookSortBean.setCanshu(fangshi_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_yuzhong.length(); i++) {
                                JSONArray yuzhong_arr = jsonArray_yuzhong.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(yuzhong_arr.get(0).toString());
                                bookSortBean.setNum(yuzhong_arr.get(1).toString());
                                bookSortBean.setCanshu(yuzhong_arr.get(2).toString());
                            }
                            for (int i = 0; i < jsonArray_zerenzhe.length(); i++) {
                                JSONArray zerenzhe_arr = jsonArray_zerenzhe.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zerenzhe_arr.get(0).toString());
                                bookSortBean.setNum(zerenzhe_arr.get(1).toString());
                                bookSortBean.setCanshu(zerenzhe_arr.get(2).toString());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Cleared only once a response arrives, so the old list remains visible
                        // while the request is in flight.
                        mList_content.clear();
                        BookScanBean bookScanBean = new Gson().fromJson(response, BookScanBean.class);
                        int size = bookScanBean.getContent().size();
                        for (int i = 0; i < size; i++) {
                            BookScanBean.ContentBean contentBean = bookScanBean.getContent().get(i);
                            mList_content.add(contentBean);
                        }
                        // BOOK_SUCCESS makes mHandler create a fresh adapter, or show the empty
                        // image when no books came back.
                        Message message = mHandler.obtainMessage();
                        message.what = BOOK_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Loads the recommended book list for the stored user id and rebuilds all facet data. It
     * clears the content, facet and label lists, reassembles srcDatalist, datalist and tmpList in
     * group order 0 to 6, then fills them from the response.
     */
    private void searchBook() {
        // Shown immediately; the callbacks dismiss it directly or through BOOK_SUCCESS.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        mList_content.clear();
        Log.e("ssss", searchWord + "  " + sortField + "  " + searchField + "  " + facetData);
        // The mList_booksort and list_N objects are cleared in place rather than replaced, so
        // references already held by srcDatalist, datalist and the label layouts stay valid.
        mList_booksort_zhuti.clear();
        mList_booksort_xueke.clear();
        mList_booksort_niandai.clear();
        mList_booksort_danwei.clear();
        mList_booksort_fangshi.clear();
        mList_booksort_yuzhong.clear();
        mList_booksort_zerenzhe.clear();

        list_1.clear();
        list_2.clear();
        list_3.clear();
        list_4.clear();
        list_5.clear();
        list_6.clear();
        list_7.clear();

        datalist.clear();
        tmpList.clear();

        // Group order used everywhere: 0 zhuti, 1 xueke, 2 niandai, 3 danwei, 4 fangshi, 5
        // yuzhong, 6 zerenzhe; filterList keys and layoutList indexes rely on this order.
        srcDatalist.clear();
        srcDatalist.add(mList_booksort_zhuti);
        srcDatalist.add(mList_booksort_xueke);
        srcDatalist.add(mList_booksort_niandai);
        srcDatalist.add(mList_booksort_danwei);
        srcDatalist.add(mList_booksort_fangshi);
        srcDatalist.add(mList_booksort_yuzhong);
        srcDatalist.add(mList_booksort_zerenzhe);

        datalist.add(list_1);
        datalist.add(list_2);
        datalist.add(list_3);
        datalist.add(list_4);
        datalist.add(list_5);
        datalist.add(list_6);
        datalist.add(list_7);

        // tmpList holds the same tmp_N objects on every call, so filterShowView's changes to tmp_N
        // are visible through tmpList.
        tmpList.add(tmp_1);
        tmpList.add(tmp_2);
        tmpList.add(tmp_3);
        tmpList.add(tmp_4);
        tmpList.add(tmp_5);
        tmpList.add(tmp_6);
        tmpList.add(tmp_7);
        // Uses operationType searchRecBook with userId only, unlike the searchBook requests that
        // send the query fields.
        OkHttpUtils.get()
                .url("http://library.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "searchRecBook")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog; the grid keeps its state and no
                        // message is posted.
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            totalpage = jsonObject.getInt("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {

                            // Each facetMap entry is an array of [name, count, canshu]; all seven
                            // keys must be present, because a missing key throws and skips parsing
                            // of every group, including those already read from the map.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObjectAttr = jsonObject.getJSONObject("attr");
                            JSONObject jsonObjectMap = jsonObjectAttr.getJSONObject("facetMap");
                            JSONArray jsonArray_zhuti = jsonObjectMap.getJSONArray("主题");
                            JSONArray jsonArray_xueke = jsonObjectMap.getJSONArray("学科");
                            JSONArray jsonArray_niandai = jsonObjectMap.getJSONArray("年代");
                            JSONArray jsonArray_danwei = jsonObjectMap.getJSONArray("出版单位");
                            JSONArray jsonArray_fangshi = jsonObjectMap.getJSONArray("获取方式");
                            JSONArray jsonArray_yuzhong = jsonObjectMap.getJSONArray("语种");
                            JSONArray jsonArray_zerenzhe = jsonObjectMap.getJSONArray("责任者");


                            for (int i = 0; i < jsonArray_zhuti.length(); i++) {
                                JSONArray zhuti_arr = jsonArray_zhuti.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zhuti_arr.get(0).toString());
                                bookSortBean.setNum(zhuti_arr.get(1).toString());
                                bookSortBean.setCanshu(zhuti_arr.get(2).toString());
                                // BookSortBean and display name are added together so
                                // mList_booksort_zhuti and list_1 keep equal length and order.
                                mList_booksort_zhuti.add(bookSortBean);
                                list_1.add(zhuti_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_xueke.length(); i++) {
                                JSONArray xueke_arr = jsonArray_xueke.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(xueke_arr.get(0).toString());
                                bookSortBean.setNum(xueke_arr.get(1).toString());
                                bookSortBean.setCanshu(xueke_arr.get(2).toString());
                                mList_booksort_xueke.add(bookSortBean);
                                list_2.add(xueke_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_niandai.length(); i++) {
                                JSONArray niandai_arr = jsonArray_niandai.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(niandai_arr.get(0).toString());
                                bookSortBean.setNum(niandai_arr.get(1).toString());
                                bookSortBean.setCanshu(niandai_arr.get(2).toString());
                                mList_booksort_niandai.add(bookSortBean);
                                list_3.add(niandai_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_danwei.length(); i++) {
                                JSONArray danwei_arr = jsonArray_danwei.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(danwei_arr.get(0).toString());
                                bookSortBean.setNum(danwei_arr.get(1).toString());
                                bookSortBean.setCanshu(danwei_arr.get(2).toString());
                                mList_booksort_danwei.add(bookSortBean);
                                list_4.add(danwei_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_fangshi.length(); i++) {
                                JSONArray fangshi_arr = jsonArray_fangshi.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(fangshi_arr.get(0).toString());
                                bookSortBean.setNum(fangshi_arr.get(1).toString());
                                bookSortBean.setCanshu(fangshi_arr.get(2).toString());
                                mList_booksort_fangshi.add(bookSortBean);
                                list_5.add(fangshi_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_yuzhong.length(); i++) {
                                JSONArray yuzhong_arr = jsonArray_yuzhong.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(yuzhong_arr.get(0).toString());
                                bookSortBean.setNum(yuzhong_arr.get(1).toString());
                                bookSortBean.setCanshu(yuzhong_arr.get(2).toString());
                                mList_booksort_yuzhong.add(bookSortBean);
                                list_6.add(yuzhong_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_zerenzhe.length(); i++) {
                                JSONArray zerenzhe_arr = jsonArray_zerenzhe.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zerenzhe_arr.get(0).toString());
                                bookSortBean.setNum(zerenzhe_arr.get(1).toString());
                                bookSortBean.setCanshu(zerenzhe_arr.get(2).toString());
                                mList_booksort_zerenzhe.add(bookSortBean);
                                list_7.add(zerenzhe_arr.get(0).toString());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Book entries are parsed even when the facet parse failed, since that
                        // exception was caught above.
                        BookScanBean bookScanBean = new Gson().fromJson(response, BookScanBean.class);
                        int size = bookScanBean.getContent().size();
                        for (int i = 0; i < size; i++) {
                            BookScanBean.ContentBean contentBean = bookScanBean.getContent().get(i);
                            mList_content.add(contentBean);
                        }
                        // Posted last, after all shared lists are filled, so the handler sees
                        // complete data.
                        Message message = mHandler.obtainMessage();
                        message.what = BOOK_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Repeats the current query at the current page and appends both facet entries and books to
     * the existing lists without clearing them, so entries build up unless something else clears
     * them first.
     */
    private void refresh() {
        OkHttpUtils.get()
                .url("http://library.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "searchBook")
                .addParams("searchWord", searchWord)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("facetData", facetData)
                .addParams("appversion", "app2")
                .addParams("nextPage", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Only dismisses the dialog on failure; refresh creates none itself, so it
                        // closes whatever customDialog the field still holds.
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            totalpage = jsonObject.getInt("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObjectAttr = jsonObject.getJSONObject("attr");
                            JSONObject jsonObjectMap = jsonObjectAttr.getJSONObject("facetMap");
                            JSONArray jsonArray_zhuti = jsonObjectMap.getJSONArray("主题");
                            JSONArray jsonArray_xueke = jsonObjectMap.getJSONArray("学科");
                            JSONArray jsonArray_niandai = jsonObjectMap.getJSONArray("年代");
                            JSONArray jsonArray_danwei = jsonObjectMap.getJSONArray("出版单位");
                            JSONArray jsonArray_fangshi = jsonObjectMap.getJSONArray("获取方式");
                            JSONArray jsonArray_yuzhong = jsonObjectMap.getJSONArray("语种");
                            JSONArray jsonArray_zerenzhe = jsonObjectMap.getJSONArray("责任者");


                            for (int i = 0; i < jsonArray_zhuti.length(); i++) {
                                JSONArray zhuti_arr = jsonArray_zhuti.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zhuti_arr.get(0).toString());
                                bookSortBean.setNum(zhuti_arr.get(1).toString());
                                bookSortBean.setCanshu(zhuti_arr.get(2).toString());
                                // Appends to the same facet and label lists that searchBook
                                // filled, keeping their positions aligned for filterShowView.
                                mList_booksort_zhuti.add(bookSortBean);
                                list_1.add(zhuti_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_xueke.length(); i++) {
                                JSONArray xueke_arr = jsonArray_xueke.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(xueke_arr.get(0).toString());
                                bookSortBean.setNum(xueke_arr.get(1).toString());
                                bookSortBean.setCanshu(xueke_arr.get(2).toString());
                                mList_booksort_xueke.add(bookSortBean);
                                list_2.add(xueke_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_niandai.length(); i++) {
                                JSONArray niandai_arr = jsonArray_niandai.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(niandai_arr.get(0).toString());
                                bookSortBean.setNum(niandai_arr.get(1).toString());
                                bookSortBean.setCanshu(niandai_arr.get(2).toString());
                                mList_booksort_niandai.add(bookSortBean);
                                list_3.add(niandai_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_danwei.length(); i++) {
                                JSONArray danwei_arr = jsonArray_danwei.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(danwei_arr.get(0).toString());
                                bookSortBean.setNum(danwei_arr.get(1).toString());
                                bookSortBean.setCanshu(danwei_arr.get(2).toString());
                                mList_booksort_danwei.add(bookSortBean);
                                list_4.add(danwei_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_fangshi.length(); i++) {
                                JSONArray fangshi_arr = jsonArray_fangshi.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(fangshi_arr.get(0).toString());
                                bookSortBean.setNum(fangshi_arr.get(1).toString());
                                bookSortBean.setCanshu(fangshi_arr.get(2).toString());
                                mList_booksort_fangshi.add(bookSortBean);
                                list_5.add(fangshi_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_yuzhong.length(); i++) {
                                JSONArray yuzhong_arr = jsonArray_yuzhong.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(yuzhong_arr.get(0).toString());
                                bookSortBean.setNum(yuzhong_arr.get(1).toString());
                                bookSortBean.setCanshu(yuzhong_arr.get(2).toString());
                                mList_booksort_yuzhong.add(bookSortBean);
                                list_6.add(yuzhong_arr.get(0).toString());
                            }
                            for (int i = 0; i < jsonArray_zerenzhe.length(); i++) {
                                JSONArray zerenzhe_arr = jsonArray_zerenzhe.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(zerenzhe_arr.get(0).toString());
                                bookSortBean.setNum(zerenzhe_arr.get(1).toString());
                                bookSortBean.setCanshu(zerenzhe_arr.get(2).toString());
                                mList_booksort_zerenzhe.add(bookSortBean);
                                list_7.add(zerenzhe_arr.get(0).toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Appended, not replaced; BOOK_SUCCESS then builds a new adapter over the
                        // grown list.
                        BookScanBean bookScanBean = new Gson().fromJson(response, BookScanBean.class);
                        int size = bookScanBean.getContent().size();
                        for (int i = 0; i < size; i++) {
                            BookScanBean.ContentBean contentBean = bookScanBean.getContent().get(i);
                            mList_content.add(contentBean);
                        }
                        Message message = mHandler.obtainMessage();
                        message.what = BOOK_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * 设置下拉刷新和上拉加载更多的监听
     */
    private void addLoad() {
        // Pull-down reruns the full query from page 0; pull-up fetches the next page. Both only
        // fire once shaixuan has enabled them.
        recyclerSubperiodicalcontent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                shaixuan();
            }

            @Override
            public void onLoadMore() {
                loadmore();

            }
        });
    }

    /**
     * Builds a fresh drop-down with the seven search fields as labels, the current one
     * preselected; a tap sets searchField and reruns the search. grayLayout appears when the
     * slide-in animation ends and hides when the window closes.
     */
    private void showPopupWindow(TextView textView) {
        // The reference is dropped so a new window is built below; an older window that is still
        // showing is not dismissed here.
        if (popWindow != null) {
            //pop菜单每次显示，都会创建一个新的
            popWindow = null;
        }
        View topView = View.inflate(this, R.layout.popu_search, null);
        // 创建PopupWindow实例,

        popWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Labels come from the localized list, and the matching server value is read from
        // mList_channel_item_ch at the same position on tap.
        LineBreakLayout lineBreakLayout = (LineBreakLayout) topView.findViewById(R.id.lineBreakLayout);
        lineBreakLayout.setLables(mList_channel_item, false, 1, cur_opt_one);//参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
        // A tap stores the position, updates the button text, switches searchField, starts the
        // search and closes the popup, in that order.
        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View v, int position) {
                cur_opt_one = position;
                tvReportSearch.setText(mList_channel_item.get(position));
                // Position 6 sends "ISBN", because both lists end with it.
                searchField = mList_channel_item_ch.get(position);
                shaixuan();
                popWindow.dismiss();
            }

        });
        // Hides the dimming overlay however the window closes, whether by a tap, an outside touch
        // or back.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });


        // Read from a freshly inflated view before the window is shown; the negated value is the
        // animation's start offset.
        filterLayoutBottom = -popWindow.getContentView().getHeight();
        popWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(BookScanActivity.this, filterLayoutBottom, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                grayLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }));


        // 需要设置一下此参数，点击外边可消失
        popWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popWindow.setOutsideTouchable(true);

        // 设置此参数获得焦点，否则无法点击
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored under the given button, shifted 10 pixels to the right.
        popWindow.showAsDropDown(textView, 10, 0);
    }

    /**
     * Alternative search-field chooser on a four-column RecyclerView with BookSearchAdapter; a
     * click updates the same fields as the LineBreakLayout chooser and reruns the search.
     */
    private void initPop(View topView) {
        recyclerView = (RecyclerView) topView.findViewById(R.id.recycler_popu_search);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        // The adapter receives cur_opt_one so it can mark the current field.
        bookSearchAdapter = new BookSearchAdapter(mList_channel_item, cur_opt_one);
        recyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemClickListener(new BookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                cur_opt_one = pos;
                tvReportSearch.setText(mList_channel_item.get(pos));
                searchField = mList_channel_item_ch.get(pos);
                shaixuan();
                popWindow.dismiss();
            }
        });

    }

    /**
     * The search-field button opens its popup; the filter button works as a toggle that closes any
     * open popup before it can open the filter panel.
     */
    @OnClick({R.id.tv_report_search, R.id.tv_report_shaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_search:
                showPopupWindow(tvReportSearch);
                break;
            case R.id.tv_report_shaixuan:
                // Any popup open at that moment is closed instead, and the filter panel opens only
                // on the next tap.
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                    return;
                } else {
                    showPopupWindow_shaixuan(tvReportShaixuan);
                }
                break;
        }
    }

    //筛选页面
    private void showPopupWindow_shaixuan(TextView textView) {
        // Builds the facet filter panel as a full-height window at the top right, fills it through
        // initPop_shaixuan, and dims the screen with grayBgLayout while it is open.
        if (popWindow != null) {
            //pop菜单每次显示，都会创建一个新的
            popWindow = null;
        }
        // Each open inflates new views, so the layouts in layoutList always belong to the window
        // being shown.
        View topView = View.inflate(this, R.layout.popu_report, null);
        // 创建PopupWindow实例,

        popWindow = new PopupWindow(topView, LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Must run before showing so the labels and click handlers exist when the window appears.
        initPop_shaixuan(topView);
        popWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        // 需要设置一下此参数，点击外边可消失
        popWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popWindow.setOutsideTouchable(true);

        // 设置此参数获得焦点，否则无法点击
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shown at the top-right corner of the window that holds textView, not below the button.
        popWindow.showAtLocation(textView,
                Gravity.RIGHT | Gravity.TOP, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayBgLayout.setVisibility(View.GONE);
            }
        });
        // Set after showAtLocation, while the dismiss listener hides it again.
        grayBgLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets all seven groups to -1. SparseArray.append falls back to put when the key is not larger
     * than the last key, so calling it again from the reset button overwrites the values in place.
     */
    public void initFilter() {
        for (int i = 0; i < 7; i++) {
            filterList.append(i, -1);
        }
    }

    /**
     * Looks up the panel's views, shows each group's labels according to filterList and wires the
     * label, grid, reset and confirm handlers. The grid views are hidden, so labels are chosen
     * through the LineBreakLayouts.
     */
    private void initPop_shaixuan(View topView) {
        mLinearLayout = (LinearLayout) topView.findViewById(R.id.linear);
        mLinearLayout.setVisibility(View.VISIBLE);
        mTextView_first = (TextView) topView.findViewById(R.id.tv_first);
        mTextView_second = (TextView) topView.findViewById(R.id.tv_second);
        mTextView_thrid = (TextView) topView.findViewById(R.id.tv_third);
        mTextView_first.setText(getString(R.string.Topic));
        mTextView_second.setText(getString(R.string.Subject));
        mTextView_thrid.setText(getString(R.string.Year));
        mygridviewFirst = (MyGridView) topView.findViewById(R.id.mygridview_first);
        mygridviewSecond = (MyGridView) topView.findViewById(R.id.mygridview_second);
        mygridviewThird = (MyGridView) topView.findViewById(R.id.mygridview_third);
        mygridviewFour = (MyGridView) topView.findViewById(R.id.mygridview_four);
        mygridviewFive = (MyGridView) topView.findViewById(R.id.mygridview_five);
        mygridviewSix = (MyGridView) topView.findViewById(R.id.mygridview_six);
        mygridviewSeven = (MyGridView) topView.findViewById(R.id.mygridview_seven);


        // The seven layouts in group order; filterShowView tells them apart by reference against
        // these fields.
        layout1 = (LineBreakLayout) topView.findViewById(R.id.lb_one);
        layout2 = (LineBreakLayout) topView.findViewById(R.id.lb_two);
        layout3 = (LineBreakLayout) topView.findViewById(R.id.lb_three);
        layout4 = (LineBreakLayout) topView.findViewById(R.id.lb_four);
        layout5 = (LineBreakLayout) topView.findViewById(R.id.lb_five);
        layout6 = (LineBreakLayout) topView.findViewById(R.id.lb_six);
        layout7 = (LineBreakLayout) topView.findViewById(R.id.lb_seven);


        // Cleared first because the panel is rebuilt on every open and the old layouts belong to a
        // window that is gone.
        layoutList.clear();
        layoutList.add(layout1);
        layoutList.add(layout2);
        layoutList.add(layout3);
        layoutList.add(layout4);
        layoutList.add(layout5);
        layoutList.add(layout6);
        layoutList.add(layout7);

        // A group without a selection shows its full label list with -1 as the selected position;
        // a group with a selection shows only its chosen label, selected at position 0.
        for (int i = 0; i < 7; i++) {
            if (filterList.get(i) < 0) {
                ((LineBreakLayout) layoutList.get(i)).setLables(datalist.get(i), false, 1, filterList.get(i));
            } else {
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                ((LineBreakLayout) layoutList.get(i)).setLables(tmpList.get(i), false, 1, 0);
            }
        }
        // The activity is the listener for all seven, so each tap lands in onClick(View, int).
        layout1.setListener(this);
        layout2.setListener(this);
        layout3.setListener(this);
        layout4.setListener(this);
        layout5.setListener(this);
        layout6.setListener(this);
        layout7.setListener(this);

        mygridviewFirst.setVisibility(View.GONE);
        mygridviewSecond.setVisibility(View.GONE);
        mygridviewThird.setVisibility(View.GONE);
        mygridviewFour.setVisibility(View.GONE);
        mygridviewFive.setVisibility(View.GONE);
        mygridviewSix.setVisibility(View.GONE);
        mygridviewSeven.setVisibility(View.GONE);

        mTextView_reset = (TextView) topView.findViewById(R.id.tv_popu_report_reset);
        mTextView_enter = (TextView) topView.findViewById(R.id.tv_popu_report_enter);
        // Each grid handler turns the tapped entry's canshu into a facet token the same way
        // shaixuan does: URL-decode, then swap colons and double quotes for digit tokens.
        mygridviewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shared by every grid adapter, so the same position is drawn as enabled in all of
                // them.
                mCurrentPos = position;
                zhuti = mList_booksort_zhuti.get(position).getCanshu();
                zhuti = URLDecoder.decode(zhuti);
                zhuti = zhuti.replace(":", "222333444");
                zhuti = zhuti.replace("\"", "444555666");
                // Appended on every tap, so tapping twice records the same token twice.
                mList_facetData.add(zhuti);
                // Each group inserts at its fixed index; List.add(index, ...) requires the list to
                // already hold at least that many elements, so index 0 needs none and index 6
                // needs six.
                mList_canshu.add(0, zhuti);
                usualAdapter_zhuti.notifyDataSetChanged();
            }
        });

        mygridviewSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                xueke = mList_booksort_xueke.get(position).getCanshu();
                xueke = URLDecoder.decode(xueke);
                xueke = xueke.replace(":", "222333444");
                xueke = xueke.replace("\"", "444555666");
                mList_facetData.add(xueke);
                // Index 1 works only after at least one earlier insertion into mList_canshu.
                mList_canshu.add(1, xueke);
                usualAdapter_xueke.notifyDataSetChanged();
            }
        });
        mygridviewThird.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                niandai = mList_booksort_niandai.get(position).getCanshu();
                niandai = URLDecoder.decode(niandai);
                niandai = niandai.replace(":", "222333444");
                niandai = niandai.replace("\"", "444555666");
                mList_facetData.add(niandai);
                mList_canshu.add(2, niandai);
                usualAdapter_niandai.notifyDataSetChanged();
            }
        });
        mygridviewFour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                danwei = mList_booksort_danwei.get(position).getCanshu();
                danwei = URLDecoder.decode(danwei);
                danwei = danwei.replace(":", "222333444");
                danwei = danwei.replace("\"", "444555666");
                mList_facetData.add(danwei);
                mList_canshu.add(3, danwei);
                usualAdapter_danwei.notifyDataSetChanged();
            }
        });
        mygridviewFive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                fangshi = mList_booksort_fangshi.get(position).getCanshu();
                fangshi = URLDecoder.decode(fangshi);
                fangshi = fangshi.replace(":", "222333444");
                fangshi = fangshi.replace("\"", "444555666");
                mList_facetData.add(fangshi);
                mList_canshu.add(4, fangshi);
                usualAdapter_fangshi.notifyDataSetChanged();
            }
        });

        mygridviewSix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                yuzhong = mList_booksort_yuzhong.get(position).getCanshu();
                yuzhong = URLDecoder.decode(yuzhong);
                yuzhong = yuzhong.replace(":", "222333444");
                yuzhong = yuzhong.replace("\"", "444555666");
                mList_facetData.add(yuzhong);
                mList_canshu.add(5, yuzhong);
                usualAdapter_yuzhong.notifyDataSetChanged();
            }
        });
        mygridviewSeven.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                String canshu = mList_booksort_zerenzhe.get(position).getCanshu();
                canshu = URLDecoder.decode(canshu);
                canshu = canshu.replace(":", "222333444");
                canshu = canshu.replace("\"", "444555666");
                mList_facetData.add(canshu);
                mList_canshu.add(6, canshu);
                usualAdapter_zerenren.notifyDataSetChanged();
            }
        });

        // Clears all selections in memory and closes the panel without starting a new search; the
        // next open shows every group's full list.
        mTextView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFilter();
                popWindow.dismiss();
            }
        });
        // Rebuilds facetData from filterList with the same encoding as shaixuan, then either just
        // closes the panel or starts a filtered search.
        mTextView_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facetData = "";
                for (int i = 0; i < 7; i++) {
                    if (filterList.get(i) >= 0) {
                        String canshu = srcDatalist.get(i).get(filterList.get(i)).getCanshu();
                        String facet = URLDecoder.decode(canshu).replace(":", "222333444").replace("\"", "444555666");
                        facetData += facet + "111222111";
                    }
                }
                // No group selected: the panel closes and the current results stay.
                if (facetData.equals("")) {
                    popWindow.dismiss();
                } else {
                    // Strips the final 9-character separator "111222111"; "A111222111B111222111"
                    // becomes "A111222111B".
                    facetData = facetData.substring(0, facetData.length() - 9);
                    Log.e("ssss", facetData);
                    // shaixuan then builds facetData again from the same filterList, so the search
                    // uses its own encoding of the selections.
                    shaixuan();
                    popWindow.dismiss();
                }


            }
        });

    }

    /**
     * BaseAdapter over mList_subject that inflates a new item view on every call and enables only
     * the item at mCurrentPos, showing each entry's name.
     */
    class MyGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_subject.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_subject.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // No convertView reuse: each call inflates a new pop_search_item.
            convertView = View.inflate(BookScanActivity.this, R.layout.pop_search_item, null);
            TextView textView_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            // Enabled state marks the selected item; all other items are drawn disabled.
            if (mCurrentPos == position) {
                textView_item.setEnabled(true);
            } else {
                textView_item.setEnabled(false);
            }
            textView_item.setText(mList_subject.get(position).getName());

            return convertView;
        }
    }

    /**
     * Opens the sort-order popup anchored to the year button.
     */
    @OnClick(R.id.tv_year_book)
    public void onClick() {
        showPopupWindow_sort(tvYearBook);
    }

    /**
     * Same structure as showPopupWindow, but the labels are the three sort names, the current one
     * preselected, and a tap changes sortField before rerunning the search.
     */
    private void showPopupWindow_sort(TextView textView) {
        if (popWindow != null) {
            //pop菜单每次显示，都会创建一个新的
            popWindow = null;
        }
        View topView = View.inflate(this, R.layout.popu_search, null);
        // 创建PopupWindow实例,

        popWindow = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        LineBreakLayout lineBreakLayout = (LineBreakLayout) topView.findViewById(R.id.lineBreakLayout);
        // cur_opt_two keeps the last choice highlighted when the popup opens again.
        lineBreakLayout.setLables(mList_sortName, false, 1, cur_opt_two);//参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Stores the position, updates the button text, maps the position to a sort key
                // and starts a new search, in that order.
                cur_opt_two = position;
                tvYearBook.setText(mList_sortName.get(position));
                // Position 0 sends "year", 1 "score", 2 "flufactor_f".
                sortField = mList_sortValue.get(position);
                shaixuan();
                popWindow.dismiss();
            }

        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });

        // Same slide-in setup as the search-field popup; grayLayout appears when the animation
        // ends and hides on dismiss.
        filterLayoutBottom = -popWindow.getContentView().getHeight();
        popWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(BookScanActivity.this, filterLayoutBottom, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                grayLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }));


        // 需要设置一下此参数，点击外边可消失
        popWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popWindow.setOutsideTouchable(true);

        // 设置此参数获得焦点，否则无法点击
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored to tvYearBook whatever textView was passed.
        popWindow.showAsDropDown(tvYearBook, 10, 0);
    }

    /**
     * RecyclerView variant of the sort chooser with four columns; a click updates cur_opt_two, the
     * button text and sortField, then reruns the search.
     */
    private void initPop_sort(View topView) {
        recyclerView = (RecyclerView) topView.findViewById(R.id.recycler_popu_search);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        bookSearchAdapter = new BookSearchAdapter(mList_sortName, cur_opt_two);
        recyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemClickListener(new BookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                cur_opt_two = pos;
                tvYearBook.setText(mList_sortName.get(pos));
                sortField = mList_sortValue.get(pos);
                shaixuan();
                popWindow.dismiss();
            }
        });

    }


    /**
     * LineBreakLayout callback for the facet labels; v identifies which group's layout was tapped.
     */
    @Override
    public void onClick(View v, int position) {
        filterShowView(v, position);
    }


    /**
     * Toggles one facet group. With no selection, the tapped position is stored and the layout
     * shrinks to that one label. With a selection, any tap clears it and restores the full list.
     * In layout2, a tap on label 3 sets filterList[1] to 3 and shows only list_2[3]; a second tap
     * sets -1 again.
     */
    public void filterShowView(View v, int position) {
        // Groups are matched by reference against the layouts of the open panel, so a view from an
        // older panel matches none and is ignored.
        if (v == layout1) {
            // Unboxes the stored Integer, so key 0 must have been set by initFilter.
            if (filterList.get(0) < 0) {
                // setValueAt takes an index, which equals key 0 here because initFilter appended
                // keys 0 to 6 in order.
                filterList.setValueAt(0, position);
                // tmp_1 is cleared and refilled in place, so tmpList, which holds the same object,
                // sees the change.
                tmp_1.clear();
                tmp_1.add(list_1.get(position));
                // Shows just the chosen label as selected; its stored position in filterList still
                // indexes list_1 and mList_booksort_zhuti.
                layout1.setLables(tmp_1, false, 1, 0);
            } else {
                // Clearing happens for any tap, since only the chosen label is shown while a
                // selection exists.
                filterList.setValueAt(0, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout1.setLables(list_1, false, 1, filterList.get(0));
            }
        } else if (v == layout2) {
            // Same toggle for group 1, backed by list_2 and tmp_2.
            if (filterList.get(1) < 0) {
                filterList.setValueAt(1, position);
                tmp_2.clear();
                tmp_2.add(list_2.get(position));
                layout2.setLables(tmp_2, false, 1, 0);
            } else {
                filterList.setValueAt(1, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout2.setLables(list_2, false, 1, filterList.get(1));
            }
        } else if (v == layout3) {
            // Same toggle for group 2, backed by list_3 and tmp_3.
            if (filterList.get(2) < 0) {
                filterList.setValueAt(2, position);
                tmp_3.clear();
                tmp_3.add(list_3.get(position));
                layout3.setLables(tmp_3, false, 1, 0);
            } else {
                filterList.setValueAt(2, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout3.setLables(list_3, false, 1, filterList.get(2));
            }
        } else if (v == layout4) {
            // Same toggle for group 3, backed by list_4 and tmp_4.
            if (filterList.get(3) < 0) {
                filterList.setValueAt(3, position);
                tmp_4.clear();
                tmp_4.add(list_4.get(position));
                layout4.setLables(tmp_4, false, 1, 0);
            } else {
                filterList.setValueAt(3, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout4.setLables(list_4, false, 1, filterList.get(3));
            }
        } else if (v == layout5) {
            // Same toggle for group 4, backed by list_5 and tmp_5.
            if (filterList.get(4) < 0) {
                filterList.setValueAt(4, position);
                tmp_5.clear();
                tmp_5.add(list_5.get(position));
                layout5.setLables(tmp_5, false, 1, 0);
            } else {
                filterList.setValueAt(4, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout5.setLables(list_5, false, 1, filterList.get(4));
            }
        } else if (v == layout6) {
            // Same toggle for group 5, backed by list_6 and tmp_6.
            if (filterList.get(5) < 0) {
                filterList.setValueAt(5, position);
                tmp_6.clear();
                tmp_6.add(list_6.get(position));
                layout6.setLables(tmp_6, false, 1, 0);
            } else {
                filterList.setValueAt(5, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout6.setLables(list_6, false, 1, filterList.get(5));
            }
        } else if (v == layout7) {
            // Same toggle for group 6, backed by list_7 and tmp_7.
            if (filterList.get(6) < 0) {
                filterList.setValueAt(6, position);
                tmp_7.clear();
                tmp_7.add(list_7.get(position));
                layout7.setLables(tmp_7, false, 1, 0);
            } else {
                filterList.setValueAt(6, -1);
                //参数：数据源，是否支持删除（默认false），删除回调位图，默认显示
                layout7.setLables(list_7, false, 1, filterList.get(6));
            }
        }
    }


    /**
     * BaseAdapter over one facet group's BookSortBean list, showing each entry's name and enabling
     * only the position equal to the shared mCurrentPos.
     */
    class UsualAdapter extends BaseAdapter {
        private List<BookSortBean> mlist;

        public UsualAdapter(List<BookSortBean> bookSortBeanList) {
            // Keeps the list reference it is given, so later changes to that list appear after
            // notifyDataSetChanged.
            this.mlist = bookSortBeanList;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on each call instead of reusing convertView.
            convertView = View.inflate(BookScanActivity.this, R.layout.pop_search_item, null);
            TextView textView_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            // mCurrentPos is shared by all grids, so the position enabled here matches the last
            // click in any grid.
            if (mCurrentPos == position) {
                textView_item.setEnabled(true);
            } else {
                textView_item.setEnabled(false);
            }
            textView_item.setText(mlist.get(position).getName());

            return convertView;
        }
    }

    /**
     * BaseAdapter over mList_year with the same single-highlight drawing as MyGridAdapter, keyed
     * on mCurrentPos.
     */
    class MyGridAdapterD extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_year.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_year.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(BookScanActivity.this, R.layout.pop_search_item, null);
            TextView textView_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                textView_item.setEnabled(true);
            } else {
                textView_item.setEnabled(false);
            }
            textView_item.setText(mList_year.get(position).getName());

            return convertView;
        }
    }

    /**
     * BaseAdapter over mList_classiy with the same single-highlight drawing as MyGridAdapter,
     * keyed on mCurrentPos.
     */
    class MyGridAdapterS extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_classiy.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_classiy.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(BookScanActivity.this, R.layout.pop_search_item, null);
            TextView textView_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                textView_item.setEnabled(true);
            } else {
                textView_item.setEnabled(false);
            }
            textView_item.setText(mList_classiy.get(position).getName());

            return convertView;
        }
    }

}
