/*
 * Shows a vertical list of hot discussion topics fetched from the server. onCreate sets up the
 * RecyclerView with a TopicAdapter that holds hotTopicBeanList, then requests the data. The
 * response refills that same list in place and notifies the adapter, so the list object itself
 * must not be replaced. The handler shows a toast only for network errors and takes no action on
 * the success code.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.TopicAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.HotTopicBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class TopicActivity extends BaseActivity {

    private static final int HOTTOPIC = 5;
    private static final int NETWORK_ERROR = 4;
    @BindView(R.id.xrecycler_topic)
    RecyclerView xrecyclerTopic;
    private TopicAdapter topicAdapter;
    /**
     * Shared with TopicAdapter and changed only by clear and add in getHotTopic.
     */
    private List<HotTopicBean> hotTopicBeanList = new ArrayList<>();
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_topic);
        ButterKnife.bind(this);

        getmTextView_title().setText("话题列表");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // initView runs before initDatas so the adapter exists before any response calls
        // notifyDataSetChanged.
        initView();
        initDatas();
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        //请求网络获取热门讨论话题的数据
        getHotTopic();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerTopic.setLayoutManager(manager);

        //咨询内容适配器
        topicAdapter = new TopicAdapter(this,hotTopicBeanList);
        xrecyclerTopic.setAdapter(topicAdapter);

    }
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case HOTTOPIC://成功
                    break;
                case NETWORK_ERROR://错误
                    ToastUtils.showShort(TopicActivity.this,"网络错误");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     *  请求网络获取热点话题数据
     */
    private void getHotTopic() {
        // GET with operationType hottopic and no user parameters.
        OkHttpUtils.get().url("http://journal-app.example/knowledgePush/user/techCommunty.htm").addParams("operationType", "hottopic").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = mHandler.obtainMessage();
                message.what = NETWORK_ERROR;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body skips parsing, but the handler still receives HOTTOPIC below.
                if (!"".equals(response)) {
                    //校验是否返回是否有效数据
                    List<HotTopicBean> fetchedTopics = JsonUtils.getListObject(response, HotTopicBean.class);
                    // A null or empty parse result leaves the current list as it is.
                    if (fetchedTopics != null && fetchedTopics.size() > 0) {
                        //数据集合先清空再添加，防止反复添加
                        if (hotTopicBeanList.size() > 0){
                            hotTopicBeanList.clear();
                        }
                        //添加到数据集合中
                        for (HotTopicBean hotTopicBean : fetchedTopics) {
                            hotTopicBeanList.add(hotTopicBean);
                        }
                        topicAdapter.notifyDataSetChanged();
                    }
                }
                // Posted whether or not new data was accepted.
                Message message = mHandler.obtainMessage();
                message.what = HOTTOPIC;
                mHandler.sendMessage(message);
            }
        });
    }
}
