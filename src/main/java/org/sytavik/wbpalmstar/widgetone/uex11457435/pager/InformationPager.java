/*
 * Builds a vertical list page that, while it is being constructed, fetches the user's favorites
 * with ztype 0 and shows them through an InformationAdapter. The body is wrapped into an object
 * with a lists field and parsed with Gson into an InformationBean, and the resulting list becomes
 * a new adapter. Request errors and malformed JSON leave the list without an adapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.InformationBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.InformationAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class InformationPager extends BasePager {
    private XRecyclerView xRecyclerView;
    private InformationAdapter informationAdapter;
    private boolean isPrepared;
    private boolean isFirstLoad;

    public InformationPager(Activity activity) {
        super(activity);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.pager_information, null);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_information);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        // Progress styles are configured even though refresh and load-more are disabled below, so
        // these settings only matter if those features are switched on.
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        // Despite its name, the load starts immediately, while the view is still being built.
        lazyLoad();
        return view;
    }

    /**
     * 加载收藏列表
     */
    private void lazyLoad() {
        // ztype 0 is the only parameter that differs from ReportPager's request, which sends ztype
        // 1 to the same endpoint with the same type.
        OkHttpUtils
                .get()
                .url("http://paper.example/knowledgePush/user/user.htm")
                .addParams("type", "getfavorite")
                .addParams("uuid", SPUtils.get(mActivity, "uuid", "") + "")
                .addParams("appversion", "app2")
                .addParams("ztype", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Turns a top-level array body into {lists:[...]} so Gson can fill
                        // InformationBean.lists; for example, a body of [] yields an empty list
                        // and an empty adapter.
                        response = "{lists:" + response + "}";
                        InformationBean bean;
                        try {
                            bean = new Gson().fromJson(response, InformationBean.class);
                        } catch (JsonParseException e) {
                            // Stops without touching the recycler when the text is not valid JSON.
                            return;
                        }
                        List<InformationBean.Lists> list = bean.lists;
                        informationAdapter = new InformationAdapter(list);
                        xRecyclerView.setAdapter(informationAdapter);
                    }
                });
    }

}
