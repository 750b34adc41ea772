/*
 * Builds the same vertical list layout as InformationPager and, while it is being constructed,
 * fetches favorites with ztype 1 and shows them through a CollectionReportAdapter. The raw body is
 * wrapped as {lists:...}, parsed into a ReportBean, logged by size and set as a new adapter.
 * Request errors and malformed JSON leave the list empty.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.CollectionReportAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class ReportPager extends BasePager {
    private XRecyclerView xRecyclerView;
    private CollectionReportAdapter collectionReportAdapter;
    private boolean isPrepared;
    private boolean isFirstLoad;

    public ReportPager(Activity activity) {
        super(activity);
    }

    @Override
    public View initView() {
        // Reuses the information page's layout and recycler id, so both pagers inflate the same
        // view structure.
        View view = View.inflate(mActivity, R.layout.pager_information, null);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_information);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        // The request starts during construction, as soon as the recycler is configured.
        lazyLoad();
        return view;
    }

    /**
     * 加载收藏列表
     */
    private void lazyLoad() {
        // Same endpoint and type as the information favorites; ztype 1 selects this page's set.
        // The uuid comes from preferences and becomes an empty string when it is absent.
        OkHttpUtils
                .get()
                .url("http://paper.example/knowledgePush/user/user.htm")
                .addParams("type", "getfavorite")
                .addParams("uuid", SPUtils.get(mActivity, "uuid", "") + "")
                .addParams("appversion", "app2")
                .addParams("ztype", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // For example, a body of [] becomes {lists:[]}, which parses to an empty
                        // list and produces an empty adapter.
                        response = "{lists:" + response + "}";
                        ReportBean bean;
                        try {
                            bean = new Gson().fromJson(response, ReportBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        List<ReportBean.Lists> list = bean.lists;
                        // Reads list.size(), so this step expects the parsed lists field to be
                        // present; a body that yields no lists would stop here before the adapter
                        // is set.
                        Log.e("ssss", "我的收藏" + list.size());
                        collectionReportAdapter = new CollectionReportAdapter(list);
                        xRecyclerView.setAdapter(collectionReportAdapter);
                    }
                });
    }

}
