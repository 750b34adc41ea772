/*
 * Shows a paged list of recommended entries fetched from a remote service, with swipe-to-refresh
 * for the first page and scroll-to-bottom loading for later pages. initData and loadMore send the
 * same GET request, carrying the cursor pair firstId and lastId. Each response is parsed, its list
 * and new cursors are stored, and a message is posted to mHandler. The handler builds the adapter
 * for a first page or notifies it after a later page. onRefresh resets the cursors to empty and
 * fetches again, so loading more is refused until a first page has returned its cursors.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuMore;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TuiJianBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.ThemeMoreAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class ThemeMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.xrecycler_thememore)
    XRecyclerView xrecyclerThememore;
    private ImageButton mImageButton;
    private ThemeMoreAdapter themeMoreAdapter;
    private String uuid;
    private List<String> mlist = new ArrayList<>();
    private List<TuiJianBean.Lists> mlist_recommend = new ArrayList<>();
    /**
     * Holds the displayed entries: initData replaces it with each first page, and loadMore appends
     * later pages to it before the adapter is notified.
     */
    private List<TiLuMore.TilulistBean> tilulist;

    private static final int DATA_SUCCESS = 1;
    private static final int LOAD_MORE = 2;
    private LinearLayout mLinearLayout;
    /**
     * Paging cursor set from each response; empty means no page has arrived yet, which the first
     * request sends and loadMore checks for.
     */
    private String firstId = "";
    private String lastId = "";
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Handles the outcome of both requests. DATA_SUCCESS puts in a new adapter over the first
     * page, LOAD_MORE closes the footer spinner and redraws, and 0, sent when the first-page
     * request fails, only stops the refresh spinner.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATA_SUCCESS:
                    // With an empty or missing first page, the previous adapter stays in place and
                    // only the spinner stops.
                    if (tilulist == null || tilulist.isEmpty()) {
                        swiperefresh.setRefreshing(false);
                        return;
                    }
                    themeMoreAdapter = new ThemeMoreAdapter(tilulist);
                    xrecyclerThememore.setAdapter(themeMoreAdapter);
                    swiperefresh.setRefreshing(false);
                    break;
                case LOAD_MORE:
                    xrecyclerThememore.loadMoreComplete();
                    themeMoreAdapter.notifyDataSetChanged();
                    break;
                case 0:
                    swiperefresh.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_theme_more);
        ButterKnife.bind(this);
        getmTextView_title().setText("题录推荐");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // Read before initData runs, because every request sends it.
        uuid = (String) SPUtils.get(ThemeMoreActivity.this, "uuid", "");
        swiperefresh.setBackgroundColor(Color.TRANSPARENT);
        swiperefresh.setColorSchemeColors(Color.parseColor("#3da0f8"));
        swiperefresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerThememore.setLayoutManager(layoutManager);
        xrecyclerThememore.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclerThememore.setLoadingMoreProgressStyle(7);

        initData();
        xrecyclerThememore.setPullRefreshEnabled(false);//下拉刷新
        //添加头部
        View view = View.inflate(this, R.layout.thememore_header, null);
        mImageButton = (ImageButton) view.findViewById(R.id.imageBtn_sublit);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_thememore_fenlei);
        xrecyclerThememore.addHeaderView(view);
        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThemeMoreActivity.this, CreateSubjectActivity.class));
            }
        });
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThemeMoreActivity.this, ClassificationActivity.class));
            }
        });

        //设置回调方法，实现上拉加载
        xrecyclerThememore.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }


    private void loadMore() {
        Log.e("ssss", "firstId:" + firstId + "lastId:" + lastId);
        // Without cursors from an earlier response there is nothing to page from, so the footer
        // closes at once. For example, right after onRefresh both cursors are empty until initData
        // answers.
        if (TextUtils.isEmpty(firstId) || TextUtils.isEmpty(lastId)) {
            xrecyclerThememore.loadMoreComplete();
            return;
        }
        OkHttpUtils
                .get()
                .url("http://papers.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getMoreTiu")
                .addParams("uuid", uuid)
                .addParams("type", "up")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        xrecyclerThememore.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("ssss", response);
                        Gson gson = new Gson();
                        TiLuMore tiLuMore = gson.fromJson(response, TiLuMore.class);
                        // The cursors are replaced by the response's, so the next scroll asks for
                        // the page after this one.
                        firstId = tiLuMore.getFirstId();
                        lastId = tiLuMore.getLastId();
                        List<TiLuMore.TilulistBean> tilulist = tiLuMore.getTilulist();

                        // The local list shadows the field, so the qualified name is needed to
                        // append to the displayed list.
                        ThemeMoreActivity.this.tilulist.addAll(tilulist);
                        Message msg = mHandler.obtainMessage();
                        msg.what = LOAD_MORE;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    private void initData() {
        OkHttpUtils
                .get()
                .url("http://papers.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getMoreTiu")
                .addParams("uuid", uuid)
                .addParams("type", "up")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new Gson();
                        TiLuMore tiLuMore = gson.fromJson(response, TiLuMore.class);
                        firstId = tiLuMore.getFirstId();
                        lastId = tiLuMore.getLastId();
                        // The field is replaced rather than appended to, so DATA_SUCCESS gets a
                        // fresh first page.
                        tilulist = tiLuMore.getTilulist();
                        Message msg = mHandler.obtainMessage();
                        msg.what = DATA_SUCCESS;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Clearing the cursors makes initData ask for the first page again and makes loadMore
        // return early until that answer arrives.
        firstId = "";
        lastId = "";

        // The old entries are dropped before the new first page replaces the field.
        if (tilulist != null && !tilulist.isEmpty()){
            tilulist.clear();
        }
        initData();

    }

}
