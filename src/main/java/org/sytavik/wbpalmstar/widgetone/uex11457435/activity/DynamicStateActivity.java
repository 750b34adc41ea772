/*
 * Shows a list of dynamic entries for the user whose id arrives in the "uuid" intent extra, using
 * a recycler view fed from mList. Three requests (initial, refresh, load more) send GET requests
 * to the same server endpoint, parse the JSON array into MystateEntity objects, and then replace
 * or extend mList before notifying the adapter. Completion is signalled through mHandler, which
 * dismisses the loading dialog or ends the recycler's refresh and load-more indicators. onCreate
 * shows the dialog before the first request, and onResume repeats the initial request whenever the
 * screen comes back to the front.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.DividerItemDecoration;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.MyStateListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate.MystateEntity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/*
 * 我的动态
 *
 * */
public class DynamicStateActivity extends BaseActivity {
    @BindView(R.id.tv_mydynamic)
    TextView tvMydynamic;
    /**
     * Passed to the adapter in initViews; every request callback changes it in place (clear, add)
     * and then calls notifyDataSetChanged.
     */
    private List<MystateEntity> mList = new ArrayList<MystateEntity>();

    @BindView(R.id.xrecycler_mystate)
    XRecyclerView xrecyclerDynamic;
    private MyStateListAdapter myStateListAdapter;
    private String uuid;

    /**
     * Message codes handled by mHandler; each request callback posts one of them after it
     * processes its response.
     */
    private static final int CIRCLEDATA_SUCCESS = 1;
    private static final int LOAD_MORE = 2;
    private static final int REFRESH = 3;
    private static final int NETWORK_ERROR = 4;
    /**
     * Loading dialog shown in onCreate and dismissed after the first response, a JSON error or a
     * network failure.
     */
    CustomDialog customDialog;

