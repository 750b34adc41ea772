/*
 * Lists the tilu entries of the user whose id is in uuid, falling back to an empty-state panel.
 * The uuid comes from the fragment arguments in onCreateView and can later be replaced through
 * updateView; both paths end in initData, which issues a GET and handles the reply asynchronously.
 * A reply that parses as a non-empty JSON array is turned into MyTiLu objects in mlist_create,
 * wrapped in a fresh TestAdapter and shown with the panel hidden. An empty array, a parse failure
 * or a network error goes through showEmptyView instead, which offers the create link only when
 * BaseUtils.isMine accepts uuid.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.YJTLBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CreateSubjectActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.TestAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;

public class YjtlFragment extends Fragment {

    @BindView(R.id.recycler_test)
    XRecyclerView recyclerTest;
    @BindView(R.id.ll_yjtl)
    NestedScrollView llYjtl;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.tv_empty)
    TextView emptyTv;

    private ArrayList<String> mList = new ArrayList<>();

    private static final int DATASUCCESS = 1;
    private YJTLBean yjtlBean;
    private List<MyTiLu> mlist_create = new ArrayList<>();
    private String uuid;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; its
     * DATASUCCESS case takes no action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATASUCCESS:
                    break;
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reloads for another user without recreating the view; it needs a non-null bundle and must
     * run after onCreateView, because the callbacks touch the bound views.
     */
    public void updateView(Bundle bundle) {
        uuid = bundle.getString("uuid");
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yjtl, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity() 或 getContext()
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerTest.setLayoutManager(layoutManager);

        // getArguments() has to be non-null here; a Bundle lacking "uuid" leaves uuid null before
        // initData runs.
        Bundle arguments = getArguments();
        uuid = arguments.getString("uuid");
        Log.d("LJLog", "create uuid=" + uuid);
        initData();
        return view;
    }

    private void initData() {
        Log.d("LJLog", "req yjtl uuid=" + uuid);
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getMyTiluList")
                .addParams("appversion", "app2")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showEmptyView();
                        recyclerTest.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            int length = jsonArray.length();
                            Log.e("ssss", length + "");
                            // Clearing before the length check means an empty reply also drops
                            // entries from an earlier load, while a parse failure in the JSONArray
                            // constructor leaves them in the list.
                            mlist_create.clear();
                            // For example a reply of "[]" gives length 0 and the empty state,
                            // while "{}" is not an array and lands in the catch below.
                            if (length == 0) {
                                showEmptyView();
                                recyclerTest.setVisibility(View.GONE);
                                return;
                            }
                            Gson gson = new Gson();
                            for (int i = 0; i < length; i++) {
                                // Each element is turned back into JSON text so Gson can map it
                                // onto MyTiLu.
                                MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
                                mlist_create.add(myTiLu);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showEmptyView();
                            recyclerTest.setVisibility(View.GONE);
                            return;
                        }
                        // Not reached after a JSONException; the empty panel is shown instead.
                        recyclerTest.setAdapter(new TestAdapter(mlist_create));
                        // Both visibilities are set because an earlier failed load may have hidden
                        // the list and shown the panel.
                        recyclerTest.setVisibility(View.VISIBLE);
                        llYjtl.setVisibility(View.GONE);
                    }
                });
    }

    public void showEmptyView() {
        // Only when BaseUtils.isMine returns true for uuid is the text shown and made to open
        // CreateSubjectActivity; setOnClickListener replaces any earlier listener, so repeated
        // empty results do not stack handlers.
        if (BaseUtils.isMine(getActivity(), uuid)) {
            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), CreateSubjectActivity.class));
                }
            });
        } else {
            emptyTv.setVisibility(View.GONE);
        }
        // The panel is made visible in both branches; callers hide the list themselves.
        llYjtl.setVisibility(View.VISIBLE);
    }
}
