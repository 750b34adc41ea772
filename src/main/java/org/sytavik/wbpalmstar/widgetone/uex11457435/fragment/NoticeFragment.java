/*
 * Loads a list of notices for the current user and shows it in a ListView. onCreateView inflates
 * the layout, binds the view and then starts one asynchronous GET. The callback parses the
 * response and swaps a new adapter onto the list. The request reads the stored "uuid" preference
 * as the user id and falls back to an empty string.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.NoticeBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.NoticeAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class NoticeFragment extends Fragment {


    @BindView(R.id.lv_notice_fragment)
    ListView lvNoticeFragment;
    /**
     * Backing list handed to NoticeAdapter. It is refilled in place, so the adapter and this field
     * always hold the same list object.
     */
    private ArrayList<NoticeBean.Lists> mlists = new ArrayList<>();
    private NoticeAdapter moticeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, because the response callback writes to lvNoticeFragment.
        initData();
        return view;

    }

    private void initData() {
        //数据获取
        String baseurl = "http://api.example/knowledgePush/user/user.htm";
        OkHttpUtils
                .get()
                .url(baseurl)
                .addParams("type", "getinformation")
                .addParams("userId", SPUtils.get(getContext(), "uuid", "") + "")
                .addParams("appversion", "app2")
                .addParams("ztype", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only prints the message, so the list keeps whatever it
                        // showed before.
                        System.out.println("shibai"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The server body is taken to be a bare JSON array, which is wrapped here
                        // so Gson can map it onto NoticeBean's lists field; for example
                        // "[{..},{..}]" becomes "{lists:[{..},{..}]}".
                        String json = "{lists:" + response + "}";
                        List<NoticeBean.Lists> lists;
                        try {
                            lists = new Gson().fromJson(json, NoticeBean.class).lists;
                        } catch (JsonSyntaxException e) {
                            // A body that does not parse leaves both mlists and the adapter
                            // untouched.
                            return;
                        }
                        // This replaces rather than appends, so entries from an earlier load are
                        // cleared from mlists.
                        mlists.clear();
                        mlists.addAll(lists);
                        moticeAdapter = new NoticeAdapter(getContext(), mlists);
                        lvNoticeFragment.setAdapter(moticeAdapter);
                    }
                });


    }
}
