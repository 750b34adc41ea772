/*
 * Shows paged keyword search results from a remote content endpoint and lets the user subscribe to
 * the searched keyword. onCreate reads the saved login JSON, sets up the pull-to-refresh list and
 * a sortable header, and fires the first request. Every request goes through getInfo, whose
 * callback appends results to the shared lists buffer and either installs a new adapter (page 0)
 * or refreshes the existing one. Subscribing chains two requests: saveSubscriptions sends the
 * keyword, then getMySubscribe reloads the user's channels into the local database, broadcasts,
 * sets isDingYue and finishes with RESULT_OK. The fields page, word, searchType and lists are
 * shared state that each trigger resets or advances before calling getInfo.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.IntelligenceSubBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LoginBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SubSearshBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubSearshAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_searsh)
    Button btSearsh;
    @BindView(R.id.recycler_search)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_dingyue)
    TextView tvDingyue;
    @BindView(R.id.tv_keyword_search)
    TextView tvKeywordSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private int disy;
    /**
     * Zero-based page index sent as nextPage; reset to 0 on refresh, new search and sort toggle,
     * incremented on load-more, and stepped back when that page's request fails.
     */
    private int page;
    private SubSearshAdapter subSearshAdapter;
    private LoginBean loginBean;
    /**
     * Sort field sent as sortField; starts as "score" and each tap on the header icon flips it
     * between "score" and "date".
     */
    private String searchType = "score";
    /**
     * Accumulates results across pages; the adapter built for page 0 is given this same list, so
     * later pages only append and notify.
     */
    private List<SubSearshBean.Content> lists = new ArrayList<>();
    private Boolean isShow = false;
    private View header;
    private ImageView picPaiXu;
    private String word;
    /**
     * Becomes true only after a subscription completes; from then on back navigation calls
     * ActivityManager exit rather than only finishing this screen.
     */
    private Boolean isDingYue = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        getRelativeLayout().setVisibility(View.GONE);
        // Without stored login info the method returns here, so the list, click listeners and
        // header are never set up, no search runs and loginBean stays null.
        String loginInfo = (String) SPUtils.get(getApplicationContext(), "loginInfo", "");
        if (TextUtils.isEmpty(loginInfo)) {
            return;
        }
        loginBean = new Gson().fromJson(loginInfo, LoginBean.class);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(llm);
        //设置动画效果
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        /**
         * 获取搜索的内容，并调用接口
         */
        word = getIntent().getStringExtra("content");
        // The keyword passed under "content" fills the edit box and runs as the first query at
        // page 0 with score sort.
        etSearch.setText(word);
        getInfo(word, page, searchType);
        tvDingyue.setOnClickListener(listener);
        btSearsh.setOnClickListener(listener);
        ivBack.setOnClickListener(listener);
        //设置下拉刷新
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the accumulated results and restarts at page 0, so the response
                // builds a new adapter.
                lists.clear();
                page = 0;
                getInfo(word, page, searchType);
                // getInfo is asynchronous, so the refresh indicator is stopped as soon as the
                // request is queued rather than when the response arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; if it fails, onError in getInfo steps page back so
                // the next load-more asks for the same page again.
                page++;
                getInfo(word, page, searchType);
                xRecyclerView.loadMoreComplete();
            }
        });
        //设置图标的正倒序
        header = LayoutInflater.from(this).inflate(R.layout.recycler_search_header, (ViewGroup) this.findViewById(android.R.id.content), false);
        picPaiXu = (ImageView) header.findViewById(R.id.iv_content);
        picPaiXu.setOnClickListener(listener);
        xRecyclerView.addHeaderView(header);
    }


    /**
     * 切换菜单的显示和隐藏
     */
    private void hideToolbar() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(header, View.TRANSLATION_Y, 0, -header.getHeight());
        animator.setDuration(500);
        animator.start();
    }

    private void showToolbar() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(header, View.TRANSLATION_Y, -header.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 点击监听
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.iv_back:
                if (isDingYue) {
                    ActivityManager.getInstance().exit();
                } else {
                    finish();
                }
                break;
            case R.id.tv_dingyue:
                saveSubscriptions(word);
                break;
            // Sort toggle: clears results and restarts at page 0 with the other sort field, e.g.
            // "score" becomes "date" and the next tap turns it back to "score".
            case R.id.iv_content:
                picPaiXu.setImageResource(R.drawable.xgdpx);
                lists.clear();
                page = 0;
                searchType = searchType == "date" ? "score" : "date";
                getInfo(word, page, searchType);
                break;
            case R.id.bt_searsh:
                page = 0;
                // A new search stores the trimmed text in the shared word, so later refreshes and
                // load-mores reuse it.
                word = etSearch.getText().toString().trim();
                lists.clear();
                getInfo(word, page, searchType);
                break;
            default:
                break;
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed still runs after exit, so this activity finishes in either case.
        if (isDingYue) {
            ActivityManager.getInstance().exit();
        }
        super.onBackPressed();
    }


    /**
     * 获取搜索结果的接口调用
     */
    private void getInfo(String word, int page, String searchType) {
        // Shows the queried keyword in the label before the response arrives.
        tvKeywordSearch.setText(word);
        // Reads loginBean.id, so this needs onCreate to have parsed the login info.
        OkHttpUtils.get()
                .url("http://server.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "search")
                .addParams("userId", "" + loginBean.id)
                .addParams("searchWord", word)
                .addParams("sortField", searchType)
                .addParams("nextPage", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The parameter page is the page this request asked for; the field is only
                        // stepped back if nothing has moved it since, e.g. a failed page 3 with
                        // the field still 3 sets it to 2, while a failure at page 0 leaves 0.
                        if (page > 0 && SearchActivity.this.page == page) {
                            SearchActivity.this.page--;
                        }
                        ToastUtils.showShort(getApplicationContext(), "加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SubSearshBean bean = new Gson().fromJson(response, SubSearshBean.class);
                        List<SubSearshBean.Content> content = bean.content;

                        // An empty page adds nothing; an existing adapter is still notified so a
                        // list just cleared by refresh, sort or new search is redrawn empty.
                        if (content.size() == 0) {
                            if (subSearshAdapter != null) {
                                subSearshAdapter.notifyDataSetChanged();
                            }
                            return;
                        }


                        lists.addAll(content);


                        // Chooses by the current field rather than the requested page: at page 0 a
                        // new adapter wraps lists, otherwise the existing adapter is notified.
                        if (SearchActivity.this.page == 0) {
                            subSearshAdapter = new SubSearshAdapter(lists);
                            xRecyclerView.setAdapter(subSearshAdapter);
                        } else {
                            subSearshAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取我的订阅频道并存入本地
     */
    public void getMySubscribe() {
        //拿到网络传进来的值，请求接口存入到通道表中去
        OkHttpUtils
                .get()
                .url("http://server.example/knowledgePush/user/user.htm")
                .addParams("type", "getMyChannel")
                .addParams("userId", "" + SPUtils.get(getApplicationContext(), "uuid", ""))
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is not checked: any response leads to the toast, the flag, the
                        // broadcast, the local channel rewrite and finish.
                        ToastUtils.showShort(getApplicationContext(), "订阅成功");

                        //订阅成功后发送广播
                        isDingYue = true;
                        sendDingYueBroadcast();

                        Gson gson = new Gson();
                        // The response is a bare JSON array; wrapping it as the value of a lists
                        // key lets Gson map it onto IntelligenceSubBean.lists.
                        String wrappedJson = "{lists:" + response + "}";
                        IntelligenceSubBean intelligenceSubBean = gson.fromJson(wrappedJson, IntelligenceSubBean.class);
                        List<IntelligenceSubBean.Lists> channels = intelligenceSubBean.lists;
                        // Rows with selected = 1 are removed before the server list is inserted,
                        // so earlier selected rows are replaced while other rows stay.
                        DataSupport.deleteAll(ChannelItem.class, "selected=?", "1");
                        // index starts at 0 and num at 1, so the first channel is saved as (0,
                        // name, 1, 1) and the second as (1, name, 2, 1); the trailing 1 is the
                        // same for every row.
                        int index = 0;
                        int num = 1;
                        for (IntelligenceSubBean.Lists channel : channels) {
                            ChannelItem channelItem = new ChannelItem(index++, channel.channleName, num++, 1);
                            channelItem.save();
                        }
                        // Hands RESULT_OK with an empty intent to the activity that started this
                        // one for a result, then closes this screen.
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
    }

    /**
     * 订阅
     *
     * @param word 订阅的关键词
     */
    private void saveSubscriptions(String word) {
        Log.e("ssss", SPUtils.get(getApplicationContext(), "uuid", "") + "   " + word);
        // Uses the stored uuid rather than loginBean.id as user id; the keyword serves as both
        // channel title and channel keyword, with content type "1".
        OkHttpUtils
                .get()
                .url("http://server.example/knowledgePush/user/user.htm")
                .addParams("type", "saveOrderChannel")
                .addParams("userId", "" + SPUtils.get(getApplicationContext(), "uuid", ""))
                .addParams("appversion", "app2")
                .addParams("channelTitle", word)
                .addParams("channelKeyword", word)
                .addParams("channelContentType", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss", "订阅次：" + e.toString());
                        ToastUtils.showShort(getApplicationContext(), "订阅失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "订阅次：" + response);
                        //调用 getMyChannel接口
                        getMySubscribe();
                    }
                });
    }

    /**
     * 发送广播
     */
    private void sendDingYueBroadcast() {
        // Implicit broadcast with action DINGYUE and no extras; receivers registered for that
        // action learn a subscription was added.
        Intent intent = new Intent();
        intent.setAction("DINGYUE");
        sendBroadcast(intent);
    }

}
