/*
 * Shows a list built from one server response keyed by an entity id that SPUtils holds under
 * "entityId_other", or a fallback panel when there is no id or the request fails. onCreateView
 * inflates the layout, binds the two views through ButterKnife, gives the list a vertical
 * LinearLayoutManager and then calls initData. initData either stops early or issues an
 * asynchronous GET. On success the callback parses the same JSON text into two bean types and
 * hands both to one XzyxlAdapter; on error it swaps the list for the panel.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.XzyxlBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.XzyxlAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class XzyxlOrtherFragment extends Fragment{

    /**
     * The bound fields must not be private, because the binding class in the same package assigns
     * them directly; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.recycler_test)
    XRecyclerView recyclerTest;
    @BindView(R.id.ll_yjtl)
    View llYjtl;
    private String entityId;

    private ScholarRwBean scholarRwBean;
    private XzyxlBean xzyxlBean;

    private String zjuuid;

    private ArrayList<String> mList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xzyxl, container, false);

        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        ButterKnife.bind(this, view);

        // Binding has to come before this block, since recyclerTest is null until then.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerTest.setLayoutManager(layoutManager);

        initData();
        return view;
    }

    private void initData() {
        // The empty-string default makes a missing key behave like a blank id: TextUtils.isEmpty
        // treats both null and "" as empty, so the panel shows and no request is made.
        entityId = (String) SPUtils.get(getActivity(),"entityId_other","");
        if(TextUtils.isEmpty(entityId)){
            llYjtl.setVisibility(View.VISIBLE);
            recyclerTest.setVisibility(View.GONE);
            return;
        }


        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "getBaiDuAuthorInfo")
                .addParams("entityId", entityId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss","指数"+e.toString());
                        llYjtl.setVisibility(View.VISIBLE);
                        recyclerTest.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss","指数"+response);
                        Gson gson = new Gson();
                        scholarRwBean = gson.fromJson(response, ScholarRwBean.class);
                        // Gson fills only the fields each class declares and skips the rest, so
                        // one response can populate both beans.
                        xzyxlBean = gson.fromJson(response, XzyxlBean.class);
                        recyclerTest.setAdapter(new XzyxlAdapter(scholarRwBean, xzyxlBean));
                    }
                });
    }



}
