/*
 * Runs a literature search screen: it sends a keyword, document type, search field, sort key and
 * chosen facet filters to a search service, and lists the returned records in a pull-to-refresh
 * list that loads further pages on scroll. Each network callback fills the shared record list
 * mList and the three facet groups, then posts a message to mHandler, which updates the views on
 * the main thread. initData performs the first request and sets up the per-group list wrappers;
 * shaixuan reruns the search from page zero, and loadMore appends the next page unless a newer
 * search has started. Facet choices are kept in filterList as label positions, which stay valid
 * only while each group's label list and bean list keep the same order.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BookSortBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchResult;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.BookSearchAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SearchResultAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.AnimationUtil;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

/**
 * 搜索结果
 */

public class SearchResultActivity extends BaseActivity implements LineBreakLayout.OnLabClickListener {

    /**
     * Sizes the facet machinery: filterList, srcDatalist, datalist, tmpList and layoutList each
     * hold exactly this many groups, and every loop over groups runs to this bound.
     */
    private static final int FILTER_NUM = 3;//需要筛选的类型数量
    @BindView(R.id.ll_search_back)
    LinearLayout llSearchBack;
    @BindView(R.id.activity_search_result)
    RelativeLayout activitySearchResult;
    @BindView(R.id.et_searchresult_search)
    EditText etSearchresultSearch;
    @BindView(R.id.tv_searchresult_search)
    TextView tvSearchresultSearch;
    @BindView(R.id.tv_report_search)
    TextView tvReportSearch;
    @BindView(R.id.tv_report_shaixuan)
    TextView tvReportShaixuan;
    @BindView(R.id.recycler_searchresult)
    XRecyclerView recyclerSearchresult;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.view_gray_bg)
    View grayBgLayout;
    @BindView(R.id.tv_result_ziduan)
    TextView tvResultZiduan;
    @BindView(R.id.tv_result_paixu)
    TextView tvResultPaixu;
    @BindView(R.id.ll_filter)
    LinearLayout filterLayout;
    @BindView(R.id.gray_layout)
    View grayLayout;

    private List<ChannelItem> mList_channel_item;
    /**
     * Display labels for the document types, built from string resources in onCreate; position i
     * here must mean the same type as position i in mList_fenlei_ch.
     */
    ArrayList<String> mList_fenlei;
    /**
     * Values sent as articleType; the type popups index this list with the tapped position of
     * mList_fenlei, so both lists must keep the same eight entries in the same order.
     */
    ArrayList<String> mList_fenlei_ch = new ArrayList() {{
        add("全部类型");
        add("期刊论文");
        add("图书");
        add("学位论文");
        add("专利");
        add("科技报告");
        add("期刊");
        add("其他");
    }};
    ArrayList<String> mList_ziduan;
    /**
     * Values sent as searchField, indexed by the tapped position in mList_ziduan; position 2, for
     * example, sends "作者".
     */
    ArrayList<String> mList_ziduan_ch = new ArrayList() {{
        add("任意字段");
        add("题名");
        add("作者");
        add("文摘");
        add("关键词");
        add("ISS(B)N");
        add("标准号/专利号");
        add("出版物");
        add("出版者");
        add("作者机构");
    }};
    ArrayList<String> mList_paixu;
    ArrayList<String> mList_paixu_ch = new ArrayList() {{
        add("日期");
        add("相关度");
        add("期刊影响力");
    }};
    /**
     * Values sent as sortField, index-aligned with mList_paixu: tapping the second sort label
     * (position 1) sends "score".
     */
    ArrayList<String> mList_sortValue = new ArrayList() {{
        add("year");
        add("score");
        add("flufactor_f");
    }};
    /**
     * Holds whichever popup was opened last; the tap and dismiss listeners close it through this
     * field, so opening another popup replaces the reference.
     */
    private PopupWindow popWindow;
    private String channel_title;//传进来的文献类型
    private String channel_content;//传进来搜索关键字
    private String channel_title_shown;
    private int channelIndex;//传进来的文献类型序号

    private RecyclerView recyclerView;
    private LinearLayout ll_popu;
    private BookSearchAdapter bookSearchAdapter;
    private String uuid;
    private SearchResultAdapter mSearchResultAdapter;
    private CustomDialog pbDialog;

    /**
     * Overwritten from the "totalpage" field of each successful response; a response without that
     * field leaves the previous value.
     */
    private int totalpage;
    /**
     * Message codes for mHandler: a full result set, a failed request, and an appended page.
     */
    private static final int SHOWRESULT = 1;
    private static final int NETERROR = 2;
    private static final int LOADMORE = 3;

    /**
     * Timeout in milliseconds, applied to connect, read and write on every request.
     */
    private int TIME_OUT = 30000;//网络超时时长

    /**
     * cur_opt_one starts from the intent's channel_id in onCreate; all three are handed to the
     * popup label layouts and updated when a label is tapped.
     */
    private int cur_opt_one = 0;//第一个筛选默认选择位置
    private int cur_opt_two = 0;//第二个筛选默认选择位置
    private int cur_opt_three = 0;//第三个筛选默认选择位置

    /**
     * Row position that the grid adapters draw enabled; every other row is drawn disabled.
     */
    private int mCurrentPos = -1;//子选项当前位置

    private List<String> mlist = new ArrayList<String>();
    /**
     * Starts at "year", the first entry of mList_sortValue, which matches the first sort label
     * shown in onCreate.
     */
    private String sortField = "year";
    private String searchField = "题名";
    /**
     * Rebuilt by shaixuan from the chosen facet groups before each request; empty means no facet
     * filtering.
     */
    private String facetData = "";//需要筛选的字段

    private List<String> mList_facetData = new ArrayList<>();
    private List<String> mList_canshu = new ArrayList<>();

    /**
     * Facet beans per group. The first three are only cleared and refilled, never reassigned,
     * because srcDatalist and the UsualAdapter instances hold these same list objects.
     */
    private List<BookSortBean> mList_zhuti = new ArrayList<>();
    private List<BookSortBean> mList_xueke = new ArrayList<>();
    private List<BookSortBean> mList_niandai = new ArrayList<>();
    private List<BookSortBean> mList_qikan = new ArrayList<>();
    private List<BookSortBean> mList_shuju = new ArrayList<>();
    private List<BookSortBean> mList_jigou = new ArrayList<>();
    private List<BookSortBean> mList_ziyuan = new ArrayList<>();
    private List<BookSortBean> mList_zaiti = new ArrayList<>();

    private UsualAdapter usualAdapter_zhuti;
    private UsualAdapter usualAdapter_xueke;
    private UsualAdapter usualAdapter_niandai;

    private TextView mTextView_reset;
    private TextView mTextView_enter;

    /**
     * Label text per facet group, filled in step with the bean lists so label i and bean i
     * describe the same facet entry.
     */
    private List<String> list_1 = new ArrayList<>();
    private List<String> list_2 = new ArrayList<>();
    private List<String> list_3 = new ArrayList<>();

    private TextView mTextView_first;
    private TextView mTextView_second;
    private TextView mTextView_thrid;

    private MyGridView mygridviewFirst;
    private MyGridView mygridviewSecond;
    private MyGridView mygridviewThird;
    private MyGridView mygridviewFour;
    private MyGridView mygridviewFive;
    private MyGridView mygridviewSix;
    private MyGridView mygridviewSeven;

    private LineBreakLayout layout1;
    private LineBreakLayout layout2;
    private LineBreakLayout layout3;
    private LineBreakLayout layout4;
    private LineBreakLayout layout5;
    private LineBreakLayout layout6;
    private LineBreakLayout layout7;

    private LinearLayout mLinearLayout;

    private MyGridAdapter mMyGridAdapter;
    private MyGridAdapterS mMyGridAdapterS;

    /**
     * Zero-based page index sent as nextPage: a fresh search sends 0, and the first load-more
     * after it sends 1.
     */
    private int page = 0;
    // Bumped by each fresh search so a load-more started by an earlier one is dropped.
    private int searchGeneration = 0;
    /**
     * Negative popup content height, passed to AnimationUtil.createInAnimation as the offset for
     * the popup's entry animation.
     */
    private int filterLayoutBottom = 0;
    /**
     * The three facet LineBreakLayouts of the filter panel in group order, refilled each time the
     * panel is built.
     */
    private List<View> layoutList = new ArrayList<>();
    /**
     * Per-group one-label lists (tmp_1 to tmp_3) shown in place of the full list once that group
     * has a chosen label.
     */
    private List<List<String>> tmpList = new ArrayList<>();
    /**
     * Per-group full label lists (list_1 to list_3), shown while a group has no choice.
     */
    private List<List<String>> datalist = new ArrayList<>();
    /**
     * Per-group bean lists; entry i belongs to the group whose choice is stored under key i of
     * filterList.
     */
    private List<List<BookSortBean>> srcDatalist = new ArrayList<>();
    /**
     * Records shown in the result list; SearchResultAdapter is built over this list, so load-more
     * only appends here and then notifies the adapter.
     */
    private List<SearchResult.ContentBean> mList = new ArrayList<>();
    /**
     * Key is the group index 0 to 2, value the chosen label position in that group's full list, or
     * -1 when nothing is chosen.
     */
    private SparseArray<Integer> filterList = new SparseArray<>();


    /**
     * Created on the main thread, so the network callbacks hand results to it and every view
     * update below runs on the main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWRESULT:
                    if (pbDialog != null) {
                        pbDialog.dismiss();
                    }
                    // An empty result hides the list and shows the empty image; refreshComplete is
                    // called only in the non-empty branch.
                    if (mList == null || mList.size() == 0) {
                        recyclerSearchresult.setVisibility(View.GONE);
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        recyclerSearchresult.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.GONE);
                        // A fresh adapter is made per full search, so the list always starts from
                        // the records of the latest search.
                        mSearchResultAdapter = new SearchResultAdapter(mList);
                        recyclerSearchresult.setAdapter(mSearchResultAdapter);
                        recyclerSearchresult.refreshComplete();
                    }
                    break;
                case NETERROR:
                    if (pbDialog != null) {
                        pbDialog.dismiss();
                    }
                    // Both indicators are stopped because the failed request may have come from a
                    // pull-to-refresh or from a load-more.
                    recyclerSearchresult.loadMoreComplete();
                    recyclerSearchresult.refreshComplete();
                    break;
                case LOADMORE:
                    // Relies on the adapter set by an earlier SHOWRESULT, which wraps the same
                    // mList that loadMore appended to.
                    mSearchResultAdapter.notifyDataSetChanged();
                    recyclerSearchresult.loadMoreComplete();
                    break;
            }
        }
    };

    /**
     * 筛选类型还原成默认
     */

    public void initFilter() {
        // Keys 0 to 2 are added in ascending order, so each key's index equals the key, which
        // filterShowView relies on when it calls setValueAt. Calling this again overwrites the
        // same keys with -1 instead of adding entries.
        for (int i = 0; i < FILTER_NUM; i++) {
            filterList.append(i, -1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // Built here rather than at declaration because getString needs the activity's resources.
        mList_fenlei = new ArrayList<String>() {{
            add(getString(R.string.alltype));
            add(getString(R.string.periodicalpaper));
            add(getString(R.string.Books));
            add(getString(R.string.Thesis));
            add(getString(R.string.Patent));
            add(getString(R.string.Technologyreport));
            add(getString(R.string.Periodical));
            add(getString(R.string.Other));
        }};
        mList_ziduan = new ArrayList<String>() {{
            add(getString(R.string.anytext));
            add(getString(R.string.Title));
            add(getString(R.string.Author));
            add(getString(R.string.Abstract));
            add(getString(R.string.KeyWords));
            add(getString(R.string.issbn));
            add(getString(R.string.StandardNumber));
            add(getString(R.string.Publication));
            add(getString(R.string.Publisher));
            add(getString(R.string.AuthorAffiliation));
        }};
        mList_paixu = new ArrayList<String>() {{
            add(getString(R.string.Date));
            add(getString(R.string.Relevance));
            add(getString(R.string.JournalImpact));
        }};
        // Search parameters passed in by the starting screen; channel_content is also put into the
        // search box.
        channel_title = getIntent().getStringExtra("channel_title");
        channel_content = getIntent().getStringExtra("channel_content");
        channel_title_shown = getIntent().getStringExtra("channel_title_shown");
        // channelIndex indexes mList_fenlei a few lines below, so it must lie between 0 and 7; a
        // missing extra gives 0, the first type.
        channelIndex = getIntent().getIntExtra("channel_id", 0);
        cur_opt_one = channelIndex;
        etSearchresultSearch.setText(channel_content);
        // Stored user id, or an empty string when none is saved; it is sent as userId with every
        // request.
        uuid = (String) SPUtils.get(SearchResultActivity.this, "uuid", "");
        Log.e("参数", "" + mList_fenlei.size());
        tvReportSearch.setText(mList_fenlei.get(channelIndex));
        tvResultZiduan.setText(mList_ziduan.get(0));
        tvResultPaixu.setText(mList_paixu.get(0));
        // Runs before initData so filterList already holds three -1 entries when the first
        // response and the filter panel read it.
        initFilter();//重置筛选
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearchresult.setLayoutManager(manager);
        // A pull-to-refresh starts a new search from page zero; scrolling to the end fetches the
        // next page.
        recyclerSearchresult.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerSearchresult.setLoadingMoreProgressStyle(7);
        recyclerSearchresult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                shaixuan();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    /**
     * Wires the search box, shows the loading dialog, resets the facet wrappers and sends the
     * first request; its response fills all three facet groups and posts SHOWRESULT.
     */
    private void initData() {
        etSearchresultSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key-down; returning
                // true consumes the event, and any other action is left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Text of only spaces passes this check; shaixuan then trims it and searches
                    // with an empty keyword.
                    if (TextUtils.isEmpty(etSearchresultSearch.getText().toString())) {
                        ToastUtils.showShort(SearchResultActivity.this, "关键词不能为空");
                    } else {
                        channel_content = etSearchresultSearch.getText().toString();
                        shaixuan();
                    }
                    KeyBoardUtils.closeKeybord(etSearchresultSearch, SearchResultActivity.this);
                    return true;
                }
                return false;
            }
        });

        // Dismissed by the SHOWRESULT or NETERROR message once the request below finishes.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        // The wrappers are refilled with the same field list objects, so later clearing and
        // refilling of those lists is seen through srcDatalist, datalist and tmpList.
        mList_zhuti.clear();
        mList_xueke.clear();
        mList_niandai.clear();

        list_1.clear();
        list_2.clear();
        list_3.clear();
        datalist.clear();
        tmpList.clear();
        srcDatalist.clear();
        srcDatalist.add(mList_zhuti);
        srcDatalist.add(mList_xueke);
        srcDatalist.add(mList_niandai);

        datalist.add(list_1);
        datalist.add(list_2);
        datalist.add(list_3);


        // tmp_1 to tmp_3 are declared further down, but field initializers run at construction, so
        // they already exist here.
        tmpList.add(tmp_1);
        tmpList.add(tmp_2);
        tmpList.add(tmp_3);

        // First request: page is still 0 and facetData still empty. The request is tagged with the
        // activity so cancelTag on the back key or in onDestroy reaches it.
        OkHttpUtils.get()
                .url("http://search-api.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "search")
                .addParams("searchWord", channel_content)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("articleType", channel_title)
                .addParams("onlySummon", "onlySummon")
                .addParams("needLink", "false")
                .addParams("facetData", facetData)
                .addParams("nextPage", "" + page)
                .addParams("userId", uuid)
                .tag(this)
                .build()
                .connTimeOut(TIME_OUT)
                .readTimeOut(TIME_OUT)
                .writeTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg = new Message();
                        msg.what = NETERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Read in its own try block so a missing "totalpage" does not stop the
                            // facet parsing below.
                            totalpage = jsonObject.getInt("totalpage");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Facets come from attr.facetMap; each entry is an array of name,
                            // count and request parameter, stored in that order on a BookSortBean.
                            JSONObject jsonObjectAttr = jsonObject.getJSONObject("attr");
                            JSONObject jsonObjectMap = jsonObjectAttr.getJSONObject("facetMap");
                            JSONArray jsonArrayGuanjianci = jsonObjectMap.getJSONArray("关键词");
                            JSONArray jsonArrayXueke = jsonObjectMap.getJSONArray("学科");
                            JSONArray jsonArrayNiandai = jsonObjectMap.getJSONArray("年代");
                            // These five results are discarded, but a missing key throws here,
                            // before any loop runs, so none of the three groups is filled.
                            jsonObjectMap.getJSONArray("所发表期刊");
                            jsonObjectMap.getJSONArray("数据来源");
                            jsonObjectMap.getJSONArray("机构");
                            jsonObjectMap.getJSONArray("资源类型");
                            jsonObjectMap.getJSONArray("载体类型");
                            // Each label goes into list_1 at the same index as its bean in
                            // mList_zhuti, so a tapped label position also finds the bean's
                            // parameter.
                            for (int i = 0; i < jsonArrayGuanjianci.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayGuanjianci.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_zhuti.add(bookSortBean);
                                list_1.add(jsonArrayData.get(0).toString());
                            }
                            for (int i = 0; i < jsonArrayXueke.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayXueke.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_xueke.add(bookSortBean);
                                list_2.add(jsonArrayData.get(0).toString());
                            }
                            for (int i = 0; i < jsonArrayNiandai.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayNiandai.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_niandai.add(bookSortBean);
                                list_3.add(jsonArrayData.get(0).toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The same response is parsed again with Gson for the records, which are
                        // appended to mList before SHOWRESULT shows them.
                        Gson gson = new Gson();
                        SearchResult searchResult = gson.fromJson(response, SearchResult.class);
                        for (int i = 0; i < searchResult.getContent().size(); i++) {
                            mList.add(searchResult.getContent().get(i));
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = SHOWRESULT;
                        mHandler.sendMessage(msg);

                    }
                });

        // Lets the back key on the loading dialog cancel the request that was just queued.
        cancelhttp(pbDialog);
    }

    /**
     * Attaches a back-key handler to the given dialog; shaixuan calls it again for each new dialog
     * it creates.
     */
    private void cancelhttp(CustomDialog pbDialog) {
        pbDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                    // Cancels every request tagged with this activity, which covers the initial
                    // and shaixuan requests.
                    OkHttpUtils.getInstance().cancelTag(SearchResultActivity.this);
                }
                // Returning false leaves the key unconsumed, so the dialog's own back handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Fetches the next page with the current parameters and appends its records to mList; facets
     * are not re-read.
     */
    private void loadMore() {
        // The page is advanced before sending: after a fresh search at page 0, the first call
        // sends nextPage 1 and the second sends 2.
        page++;
        final int generation = searchGeneration;
        // This request carries no tag, so cancelTag does not reach it; stale pages are dropped by
        // the generation check instead.
        OkHttpUtils.get()
                .url("http://search-api.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "search")
                .addParams("searchWord", channel_content)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("articleType", channel_title)
                .addParams("onlySummon", "onlySummon")
                .addParams("needLink", "false")
                .addParams("facetData", facetData)
                .addParams("nextPage", "" + page)
                .addParams("userId", uuid)
                .build()
                .connTimeOut(TIME_OUT)
                .readTimeOut(TIME_OUT)
                .writeTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are not generation-checked; NETERROR only dismisses the dialog
                        // and stops both indicators.
                        Message msg = new Message();
                        msg.what = NETERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Example: a load-more is sent while searchGeneration is 3, then a sort
                        // change runs shaixuan and raises it to 4; the late reply sees 3 != 4 and
                        // returns without touching mList, so records of the old search are not
                        // mixed into the new one.
                        if (generation != searchGeneration) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            totalpage = jsonObject.getInt("totalpage");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the records are appended; the facet groups keep what the last full
                        // search loaded.
                        Gson gson = new Gson();
                        SearchResult searchResult = gson.fromJson(response, SearchResult.class);
                        Log.e("请求成功", "" + searchResult.getContent().size());
                        for (int i = 0; i < searchResult.getContent().size(); i++) {
                            mList.add(searchResult.getContent().get(i));
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = LOADMORE;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * Reruns the search from page zero with the current keyword, type, field, sort and chosen
     * facets, replacing the records and refreshing the facet groups that have no choice.
     */
    private void shaixuan() {
        // Cleared before the request so the SHOWRESULT message builds its adapter over the new
        // records only.
        mList.clear();
        // A new dialog is made for each search, so the back-key cancel handler is attached to it
        // again just below.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        page = 0;
        // Raising the generation makes any load-more still in flight discard its reply.
        searchGeneration++;
        // The keyword is always re-read from the box, trimmed, so a refresh or popup choice uses
        // whatever text is currently typed.
        channel_content = etSearchresultSearch.getText().toString().trim();
        cancelhttp(pbDialog);
        // Logs the parameters as they stand before facetData is rebuilt below, so the facet value
        // shown is the earlier one.
        Log.e("ssss", "searchWord:" + channel_content
                + "  sortField:" + sortField
                + "  searchField:" + searchField
                + "  articleType:" + channel_title
                + "  facetData:" + facetData
                + "  nextPage:" + page
                + "  uuid:" + uuid
        );
        // Rebuilt from filterList on every search, so a group whose choice was cleared no longer
        // filters.
        facetData = "";

        for (int i = 0; i < FILTER_NUM; i++) {
            if (filterList.get(i) >= 0) {
                // For each chosen group, the bean at the chosen position supplies its URL-decoded
                // parameter; every colon becomes 222333444, every double quote becomes 444555666,
                // and 111222111 is appended. Example: a parameter that decodes to k:v adds
                // k222333444v111222111.
                String facet = URLDecoder.decode(srcDatalist.get(i).get(filterList.get(i)).getCanshu());
                facet = facet.replace(":", "222333444");
                facet = facet.replace("\"", "444555666");
                facetData = facetData + facet + "111222111";
            }
        }
        // Same request as initData, with page 0 and the rebuilt facetData; tagged so the dialog's
        // back key and onDestroy can cancel it.
        OkHttpUtils.get()
                .url("http://search-api.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "search")
                .addParams("searchWord", channel_content)
                .addParams("sortField", sortField)
                .addParams("searchField", searchField)
                .addParams("articleType", channel_title)
                .addParams("onlySummon", "onlySummon")
                .addParams("needLink", "false")
                .addParams("facetData", facetData)
                .addParams("nextPage", "" + page)
                .addParams("userId", uuid)
                .tag(this)
                .build()
                .connTimeOut(TIME_OUT)
                .readTimeOut(TIME_OUT)
                .writeTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg = new Message();
                        msg.what = NETERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        // Parsed separately so a missing "totalpage" still lets facets and records
                        // load.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            totalpage = jsonObject.getInt("totalpage");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObjectAttr = jsonObject.getJSONObject("attr");
                            JSONObject jsonObjectMap = jsonObjectAttr.getJSONObject("facetMap");
                            // The five extra lookups come before any clearing, so a missing key
                            // throws and leaves all three groups exactly as they were.
                            JSONArray jsonArrayGuanjianci = jsonObjectMap.getJSONArray("关键词");
                            JSONArray jsonArrayXueke = jsonObjectMap.getJSONArray("学科");
                            JSONArray jsonArrayNiandai = jsonObjectMap.getJSONArray("年代");
                            jsonObjectMap.getJSONArray("所发表期刊");
                            jsonObjectMap.getJSONArray("数据来源");
                            jsonObjectMap.getJSONArray("机构");
                            jsonObjectMap.getJSONArray("资源类型");
                            jsonObjectMap.getJSONArray("载体类型");
                            // A group with a chosen label keeps its lists, so the index stored in
                            // filterList still points at the chosen bean.
                            if (filterList.get(0) < 0) {
                                mList_zhuti.clear();
                                list_1.clear();
                            }
                            if (filterList.get(1) < 0) {
                                mList_xueke.clear();
                                list_2.clear();
                            }
                            if (filterList.get(2) < 0) {
                                mList_niandai.clear();
                                list_3.clear();
                            }
                            // The chosen-group test sits in the loop condition, so a group with a
                            // choice skips the whole loop and keeps its single chosen bean at its
                            // stored position.
                            for (int i = 0; filterList.get(0) < 0 && i < jsonArrayGuanjianci.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayGuanjianci.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_zhuti.add(bookSortBean);
                                list_1.add(jsonArrayData.get(0).toString());
                            }
                            for (int i = 0; filterList.get(1) < 0 && i < jsonArrayXueke.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayXueke.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_xueke.add(bookSortBean);
                                list_2.add(jsonArrayData.get(0).toString());
                            }
                            for (int i = 0; filterList.get(2) < 0 && i < jsonArrayNiandai.length(); i++) {
                                JSONArray jsonArrayData = jsonArrayNiandai.getJSONArray(i);
                                BookSortBean bookSortBean = new BookSortBean();
                                bookSortBean.setName(jsonArrayData.get(0).toString());
                                bookSortBean.setNum(jsonArrayData.get(1).toString());
                                bookSortBean.setCanshu(jsonArrayData.get(2).toString());
                                mList_niandai.add(bookSortBean);
                                list_3.add(jsonArrayData.get(0).toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Records go into mList, emptied at the start of this method, and
                        // SHOWRESULT then rebuilds the list adapter over them.
                        Gson gson = new Gson();
                        SearchResult searchResult = gson.fromJson(response, SearchResult.class);
                        Log.e("请求成功", "" + searchResult.getContent().size());
                        for (int i = 0; i < searchResult.getContent().size(); i++) {
                            mList.add(searchResult.getContent().get(i));
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = SHOWRESULT;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * Routes the header taps: back closes the screen, and the other four open the type, filter,
     * sort and field popups anchored to the tapped label.
     */
    @OnClick({R.id.ll_search_back, R.id.tv_report_search, R.id.tv_report_shaixuan, R.id.tv_result_paixu, R.id.tv_result_ziduan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_back:
                finish();
                break;
            case R.id.tv_report_search:
                showPopupWindow(tvReportSearch);
                break;
            case R.id.tv_report_shaixuan:
                showPopupWindow_shaixuan(tvReportShaixuan);
                break;
            case R.id.tv_result_paixu:
                showPopupWindow_paixu(tvResultPaixu);
                break;
            case R.id.tv_result_ziduan:
                showPopupWindow_ziduan(tvResultZiduan);
                break;
            default:
                break;
        }
    }


    /**
     * Opens a drop-down of sort labels under the sort label; a tap stores the choice, sets
     * sortField and reruns the search.
     */
    private void showPopupWindow_paixu(TextView view) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popu_search, null);
        this.popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final LineBreakLayout lineBreakLayout = (LineBreakLayout) popView.findViewById(R.id.lineBreakLayout);
        // Receives cur_opt_three, the last chosen sort position, along with the display labels.
        lineBreakLayout.setLables(mList_paixu, false, 1, cur_opt_three);

        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Example: tapping position 2 stores 2, shows the third sort label and sets
                // sortField to "flufactor_f" before the new search.
                cur_opt_three = position;
                tvResultPaixu.setText(mList_paixu.get(position));
                sortField = mList_sortValue.get(position);
                shaixuan();
                SearchResultActivity.this.popWindow.dismiss();
            }
        });
        // The dim layer is shown when the entry animation ends and hidden again here when the
        // popup closes.
        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });

        filterLayoutBottom = -this.popWindow.getContentView().getHeight();

        View contentView = this.popWindow.getContentView();
        Animation a = AnimationUtil.createInAnimation(this, filterLayoutBottom, new Animation.AnimationListener() {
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
        });
        contentView.startAnimation(a);


        this.popWindow.setFocusable(true);
        this.popWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        // A background drawable is set because PopupWindow on older platform versions only
        // dismisses on outside touches when it has one.
        this.popWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE
        this.popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored below the tapped label and shifted 10 pixels to the right.
        this.popWindow.showAsDropDown(view, 10, 0);

    }

    /**
     * Same drop-down as the sort popup, but for the search field; a tap sets searchField and
     * reruns the search.
     */
    private void showPopupWindow_ziduan(TextView view) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popu_search, null);
        this.popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final LineBreakLayout lineBreakLayout = (LineBreakLayout) popView.findViewById(R.id.lineBreakLayout);
        lineBreakLayout.setLables(mList_ziduan, false, 1, cur_opt_two);

        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_opt_two = position;
                tvResultZiduan.setText(mList_ziduan.get(position));
                // searchField takes the fixed Chinese value at the tapped position, not the
                // displayed resource string.
                searchField = mList_ziduan_ch.get(position);
                shaixuan();
                SearchResultActivity.this.popWindow.dismiss();
            }
        });
        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });


        filterLayoutBottom = -this.popWindow.getContentView().getHeight();

        View contentView = this.popWindow.getContentView();
        Animation a = AnimationUtil.createInAnimation(this, filterLayoutBottom, new Animation.AnimationListener() {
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
        });
        contentView.startAnimation(a);

        this.popWindow.setFocusable(true);
        this.popWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        this.popWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE
        this.popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.popWindow.showAsDropDown(view, 10, 0);
    }

    /**
     * Opens the facet filter panel at the top right, full height, with the gray background shown
     * behind it until it closes.
     */
    private void showPopupWindow_shaixuan(TextView view) {


        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popu_report, null);
        this.popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        initPop_shaixuan(popView);

        this.popWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        this.popWindow.setFocusable(true);
        this.popWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        this.popWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shown at the window's top right, with WRAP_CONTENT width and MATCH_PARENT height, so it
        // appears as a side panel.
        this.popWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayBgLayout.setVisibility(View.GONE);
            }
        });
        // Made visible after showing; the dismiss listener above hides it again.
        grayBgLayout.setVisibility(View.VISIBLE);
    }

    /**
     * One-label lists per group, refilled by filterShowView when a label is chosen; tmpList holds
     * these same objects.
     */
    private List<String> tmp_1 = new ArrayList<>();
    private List<String> tmp_2 = new ArrayList<>();
    private List<String> tmp_3 = new ArrayList<>();

    /**
     * Binds the freshly inflated filter panel: the three label groups, the reset button and the
     * confirm button.
     */
    private void initPop_shaixuan(View popView) {
        mygridviewFirst = (MyGridView) popView.findViewById(R.id.mygridview_first);
        mygridviewSecond = (MyGridView) popView.findViewById(R.id.mygridview_second);
        mygridviewThird = (MyGridView) popView.findViewById(R.id.mygridview_third);
        mTextView_reset = popView.findViewById(R.id.tv_popu_report_reset);
        mTextView_enter = popView.findViewById(R.id.tv_popu_report_enter);

        //GridView适配器
        usualAdapter_zhuti = new UsualAdapter(mList_zhuti);
        usualAdapter_niandai = new UsualAdapter(mList_niandai);
        usualAdapter_xueke = new UsualAdapter(mList_xueke);

        mMyGridAdapter = new MyGridAdapter();
        mMyGridAdapterS = new MyGridAdapterS();

        // The grid views stay hidden; the facet labels are shown in the LineBreakLayouts below.
        mygridviewFirst.setVisibility(View.GONE);
        mygridviewSecond.setVisibility(View.GONE);
        mygridviewThird.setVisibility(View.GONE);


        layout1 = (LineBreakLayout) popView.findViewById(R.id.lb_one);
        layout2 = (LineBreakLayout) popView.findViewById(R.id.lb_two);
        layout3 = (LineBreakLayout) popView.findViewById(R.id.lb_three);

        // Refilled every time because each panel is inflated anew and its layouts are new views.
        layoutList.clear();
        layoutList.add(layout1);
        layoutList.add(layout2);
        layoutList.add(layout3);

        // The activity is the label listener, so a tap reaches onClick(View, int) and then
        // filterShowView.
        layout1.setListener(this);
        layout2.setListener(this);
        layout3.setListener(this);

        // A group without a choice shows its full label list; a group with a choice shows only its
        // chosen label from tmpList.
        for (int i = 0; i < FILTER_NUM; i++) {
            if (filterList.get(i) < 0) {
                ((LineBreakLayout) layoutList.get(i)).setLables(datalist.get(i), false, 1, filterList.get(i));
            } else {
                ((LineBreakLayout) layoutList.get(i)).setLables(tmpList.get(i), false, 1, 0);
            }
        }

        //重置
        mTextView_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears every choice and closes the panel without searching, so the current
                // records and facetData stay until the next search.
                initFilter();
                popWindow.dismiss();
            }
        });
        //确认
        mTextView_enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds facetData from the chosen groups with the same encoding shaixuan uses.
                facetData = "";
                for (int i = 0; i < FILTER_NUM; i++) {
                    if (filterList.get(i) >= 0) {
                        String facet = URLDecoder.decode(srcDatalist.get(i).get(filterList.get(i)).getCanshu());
                        facet = facet.replace(":", "222333444");
                        facet = facet.replace("\"", "444555666");
                        facetData = facetData + facet + "111222111";
                    }

                }
                // With no group chosen, the search reruns without facets. The
                // facetData cleared above stays empty.
                if (facetData.equals("")) {
                    shaixuan();
                    popWindow.dismiss();
                } else {
                    // Removes the last separator, which is nine characters long: with two groups,
                    // A111222111B111222111 becomes A111222111B.
                    facetData = facetData.substring(0, facetData.length() - 9);
                    Log.e("ssss", facetData);
                    // shaixuan then rebuilds facetData from filterList before sending.
                    shaixuan();
                    popWindow.dismiss();
                }


            }
        });
    }


    /**
     * Opens a drop-down of document types; a tap stores the position, sets channel_title from
     * mList_fenlei_ch and reruns the search.
     */
    private void showPopupWindow(TextView view) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popu_search, null);
        this.popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final LineBreakLayout lineBreakLayout = (LineBreakLayout) popView.findViewById(R.id.lineBreakLayout);
        lineBreakLayout.setLables(mList_fenlei, false, 1, cur_opt_one);

        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View view, int position) {
                cur_opt_one = position;
                tvReportSearch.setText(mList_fenlei.get(position));
                // The type is sent as the Chinese value at the tapped position, not the displayed
                // label.
                channel_title = mList_fenlei_ch.get(position);
                shaixuan();
                SearchResultActivity.this.popWindow.dismiss();
            }
        });


        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });


        filterLayoutBottom = -this.popWindow.getContentView().getHeight();

        View contentView = this.popWindow.getContentView();
        Animation a = AnimationUtil.createInAnimation(this, filterLayoutBottom, new Animation.AnimationListener() {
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
        });
        contentView.startAnimation(a);
        this.popWindow.setFocusable(true);
        this.popWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        this.popWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置软键盘的模式：SOFT_INPUT_ADJUST_RESIZE
        this.popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.popWindow.showAsDropDown(view, 10, 0);

    }

    /**
     * Fills a four-column grid with the type labels through BookSearchAdapter; a tap behaves like
     * the type drop-down, and tapping the outer container only closes the popup.
     */
    private void initPop(View popView) {
        recyclerView = (RecyclerView) popView.findViewById(R.id.recycler_popu_search);
        ll_popu = (LinearLayout) popView.findViewById(R.id.ll_popuwindow);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        bookSearchAdapter = new BookSearchAdapter(mList_fenlei, cur_opt_one);
        recyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemClickListener(new BookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cur_opt_one = position;
                tvReportSearch.setText(mList_fenlei.get(position));
                channel_title = mList_fenlei_ch.get(position);
                shaixuan();
                popWindow.dismiss();
            }
        });

        ll_popu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Same grid as initPop for the search field labels; a tap sets searchField from
     * mList_ziduan_ch and reruns the search.
     */
    private void initPop_ziduan(View popView) {
        recyclerView = (RecyclerView) popView.findViewById(R.id.recycler_popu_search);
        ll_popu = (LinearLayout) popView.findViewById(R.id.ll_popuwindow);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        bookSearchAdapter = new BookSearchAdapter(mList_ziduan, cur_opt_two);
        recyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemClickListener(new BookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cur_opt_two = position;
                tvResultZiduan.setText(mList_ziduan.get(position));
                searchField = mList_ziduan_ch.get(position);
                shaixuan();
                popWindow.dismiss();
            }
        });

        ll_popu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Same grid for the sort labels; a tap sets sortField from mList_sortValue and reruns the
     * search.
     */
    private void initPop_paixu(View popView) {
        recyclerView = (RecyclerView) popView.findViewById(R.id.recycler_popu_search);
        ll_popu = (LinearLayout) popView.findViewById(R.id.ll_popuwindow);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        bookSearchAdapter = new BookSearchAdapter(mList_paixu, cur_opt_three);
        recyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemClickListener(new BookSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cur_opt_three = position;
                tvResultPaixu.setText(mList_paixu.get(position));
                sortField = mList_sortValue.get(position);
                shaixuan();
                popWindow.dismiss();
            }
        });

        ll_popu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Lists facet beans by name; it keeps the given list object, so later refills of that list
     * show after a data-change notification.
     */
    class UsualAdapter extends BaseAdapter {
        private List<BookSortBean> mlist;

        public UsualAdapter(List<BookSortBean> mlist) {
            this.mlist = mlist;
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
            // A new row is inflated on every call and convertView is ignored.
            View view = View.inflate(SearchResultActivity.this, R.layout.pop_search_item, null);
            TextView tv = view.findViewById(R.id.tv_recycler_search_item);

            // Only the row at mCurrentPos is enabled, which lets the item layout style it
            // differently from the rest.
            if (mCurrentPos == position) {
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
            }

            tv.setText(mlist.get(position).getName());
            return view;
        }
    }


    /**
     * Lists the entries of mList_channel_item by name, reading that field on every call.
     */
    class MyGridAdapterS extends BaseAdapter {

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
            View view = View.inflate(SearchResultActivity.this, R.layout.pop_search_item, null);
            TextView tv = view.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
            }
            tv.setText(mList_channel_item.get(position).getName());
            return view;
        }
    }

    /**
     * Same as MyGridAdapterS: rows come from mList_channel_item, with only the row at mCurrentPos
     * enabled.
     */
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
            View view = View.inflate(SearchResultActivity.this, R.layout.pop_search_item, null);
            TextView tv = view.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                tv.setEnabled(true);
            } else {
                tv.setEnabled(false);
            }
            tv.setText(mList_channel_item.get(position).getName());
            return view;
        }
    }

    /**
     * Label tap callback for the three facet groups of the filter panel, registered in
     * initPop_shaixuan.
     */
    @Override
    public void onClick(View view, int position) {
        filterShowView(view, position);
    }

    /**
     * Toggles a group's choice: the first tap stores the tapped position and shows only that
     * label; a tap while a choice exists clears it to -1 and restores the full label list.
     * Example: tapping the fourth keyword stores 3 under key 0 and shows just that keyword.
     */
    public void filterShowView(View view, int position) {
        if (view == layout1) {
            if (filterList.get(0) < 0) {
                // setValueAt takes an index, which equals the key here because initFilter added
                // keys 0 to 2 in order.
                filterList.setValueAt(0, position);
                tmp_1.clear();
                // The position is from the full label list, so it also indexes mList_zhuti when
                // shaixuan looks up the parameter.
                tmp_1.add(list_1.get(position));
                layout1.setLables(tmp_1, false, 1, 0);
            } else {
                // Any tap while a choice exists clears it, since the group then shows only the
                // chosen label.
                filterList.setValueAt(0, -1);
                layout1.setLables(list_1, false, 1, filterList.get(0));
            }
        } else if (view == layout2) {
            if (filterList.get(1) < 0) {
                filterList.setValueAt(1, position);
                tmp_2.clear();
                tmp_2.add(list_2.get(position));
                layout2.setLables(tmp_2, false, 1, 0);
            } else {
                filterList.setValueAt(1, -1);
                layout2.setLables(list_2, false, 1, filterList.get(1));
            }
        } else if (view == layout3) {
            if (filterList.get(2) < 0) {
                filterList.setValueAt(2, position);
                tmp_3.clear();
                tmp_3.add(list_3.get(position));
                layout3.setLables(tmp_3, false, 1, 0);
            } else {
                filterList.setValueAt(2, -1);
                layout3.setLables(list_3, false, 1, filterList.get(2));
            }
        }
    }

    /**
     * Search button: same check and action as the keyboard search in initData, closing the
     * keyboard in both cases.
     */
    @OnClick(R.id.tv_searchresult_search)
    public void onClick() {
        if (TextUtils.isEmpty(etSearchresultSearch.getText().toString())) {
            ToastUtils.showShort(this,"关键词不能为空");
        } else {
            channel_content = etSearchresultSearch.getText().toString();
            shaixuan();
        }

        KeyBoardUtils.closeKeybord(etSearchresultSearch, this);
    }
}
