/*
 * Lets the user find people to follow. The screen shows counts for three groups, each opening a
 * list screen, and a search box whose results replace those groups. onCreate binds views, reads
 * the stored uuid, wires the keyboard search action, calls initData to fetch the three counts, and
 * then attaches the text watcher. A search goes through searchPeople, which shows a progress
 * dialog, requests matching experts for the uuid and fills the recycler with a new adapter.
 * Clearing the box shows the groups again. Both requests send uuid, so it must be read before
 * either runs.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.AttentionBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ZhuanJiaListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.KnowPeopleAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class AddAttentionActivity extends BaseActivity {


    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreate; these fields are
     * package-private so that binding class can assign them directly.
     */
    @BindView(R.id.et_search_search)
    EditText etSearchSearch;
    @BindView(R.id.tv_atten_renshu)
    TextView tvAttenRenshu;
    @BindView(R.id.ll_atten_know)
    LinearLayout llAttenKnow;
    @BindView(R.id.tv_atten_ysrenshu)
    TextView tvAttenYsrenshu;
    @BindView(R.id.ll_atten_yuanshi)
    LinearLayout llAttenYuanshi;
    @BindView(R.id.tv_atten_zjrenshu)
    TextView tvAttenZjrenshu;
    @BindView(R.id.ll_atten_zhuanjia)
    LinearLayout llAttenZhuanjia;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.recycler_searchpeople)
    RecyclerView recyclerSearchpeople;
    private ZhuanJiaListBean zhuanJiaListBean;
    /**
     * Counts are kept exactly as the strings the server returned.
     */
    private String yuanshiCount;
    private String expertCount;
    private String friendCount;
    /**
     * Stored user id, read in onCreate and sent as userId on both requests.
     */
    private String uuid;
    private AttentionBean searchBean;
    private CustomDialog customDialog;
    /**
     * Starts empty; each search clears it, and a successful response replaces it with the parsed
     * bean's own list.
     */
    private List<AttentionBean.Response> searchResults = new ArrayList<>();
    private List<ZhuanJiaListBean.Response> zhuanjialist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_add_attention);
        ButterKnife.bind(this);

        // One dialog is created here and reused for every search.
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        getmTextView_title().setText("添加关注");
        getmTextView_enter().setVisibility(View.INVISIBLE);

        // Read before initData so that loadPeopleCounts sends it.
        uuid = (String) SPUtils.get(AddAttentionActivity.this, "uuid", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddAttentionActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearchpeople.setLayoutManager(linearLayoutManager);

        etSearchSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Reacts to either the IME search action or an Enter key; event can be null when
                // the action comes from the IME, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    String searchkey = etSearchSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchkey)) {
                        ToastUtils.showShort(AddAttentionActivity.this, "不能为空");
                    } else {
                        // Clearing the list the current adapter holds and notifying it empties the
                        // old rows before the new request, so stale results are not shown while it
                        // loads.
                        searchResults.clear();
                        if (recyclerSearchpeople.getAdapter() != null) {
                            recyclerSearchpeople.getAdapter().notifyDataSetChanged();
                        }
                        if (!"".equals(searchkey)) {
                            llPeople.setVisibility(View.GONE);
                            recyclerSearchpeople.setVisibility(View.VISIBLE);
                            searchPeople(searchkey);
                            // Hides the soft keyboard once the search is sent.
                            KeyBoardUtils.closeKeybord(etSearchSearch, AddAttentionActivity.this);
                        }

                    }
                    // Returning true consumes the action, so the default editor handling does not
                    // run.
                    return true;
                }
                // Any other action falls through to the default handling.
                return false;
            }
        });


        initData();

        etSearchSearch.addTextChangedListener(searcher);

    }


    public TextWatcher searcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Clearing the search box brings back the category list
            if ("".equals(etSearchSearch.getText().toString().trim())) {
                llPeople.setVisibility(View.VISIBLE);
                recyclerSearchpeople.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Sends operationType searchExpert with the query and uuid. The dialog shown here is dismissed
     * on error, on a parse failure, on empty results and on a filled list.
     */
    private void searchPeople(String queryName) {
        customDialog.show();
        OkHttpUtils.get().url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "searchExpert")
                .addParams("queryName", queryName)
                .addParams("userId", uuid)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        // The server returns a bare array; wrap it so Gson can map it onto the bean
                        String data = "{response:" + response + "}";

                        try {
                            // Gson's fromJson on a string reads leniently, which is why the
                            // unquoted response key in the wrapped text is accepted.
                            searchBean = new Gson().fromJson(data, AttentionBean.class);
                        } catch (JsonParseException e) {
                            customDialog.dismiss();
                            return;
                        }

                        // The field now points at the bean's list, so the adapter built below
                        // works on that same list, and the next search's clear() empties it.
                        searchResults = searchBean.response;

                        // With no matches the recycler keeps its previous adapter, whose list was
                        // already cleared before the request, so it shows nothing.
                        if (searchResults.isEmpty()) {

                            customDialog.dismiss();

                        } else {

                            customDialog.dismiss();

                            // Each search that finds results gets a new adapter instead of
                            // updating the old one.
                            KnowPeopleAdapter mKnowPeopleAdapter = new KnowPeopleAdapter(AddAttentionActivity.this, searchResults);
                            recyclerSearchpeople.setAdapter(mKnowPeopleAdapter);
                        }


                    }
                });
    }


    /**
     * The only startup load is the three group counts.
     */
    private void initData() {

        loadPeopleCounts();

    }


    /**
     * Expects a JSON object with yuanshiCount, expertCount and friendCount. getString throws if
     * any key is missing, and because the labels are set only after all three reads, a missing key
     * skips every label update. A failed request leaves the labels as the layout set them.
     */
    private void loadPeopleCounts() {

        OkHttpUtils.get().url("http://api.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "expertcount")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            yuanshiCount = jsonObject.getString("yuanshiCount");
                            expertCount = jsonObject.getString("expertCount");
                            friendCount = jsonObject.getString("friendCount");
                            tvAttenYsrenshu.setText("" + yuanshiCount);
                            tvAttenZjrenshu.setText("" + expertCount);
                            tvAttenRenshu.setText("" + friendCount);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * Reached through the generated binding's click listeners. The yuanshi and zhuanjia rows open
     * the same list screen, told apart by the operationType extra, while the know row opens its
     * own screen.
     */
    @OnClick({R.id.ll_atten_know, R.id.ll_atten_yuanshi, R.id.ll_atten_zhuanjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_atten_know:
                startActivity(new Intent(AddAttentionActivity.this, RenShiActivity.class));
                break;
            case R.id.ll_atten_yuanshi:
                startActivity(new Intent(AddAttentionActivity.this, KnowPeopleActivity.class)
                        .putExtra("operationType", "yuanshilist"));

                break;
            case R.id.ll_atten_zhuanjia:
                startActivity(new Intent(AddAttentionActivity.this, KnowPeopleActivity.class)
                        .putExtra("operationType", "zhuanjialist"));
                break;
        }
    }
}