    /**
     * Created with the default constructor during construction on the main thread, so it is tied
     * to that thread's looper and handleMessage runs where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CIRCLEDATA_SUCCESS:
                    if (customDialog != null) {
                        Log.e("ssss", "123");
                        customDialog.dismiss();
                    }

                    break;
                case LOAD_MORE:
                    xrecyclerDynamic.loadMoreComplete();
                    break;
                case REFRESH:
                    xrecyclerDynamic.refreshComplete();
                    break;
                // A failure may come from either gesture, so both indicators are stopped before
                // the toast.
                case NETWORK_ERROR:
                    xrecyclerDynamic.loadMoreComplete();
                    xrecyclerDynamic.refreshComplete();
                    ToastUtils.showShort(DynamicStateActivity.this, "网络错误");
                default:
                    break;
            }
        }
    };
    /**
     * Paging ids; onResume resets both to empty before it reloads.
     */
    private String firstId = "";
    private String lastId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the content is set, so the ButterKnife fields exist before
        // any of them are used.
        BaseSetContentView(R.layout.activity_dynamic_state);
        ButterKnife.bind(this);
        uuid = getIntent().getStringExtra("uuid");
        // Without an id there is nothing to query, so the screen closes. Returning skips the
        // dialog and the request. Because finish is called inside onCreate, the system goes
        // straight to onDestroy, so onResume's request is not sent either.
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.show(this, "uuid is null", Toast.LENGTH_SHORT);
            this.finish();
            return;
        }
        // The title depends on whether BaseUtils.isMine reports this id as the current user's.
        if (BaseUtils.isMine(this, uuid)) {
            getmTextView_title().setText("我的动态");
        } else {
            getmTextView_title().setText("动态");
        }
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // Shown before initData so the dialog covers the wait for the first response.
        customDialog = new CustomDialog(DynamicStateActivity.this, R.style.CustomDialog);
        customDialog.show();
        initData();
        initViews();
        initViewValues();
    }

    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerDynamic.setLayoutManager(linearLayoutManager);
        xrecyclerDynamic.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclerDynamic.setLoadingMoreProgressStyle(7);
        xrecyclerDynamic.addItemDecoration(new DividerItemDecoration(this));
        myStateListAdapter = new MyStateListAdapter(this, mList);
        xrecyclerDynamic.setAdapter(myStateListAdapter);
        // Both gestures start disabled, so refresh and loadmore run only after these flags are
        // turned on.
        xrecyclerDynamic.setPullRefreshEnabled(false); // 是否可以下拉刷新
        xrecyclerDynamic.setLoadingMoreEnabled(false); // 是否可以上拉加载
        xrecyclerDynamic.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();

            }

            @Override
            public void onLoadMore() {
                loadmore();

            }
        });
    }

    public void initViewValues() {

    }

    //获取数据源
    private void initData() {
        OkHttpUtils.get()
                .url("http://app-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "myDynamicInfor")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "up")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismissed directly here because NETWORK_ERROR only stops the recycler
                        // indicators and shows the toast.
                        customDialog.dismiss();
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An exact "[]" counts as no entries: the dialog closes and the
                        // empty-state text is shown. Other empty arrays, such as "[ ]" with a
                        // space, go through parsing, find length 0, leave mList as it was and
                        // close the dialog through CIRCLEDATA_SUCCESS without showing that text.
                        if (response.equals("[]")) {
                            customDialog.dismiss();
                            tvMydynamic.setVisibility(View.VISIBLE);
                        } else {
                            // An empty body only closes the dialog; text that is not a JSON array
                            // ends in the catch below, which also closes it.
                            if (!"".equals(response)) {
                                JSONArray jsonArray;
                                try {
                                    // Parsed here only to check that the body is a non-empty
                                    // array; JsonUtils then converts the same string into
                                    // entities.
                                    jsonArray = new JSONArray(response);
                                    if (null != jsonArray && jsonArray.length() > 0) {
                                        List<MystateEntity> resultData = JsonUtils.getListObject(response, MystateEntity.class);
                                        if (null != resultData && resultData.size() > 0) {
                                            // Replacing rather than appending keeps a repeated
                                            // request, e.g. from onResume, from duplicating rows:
                                            // 5 rows shown plus 5 returned still gives 5.
                                            if (mList.size() > 0) {
                                                mList.clear();
                                            }
                                            for (MystateEntity value : resultData) {
                                                mList.add(value);
                                            }
                                            myStateListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    // Sent whenever parsing succeeds, even when no rows came back,
                                    // so the dialog closes on any valid array.
                                    Message message = mHandler.obtainMessage();
                                    message.what = CIRCLEDATA_SUCCESS;
                                    Bundle bundle = new Bundle();
                                    mHandler.sendMessage(message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    customDialog.dismiss();
                                }
                            } else {
                                customDialog.dismiss();
                            }

                        }
                    }
                });
    }

    //加载更多
    private void loadmore() {
        // Appends the returned rows after the existing ones without clearing, so 10 rows shown
        // plus 10 returned gives 20; the request uses the same parameters as initData.
        Log.e("ssss", lastId + "");
        OkHttpUtils.get()
                .url("http://app-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "myDynamicInfor")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "up")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!"".equals(response)) {
                            JSONArray jsonArray;
                            try {
                                jsonArray = new JSONArray(response);
                                if (null != jsonArray && jsonArray.length() > 0) {
                                    List<MystateEntity> resultData = JsonUtils.getListObject(response, MystateEntity.class);
                                    if (null != resultData && resultData.size() > 0) {
                                        for (MystateEntity value : resultData) {
                                            mList.add(value);
                                        }
                                        myStateListAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Posted after a successful parse, even with zero rows, so the
                                // load-more indicator is released.
                                Message message = mHandler.obtainMessage();
                                message.what = LOAD_MORE;
                                Bundle bundle = new Bundle();
                                mHandler.sendMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //刷新
    private void refresh() {
        // Same request as initData, but it replaces mList and ends the pull-down indicator through
        // REFRESH instead of touching the dialog.
        OkHttpUtils.get()
                .url("http://app-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "myDynamicInfor")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "up")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!"".equals(response)) {
                            JSONArray jsonArray;
                            try {
                                jsonArray = new JSONArray(response);
                                if (null != jsonArray && jsonArray.length() > 0) {
                                    List<MystateEntity> resultData = JsonUtils.getListObject(response, MystateEntity.class);
                                    if (null != resultData && resultData.size() > 0) {
                                        if (mList.size() > 0) {
                                            mList.clear();
                                        }
                                        for (MystateEntity value : resultData) {
                                            mList.add(value);
                                        }
                                        myStateListAdapter.notifyDataSetChanged();
                                    }
                                }
                                Message message = mHandler.obtainMessage();
                                message.what = REFRESH;
                                Bundle bundle = new Bundle();
                                mHandler.sendMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate on first launch, so
        // the list is requested twice then; initData replaces rows on success, so they do not
        // double.
        firstId = "";
        lastId = "";
        initData();
    }
}
