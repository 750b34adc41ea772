/*
 * Subscription page with three lists: titles the user created, titles the user collected, and
 * recommended titles. Each onResume clears the lists and sends three GET requests with the stored
 * uuid. The created-list response is parsed as a JSON array and handed to mHandler, which builds
 * or refreshes the adapter. The collected and recommended responses are wrapped in an object so
 * Gson can read the bare array, and each gets a new adapter inside its callback. Failures post
 * NETERROR, which shows a toast. Item clicks open SubjectDetailActivity with a deletetag that
 * names the list and the item id as a string.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ColectionBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TuiJianBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CreateSubjectActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.LiteratureListViewAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

/**
 * Each header TextView toggles its list and also shows that list's count after every load.
 */
public class SubLiteratureFragment extends Fragment { //文献订阅界面的子页面
    @BindView(R.id.textview_sublit_create)
    TextView textviewSublitCreate;
    @BindView(R.id.listview_mycreatelit) //我创建的题录
    MyListView listviewMycreatelit;
    @BindView(R.id.textview_sublit_collect)
    TextView textviewSublitCollect;
    @BindView(R.id.listview_mycollect)
    MyListView listviewMycollect;
    @BindView(R.id.textview_sublit_recommed)
    TextView textviewSublitRecommed;
    @BindView(R.id.listview_recommed)
    MyListView listviewRecommed;
    /**
     * Opens CreateSubjectActivity.
     */
    @BindView(R.id.imageBtn_sublit)
    ImageButton imageBtnSublit;

    /**
     * Adapter for the created-titles list only; the TILU_MY handler creates it the first time.
     */
    private LiteratureListViewAdapter adapter;
    /**
     * Read again on every initData; it is sent as userId and is empty if no uuid is stored.
     */
    private String uuid;
    /**
     * These lists back the three list views; item clicks look them up by position, so each must
     * hold the same items its adapter shows.
     */
    private List<MyTiLu> mlist_create = new ArrayList<>();
    private List<ColectionBean.Lists> mlist_collect = new ArrayList<>();
    private List<TuiJianBean.Lists> mlist_recommend = new ArrayList<>();

