/*
 * Lists the tilu entries of the user whose id SPUtils holds under "zjuuid", falling back to a
 * panel on error or an empty reply. onCreateView binds the views, sets a vertical layout manager
 * and calls initData, which reads the stored ids and issues an asynchronous GET. The callback
 * parses a JSON array into mlist_create and then posts DATASUCCESS to mHandler, which installs a
 * new TestAdapter over that list. A network error or a reply that is not an array only switches to
 * the panel.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.YJTLBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.TestAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class YjtlOrtherFragment extends Fragment{

    @BindView(R.id.recycler_test)
    XRecyclerView recyclerTest;
    @BindView(R.id.ll_yjtl)
    View llYjtl;
    private TestAdapter testAdapter;
    private static final int DATASUCCESS = 1;
    private YJTLBean yjtlBean;
    private List<MyTiLu> mlist_create = new ArrayList<>();
    private String entityId;

    private String zjuuid;

    private ArrayList<String> mList = new ArrayList<>();


    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that constructs the fragment; the adapter is built there from the shared mlist_create field.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DATASUCCESS:
                    // The adapter is given mlist_create itself and is rebuilt on every DATASUCCESS
                    // message.
                    testAdapter = new TestAdapter(mlist_create);
                    recyclerTest.setAdapter(testAdapter);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yjtl, container, false);

        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerTest.setLayoutManager(layoutManager);

        initData();
        return view;
    }

    private void initData() {
        // Both keys default to ""; only zjuuid is sent, and with no emptiness check an empty
        // zjuuid still produces a request.
        entityId = (String) SPUtils.get(getActivity(), "entityId_other", "");
        zjuuid = (String) SPUtils.get(getActivity(), "zjuuid", "");
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getMyTiluList")
                .addParams("appversion", "app2")
                .addParams("userId", zjuuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        llYjtl.setVisibility(View.VISIBLE);
                        recyclerTest.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            int length = jsonArray.length();
                            Log.e("ssss", length + "");
                            // There is no return here: with length 0 the panel is shown, the loop
                            // adds nothing and DATASUCCESS still installs an adapter over the
                            // empty list.
                            if (length == 0) {
                                llYjtl.setVisibility(View.VISIBLE);
                                recyclerTest.setVisibility(View.GONE);
                            }
                            Gson gson = new Gson();
                            mlist_create.clear();
                            for (int i = 0; i < length; i++) {
                                // Each element is re-serialized to JSON text for Gson to map onto
                                // MyTiLu.
                                MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
                                // mlist_create is cleared before parsing, so a second
                                // initData on the same instance replaces the earlier results.
                                mlist_create.add(myTiLu);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply such as "{}" or an empty string fails in the JSONArray
                            // constructor and lands here, so no message is sent and earlier
                            // entries stay in mlist_create.
                            llYjtl.setVisibility(View.VISIBLE);
                            recyclerTest.setVisibility(View.GONE);
                            return;
                        }
                        // Sent only after the response was parsed as an array.
                        Message msg = mHandler.obtainMessage();
                        msg.what = DATASUCCESS;
                        mHandler.sendMessage(msg);
                    }
                });
    }


}
