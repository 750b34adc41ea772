/*
 * Lists research reports from a remote search service and lets the user narrow them by keyword and
 * by three facet filters (industry, downloadability, report type). onCreate resets the filter
 * slots and calls initData, which requests page 0 and fills both the report list and the facet
 * label lists from the same response. A keyboard search, a pull-to-refresh or the filter popup's
 * confirm button calls shaixuan, which restarts at page 0; a pull-up calls loadMore, which
 * requests the next page. Each request rebuilds map from filterList and encodes it into facetData
 * with getMapInfo. Parsed reports are appended to mList_content, and a message to mHandler then
 * swaps or refreshes the ReportAdapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.HasFile;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportContentBeab;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportSortBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportTypeFacetBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.RecyclerViewSearchAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.ReportAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

public class ResearchReportActivity extends BaseActivity implements LineBreakLayout.OnLabClickListener {

    /**
     * Size of every per-facet collection here (filterList, layoutList, datalist, tmpList); index 0
     * is industry, 1 is hasFile and 2 is report type.
     */
    private static final int FILTER_NUM = 3;// 过滤器数量
    private LinearLayout mLinearLayout;
    private TextView mTextView_first, mTextView_second, mTextView_thrid, mTextView_enter, mTextView_reset;
    private MyGridView mygridviewFirst, mygridviewSecond, mygridviewThird, mygridviewFour, mygridviewFive, mygridviewSix, mygridviewSeven;
    private MyGridAdapter mMyGridAdapter;
    private MyGridAdapterS mMyGridAdapterS;
    private MyGridAdapterD mMyGridAdapterD;
    private View view1, view2;
    /**
     * The three grid adapters enable only the cell whose position equals this value;
     * initPop_shaixuan resets it to -1, so no cell is enabled after the popup opens.
     */
    private int mCurrentPos = -1;
    private PopupWindow popWindow;
    private RecyclerView recyclerView;
    private RecyclerViewSearchAdapter mRecyclerViewSearchAdapter;
    private LineBreakLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7;
    private List<String> mlist = new ArrayList<>();
    /**
     * Filled by initData in the same order as list_1, so a label index picked in the industry row
     * is also a valid index here; the same pairing holds for mList_hasfile with list_2 and
     * mList_typeface with list_3.
     */
    private List<ReportSortBean> mList_sort = new ArrayList<>();
    /**
     * Backing list of the report adapter; shaixuan clears it, while initData and loadMore only
     * append to it.
     */
    private List<ReportContentBeab.ContentBean> mList_content = new ArrayList<>();
    private List<HasFile> mList_hasfile = new ArrayList<>();
    private List<ReportTypeFacetBean> mList_typeface = new ArrayList<>();
    private ReportAdapter mReportAdapter;
    private List<ChannelItem> mList_channel_item;
    /**
     * Set only by the search box and kept for every later refresh and load-more request.
     */
    private String searchWord = "";
    /**
     * Encoded filter string sent as the facetData parameter; it is rebuilt from map before each
     * shaixuan or loadMore request.
     */
    private String facetData = "";
    private String hasFile = "";
    private String reportMapIndustry = "";
    private String reportTypeFacet = "";
    /**
     * Holds at most the three keys reportMapIndustry, hasFile and reportTypeFacet; it is cleared
     * and refilled from filterList before every encoding, and its HashMap iteration order decides
     * the order of entries in facetData.
     */
    Map<String, String> map = new HashMap<String, String>();
    private String uuid;
    /**
     * Zero-based page index sent as nextPage; loadMore stops once it exceeds total.
     */
    private int page = 0;
    /**
     * Overwritten with the response's total after every successful request.
     */
    private int total = 0;
    private CustomDialog customDialog;
    /**
     * Message codes for mHandler: REPORT_SUCCESS and REFRESH_SUCCESS install a new adapter, while
     * LOADMORE_SUCCESS only notifies the existing one.
     */
    private static final int REPORT_SUCCESS = 1;
    private static final int LOADMORE_SUCCESS = 2;
    private static final int REFRESH_SUCCESS = 3;
    @BindView(R.id.view_gray_bg)
    View grayBgLayout;                         // 蒙版
    @BindView(R.id.recycler_subperiodicalcontent)
    XRecyclerView recyclerSubperiodicalcontent;
    @BindView(R.id.edittext_subper1_search)
    EditText edittextSubper1Search;            // 搜索框
    @BindView(R.id.tv_report_search)
    TextView tvSubper1Search;                  // 搜索下拉标志
    @BindView(R.id.tv_report_shaixuan)
    TextView tvReportShaixuan;                  // 筛选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_research_report);
        // Binding must come before anything below touches the @BindView fields.
        ButterKnife.bind(this);
        getmTextView_enter(R.drawable.icon_fav).setText(R.string.myfavorites);
        getmTextView_title().setText(R.string.Researchreport);
        uuid = (String) SPUtils.get(this, "uuid", "");
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ResearchReportActivity.this, CollectionActivity.class).putExtra("from", CollectionActivity.FROM_REPORT));
            }
        });
        // Must run before any code reads filterList, because shaixuan, loadMore and the filter
        // popup all call filterList.get(0..2) and expect an Integer back.
        initFilter();
        initData();
        // Channel list for the search dropdown is loaded once from the local LitePal database and
        // reused each time the dropdown opens.
        mList_channel_item = DataSupport.findAll(ChannelItem.class);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSubperiodicalcontent.setLayoutManager(mLinearLayoutManager);
        recyclerSubperiodicalcontent.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新样式
        recyclerSubperiodicalcontent.setLoadingMoreProgressStyle(7);//设置上拉加载时动画样式
        recyclerSubperiodicalcontent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                shaixuan();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        /**
         * 搜索事件
         */
        edittextSubper1Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the soft keyboard's search action or a hardware Enter key-down; keyEvent
                // is null for soft keyboard actions, so it is checked before use. Returning true
                // consumes the event, and any other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent !=null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)){
                    // An empty box shows a toast and leaves searchWord and the list unchanged.
                    if (TextUtils.isEmpty(edittextSubper1Search.getText().toString())){
                        ToastUtils.showShort(ResearchReportActivity.this,"检索词不能为空");
                    }else {
                        searchWord= edittextSubper1Search.getText().toString();
                        shaixuan();
                        KeyBoardUtils.closeKeybord(edittextSubper1Search, ResearchReportActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 完成筛选
     */
    private void shaixuan() {
        // Every new search or filter restarts at the first page, so the results replace the list
        // instead of extending it.
        page = 0;
        if (page > total) {
            ToastUtils.showShort(this, "暂无更多数据");
        } else {
            // Cleared before the request is sent, so the old rows stay in the adapter only until
            // REPORT_SUCCESS installs a new adapter over this same list.
            mList_content.clear();
            customDialog = new CustomDialog(this, R.style.CustomDialog);
            customDialog.show();
            map.clear();
            // A slot value of -1 means no selection for that facet; any other value is an index
            // into the matching bean list.
            if (filterList.get(0) >= 0) {
                map.put("reportMapIndustry", mList_sort.get(filterList.get(0)).getName());
            }
            if (filterList.get(1) >= 0) {
                map.put("hasFile",mList_hasfile.get(filterList.get(1)).getHasfile());
            }
            if (filterList.get(2) >= 0) {
                map.put("reportTypeFacet", mList_typeface.get(filterList.get(2)).getReport());
            }
            facetData = getMapInfo(map);
            Log.e("网络请求", searchWord + "ssssss" + facetData);
            OkHttpUtils.get().url("http://reports.example/knowledgePush/user/searchArticle.htm")
                    .addParams("operationType", "report")
                    .addParams("userId", uuid)
                    .addParams("appversion", "app2")
                    .addParams("searchWord", searchWord)
                    .addParams("facetData", facetData)
                    .addParams("searchField", "")
                    .addParams("nextPage", page + "")
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The error path also posts REPORT_SUCCESS, so a new adapter is set over the
                    // now-empty list and the refresh indicator stops.
                    mHandler.sendEmptyMessage(REPORT_SUCCESS);
                    Log.e("网络请求", e.getMessage());
                    customDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    customDialog.dismiss();
                    Log.e("研究报告", "请求成功");
                    Gson gson = new Gson();
                    ReportContentBeab mReportContentBeab = gson.fromJson(response, ReportContentBeab.class);
                    total = mReportContentBeab.getTotal();
                    List<ReportContentBeab.ContentBean> content = mReportContentBeab.getContent();
                    // Appends instead of assigning so that mList_content keeps being the list
                    // object that the adapter holds.
                    for (int i = 0; i < content.size(); i++) {
                        mList_content.add(content.get(i));
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = REPORT_SUCCESS;
                    mHandler.sendMessage(message);
                }
            });
        }
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        page++;
        // Example: with total 3 and page already 3, page becomes 4, 4 > 3, so a toast is shown,
        // both indicators stop and no request is made.
        if (page > total) {
            ToastUtils.showShort(this, "暂无更多数据");
            recyclerSubperiodicalcontent.loadMoreComplete();//加载完成
            recyclerSubperiodicalcontent.refreshComplete();//刷新数据完成
        } else {
            map.clear();
            if (filterList.get(0) >= 0) {
                map.put("reportMapIndustry", mList_sort.get(filterList.get(0)).getName());
            }
            if (filterList.get(1) >= 0) {
                map.put("hasFile", mList_hasfile.get(filterList.get(1)).getHasfile());
            }
            if (filterList.get(2) >= 0) {
                map.put("reportTypeFacet", mList_typeface.get(filterList.get(2)).getReport());
            }
            facetData = getMapInfo(map);
            Log.e("网络请求", searchWord + "ssssss" + facetData);
            OkHttpUtils.get().url("http://reports.example/knowledgePush/user/searchArticle.htm")
                    .addParams("operationType", "report")
                    .addParams("userId", uuid)
                    .addParams("appversion", "app2")
                    .addParams("searchWord", searchWord)
                    .addParams("facetData", facetData)
                    .addParams("searchField", "")
                    .addParams("nextPage", page + "")
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Undoes the increment above so a retry requests the same page.
                    page--;
                    recyclerSubperiodicalcontent.loadMoreComplete();
                    Log.e("网络请求", e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("研究报告", "请求成功");
                    Gson gson = new Gson();
                    ReportContentBeab mReportContentBeab = gson.fromJson(response, ReportContentBeab.class);
                    total = mReportContentBeab.getTotal();
                    List<ReportContentBeab.ContentBean> content = mReportContentBeab.getContent();
                    for (int i = 0; i < content.size(); i++) {
                        mList_content.add(content.get(i));
                    }
                    Message message = mHandler.obtainMessage();
                    // LOADMORE_SUCCESS only calls notifyDataSetChanged, so it relies on
                    // mReportAdapter having been created by an earlier REPORT_SUCCESS.
                    message.what = LOADMORE_SUCCESS;
                    mHandler.sendMessage(message);
                }
            });
        }
    }


    /**
     * 数据初始化
     */
    private void initData() {
        // On the first call page and total are both 0, so the request is always made.
        if (page > total) {
            ToastUtils.showShort(this, "暂无更多数据");
            recyclerSubperiodicalcontent.loadMoreComplete();//加载完成
            recyclerSubperiodicalcontent.refreshComplete();//刷新数据完成
        } else {
            Log.e("网络请求", searchWord + "ssssss" + facetData);
            mList_sort.clear();
            mList_hasfile.clear();
            mList_typeface.clear();
            // Clearing these lists in place also empties the entries that datalist holds, because
            // datalist stores these same list objects.
            list_1.clear();
            list_2.clear();
            list_3.clear();
            datalist.clear();
            tmpList.clear();
            // Re-adds the three label lists and the three selection lists so that datalist.get(i)
            // and tmpList.get(i) match facet slot i.
            datalist.add(list_1);
            datalist.add(list_2);
            datalist.add(list_3);
            tmpList.add(tmp_1);
            tmpList.add(tmp_2);
            tmpList.add(tmp_3);
            OkHttpUtils.get().url("http://reports.example/knowledgePush/user/searchArticle.htm")
                    .addParams("operationType", "report")
                    .addParams("userId", uuid)
                    .addParams("appversion", "app2")
                    .addParams("searchWord", searchWord)
                    .addParams("facetData", facetData)
                    .addParams("searchField", "")
                    .addParams("nextPage", page + "")
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("网络请求", e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Facets come from attr.facetMap, where each of the three keys maps to an
                    // array of two-element arrays: the value at index 0 and a second field at
                    // index 1.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject attr = jsonObject.getJSONObject("attr");
                        JSONObject facetMap = attr.getJSONObject("facetMap");
                        JSONArray arrayIndustry = facetMap.getJSONArray("reportMapIndustry");
                        JSONArray arrayFile = facetMap.getJSONArray("hasFile");
                        JSONArray arrayType = facetMap.getJSONArray("reportTypeFacet");
                        // Each industry entry gives its display name at index 0 and is stored with
                        // a code at index 1; the name is both the label and the value later sent
                        // in facetData.
                        int length = arrayIndustry.length();
                        for (int i = 0; i < length; i++) {
                            JSONArray itemIndustry = arrayIndustry.getJSONArray(i);
                            String nameIndustry = itemIndustry.get(0).toString();
                            String codeIndustry = itemIndustry.get(1).toString();
                            ReportSortBean bean = new ReportSortBean();
                            bean.setName(nameIndustry);
                            bean.setCode(codeIndustry);
                            mList_sort.add(bean);
                            list_1.add(nameIndustry);
                        }
                        for (int i = 0; i < arrayFile.length(); i++) {
                            JSONArray itemFile = arrayFile.getJSONArray(i);
                            String file = itemFile.get(0).toString();
                            String num = itemFile.get(1).toString();
                            HasFile hasFileBean = new HasFile();
                            hasFileBean.setHasfile(file);
                            hasFileBean.setNum(num);
                            mList_hasfile.add(hasFileBean);
                            // A hasFile value of "1" is labelled downloadable and any other value
                            // non-downloadable, while the raw value is kept in the bean for the
                            // request.
                            if (file.equals("1")){
                                list_2.add("可下载");
                            }else {
                                list_2.add("不可下载");
                            }
                        }
                        for (int i = 0; i < arrayType.length(); i++) {
                            JSONArray itemType = arrayType.getJSONArray(i);
                            String type = itemType.get(0).toString();
                            String num = itemType.get(1).toString();
                            ReportTypeFacetBean typeBean = new ReportTypeFacetBean();
                            typeBean.setReport(type);
                            typeBean.setNum(num);
                            mList_typeface.add(typeBean);
                            // A type value of "1" is labelled topical report and any other value
                            // series report, using the same pattern as hasFile.
                            if (type.equals("1")){
                                list_3.add("专题报告");
                            }else {
                                list_3.add("系列报告");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Gson gson = new Gson();
                    ReportContentBeab mReportContentBeab = gson.fromJson(response, ReportContentBeab.class);
                    // The same response is parsed a second time with Gson to get the total and the
                    // report rows.
                    total = mReportContentBeab.getTotal();
                    Log.e("sssss", total + "aaaa");
                    List<ReportContentBeab.ContentBean> content = mReportContentBeab.getContent();
                    for (int i = 0; i < content.size(); i++) {
                        mList_content.add(content.get(i));
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = REPORT_SUCCESS;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Created with the no-argument constructor, so messages are handled on the Looper of the
     * thread that built the activity, and the adapter and list views are only touched there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_SUCCESS:
                    mReportAdapter = new ReportAdapter(mList_content);
                    recyclerSubperiodicalcontent.setAdapter(mReportAdapter);
                    recyclerSubperiodicalcontent.refreshComplete();
                    break;
                case LOADMORE_SUCCESS:
                    mReportAdapter.notifyDataSetChanged();
                    recyclerSubperiodicalcontent.loadMoreComplete();
                    break;
                case REPORT_SUCCESS:
                    // A new adapter over mList_content also resets the scroll position, which
                    // suits the first load and filtered reloads that start from page 0.
                    mReportAdapter = new ReportAdapter(mList_content);
                    recyclerSubperiodicalcontent.setAdapter(mReportAdapter);
                    recyclerSubperiodicalcontent.refreshComplete();
                    break;
            }
        }
    };


    @OnClick(R.id.tv_report_search)

    public void onClick() {
        showPopupWindow(tvSubper1Search);
    }


    /**
     * 搜索下拉框
     */
    private void showPopupWindow(TextView parent) {
        View view = View.inflate(this, R.layout.popu_search, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 创建PopupWindow实例
        popWindow = new PopupWindow(view, width, height, true);
        initPop(view);
        // 设置动画
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 设置好参数之后再show
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup dismiss it together with
        // setOutsideTouchable.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAsDropDown(parent, 10, 0);
    }

    /**
     * 初始化搜索下来框的控件
     */
    private void initPop(View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.recycler_popu_search);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerViewSearchAdapter = new RecyclerViewSearchAdapter(mList_channel_item);
        recyclerView.setAdapter(mRecyclerViewSearchAdapter);
        mRecyclerViewSearchAdapter.setOnItemClickListener(new RecyclerViewSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tvSubper1Search.setText(mList_channel_item.get(position).getName());
                popWindow.dismiss();
            }
        });
    }


    @OnClick(R.id.tv_report_shaixuan)
    public void ShaiXuanonClick() {
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            showPopupWindow_shaixuan(tvReportShaixuan);
        }
    }


    /**
     * 筛选下拉框
     */
    private void showPopupWindow_shaixuan(TextView parent) {
        View view = View.inflate(this, R.layout.popu_report, null);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 创建PopupWindow实例
        popWindow = new PopupWindow(view, width, height, true);
        initPop_shaixuan(view);
        // 设置动画
        popWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        // 设置好参数之后再show
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow关闭时隐藏蒙版
                grayBgLayout.setVisibility(View.GONE);
            }
        });
        grayBgLayout.setVisibility(View.VISIBLE);//显示蒙版
    }


    /**
     * Holds the three label rows of the current filter popup, in facet order; it is rebuilt each
     * time the popup opens.
     */
    private List<View> layoutList = new ArrayList<>();                    // 集合存放控件
    /**
     * Per-facet single-item lists that hold only the chosen label, used to show a row that has a
     * selection.
     */
    private List<List<String>> tmpList = new ArrayList<>();               // 集合存放单行的文字集合
    /**
     * Per-facet full label lists, used to show a row that has no selection.
     */
    private List<List<String>> datalist = new ArrayList<>();              // 集合存放多行的文字集合
    private List<String> list_1 = new ArrayList<>();
    private List<String> list_2 = new ArrayList<>();
    private List<String> list_3 = new ArrayList<>();


    private List<String> tmp_1 = new ArrayList<>();
    private List<String> tmp_2 = new ArrayList<>();
    private List<String> tmp_3 = new ArrayList<>();

    /**
     * Key is the facet slot 0..2 and value is the chosen label index, or -1 for none. Keys are
     * added in ascending order, so setValueAt(i, …) in filterShowView addresses key i.
     */
    private SparseArray<Integer> filterList = new SparseArray<>();        // 记录筛选后的item的索引

    /**
     * SparseArray.append with a key that already exists replaces its value, so calling this again,
     * as the reset button does, sets all three slots back to -1 without adding entries.
     */
    public void initFilter() {
        for (int i = 0; i < FILTER_NUM; i++) {
            filterList.append(i, -1);
        }
    }

    private String mapInfo = "";

    /**
     * 初始化筛选下来框控件
     */
    private void initPop_shaixuan(View parent) {
        mapInfo = "";
        mCurrentPos = -1;
        facetData = "";
        hasFile = "";
        reportMapIndustry = "";
        reportTypeFacet = "";
        mygridviewFirst = (MyGridView) parent.findViewById(R.id.mygridview_first);
        mygridviewSecond = (MyGridView) parent.findViewById(R.id.mygridview_second);
        mygridviewThird = (MyGridView) parent.findViewById(R.id.mygridview_third);
        mTextView_first = (TextView) parent.findViewById(R.id.tv_first);
        mTextView_second = (TextView) parent.findViewById(R.id.tv_second);
        mTextView_thrid = (TextView) parent.findViewById(R.id.tv_third);
        view1 = parent.findViewById(R.id.view_first);
        view2 = parent.findViewById(R.id.view_second);
        mTextView_first.setText("分类");
        mTextView_second.setText("下载");
        mTextView_thrid.setText("类型");

        mTextView_reset = (TextView) parent.findViewById(R.id.tv_popu_report_reset);
        mTextView_enter = (TextView) parent.findViewById(R.id.tv_popu_report_enter);
        mMyGridAdapter = new MyGridAdapter();
        mMyGridAdapterS = new MyGridAdapterS();
        mMyGridAdapterD = new MyGridAdapterD();
        // The three grid adapters are created but their grids are hidden; the visible choices come
        // from the LineBreakLayout rows.
        mygridviewFirst.setVisibility(View.GONE);
        mygridviewSecond.setVisibility(View.GONE);
        mygridviewThird.setVisibility(View.GONE);
        layout1 = (LineBreakLayout) parent.findViewById(R.id.lb_one);
        layout2 = (LineBreakLayout) parent.findViewById(R.id.lb_two);
        layout3 = (LineBreakLayout) parent.findViewById(R.id.lb_three);
        layoutList.clear();
        layoutList.add(layout1);
        layoutList.add(layout2);
        layoutList.add(layout3);

        layout1.setListener(this);
        layout2.setListener(this);
        layout3.setListener(this);
        // Rows with no selection show the full label list with filterList's -1 as the selected
        // index; rows with a selection show only the chosen label at index 0.
        for (int i = 0; i < FILTER_NUM; i++) {
            if (filterList.get(i)<0){
                ((LineBreakLayout) layoutList.get(i)).setLables(datalist.get(i), false, 1, filterList.get(i));
            }else {
                ((LineBreakLayout) layoutList.get(i)).setLables(tmpList.get(i),false,1,0);
            }
        }

        /**
         * 重置
         */
        mTextView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the selections; the list is not reloaded, and the next refresh or
                // load-more sends no facet filters.
                initFilter();
                popWindow.dismiss();
            }
        });
        /**
         * 确定
         */
        mTextView_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shaixuan rebuilds map and facetData from filterList on its own, so the result it
                // sends is the same as the one computed here.
                facetData = "";
                map.clear();
                if (filterList.get(0) >= 0) {
                    map.put("reportMapIndustry", mList_sort.get(filterList.get(0)).getName());
                }
                if (filterList.get(1) >= 0) {
                    map.put("hasFile",mList_hasfile.get(filterList.get(1)).getHasfile());
                }
                if (filterList.get(2) >= 0) {
                    map.put("reportTypeFacet", mList_typeface.get(filterList.get(2)).getReport());
                }
                facetData = getMapInfo(map);
                shaixuan();
                popWindow.dismiss();
            }
        });
    }

    /**
     * 自定义adapter_Industry
     */
    class MyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList_sort.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_sort.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(ResearchReportActivity.this, R.layout.pop_search_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                textView.setEnabled(true);
            } else {
                textView.setEnabled(false);
            }
            textView.setText(mList_sort.get(position).getName());
            return view;
        }
    }


    /**
     * 自定义adapter_hasfile
     */
    class MyGridAdapterS extends BaseAdapter {
        @Override
        public int getCount() {
            return mList_hasfile.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_hasfile.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = View.inflate(ResearchReportActivity.this, R.layout.pop_search_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                textView.setEnabled(true);
            } else {
                textView.setEnabled(false);
            }
           if ( mList_hasfile.get(position).getHasfile().equals("1")){
               textView.setText("可下载");
           }else {
               textView.setText("不可下载");
           }
            return view;
        }
    }

    /**
     * 自定义adapter_reportTypeFacet
     */
    class MyGridAdapterD extends BaseAdapter {
        @Override
        public int getCount() {
            return mList_typeface.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_typeface.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(ResearchReportActivity.this, R.layout.pop_search_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_recycler_search_item);
            if (mCurrentPos == position) {
                textView.setEnabled(true);
            } else {
                textView.setEnabled(false);
            }
            if (mList_typeface.get(position).getReport().equals("1")){
                textView.setText("专题报告");
            }else {
                textView.setText("系列报告");
            }

            return view;
        }
    }

    /**
     * 标签触发的点击事件
     */
    @Override
    public void onClick(View view, int position) {
        filterShowView(view, position);
    }


    /**
     * 标签点击以后的UI逻辑
     */
    public void filterShowView(View view, int position) {
            if (view == layout1) {
                if (filterList.get(0) < 0) {
                    filterList.setValueAt(0, position);
                    tmp_1.clear();
                    tmp_1.add(list_1.get(position));
                    layout1.setLables(tmp_1, false, 1, 0);
                } else {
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
     * Fixed digit strings joined verbatim into every facetData entry by setBianMa; changing any of
     * them changes the string the request sends.
     */
    private String maohao = "222333444";
    private String yinhao = "444555666";
    private String yuhao = "111222111";

    /**
     * Builds key + maohao + yinhao + value + yinhao. If the value contains "&", only the text
     * before the first "&" is kept and yuhao is appended. Example: key "hasFile" with value "1&"
     * gives "hasFile" + "222333444" + "444555666" + "1" + "444555666" + "111222111".
     */
    public String setBianMa(String key, String beforeMa) {
        String newMapInfo;
        newMapInfo = maohao + yinhao + beforeMa + yinhao;
        if (beforeMa.contains("&")) {
            String[] newbeforeMa = beforeMa.split("&");
            newMapInfo = maohao + yinhao + newbeforeMa[0] + yinhao + yuhao;
        }
        newMapInfo = key + newMapInfo;
        return newMapInfo;
    }

    //拼接用户选择的筛选条件
    public String getMapInfo(Map map) {

        StringBuilder mapInfo = new StringBuilder();

        Iterator iterator = map.entrySet().iterator();
        int size = map.size();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            // size counts down the entries still to come, so the else branch runs only for the
            // last entry in iteration order.
            if (size > 1) {
                size--;
                mapInfo.append(setBianMa((String) element.getKey(), (String) element.getValue() + "&"));
            } else {
                mapInfo.append(setBianMa((String) element.getKey(), (String) element.getValue()));
            }
        }

        return mapInfo.toString();
    }
}
