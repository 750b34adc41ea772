/*
 * Shows one hot topic as a header with its image, title, abstract, participant count and avatar
 * strip, above a paged list of posts. Every request is a GET to the same endpoint, chosen by
 * operationType: topicdetail fills the header, topiccontent loads posts, and topicTotalperson
 * loads participants. Posts are kept in the static JsonUtils.ht_mList, which DynamicAdapter
 * renders. The firstId and lastId cursors returned by each topiccontent response drive paging.
 * Response callbacks update the lists and views directly, then post a code to mHandler, which
 * stops spinners or shows a network-error toast. onCreate starts requests before initViews runs,
 * and their callbacks use the header views and dynamicAdapter that initViews assigns.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PublishActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.DynamicAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.DividerItemDecoration;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.HotTopicConrtentListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.JoinPseraonListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.JsonPersonAllBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.JsonPersonBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.HorizontalListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class HotTopicConrtentListActivity extends BaseActivity {


    /**
     * ButterKnife fills this in ButterKnife.bind. Its own pull-to-refresh is turned off in
     * initViews, so it only drives load-more, while swiperefresh handles the pull gesture.
     */
    @BindView(R.id.xrecycler_hottopiccontent)
    XRecyclerView xrecyclerDynamic;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Codes that callbacks post to mHandler. Only REFRESH, LOAD_MORE and NETWORK_ERROR cause any
     * action; the other codes reach empty cases.
     */
    private static final int CIRCLEDATA_SUCCESS = 1;
    private static final int LOAD_MORE = 2;
    private static final int REFRESH = 3;
    private static final int NETWORK_ERROR = 4;
    private static final int JOINPERSON = 6;
    private static final int ABOUTSTATE = 7;
    private DynamicAdapter dynamicAdapter;
    private HotTopicConrtentListAdapter conrtentListAdapter;
    /**
     * User id read from SPUtils, defaulting to "" when absent, and sent as userId on every
     * request.
     */
    private String uuid;
    /**
     * Topic id taken from the launching intent. It is sent on every request and handed to
     * PublishActivity as "id".
     */
    private String currentId;
    private View header;
    private LayoutInflater inflater = null;
    /**
     * Header values start from intent extras. When the photo extra is empty, getHotTopicInfo
     * replaces all three with server values.
     */
    private String headImag = "";
    private String headTitle = "";
    private String headContent = "";
    private JoinPseraonListAdapter joinPseraonListAdapter = null;
    /**
     * Backing list for joinPseraonListAdapter. It is refilled in place, never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private List<JsonPersonBean> jsonPersonBeanList = null;

    private HorizontalListView hottopicconrtentlistheadview_hlv;
    private ImageView hottopicconrtentlistheadview_photo_img;
    private TextView hottopicconrtentlistheadview_title_tv;
    private TextView hottopicconrtentlistheadview_dianzanbtn_tv;
    private TextView hottopicconrtentlistheadview_cotent_tv;
    private TextView hottopicconrtentlistheadview_addtopic_tv;
    /**
     * Runs on the main thread and ends the refresh and load-more indicators once a request
     * finishes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ABOUTSTATE:
                    break;
                case CIRCLEDATA_SUCCESS:
                    break;
                case REFRESH:
                    swiperefresh.setRefreshing(false);
                    xrecyclerDynamic.refreshComplete();
                    break;
                case LOAD_MORE:
                    xrecyclerDynamic.loadMoreComplete();
                    break;
                case JOINPERSON:
                    break;
                // Any of the five request methods may post this, so it ends both the swipe and the
                // XRecyclerView refresh and load-more states.
                case NETWORK_ERROR:
                    swiperefresh.setRefreshing(false);
                    xrecyclerDynamic.loadMoreComplete();
                    xrecyclerDynamic.refreshComplete();
                    ToastUtils.showShort(HotTopicConrtentListActivity.this, "网络错误");
                    break;
            }
        }
    };
    /**
     * Paging cursors copied from the last topiccontent response. loadmore sends lastId, so if the
     * first page returns lastId "L1", the next page is requested with lastId=L1 and then lastId
     * moves on. Both are reset to "" before initData to get the first page again.
     */
    private String firstId = "";
    private String lastId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.hottopicconrtentlist_activity);
        inflater = LayoutInflater.from(this);
        // Inflated with no parent and added to the recycler as a header in initViews.
        header = inflater.inflate(R.layout.hottopicconrtentlistheadview, null);
        // Must run before initViews, which uses xrecyclerDynamic and swiperefresh. The header's
        // views are not bound here because the header is not part of the activity layout.
        ButterKnife.bind(this);
        getmTextView_title().setText("话题内容");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        uuid = (String) SPUtils.get(HotTopicConrtentListActivity.this, "uuid", "");
        currentId = getIntent().getStringExtra("currentId");
        headImag = getIntent().getStringExtra("photo");
        headTitle = getIntent().getStringExtra("title");
        headContent = getIntent().getStringExtra("content");
        Log.e("ssss", "currentId" + currentId);
        jsonPersonBeanList = new ArrayList<JsonPersonBean>();
        // The list is static and shared through JsonUtils. Clearing it keeps posts left from an
        // earlier topic off this screen before the first page arrives.
        if (JsonUtils.ht_mList.size() > 0) {
            JsonUtils.ht_mList.clear();
        }
        // TextUtils.isEmpty is true for both a missing (null) and an empty extra. Only in that
        // case are the header details fetched from the server.
        if (TextUtils.isEmpty(headImag)) {
            getHotTopicInfo();
        }
        // These requests start before initViews. Their callbacks write to header views and
        // dynamicAdapter, which only exist once initViews has run.
        getHotTopicJoinPerson();
        initData();
        initViews();
        initViewValues();
    }

    /**
     * Reads topicTitle, topicAbs and picturePath into the header fields and views. If any key is
     * missing, the JSONException path shows the same network-error toast.
     */
    private void getHotTopicInfo() {
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "topicdetail")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mHandler.sendEmptyMessage(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            headTitle = object.getString("topicTitle");
                            headContent = object.getString("topicAbs");
                            headImag = object.getString("picturePath");
                            hottopicconrtentlistheadview_title_tv.setText(headTitle);
                            hottopicconrtentlistheadview_cotent_tv.setText(headContent);
                            Glide.with(HotTopicConrtentListActivity.this).load(headImag).error(R.drawable.hottopiclist_bg).
                                    placeholder(R.drawable.hottopiclist_bg).
                                    into(hottopicconrtentlistheadview_photo_img);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(NETWORK_ERROR);
                        }
                    }
                });
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclerDynamic.setLayoutManager(layoutManager);
        xrecyclerDynamic.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置xRecyclerView刷新加载的样式
        xrecyclerDynamic.setLoadingMoreProgressStyle(7);//设置xRecyclerView上拉加载的样式
        xrecyclerDynamic.addItemDecoration(new DividerItemDecoration(this));
        dynamicAdapter = new DynamicAdapter(HotTopicConrtentListActivity.this, JsonUtils.ht_mList, adpterHandler);
        xrecyclerDynamic.setAdapter(dynamicAdapter);
        // Disabled so that only swiperefresh offers pull-to-refresh, which avoids two refresh
        // gestures on one list. XRecyclerView's onLoadMore still calls loadmore.
        xrecyclerDynamic.setPullRefreshEnabled(false);
        swiperefresh.setBackgroundColor(Color.TRANSPARENT);
        swiperefresh.setColorSchemeColors(Color.parseColor("#3da0f8"));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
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
        // As a header view it scrolls with the posts. Its children must be found on header itself,
        // because the activity-level ButterKnife binding cannot reach them.
        xrecyclerDynamic.addHeaderView(header);
        hottopicconrtentlistheadview_addtopic_tv = (TextView) header.findViewById(R.id.tv_addtopic);
        hottopicconrtentlistheadview_photo_img = (ImageView) header.findViewById(R.id.hottopicconrtentlistheadview_photo_img);
        hottopicconrtentlistheadview_title_tv = (TextView) header.findViewById(R.id.hottopicconrtentlistheadview_title_tv);
        hottopicconrtentlistheadview_cotent_tv = (TextView) header.findViewById(R.id.hottopicconrtentlistheadview_cotent_tv);
        hottopicconrtentlistheadview_dianzanbtn_tv = (TextView) header.findViewById(R.id.hottopicconrtentlistheadview_dianzanbtn_tv);
        hottopicconrtentlistheadview_hlv = (HorizontalListView) header.findViewById(R.id.hottopicconrtentlistheadview_hlv);
        joinPseraonListAdapter = new JoinPseraonListAdapter(HotTopicConrtentListActivity.this, jsonPersonBeanList);
        hottopicconrtentlistheadview_hlv.setAdapter(joinPseraonListAdapter);
        // Uses the intent photo. hottopiclist_bg is shown as the placeholder and on load error
        // until getHotTopicInfo loads picturePath.
        Glide.with(this).load(headImag).error(R.drawable.hottopiclist_bg).
                placeholder(R.drawable.hottopiclist_bg).
                into(hottopicconrtentlistheadview_photo_img);
        hottopicconrtentlistheadview_addtopic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is what onActivityResult checks. The current title, id and image
                // are passed so PublishActivity posts into this topic.
                startActivityForResult(new Intent(HotTopicConrtentListActivity.this, PublishActivity.class)
                        .putExtra("title", headTitle).putExtra("id", currentId).putExtra("imageurl", headImag).putExtra("type", 4), 1);

            }
        });
    }

    /**
     * After a successful publish, clearing the cursors makes initData fetch the first page again,
     * and the participant count is reloaded because it may have grown.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.e("ssss", "发言成功");
            firstId = "";
            lastId = "";
            initData();
            getHotTopicJoinPerson();
        }
    }

    /**
     * Must run after initViews, which assigns these views. It shows the intent values, which
     * getHotTopicInfo may later overwrite.
     */
    public void initViewValues() {
        hottopicconrtentlistheadview_title_tv.setText(headTitle);
        hottopicconrtentlistheadview_cotent_tv.setText(headContent);
    }

    /**
     * Loads a page using the current cursors and replaces the list with it. It is called with
     * empty cursors from onCreate and after a publish.
     */
    private void initData() {
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "topiccontent")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("type", "up")
                .addParams("currentId", currentId)
                .addParams("userId", uuid).build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body leaves the list and cursors untouched and posts no
                        // message.
                        if (!"".equals(response)) {
                            CircleBean circleBean = JsonUtils.getObject(response, CircleBean.class);
                            firstId = circleBean.firstId;
                            lastId = circleBean.lastId;
                            // Clearing before addAll makes this a replace, not an append.
                            if (JsonUtils.ht_mList.size() > 0) {
                                JsonUtils.ht_mList.clear();
                            }
                            if (circleBean.hottopiclist != null && circleBean.hottopiclist.size() > 0) {
                                JsonUtils.ht_mList.addAll(circleBean.hottopiclist);
                                dynamicAdapter.notifyDataSetChanged();
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = CIRCLEDATA_SUCCESS;
                            mHandler.sendMessage(message);
                        }

                    }
                });
    }

    /**
     * Sends only lastId, so the server returns the page after the last one loaded. The new posts
     * are appended, and LOAD_MORE stops the footer spinner.
     */
    private void loadmore() {
        Log.e("ssss", lastId + "");
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "topiccontent")
                .addParams("firstId", "")
                .addParams("lastId", lastId)
                .addParams("type", "up")
                .addParams("currentId", currentId)
                .addParams("userId", uuid).build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CircleBean circleBean = JsonUtils.getObject(response, CircleBean.class);
                        // The cursors advance even when the returned page is empty, so the next
                        // load-more uses whatever lastId the server sent.
                        firstId = circleBean.firstId;
                        lastId = circleBean.lastId;
                        if (circleBean.hottopiclist != null && circleBean.hottopiclist.size() > 0) {
                            JsonUtils.ht_mList.addAll(circleBean.hottopiclist);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                        Message message = mHandler.obtainMessage();
                        message.what = LOAD_MORE;
                        mHandler.sendMessage(message);
                    }
                });

    }

    /**
     * Sends empty cursors to fetch the newest page and replaces the whole list with it. It is
     * triggered by the swipe gesture and by adpterHandler. REFRESH stops both refresh indicators.
     */
    private void refresh() {
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "topiccontent")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "up")
                .addParams("currentId", currentId)
                .addParams("userId", uuid).build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = mHandler.obtainMessage();
                        message.what = NETWORK_ERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CircleBean circleBean = JsonUtils.getObject(response, CircleBean.class);
                        firstId = circleBean.firstId;
                        lastId = circleBean.lastId;
                        if (JsonUtils.ht_mList.size() > 0) {
                            JsonUtils.ht_mList.clear();
                        }
                        if (circleBean.hottopiclist != null && circleBean.hottopiclist.size() > 0) {
                            JsonUtils.ht_mList.addAll(circleBean.hottopiclist);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                        Message message = mHandler.obtainMessage();
                        message.what = REFRESH;
                        mHandler.sendMessage(message);
                    }
                });

    }

    /**
     * Fetches the participant total and user list for the header. The count text is set whenever
     * the bean parses. The avatar list is replaced only when the new user list is non-empty, so an
     * empty result leaves the previous avatars in place.
     */
    private void getHotTopicJoinPerson() {
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "topicTotalperson")
                .addParams("currentId", currentId)
                .addParams("userId", uuid).build()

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
                            JsonPersonAllBean jsonPersonAllBean = JsonUtils.getObject(response, JsonPersonAllBean.class);
                            if (jsonPersonAllBean != null) {
                                hottopicconrtentlistheadview_dianzanbtn_tv.setText(jsonPersonAllBean.getComCount() + "人参与话题");
                                if (jsonPersonAllBean.getUserlist() != null && jsonPersonAllBean.getUserlist().size() > 0) {
                                    if (jsonPersonBeanList.size() > 0) {
                                        jsonPersonBeanList.clear();
                                    }
                                    for (JsonPersonBean jsonPersonBean : jsonPersonAllBean.getUserlist()) {
                                        jsonPersonBeanList.add(jsonPersonBean);
                                    }
                                    joinPseraonListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Posted for every response, including an empty body. JOINPERSON has no
                        // handler action.
                        Message message = mHandler.obtainMessage();
                        Log.e("ssss", JsonUtils.ht_mList.size()+"ooo");
                        message.what = JOINPERSON;
                        mHandler.sendMessage(message);
                    }
                });

    }

    /**
     * Given to DynamicAdapter so the adapter can ask the activity to reload. A message with what
     * 100 runs refresh, and any other code is ignored.
     */
    public Handler adpterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                refresh();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the shared ht_mList when the screen returns, picking up any changes made to
        // the list while the activity was in the background.
        dynamicAdapter.notifyDataSetChanged();
    }
}
