/*
 * Lists hot topics in an XRecyclerView and swaps in search results as the user types. onCreateView
 * binds the views, then initDatas creates the backing list and starts the hot-topic request, and
 * initView builds the adapter over that same list and attaches the search watcher. Every edit
 * sends either a search request (non-empty trimmed text) or a hot-topic request. Both requests
 * bump requestSeq, so only the newest request's response changes the list. Network failures are
 * posted to mHandler, which shows a toast.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.TopicAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class TopicFragment extends Fragment {


    /**
     * 推荐话题返回
     */
    private static final int HOTTOPIC = 0x05;
    /**
     * 获取不到网络
     */
    private static final int NETWORK_ERROR = 0x04;


    private List<HotTopicBean> hotTopicBeanList = null;
    private TopicAdapter topicAdapter;
    /**
     * Each request captures ++requestSeq and its response is dropped unless the value still
     * matches. For example, typing "a" sends seq 1 and "ab" sends seq 2; if the reply to 1 arrives
     * last, 1 != 2 and it is ignored. onError does no such check, so a stale failure still shows a
     * toast.
     */
    private int requestSeq = 0;
    /**
     * This field is not bound by ButterKnife; initView finds it manually in the inflated view.
     */
    EditText toppic_search_edt;
    View view;
    @BindView(R.id.xrecycler_topic)
    XRecyclerView xrecyclerTopic;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_topic,container,false);
        ButterKnife.bind(this, view);
        initDatas();
        initView();
        return view;
    }

    public void initDatas()
    {
    // The list must exist before initView, because the adapter wraps this same list object.
    hotTopicBeanList = new ArrayList<>();
    getHotTopic();

    }
    private void initView()
    {
    // Relies on view having been assigned in onCreateView before initView runs.
    toppic_search_edt=(EditText)view.findViewById(R.id.toppic_search_edt);
    LinearLayoutManager manager =new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    xrecyclerTopic.setLayoutManager(manager);
    // The adapter keeps the list reference, so both responses change hotTopicBeanList in place
    // instead of replacing it.
    topicAdapter=new TopicAdapter(getActivity(),hotTopicBeanList);
    xrecyclerTopic.setAdapter(topicAdapter);
    // Pull-to-refresh and load-more are both off, so the list changes only through the search and
    // hot-topic requests.
    xrecyclerTopic.setLoadingMoreEnabled(false);
    xrecyclerTopic.setPullRefreshEnabled(false);
    toppic_search_edt.addTextChangedListener(searcher);

    }


    /**
     * 搜索监听
     */
    public TextWatcher searcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the EditText directly rather than the editable argument. Trimming makes
            // whitespace-only input count as empty, which reloads hot topics.
            String query = toppic_search_edt.getText().toString().trim();
            if (!"".equals(query)) {
                //搜索关键词不为空时
                getSearchHotTopic(query);
            } else {
                getHotTopic();
            }
        }
    };


    /**
     * A Handler made with the no-argument constructor uses the Looper of the thread that creates
     * the fragment, and the toast is shown there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HOTTOPIC:

                    break;
                case NETWORK_ERROR:
                    ToastUtils.showShort(getActivity(), "网络错误");
                    break;
            }
        }
    };



    private void getHotTopic(){
        // Starts a new sequence number, which makes any earlier request still in flight stale.
        final int seq = ++requestSeq;
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType","hottopic")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Drops the response if a newer request was started after this one.
                        if (seq != requestSeq) {
                            return;
                        }
                        // An empty body skips parsing, but the message below is still sent.
                        if (!"".equals(response)) {
                            List<HotTopicBean> list = JsonUtils.getListObject(response, HotTopicBean.class);
                            // For hot topics, a null or empty parse leaves the current list on
                            // screen.
                            if (list != null && list.size() > 0) {
                                // Cleared and refilled in place because the adapter holds this
                                // exact list.
                                if (hotTopicBeanList.size() > 0) {
                                    hotTopicBeanList.clear();
                                }
                                for (HotTopicBean hotTopicBean : list) {
                                    hotTopicBeanList.add(hotTopicBean);
                                }
                                topicAdapter.notifyDataSetChanged();
                            }
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = HOTTOPIC;
                        mHandler.sendMessage(msg);
                    }
                });

    }
    //搜索话题
    private void getSearchHotTopic(String queryName){
        // Shares the counter with getHotTopic, so a search and a hot-topic load also make each
        // other stale.
        final int seq = ++requestSeq;
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType","searchTopic")
                .addParams("queryName",queryName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Only the latest keystroke's search may update the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (!"".equals(response)) {
                            List<HotTopicBean> list = JsonUtils.getListObject(response, HotTopicBean.class);
                            if (list != null && list.size() > 0) {
                                if (hotTopicBeanList.size() > 0) {
                                    hotTopicBeanList.clear();
                                }
                                for (HotTopicBean hotTopicBean : list) {
                                    hotTopicBeanList.add(hotTopicBean);
                                }
                                topicAdapter.notifyDataSetChanged();
                            } else {
                                if (hotTopicBeanList.size() > 0) {
                                    hotTopicBeanList.clear();
                                }
                                topicAdapter.notifyDataSetChanged();
                            }
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = HOTTOPIC;
                        mHandler.sendMessage(msg);
                    }
                });

    }


}
