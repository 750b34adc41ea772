/*
 * Shows a paged list of experts in an XRecyclerView, fetched by GET from one content endpoint with
 * the operation getMoreExpert. onCreate reads the user id from shared preferences and calls
 * initData. Each of the three request methods parses the JSON response with Gson into
 * MoreExpertBean and stores the returned firstId and lastId cursors and expert list in fields. It
 * then posts a message to mHandler, which updates the view. The DATASUCCESS message, sent only by
 * initData, attaches the refresh and load-more listener, so refresh and loadmore can run only
 * after the first request has answered, with success or error.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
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

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MoreExpertBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.MoreExpertAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

/*
 * 更多专家
 */
public class MoreExpertActivity extends BaseActivity  {
    /**
     * Values for Message.what that tell mHandler whether the list came from the first load, a
     * load-more page or a refresh.
     */
    private static final int DATASUCCESS = 1;
    private static final int LOADMORESUCCESS = 2;
    private static final int REFRESHSUCCESS = 3;
    /**
     * Paging cursors returned by the server with each page and sent back on the next request. Both
     * empty means no cursor: the first load and refresh send that to get the first page, and it
     * makes loadmore stop without a request.
     */
    private String firstId = "";
    private String lastId = "";
    @BindView(R.id.xrecycl_moreexpert)
    XRecyclerView xrecyclMoreexpert;
    /**
     * Current expert rows: initData and refresh replace the list and loadmore appends to it; it
     * stays null until the first response or error arrives.
     */
    private List<MoreExpertBean.Expertlist> expertlist;
    private MoreExpertAdapter moreExpertAdapter;
    /**
     * User id read from shared preferences in onCreate, with an empty string if none is stored,
     * and sent as userId on every request.
     */
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_more_expert);
        ButterKnife.bind(this);
        getmTextView_title().setText("专家列表");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclMoreexpert.setLayoutManager(linearLayoutManager);
        // 刷新和加载更多的进度动画样式
        xrecyclMoreexpert.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclMoreexpert.setLoadingMoreProgressStyle(7);
        uuid = (String) SPUtils.get(this, "uuid", "");
        // Called after uuid is read because the request sends it.
        initData();
    }

    /*
    *
    * 上拉加载更多
    * */
    private void loadmore() {
        Log.d("LJLog", "firstId=" + firstId + ",lastId=" + lastId);
        // With no cursor, for example after a response that left both firstId and lastId empty,
        // there is nothing to ask for, so the footer spinner is stopped and no request goes out.
        if (TextUtils.isEmpty(firstId) && TextUtils.isEmpty(lastId)) {
            xrecyclMoreexpert.loadMoreComplete();
            return;
        }
        // Same endpoint and parameters as initData, but with the current cursors and type "up",
        // the value that marks a load-more request; refresh and initData send an empty type.
        OkHttpUtils.get().url("http://service.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getMoreExpert")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("type", "up")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stops the footer spinner on failure; the cursors and list stay as they were, so
                // the next pull asks for the same page again.
                xrecyclMoreexpert.loadMoreComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MoreExpertBean moreExpertBean = gson.fromJson(response, MoreExpertBean.class);
                // The new cursors overwrite the old ones, so each load-more continues from the
                // page just received.
                firstId = moreExpertBean.firstId;
                lastId = moreExpertBean.lastId;
                // Appended in place. The LOADMORESUCCESS case only notifies the existing adapter,
                // so the new rows appear only if that adapter reads this same list object.
                expertlist.addAll(moreExpertBean.expertlist);
                Message message = mHandler.obtainMessage();
                message.what = LOADMORESUCCESS;
                mHandler.sendMessage(message);
            }
        });


    }

    /*
    * 下拉刷新
    * */
    private void refresh() {
        // Cursors are cleared before the request is built so the server is asked for the first
        // page, as in initData.
        firstId = "";
        lastId = "";
        OkHttpUtils.get().url("http://service.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getMoreExpert")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("type", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the header animation; the list on screen is left unchanged.
                xrecyclMoreexpert.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ssss", response);
                // Old rows are cleared before the field is pointed at the new list.
                if (!expertlist.isEmpty()) {
                    expertlist.clear();
                }
                Gson gson = new Gson();
                MoreExpertBean moreExpertBean = gson.fromJson(response, MoreExpertBean.class);
                firstId = moreExpertBean.firstId;
                lastId = moreExpertBean.lastId;
                // expertlist now refers to the parsed list, so REFRESHSUCCESS builds a new adapter
                // around it instead of notifying the old one.
                expertlist = moreExpertBean.expertlist;
                Message message = mHandler.obtainMessage();
                message.what = REFRESHSUCCESS;
                mHandler.sendMessage(message);
            }
        });
    }


    /*
    *
    * 初始化
    * */
    private void initData() {
        // First-page request with empty cursors, sent once from onCreate.
        OkHttpUtils.get().url("http://service.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getMoreExpert")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("type", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ssss", e.toString());
                // Shows an empty list and attaches the loading listener so pull-to-refresh can
                // request the first page again.
                expertlist = new ArrayList<>();
                mHandler.sendEmptyMessage(DATASUCCESS);
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MoreExpertBean moreExpertBean = gson.fromJson(response, MoreExpertBean.class);
                firstId = moreExpertBean.firstId;
                lastId = moreExpertBean.lastId;
                expertlist = moreExpertBean.expertlist;
                Message message = mHandler.obtainMessage();
                message.what = DATASUCCESS;
                mHandler.sendMessage(message);
            }
        });
    }

    /*
    * 在主线程中更新列表
    * */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that created the activity, which is the main
            // thread, so every view update happens there whatever thread the network callbacks ran
            // on.
            switch (msg.what) {
                case DATASUCCESS:
                    moreExpertAdapter = new MoreExpertAdapter(expertlist);
                    xrecyclMoreexpert.setAdapter(moreExpertAdapter);
                    // The listener is attached only here, after the first list is in place, so
                    // pull-to-refresh and load-more cannot start before initData has answered.
                    xrecyclMoreexpert.setLoadingListener(new XRecyclerView.LoadingListener() {
                        @Override
                        public void onRefresh() {
                            refresh();
                        }

                        @Override
                        public void onLoadMore() {
                            loadmore();
                        }
                    });
                    break;
                case LOADMORESUCCESS:
                    // Stops the footer spinner and redraws with the rows that loadmore added.
                    xrecyclMoreexpert.loadMoreComplete();
                    moreExpertAdapter.notifyDataSetChanged();
                    break;
                case REFRESHSUCCESS:
                    xrecyclMoreexpert.refreshComplete();
                    moreExpertAdapter = new MoreExpertAdapter(expertlist);
                    xrecyclMoreexpert.setAdapter(moreExpertAdapter);
                    break;
            }

        }
    };


}