    /**
     * Message codes for mHandler; only TILU_MY and NETERROR have their own case, and the others
     * fall through to default.
     */
    private static final int TILU_MY = 1;
    private static final int TILU_COLLECT = 2;
    private static final int TILU_RECOMMEND = 3;
    private static final int NETERROR = 4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subliterature, container, false);
        Log.e("订阅界面", "文献");
        ButterKnife.bind(this, view);
        //创建的题录
        textviewSublitCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parity of the click count picks the state: at count 0 the first click shows the
                // list with a down arrow, count 1 hides it with a right arrow, and so on.
                if (createClickCount % 2 == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.arrowdown1);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textviewSublitCreate.setCompoundDrawables(null, null, drawable, null);
                    listviewMycreatelit.setVisibility(View.VISIBLE);
                    createClickCount++;


                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.arrowright);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textviewSublitCreate.setCompoundDrawables(null, null, drawable, null);
                    listviewMycreatelit.setVisibility(View.GONE);
                    createClickCount++;

                }
            }
        });

        //收藏的题录
        textviewSublitCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parity toggle for the collected list, using its own counter.
                if (collectClickCount % 2 == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.arrowdown1);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textviewSublitCollect.setCompoundDrawables(null, null, drawable, null);
                    listviewMycollect.setVisibility(View.VISIBLE);
                    collectClickCount++;

                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.arrowright);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textviewSublitCollect.setCompoundDrawables(null, null, drawable, null);
                    listviewMycollect.setVisibility(View.GONE);
                    collectClickCount++;

                }
            }
        });

        listviewMycreatelit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mlist_create, which matches the adapter built over that same
                // list.
                MyTiLu myTiLu = mlist_create.get(position);
                int tiluId = myTiLu.getId();
                Intent intent = new Intent(getContext(), SubjectDetailActivity.class);
                // deletetag tells the detail screen which list the item came from; the id is sent
                // as a string.
                intent.putExtra("deletetag","create");
                intent.putExtra("ID",""+tiluId);
                getActivity().startActivity(intent);
            }
        });


        listviewMycollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ColectionBean.Lists lists = mlist_collect.get(position);
                Intent intent = new Intent(getContext(), SubjectDetailActivity.class);
                intent.putExtra("deletetag","collect");
                // Collected items carry the title id in their nested tilu object.
                intent.putExtra("ID",""+lists.tilu.id);
                getActivity().startActivity(intent);
            }
        });

        listviewRecommed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TuiJianBean.Lists lists = mlist_recommend.get(position);
                Intent intent = new Intent(getContext(), SubjectDetailActivity.class);
                intent.putExtra("deletetag","recommed");
                // Recommended items carry the id directly.
                intent.putExtra("ID",""+lists.id);
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so all three lists reload after returning from the detail or
        // create screens.
        initData();
        super.onResume();
    }

    private void initData() {
        // Clearing and notifying empties the created list at once; the other two lists get new
        // adapters when their responses arrive.
        mlist_create.clear();
        mlist_collect.clear();
        mlist_recommend.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //接口获取数据 我创建的题录 TILU_MY
        uuid = (String) SPUtils.get(getActivity(), "uuid", "");
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getMyTiluList")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is reported through mHandler, which shows the toast only if the
                        // fragment still has an activity.
                        Message message = mHandler.obtainMessage();
                        message.what = NETERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Expects a bare JSON array; a JSONException is only logged, leaving
                            // the header text and the list unchanged.
                            JSONArray jsonArray = new JSONArray(response);
                            int size = jsonArray.length();
                            // The header shows the array length, for example 3 elements gives
                            // "我创建的题录（3）".
                            textviewSublitCreate.setText("我创建的题录（" + size + "）");

                            Gson gson = new Gson();
                            mlist_create.clear();
                            for (int i = 0; i < size; i++) {
                                // Each element is turned back into a JSON string and parsed into a
                                // MyTiLu.
                                MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
                                mlist_create.add(myTiLu);
                            }
                            // The list is filled before the message is sent, so the handler's
                            // adapter sees every item.
                            Message message = mHandler.obtainMessage();
                            message.what = TILU_MY;
                            mHandler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        //我收藏的题录
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getMyFavoriteTiluList")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mHandler.sendEmptyMessage(NETERROR);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("我收藏的题录：", response);
                        // Wraps the bare array so Gson can map it to the lists field: "[{...}]"
                        // becomes "{lists:[{...}]}". Gson's fromJson reads leniently, so the
                        // unquoted key is accepted.
                        response = "{lists:" + response + "}";
                        Gson gson = new Gson();
                        ColectionBean mcolectionbean;
                        try {
                            mcolectionbean = gson.fromJson(response, ColectionBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(NETERROR);
                            return;
                        }
                        List<ColectionBean.Lists> collectedLists = mcolectionbean.lists;
                        mlist_collect.clear();
                        // Copied into mlist_collect so click positions match the items given to
                        // the adapter.
                        mlist_collect.addAll(collectedLists);
                        textviewSublitCollect.setText("我收藏的题录（" + collectedLists.size() + "）");
                        // A new adapter is made on each response instead of notifying an old one.
                        listviewMycollect.setAdapter(new LiteratureListViewAdapter2(getActivity(), collectedLists));

                    }
                });

        //推荐的题录 TILU_RECOMMEND
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getRecommandTiluList")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mHandler.sendEmptyMessage(NETERROR);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("推荐题录：", response);

                        // Same wrapping as for the collected list, so Gson fills
                        // TuiJianBean.lists.
                        response = "{lists:" + response + "}";
                        Gson gson = new Gson();
                        TuiJianBean tuiJianBean;
                        try {
                            tuiJianBean = gson.fromJson(response, TuiJianBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(NETERROR);
                            return;
                        }
                        List<TuiJianBean.Lists> tuiJian_Lists = tuiJianBean.lists;
                        mlist_recommend.clear();
                        // Copied so recommended-item clicks index the same items the adapter
                        // shows.
                        mlist_recommend.addAll(tuiJian_Lists);
                        textviewSublitRecommed.setText("推荐题录（" + tuiJian_Lists.size() + "）");
                        // A new adapter is made on each response.
                        listviewRecommed.setAdapter(new LiteratureListViewAdapter3(getActivity(), tuiJian_Lists));

                    }
                });
    }

    /**
     * Click counters for the two toggleable headers; only their parity matters.
     */
    private int createClickCount = 0;
    private int collectClickCount = 0;


    /**
     * A Handler made with no arguments uses the looper of the thread that constructs the fragment.
     * TILU_MY builds the created-list adapter over mlist_create once and only notifies it after
     * that.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TILU_MY:
                    if(adapter==null){
                        adapter = new LiteratureListViewAdapter(getActivity(), mlist_create);
                        listviewMycreatelit.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case NETERROR:
                    // Skips the toast if the fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick(R.id.imageBtn_sublit)
    public void onClick() {
        // On return from this screen, onResume reloads all three lists.
        Intent intent=new Intent(getContext(),CreateSubjectActivity.class);
        startActivity(intent);
    }
}
