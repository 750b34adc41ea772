/*
 * Shows a scholar's information for an entity id in a list, or a fallback scroll view when there
 * is no id or the request fails. onCreateView reads "entityID" and "uuid" from the fragment
 * arguments, updateView reads them from a new bundle, and both then call initData. initData shows
 * the edit link only when the passed uuid equals the stored user uuid, then fetches the entity's
 * data. The same response is parsed into two beans that feed a new XzyxlAdapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.XzyxlBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarLoginActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.XzyxlAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class XzyxlFragment extends Fragment {

    @BindView(R.id.recycler_test)
    XRecyclerView recyclerTest;
    @BindView(R.id.ll_yjtl)
    NestedScrollView llYjtl;
    @BindView(R.id.tv_edit)
    public TextView editTv;

    private ArrayList<String> mList = new ArrayList<>();
    private XzyxlBean xzyxlBean;
    private ScholarRwBean scholarRwBean;

    private String entityId;
    private String uuid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xzyxl, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTest.setLayoutManager(manager);
        for (int i = 0; i < 3; i++) {
            mList.add(i + "");
        }
        // The keys are case-sensitive: "entityID" here must match the caller's bundle exactly.
        entityId = getArguments().getString("entityID");
        uuid = getArguments().getString("uuid");
        Log.d("LJLog", "create2 uuid=" + uuid);
        initData();
        return view;
    }

    /**
     * Reloads with a new entity and user. Views must already be bound, so this only works after
     * onCreateView.
     */
    public void updateView(Bundle bundle) {
        entityId = bundle.getString("entityID");
        uuid = bundle.getString("uuid");
        initData();
    }

    private void initData() {
        Log.e("ssss", "学者影响力；；" + entityId);
        // A null or empty entityId shows the fallback view, hides the list and sends no request.
        if (TextUtils.isEmpty(entityId)) {
            llYjtl.setVisibility(View.VISIBLE);
            recyclerTest.setVisibility(View.GONE);
        } else {
            // The edit link appears only when uuid is non-empty and equals the "uuid" stored in
            // SPUtils. For example, "u1" against a stored "u1" is visible, and "u1" against "" is
            // gone.
            if (TextUtils.isEmpty(uuid) || !uuid.equals(SPUtils.get(getActivity(), "uuid", ""))) {
                editTv.setVisibility(View.GONE);
            } else {
                editTv.setVisibility(View.VISIBLE);
                // Each call sets a fresh listener, which replaces the previous one rather than
                // adding to it.
                editTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ScholarLoginActivity.class);
                        startActivity(intent);
                    }
                });
            }

            Log.d("LJLog", "reqbaidu uuid=" + uuid);
            // entityId is non-empty here, because the empty case returned through the branch
            // above.
            OkHttpUtils.get()
                    .url("http://api.example/knowledgePush/user/baidu.htm")
                    .addParams("operationType", "getBaiDuAuthorInfo")
                    .addParams("entityId", entityId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("ssss", "学者影响力；；" + e.toString());
                            // On failure the fallback view replaces the list.
                            llYjtl.setVisibility(View.VISIBLE);
                            recyclerTest.setVisibility(View.GONE);

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            Log.e("ssss", "学者影响力；；" + response);
                            // The same JSON is parsed twice, into two bean types, and every
                            // response installs a new adapter in place of the last one.
                            scholarRwBean = new Gson().fromJson(response, ScholarRwBean.class);
                            xzyxlBean = new Gson().fromJson(response, XzyxlBean.class);
                            recyclerTest.setAdapter(new XzyxlAdapter(scholarRwBean, xzyxlBean));
                            // The list and the fallback view are toggled together, so exactly one
                            // of them is visible.
                            recyclerTest.setVisibility(View.VISIBLE);
                            llYjtl.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
