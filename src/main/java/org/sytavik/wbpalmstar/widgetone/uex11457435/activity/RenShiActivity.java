/*
 * Lists the people the current user knows, loaded from the server in pages with pull-to-refresh
 * and load-more. The first page, a refresh and each further page all call the same friendslist
 * endpoint with the stored uuid. They differ only in the type parameter and in the firstId/lastId
 * cursors taken from the previous response. Each successful response updates the cursors, the
 * isfinal flag and the shared userlist, then posts a message to mHandler. mHandler either builds a
 * new RenshiAdapter over userlist or notifies the existing one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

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

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RenshiBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.RenshiAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class RenShiActivity extends BaseActivity {

    /**
     * Message codes for mHandler: the first page, an appended page and a refreshed list.
     */
    private static final int DATASUCCESS = 1;
    private static final int LOADMORE = 2;
    private static final int REFRESH = 3;
    @BindView(R.id.recycler_knowpeople)
    XRecyclerView recyclerKnowpeople;
    private String uuid;
    /**
     * Paging cursors from the last response; both empty means start from the beginning.
     */
    private String firstId = "";
    private String lastId = "";
    /**
     * The list the adapter displays. Refresh and load-more change it in place, while the first
     * load replaces it with the response's list.
     */
    private List<RenshiBean.Userlist> userlist = new ArrayList<>();
    private RenshiAdapter renshiAdapter;
    /**
     * Starts true, so load-more does nothing until the first response has said whether more pages
     * exist.
     */
    private Boolean isfinal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_renshi);
        ButterKnife.bind(this);

        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText("认识的人");
        uuid = (String) SPUtils.get(this, "uuid", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerKnowpeople.setLayoutManager(linearLayoutManager);
        recyclerKnowpeople.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader); //设置下拉刷新样式
        recyclerKnowpeople.setLoadingMoreProgressStyle(7);

        initdata();
        recyclerKnowpeople.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursors and clearing the list makes the request below fetch the
                // first page again. The adapter may still be null if the first load never produced
                // one.
                firstId = "";
                lastId = "";
                userlist.clear();
                if (renshiAdapter != null) {
                    renshiAdapter.notifyDataSetChanged();
                }
                OkHttpUtils.get()
                        .url("http://docservice.example/knowledgePush/user/techCommunty.htm")
                        .addParams("operationType", "friendslist")
                        .addParams("userId", uuid)
                        .addParams("type", "")
                        .addParams("firstId", firstId)
                        .addParams("lastId", lastId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                recyclerKnowpeople.refreshComplete();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The spinner is stopped before parsing, so it ends even when
                                // parsing fails.
                                recyclerKnowpeople.refreshComplete();
                                RenshiBean renshiBean = new Gson().fromJson(response, RenshiBean.class);
                                firstId = renshiBean.firstId;
                                lastId = renshiBean.lastId;
                                isfinal = renshiBean.isfinal;
                                // userlist was cleared above, so this adds the fresh first page;
                                // REFRESH then rebuilds the adapter over it.
                                userlist.addAll(renshiBean.userlist);

                                Message message = mHandler.obtainMessage();
                                message.what = REFRESH;
                                mHandler.sendMessage(message);

                            }
                        });
            }

            @Override
            public void onLoadMore() {
                // No request is made once the server has reported the last page, but
                // loadMoreComplete is still called so the footer spinner stops.
                if (isfinal) {
                    recyclerKnowpeople.loadMoreComplete();
                    return;
                } else {
                    OkHttpUtils.get()
                            .url("http://docservice.example/knowledgePush/user/techCommunty.htm")
                            .addParams("operationType", "friendslist")
                            .addParams("userId", uuid)
                            .addParams("type", "up")
                            .addParams("firstId", firstId)
                            .addParams("lastId", lastId)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    recyclerKnowpeople.loadMoreComplete();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    recyclerKnowpeople.loadMoreComplete();
                                    RenshiBean renshiBean = new Gson().fromJson(response, RenshiBean.class);
                                    firstId = renshiBean.firstId;
                                    lastId = renshiBean.lastId;
                                    isfinal = renshiBean.isfinal;
                                    // New users are appended to the existing list, so LOADMORE
                                    // only needs to notify the adapter.
                                    userlist.addAll(renshiBean.userlist);

                                    Message message = mHandler.obtainMessage();
                                    message.what = LOADMORE;
                                    mHandler.sendMessage(message);
                                }
                            });
                }
            }
        });
    }


    /**
     * Turns each message code into an adapter action: DATASUCCESS and REFRESH both create a new
     * adapter over userlist and set it, while LOADMORE only notifies the current one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATASUCCESS:
                    renshiAdapter = new RenshiAdapter(userlist);
                    recyclerKnowpeople.setAdapter(renshiAdapter);
                    break;
                case LOADMORE:
                    renshiAdapter.notifyDataSetChanged();
                    break;
                case REFRESH:
                    renshiAdapter = new RenshiAdapter(userlist);
                    recyclerKnowpeople.setAdapter(renshiAdapter);
                    break;
            }
        }
    };

    /**
     * Fetches the first page with empty cursors; errors are ignored, leaving the list empty.
     */
    private void initdata() {
        OkHttpUtils.get()
                .url("http://docservice.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "friendslist")
                .addParams("userId", uuid)
                .addParams("type", "")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        RenshiBean renshiBean = new Gson().fromJson(response, RenshiBean.class);
                        lastId = renshiBean.lastId;
                        // A lastId of "0" stops here: firstId, isfinal and the list keep their
                        // defaults, so isfinal stays true and no adapter is set.
                        if (lastId.equals("0")) return;
                        firstId = renshiBean.firstId;
                        isfinal = renshiBean.isfinal;
                        // Replaces the list reference; the adapter built for DATASUCCESS uses this
                        // new list, and later refresh and load-more calls change it in place.
                        userlist = renshiBean.userlist;

                        Message message = mHandler.obtainMessage();
                        message.what = DATASUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }
}
