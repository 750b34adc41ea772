/*
 * Builds a three-column grid page and, while it is being constructed, requests the user's book
 * favorites with the uuid kept in preferences. The response is parsed asynchronously into a
 * CollectionBooksBean, and its list goes into a new CollectionBooksAdapter that replaces any
 * adapter on the recycler. Request errors and parse failures leave the recycler without data.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CollectionBooksBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.CollectionBooksAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class BooksPager extends BasePager {
    private XRecyclerView xRecyclerView;
    private CollectionBooksAdapter collectionBooksAdapter;

    public BooksPager(Activity activity) {
        super(activity);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.pager_books, null);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_books);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request below.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        // The request starts here, inside construction, and returns before any data arrives.
        getBookInfo();
        return view;
    }

    private void getBookInfo() {
        // Concatenating with an empty string turns the stored preference value into a String; a
        // missing uuid is sent as an empty parameter.
        OkHttpUtils
                .get()
                .url("http://paper.example/knowledgePush/user/user.htm")
                .addParams("type", "getbookfavorite")
                .addParams("uuid", SPUtils.get(mActivity, "uuid", "") + "")
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Wraps the raw body so it maps onto the lists field: for example,
                        // [{...},{...}] becomes {lists:[{...},{...}]}. Gson's lenient parsing
                        // accepts the unquoted key.
                        response = "{lists:" + response + "}";
                        CollectionBooksBean collectionBooksBean;
                        try {
                            collectionBooksBean = new Gson().fromJson(response, CollectionBooksBean.class);
                        } catch (JsonParseException e) {
                            // Malformed JSON ends the callback with no adapter set.
                            return;
                        }
                        List<CollectionBooksBean.Lists> list = collectionBooksBean.lists;
                        collectionBooksAdapter = new CollectionBooksAdapter(list);
                        xRecyclerView.setAdapter(collectionBooksAdapter);
                    }
                });
    }
}
