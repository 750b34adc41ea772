/*
 * Loads the current user's report comments from the server and shows them in a pull-to-refresh
 * XRecyclerView, hiding the ListView from the same layout. onCreateView sets up a vertical list
 * with refresh on and load-more off, then starts the first request; each pull-to-refresh repeats
 * that request. The callback parses the JSON with Gson and stores a non-empty comment list in
 * commReportList. It then posts a message to mHandler, which builds a new MyCommentAdapter and
 * sets it on the list.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyCommentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.MyCommentAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class CommentFragment extends Fragment {

    @BindView(R.id.lv_comment_fragment)
    ListView lvCommentFragment;
    private ArrayList  lists;
    @BindView(R.id.xre_mycomment)
    XRecyclerView xreMycomment;
    /**
     * Replaced, not appended to, on each successful load; it starts empty so the handler never
     * receives null.
     */
    private List<MyCommentBean.CommReportList> commReportList=new ArrayList<>();
    private MyCommentAdapter myCommentAdapter;
    private  final static int DATASUCCESS=1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * setAdapter runs on that thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==DATASUCCESS){
                // A new adapter is created each time so the latest list reference is shown; an
                // empty or failed response leaves the previous adapter in place.
                myCommentAdapter = new MyCommentAdapter(commReportList);
                xreMycomment.setAdapter(myCommentAdapter);
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, view);
        lvCommentFragment.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xreMycomment.setLayoutManager(linearLayoutManager);
        xreMycomment.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xreMycomment.setLoadingMoreProgressStyle(7);
        xreMycomment.setPullRefreshEnabled(true);
        // Load-more is disabled, and onLoadMore below completes at once in case it fires anyway.
        xreMycomment.setLoadingMoreEnabled(false);
        xreMycomment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
                xreMycomment.loadMoreComplete();
            }
        });
        initLists();
        initData();

        return view;
    }

    private void initLists(){
        lists = new ArrayList();
    }
    /**
     * userId comes from the stored uuid, or an empty string if none is stored. Every call sends
     * the same parameters with empty firstId and lastId, so requests carry no paging position.
     */
    private void initData(){
        OkHttpUtils.get()
                .url("http://app-server.example/knowledgePush/user/user.htm")
                .addParams("type", "getMyReportComments")
                .addParams("userId", "" + SPUtils.get(getContext(), "uuid", ""))
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("appversion", "app2")
                .addParams("slidetype", "up")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss","shibai"+e.getMessage());
                        // refreshComplete is called on both paths, so the refresh indicator stops
                        // whether the request fails or succeeds.
                        xreMycomment.refreshComplete();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        xreMycomment.refreshComplete();
                        // A body of exactly "{}" is treated as no data and returns before parsing,
                        // leaving the current list on screen.
                        if (response.equals("{}")){
                            return;
                        }
                        MyCommentBean bean = new Gson().fromJson(response, MyCommentBean.class);
                        // A null or empty list keeps the previous data; only a non-empty list
                        // replaces it.
                        if (bean.commReportList != null && bean.commReportList.size() > 0) {
                            commReportList = bean.commReportList;
                            // The adapter is set through mHandler rather than directly in this
                            // callback.
                            Message message = mHandler.obtainMessage();
                            message.what=DATASUCCESS;
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }
}
