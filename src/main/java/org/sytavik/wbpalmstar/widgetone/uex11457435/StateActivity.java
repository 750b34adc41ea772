/*
 * Shows a paged list of reports fetched over HTTP for the stored user id, with pull-to-refresh and
 * load-more on one XRecyclerView. onCreate reads the uuid, sets up the list and its listeners in
 * initView, then initData requests the first page. Every response is parsed the same way. Each
 * entry of reportLists becomes a NewStateBean appended to the shared mList, and count and
 * currentPageNum are overwritten. The parse then posts LOADNEWS, REFRESH or LOADMORE to mHandler,
 * which either installs a fresh adapter over mList or notifies the existing one, and ends the
 * list's spinner. Paging relies on page, which refresh resets, load-more advances and a failed
 * load-more steps back.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.NewStateBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateNewsMore;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.NewStateAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.StateFragmentAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/**
 * DESC: 新状态
 */

public class StateActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so nothing may touch it until
     * binding is done.
     */
    @BindView(R.id.recycler_state)
    XRecyclerView recyclerState;
    /**
     * Cleared at the start of every response, but items are added only by parseStateNewsMore.
     */
    private List<StateNewsMore.ContentBean> mlist_statenews = new ArrayList<>();
    private StateFragmentAdapter mStateFragmentAdapter;
    /**
     * latestStr and oldestStr are assigned only in parseStateNewsMore.
     */
    private String latestStr;
    private String oldestStr;
    private boolean isFirst = true;
    /**
     * count and currentPageNum come from the last parsed response; onLoadMore stops requesting
     * when the two are equal.
     */
    private int count;
    private int currentPageNum;
    private String uuid;
    /**
     * Backs the adapter. Rows accumulate across pages, and only a pull refresh clears them.
     */
    private List<NewStateBean> mList = new ArrayList<>();
    /**
     * Message codes for mHandler: LOADNEWS follows the first load, REFRESH a pull refresh, and
     * LOADMORE a further page.
     */
    private static final int LOADNEWS = 1;
    private static final int LOADMORE = 2;
    private static final int REFRESH = 3;
    /**
     * A 1-based page number sent as the "page" parameter, with page.size fixed at "10" on every
     * request.
     */
    private int page = 1;
    /**
     * Created on LOADNEWS or REFRESH. LOADMORE only notifies it, so a load-more result depends on
     * one of those having run first.
     */
    private NewStateAdapter newStateAdapter;


    /**
     * Handler 获取数据后更新UI
     *
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler took the Looper of the thread that built this activity's fields,
        // the main thread, so every view change below happens there whichever thread posted.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case LOADMORE:
                    // Ends the load-more footer and redraws, showing rows already appended to
                    // mList by the response parse.
                    recyclerState.loadMoreComplete();
                    newStateAdapter.notifyDataSetChanged();

                    break;
                case LOADNEWS:
                    // Builds a new adapter over the same mList and replaces the old one, instead
                    // of notifying it.
                    newStateAdapter = new NewStateAdapter(mList, StateActivity.this);
                    recyclerState.setAdapter(newStateAdapter);
                    recyclerState.refreshComplete();
                    break;
                case REFRESH:
                    // Same effect as LOADNEWS, except the refresh spinner is stopped before the
                    // adapter is swapped.
                    recyclerState.refreshComplete();
                    newStateAdapter = new NewStateAdapter(mList, StateActivity.this);
                    recyclerState.setAdapter(newStateAdapter);
                    break;
                default:
                    break;


            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_state);
        // Binding must follow setting the layout, because the lookups search the window's views.
        ButterKnife.bind(this);
        // Defaults to an empty string, so requests are still sent, with an empty uuid, when none
        // was saved.
        uuid = (String) SPUtils.get(StateActivity.this, "uuid", "");
        initView();
        // Runs after initView so the loading listener already exists; its result arrives in the
        // handler as LOADNEWS.
        initData("http://203.0.113.10/userbasedrecommend/kxreportuserbasedrecommend");

    }

    private void initView() {
        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText(R.string.kexunsaomiao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerState.setLayoutManager(linearLayoutManager);
        recyclerState.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerState.setLoadingMoreProgressStyle(7);
        recyclerState.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes every refresh ask for page 1, whatever
                // load-more reached.
                page = 1;//将页数置为1
                // Clearing and notifying before the request empties the list on screen while it is
                // in flight. The null check covers a refresh started before the first load created
                // an adapter.
                mList.clear();
                if (newStateAdapter != null) {
                    newStateAdapter.notifyDataSetChanged();
                }
                OkHttpUtils.get().url("http://203.0.113.10/userbasedrecommend/kxreportuserbasedrecommend")
                        .addParams("uuid", uuid)
                        .addParams("page", page + "")
                        .addParams("page.size", "10")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed refresh leaves the list empty, because it was cleared
                                // above; refreshComplete stops the spinner the pull started.
                                ToastUtils.showShort(StateActivity.this, "网络错误");
                                recyclerState.refreshComplete();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                mlist_statenews.clear();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing key or non-numeric value throws JSONException. The
                                    // catch then prints it and posts REFRESH, which shows the
                                    // entries parsed before the bad one.
                                    count = jsonObject.getInt("count");
                                    currentPageNum = jsonObject.getInt("currentPageNum");
                                    JSONArray reportLists = jsonObject.getJSONArray("reportLists");
                                    // Example: a page with 10 reports appends 10 beans, and since
                                    // mList was cleared above, it then holds exactly those 10.
                                    for (int i = 0; i < reportLists.length(); i++) {
                                        JSONObject report = reportLists.getJSONObject(i);
                                        String reportId = report.getString("id");
                                        String title = report.getString("title");
                                        String publishTime = report.getString("publishTime");
                                        String publisher = report.getString("publisher");
                                        String imageLocalUrl = report.getString("imageLocalUrl");
                                        String source = report.getString("source");

                                        NewStateBean newStateBean = new NewStateBean();
                                        newStateBean.setId(reportId);
                                        newStateBean.setTitle(title);
                                        newStateBean.setPublishTime(publishTime);
                                        newStateBean.setPublisher(publisher);
                                        newStateBean.setImageLocalUrl(imageLocalUrl);
                                        newStateBean.setSource(source);
                                        mList.add(newStateBean);
                                    }
                                    // Posted instead of updating inline, so the adapter swap and
                                    // refreshComplete run in handleMessage on the handler's
                                    // thread.
                                    final Message message = mHandler.obtainMessage();
                                    message.what = REFRESH;
                                    mHandler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(REFRESH);
                                }
                            }
                        });
            }

            @Override
            public void onLoadMore() {
                // Example: a response with count 5 and currentPageNum 5 means no request is made,
                // and the footer is ended at once with page unchanged. Before any response both
                // fields are 0, so load-more also returns at once.
                if (currentPageNum==count){
                    recyclerState.loadMoreComplete();
                    return;
                }
                // Incremented before the request so that the new value is the one sent.
                page++;//每加载一次 加载后面的一页 页数++
                //把当前页数作为参数传入，这样后台返回的是那一页的数据
                OkHttpUtils.get().url("http://203.0.113.10/userbasedrecommend/kxreportuserbasedrecommend")
                        .addParams("uuid", uuid)
                        .addParams("page", page + "")
                        .addParams("page.size", "10")
                        .build().connTimeOut(10000).readTimeOut(10000).readTimeOut(10000)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("ssss", e.toString());
                                ToastUtils.showShort(StateActivity.this, "网络错误");
                                // Steps back so a retry asks for the same page: if page 3 fails,
                                // page returns to 2, and the next load-more sends 3 again.
                                page--;
                                recyclerState.loadMoreComplete();

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                mlist_statenews.clear();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    count = jsonObject.getInt("count");
                                    currentPageNum = jsonObject.getInt("currentPageNum");
                                    JSONArray reportLists = jsonObject.getJSONArray("reportLists");
                                    // New beans are appended after the existing rows, so page 2
                                    // with 10 items grows mList from 10 to 20 before LOADMORE
                                    // notifies.
                                    for (int i = 0; i < reportLists.length(); i++) {
                                        JSONObject report = reportLists.getJSONObject(i);
                                        String reportId = report.getString("id");
                                        String title = report.getString("title");
                                        String publishTime = report.getString("publishTime");
                                        String publisher = report.getString("publisher");
                                        String imageLocalUrl = report.getString("imageLocalUrl");
                                        String source = report.getString("source");

                                        NewStateBean newStateBean = new NewStateBean();
                                        newStateBean.setId(reportId);
                                        newStateBean.setTitle(title);
                                        newStateBean.setPublishTime(publishTime);
                                        newStateBean.setPublisher(publisher);
                                        newStateBean.setImageLocalUrl(imageLocalUrl);
                                        newStateBean.setSource(source);
                                        mList.add(newStateBean);
                                    }
                                    final Message message = mHandler.obtainMessage();
                                    message.what = LOADMORE;
                                    mHandler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

    }


    /**
     * 网络请求拿到数据
     *
     * @param url
     */
    private void initData(String url) {
        // Sends the current page, which is 1 when called from onCreate.
        OkHttpUtils.get().url(url)
                .addParams("uuid", uuid)
                .addParams("page", page + "")
                .addParams("page.size", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast here: this load is not started by a pull, so there is no
                        // spinner to stop.
                        ToastUtils.showShort(StateActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mlist_statenews.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            count = jsonObject.getInt("count");
                            currentPageNum = jsonObject.getInt("currentPageNum");
                            JSONArray reportLists = jsonObject.getJSONArray("reportLists");
                            // Logs the total reported by the server next to the number of entries
                            // in this page.
                            Log.e("ssss",count+"   "+reportLists.length());
                            for (int i = 0; i < reportLists.length(); i++) {
                                JSONObject report = reportLists.getJSONObject(i);
                                String reportId = report.getString("id");
                                String title = report.getString("title");
                                String publishTime = report.getString("publishTime");
                                String publisher = report.getString("publisher");
                                String imageLocalUrl = report.getString("imageLocalUrl");
                                String source = report.getString("source");

                                NewStateBean newStateBean = new NewStateBean();
                                newStateBean.setId(reportId);
                                newStateBean.setTitle(title);
                                newStateBean.setPublishTime(publishTime);
                                newStateBean.setPublisher(publisher);
                                newStateBean.setImageLocalUrl(imageLocalUrl);
                                newStateBean.setSource(source);
                                mList.add(newStateBean);
                            }
                            // LOADNEWS is where the first adapter gets created; until it runs,
                            // newStateAdapter stays null.
                            final Message message = mHandler.obtainMessage();
                            message.what = LOADNEWS;
                            mHandler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Parses the JSON with Gson into StateNewsMore, keeps its latest and oldest markers, and
     * appends each content item in order to mlist_statenews.
     */
    private void parseStateNewsMore(String state) {
        StateNewsMore stateNewsMore = new Gson().fromJson(state, StateNewsMore.class);
        latestStr = stateNewsMore.getLatestStr();
        oldestStr = stateNewsMore.getOldestStr();
        for (int i = 0; i < stateNewsMore.getContent().size(); i++) {
            StateNewsMore.ContentBean contentBean = stateNewsMore.getContent().get(i);
            mlist_statenews.add(contentBean);
        }
    }
}
