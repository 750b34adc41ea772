/*
 * Lists people of one category, chosen by the operationType extra, from the tech-community
 * endpoint. onCreate sets the title for the two known types, starts initData for any non-empty
 * type and sets the list's layout manager. The callback wraps the bare array, parses it into
 * AttentionBean and attaches a KnowPeopleAdapter only when there are entries. The uuid stored in
 * SPUtils is sent along as userId.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.AttentionBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ZhuanJiaListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.KnowPeopleAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class KnowPeopleActivity extends BaseActivity {
    private ZhuanJiaListBean mList_bean;

    private String operationType;
    private String uuid;

    private List<AttentionBean.Response> mList;
    private AttentionBean attentionBean;
    @BindView(R.id.activity_know_people)
    LinearLayout activityKnowPeople;
    @BindView(R.id.recycler_knowpeople)
    RecyclerView recyclerKnowpeople;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_know_people);

        ButterKnife.bind(this);
        getmTextView_enter().setVisibility(View.INVISIBLE);


        // Falls back to an empty string when nothing is stored, and that value is sent as is.
        uuid = (String) SPUtils.get(this, "uuid", "");

        operationType = getIntent().getStringExtra("operationType");
        // A missing or empty type loads nothing and leaves the list blank. An unknown non-empty
        // type still loads but keeps the default title.
        if (!TextUtils.isEmpty(operationType)) {
            if (operationType.equals("yuanshilist")) {
                getmTextView_title().setText("院士");
            } else if (operationType.equals("zhuanjialist")) {
                getmTextView_title().setText("专家");
            }
            initData(operationType);


        }
        // Set after the request starts; the adapter only arrives later, in the response callback.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerKnowpeople.setLayoutManager(linearLayoutManager);

    }

    private void initData(String operationType) {
        OkHttpUtils.get().url("http://api-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", operationType)
                .addParams(
                        "userId", uuid

                )
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged with the exception and reported by a toast; nothing
                        // else changes.
                        Log.e("ssss", "load failed", e);
                        Toast.makeText(KnowPeopleActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("ssss", response);
                        // The server returns a bare array, so "[{...}]" becomes
                        // "{response:[{...}]}" to fill AttentionBean's response field.
                        String wrappedJson = "{response:" + response + "}";
                        Gson gson = new Gson();
                        try {
                            attentionBean = gson.fromJson(wrappedJson, AttentionBean.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        mList = attentionBean.response;

                        // An empty array also returns early, so the list stays without an adapter.
                        if (mList.isEmpty()) {
                            return;
                        }
                        KnowPeopleAdapter adapter = new KnowPeopleAdapter(KnowPeopleActivity.this, mList

                        );
                        recyclerKnowpeople.setAdapter(adapter);


                    }
                });
    }
}
