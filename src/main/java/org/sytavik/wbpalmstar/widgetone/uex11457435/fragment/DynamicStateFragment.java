/*
 * Shows a paged feed of posts in an XRecyclerView, topped by a header that holds a horizontal
 * strip of hot topics; both come from one community endpoint. Each network callback parses the
 * JSON and posts the item list to mHandler, which clears or appends to the static JsonUtils.mList
 * that DynamicAdapter renders. firstId and lastId, copied from every feed response, form the
 * paging cursor: loadmore sends lastId, while refresh and the onResume reload send empty ids to
 * fetch the first page. Hot topics go into hotTopicBeanList, one list shared by two adapters.
 * onDestroyView cancels every request tagged with this fragment and drops queued messages.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.DynamicAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.DynamicHotTopicAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.DividerItemDecoration;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.HotTopicConrtentListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.DynamicStateHotHtAdpter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.HorizontalListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class DynamicStateFragment extends Fragment {

    /**
     * Message codes for mHandler: three feed outcomes that replace, append or refresh the list,
     * one hot-topic signal and one failure code shared by all five requests.
     */
    private static final int CIRCLEDATA_SUCCESS = 0x0001;
    private static final int LOAD_MORE = 0x0002;
    private static final int REFRESH = 0x0003;
    private static final int NETWORK_ERROR = 0x0004;
    private static final int HOTTOPIC = 0x0005;
    /**
     * Assigned by DynamicStateFragment_ViewBinding when onCreateView calls ButterKnife.bind, and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.xrecycler_dynamic)
    XRecyclerView xrecyclerDynamic;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private DynamicAdapter dynamicAdapter;
    /**
     * Read from SPUtils in onCreateView, with an empty default, and sent as userId on every feed
     * request.
     */
    private String uuid;
    private DynamicStateHotHtAdpter hotHtAdpter = null;
    /**
     * This one instance is handed to both hot-topic adapters, so it is refilled in place and never
     * replaced.
     */
    private List<HotTopicBean> hotTopicBeanList = null;
    private HorizontalListView dynamicstate_hotht_lv;
    private RecyclerView dynamicstate_hotht_re;
    /**
     * Inflated apart from the main layout and added to the XRecyclerView as a header view; both
     * hot-topic views are looked up inside it.
     */
    private View header;
    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment. The network callbacks only hand data to it, and all list and view
     * changes happen here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A null view means the views are gone and the bound fields may be null, so a late
            // message is dropped.
            if (getView() == null) {
                return;
            }
            switch (msg.what) {
                // First page: the list is cleared and refilled rather than replaced, because the
                // adapter holds this same instance; e.g. 10 old items and 8 received leave 8.
                case CIRCLEDATA_SUCCESS:
                    Bundle bundle = msg.getData();
                    if (JsonUtils.mList.size() > 0) {
                        JsonUtils.mList.clear();
                    }
                    JsonUtils.mList.addAll((List) bundle.getSerializable("mlist"));
                    dynamicAdapter.notifyDataSetChanged();
                    break;
                // Next page: items are appended without clearing, e.g. 10 shown plus 10 received
                // gives 20, then the footer spinner is stopped.
                case LOAD_MORE:
                    Bundle bundle1 = msg.getData();
                    JsonUtils.mList.addAll((List) bundle1.getSerializable("mlist"));
                    dynamicAdapter.notifyDataSetChanged();
                    xrecyclerDynamic.loadMoreComplete();
                    break;
                // Stops both refresh indicators and stores "2" under "dynamic", so onResume skips
                // the reload until that key is set to "1" again.
                case REFRESH:
                    swiperefresh.setRefreshing(false);
                    SPUtils.put(getActivity(), "dynamic", "2");
                    Bundle bundle2 = msg.getData();
                    if (JsonUtils.mList.size() > 0) {
                        JsonUtils.mList.clear();
                    }
                    JsonUtils.mList.addAll((List) bundle2.getSerializable("mlist"));
                    dynamicAdapter.notifyDataSetChanged();
                    xrecyclerDynamic.refreshComplete();
                    break;
                // Nothing to do, since getHotTopic has already updated its adapters before sending
                // this.
                case HOTTOPIC:
                    break;
                // Any request may fail here, so every loading indicator is reset whichever one was
                // running, and a short toast is shown.
                case NETWORK_ERROR:
                    swiperefresh.setRefreshing(false);
                    xrecyclerDynamic.loadMoreComplete();
                    xrecyclerDynamic.refreshComplete();
                    ToastUtils.showShort(getActivity(), "网络错误");
                    break;
            }
        }
    };
    /**
     * Paging cursor, empty at start and overwritten by every successful feed response, including
     * first-page reloads.
     */
    private String firstId = "";
    private String lastId = "";
    // The adapter sends 100 to request a reload of the feed
    public Handler adpterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other code is ignored.
            if (msg.what == 100) {
                refresh();
            }
        }
    };

    private DynamicHotTopicAdapter hotTopicRecyclerAdapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding sets the two fields that initViews uses, and the static list is
        // emptied first so entries left by an earlier instance are not shown.
        View view = inflater.inflate(R.layout.fragment_dynamic_state, container, false);
        // Inflated against the container only for its layout params; it is attached later by
        // addHeaderView.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.dynamic_header, container, false);
        ButterKnife.bind(this, view);
        uuid = (String) SPUtils.get(getActivity(), "uuid", "");
        hotTopicBeanList = new ArrayList<>();
        if (JsonUtils.mList.size() > 0) {
            JsonUtils.mList.clear();
        }
        // Requests start before initViews creates the adapters; their results reach the adapters
        // only through later callbacks.
        getHotTopic();
        initData();
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "1" under "dynamic" triggers a first-page reload, the same request refresh
        // sends; its REFRESH result writes "2" back.
        String dynamic = (String) SPUtils.get(getActivity(), "dynamic", "");
        Log.e("ssss", "是否更新：：" + dynamic);
        if (dynamic.equals("1")) {
            OkHttpUtils
                    .get()
                    .url("http://community.example/knowledgePush/user/techCommunty.htm")
                    .addParams("operationType", "dynamicInfor")
                    .addParams("firstId", "")
                    .addParams("lastId", "")
                    .addParams("type", "up")
                    .addParams("userId", uuid)
                    .tag(this)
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
                            CircleBean bean = new Gson().fromJson(response, CircleBean.class);
                            firstId = bean.firstId;
                            lastId = bean.lastId;
                            Message message = mHandler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mlist", (Serializable) bean.hottopiclist);
                            message.setData(bundle);
                            Log.e("ssss", JsonUtils.mList.size() + "ooo");
                            message.what = REFRESH;
                            mHandler.sendMessage(message);
                        }
                    });
        } else {
            // No reload needed, so the adapter just redraws JsonUtils.mList as it stands.
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag stops pending requests, and removing all messages stops queued results
        // from touching views that are gone.
        OkHttpUtils.getInstance().cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerDynamic.setLayoutManager(layoutManager);
        xrecyclerDynamic.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新Loading样式
        xrecyclerDynamic.setLoadingMoreProgressStyle(7);
        xrecyclerDynamic.addItemDecoration(new DividerItemDecoration(getActivity()));
        // The adapter receives the static list itself and adpterHandler, through which it can ask
        // for a reload with code 100.
        dynamicAdapter = new DynamicAdapter(getActivity(), JsonUtils.mList, adpterHandler);
        xrecyclerDynamic.setAdapter(dynamicAdapter);
        // XRecyclerView's own pull-to-refresh is off, so swipe refreshes come from the
        // SwipeRefreshLayout, while the loading listener below still handles load-more.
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
        xrecyclerDynamic.addHeaderView(header);
        dynamicstate_hotht_lv = (HorizontalListView) header.findViewById(R.id.dynamicstate_hotht_lv);
        dynamicstate_hotht_re = (RecyclerView) header.findViewById(R.id.dynamicstate_hotht_re);
        LinearLayoutManager managers = new LinearLayoutManager(getActivity());
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicstate_hotht_re.setLayoutManager(managers);
        hotTopicRecyclerAdapter = new DynamicHotTopicAdapter(hotTopicBeanList);
        dynamicstate_hotht_re.setAdapter(hotTopicRecyclerAdapter);
        hotHtAdpter = new DynamicStateHotHtAdpter(getActivity(), hotTopicBeanList);
        dynamicstate_hotht_lv.setAdapter(hotHtAdpter);
        // Opens the topic's content list, passing its id, title, picture path and abstract as
        // extras; the item is read back from the list adapter by position.
        dynamicstate_hotht_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HotTopicBean item = (HotTopicBean) hotHtAdpter.getItem(i);
                Intent intent = new Intent(getActivity(), HotTopicConrtentListActivity.class);
                intent.putExtra("currentId", item.getId());
                intent.putExtra("title", item.getTopicTitle());
                intent.putExtra("photo", item.getPicturePath());
                intent.putExtra("content", item.getTopicAbs());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Sends the current cursor, which is empty the first time the view is created; its result
     * replaces the list through CIRCLEDATA_SUCCESS.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynamicInfor")
                .addParams("firstId", firstId)
                .tag(this)
                .addParams("lastId", lastId)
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
                        // The cast just below needs the parsed list to be Serializable so it can
                        // travel in the Bundle to mHandler.
                        CircleBean bean = new Gson().fromJson(response, CircleBean.class);
                        firstId = bean.firstId;
                        lastId = bean.lastId;
                        Log.e("ssss", JsonUtils.mList.size() + "");
                        Message message = mHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mlist", (Serializable) bean.hottopiclist);
                        message.setData(bundle);
                        message.what = CIRCLEDATA_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Sends only lastId with an empty firstId, so the server continues after the last item shown;
     * the result is appended through LOAD_MORE.
     */
    private void loadmore() {
        Log.e("ssss", "" + lastId);
        OkHttpUtils
                .get()
                .tag(this)
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynamicInfor")
                .addParams("firstId", "")
                .addParams("lastId", lastId)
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
                        CircleBean bean = new Gson().fromJson(response, CircleBean.class);
                        // Both cursor fields move forward, so the next loadmore continues from
                        // this page's lastId.
                        firstId = bean.firstId;
                        lastId = bean.lastId;
                        Message message = mHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mlist", (Serializable) bean.hottopiclist);
                        message.setData(bundle);
                        message.what = LOAD_MORE;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Empty ids ask for the first page, and the REFRESH result clears the list; called by the
     * swipe gesture, the XRecyclerView listener and adapter message 100.
     */
    private void refresh() {
        OkHttpUtils
                .get()
                .tag(this)
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynamicInfor")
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
                        CircleBean bean = new Gson().fromJson(response, CircleBean.class);
                        firstId = bean.firstId;
                        lastId = bean.lastId;
                        Message message = mHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mlist", (Serializable) bean.hottopiclist);
                        message.setData(bundle);
                        Log.e("ssss", JsonUtils.mList.size() + "ooo");
                        message.what = REFRESH;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Uses a different operationType and sends neither the cursor nor userId.
     */
    private void getHotTopic() {
        OkHttpUtils
                .get()
                .url("http://community.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "hottopic")
                .tag(this)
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
                        // An empty body, or a parse that gives null or no items, leaves the
                        // current topics in place.
                        if (!"".equals(response)) {
                            List<HotTopicBean> listObject = JsonUtils.getListObject(response, HotTopicBean.class);
                            if (listObject != null && listObject.size() > 0) {
                                // Refilled in place because both adapters hold this list, then
                                // both are told to redraw.
                                if (hotTopicBeanList.size() > 0) {
                                    hotTopicBeanList.clear();
                                }
                                for (HotTopicBean bean : listObject) {
                                    hotTopicBeanList.add(bean);
                                }
                                hotHtAdpter.notifyDataSetChanged();
                                hotTopicRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                        // HOTTOPIC is sent whether or not any topics were parsed.
                        Message message = mHandler.obtainMessage();
                        Log.e("ssss", JsonUtils.mList.size() + "ooo");
                        message.what = HOTTOPIC;
                        mHandler.sendMessage(message);
                    }
                });
    }
}
