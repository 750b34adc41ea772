/*
 * Lets the user pick a research direction in two levels and save it. At start, levelOneDomain
 * loads the top-level domains into the first label row. Tapping a label there stores its id in
 * first_classic and calls levelTwoDomain, which refills the second row with that parent's
 * children. Tapping a second-level label stores its id in second_classic. The confirm button sends
 * that id and the stored uuid through saveDomain, which opens ScholarLoginActivity with the imgurl
 * and realname extras when the result is "ok".
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ResearchDirFBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

public class ResearchDirActivity extends BaseActivity {
    /**
     * User id read from shared preferences in onCreate and sent with saveDomain.
     */
    private String uuid;
    /**
     * imgurl and realname come from the starting intent and are only passed on to
     * ScholarLoginActivity.
     */
    private String imgurl;
    private String realname;
    /**
     * -1 means nothing is chosen; the grid adapters compare these with row positions to mark the
     * chosen row.
     */
    private int firstLevelPos = -1;
    private int secondLevelPos = -1;
    @BindView(R.id.grid_re_dir_first)
    MyGridView gridReDirFirst;
    @BindView(R.id.grid_re_dir_second)
    MyGridView gridReDirSecond;
    @BindView(R.id.text_confirm)
    TextView textConfirm;
    /**
     * At each level the bean list and the name list are filled in the same loop, so index i in one
     * matches index i in the other.
     */
    private List<ResearchDirFBean> firstLevelDomains=new ArrayList<>();
    private List<ResearchDirFBean> secondLevelDomains=new ArrayList<>();
    private List<String> firstLevelNames=new ArrayList<>();
    private List<String> secondLevelNames=new ArrayList<>();
    @BindView(R.id.lineBreakLayout_first)
    LineBreakLayout lineBreakLayoutFirst;
    @BindView(R.id.lineBreakLayout_second)
    LineBreakLayout lineBreakLayoutSecond;
    /**
     * Fixed list of eight labels, filled by an instance initializer block.
     */
    ArrayList<String> mList_channel_item_ch = new ArrayList<String>() {
        {
            add("全部类型");
            add("期刊论文");
            add("图书");
            add("学位论文");
            add("专利");
            add("科技报告");
            add("期刊");
            add("其他");
        }
    };


    /**
     * Empty means not chosen, and onClick also treats "-1" as not chosen. These ids are what the
     * requests send.
     */
    private String first_classic="";
    private String second_classic="";
    private FirstLevelGridAdapter firstLevelGridAdapter;
    private SecondLevelGridAdapter secondLevelGridAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_research_dir);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        getmTextView_title().setText("选择研究方向");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // The cast expects the stored value to be a String; the "" default stands for no logged-in
        // user.
        uuid = (String) SPUtils.get(this, "uuid", "");
        imgurl = getIntent().getStringExtra("imgurl");
        realname = getIntent().getStringExtra("realname");
        // The first row is drawn only when this request answers; until then neither label row has
        // anything to tap.
        levelOneDomain();
        lineBreakLayoutFirst.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View v, int position) {
                // position indexes firstLevelDomains, which lines up with the labels because
                // levelOneDomain appends to both lists in the same loop.
                firstLevelPos = position;
                first_classic=firstLevelDomains.get(position).getId();
                // Both lists are cleared before the request so no child of the old parent stays.
                // The second-level choice belonged to the old parent, so it is reset here.
                second_classic="";
                secondLevelPos = -1;
                secondLevelNames.clear();
                secondLevelDomains.clear();
                levelTwoDomain(first_classic);
            }
        });
        lineBreakLayoutSecond.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View v, int position) {
                Log.e("ssss",secondLevelDomains.get(position).getClassificationName());
                // secondLevelDomains and secondLevelNames are filled together, so a label position
                // is also a bean position.
                second_classic=secondLevelDomains.get(position).getId();
                secondLevelPos = position;
            }
        });
        // Grid path: records the tapped id and position, asks the first grid to redraw its rows,
        // drops the old children and requests the new parent's children.
        gridReDirFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                first_classic=firstLevelDomains.get(position).getId();
                firstLevelPos = position;
                firstLevelGridAdapter.notifyDataSetChanged();
                secondLevelDomains.clear();
                levelTwoDomain(first_classic);
            }
        });
        // Records the tapped child id and position and asks the second grid to redraw its rows.
        gridReDirSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                second_classic=secondLevelDomains.get(position).getId();
                secondLevelPos = position;
                secondLevelGridAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces secondLevelDomains and secondLevelNames with the children of fatherId, then
     * redraws the second label row. A reply for a parent that is no longer chosen is ignored. On a
     * request error a message is shown.
     */
    private void levelTwoDomain(String fatherId) {
        // GET with operationType and fatherId. The body is read as a JSON array of objects, each
        // with classificationName, del, fatherId and id.
        OkHttpUtils.get()
                .url("http://knowledge.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "getLevelTwoDomain")
                .addParams("fatherId", fatherId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ResearchDirActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Example: the user taps parent A, then parent B. If A's reply arrives
                        // after the second tap, first_classic already holds B's id, so A's reply
                        // returns here.
                        if (!fatherId.equals(first_classic)) {
                            return;
                        }
                        try {
                            // A JSONException, from a non-array body or an item missing a key,
                            // stops the loop. The catch empties both lists and redraws the row.
                            JSONArray jsonArray=new JSONArray(response);
                            // Cleared again once the body parses as an array, so two replies for
                            // the same parent, from tapping it twice, cannot leave duplicates.
                            secondLevelNames.clear();
                            secondLevelDomains.clear();
                            for (int j=0;j<jsonArray.length();j++){
                                JSONObject jsonObject=jsonArray.getJSONObject(j);
                                ResearchDirFBean researchDirFBean = new ResearchDirFBean();
                                researchDirFBean.setClassificationName(jsonObject.getString("classificationName"));
                                researchDirFBean.setDel(jsonObject.getString("del"));
                                researchDirFBean.setFatherId(jsonObject.getString("fatherId"));
                                researchDirFBean.setId(jsonObject.getString("id"));
                                secondLevelNames.add(jsonObject.getString("classificationName"));
                                secondLevelDomains.add(researchDirFBean);
                            }
                            // setLables receives the whole name list, so the row is rebuilt from
                            // it each time.
                            lineBreakLayoutSecond.setLables(secondLevelNames, false,0, -1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            secondLevelNames.clear();
                            secondLevelDomains.clear();
                            lineBreakLayoutSecond.setLables(secondLevelNames, false,0, -1);
                            ToastUtils.showShort(ResearchDirActivity.this, "加载失败");
                        }
                    }
                });
    }

    /**
     * Fetches the top-level domains into firstLevelDomains and firstLevelNames, then draws the
     * first label row. On a request error or a malformed body a message is shown.
     */
    private void levelOneDomain() {
        // GET with only operationType. The reply has the same array format as the second-level
        // request.
        OkHttpUtils.get()
                .url("http://knowledge.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "getLevelOneDomain")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ResearchDirActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A JSONException partway through keeps the items parsed so far in
                            // both lists, but setLables is skipped, so the row is not drawn.
                            JSONArray jsonArray=new JSONArray(response);
                            for (int j=0;j<jsonArray.length();j++){
                                JSONObject jsonObject=jsonArray.getJSONObject(j);
                                ResearchDirFBean researchDirFBean = new ResearchDirFBean();
                                researchDirFBean.setClassificationName(jsonObject.getString("classificationName"));
                                researchDirFBean.setDel(jsonObject.getString("del"));
                                researchDirFBean.setFatherId(jsonObject.getString("fatherId"));
                                researchDirFBean.setId(jsonObject.getString("id"));
                                // Appended without clearing first, so the lists stay correct only
                                // while this request runs once, from onCreate.
                                firstLevelNames.add(jsonObject.getString("classificationName"));
                                firstLevelDomains.add(researchDirFBean);
                            }
                             lineBreakLayoutFirst.setLables(firstLevelNames, false,0, -1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(ResearchDirActivity.this, "加载失败");
                        }
                    }
                });
    }


    /**
     * Grid adapter over firstLevelDomains. It marks only the row at firstLevelPos as enabled.
     */
    class FirstLevelGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return firstLevelDomains.size();
        }

        @Override
        public Object getItem(int i) {
            return firstLevelDomains.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the passed view is not reused. Only the row
            // at firstLevelPos is enabled; for example, with firstLevelPos 2 only row 2 is
            // enabled.
            view = View.inflate(ResearchDirActivity.this, R.layout.pop_grid_item, null);
            TextView tv_item = view.findViewById(R.id.tv_recycler_search_item);
            if (firstLevelPos==i){
                tv_item.setEnabled(true);
            }else {
                tv_item.setEnabled(false);
            }
                tv_item.setText(firstLevelDomains.get(i).getClassificationName());
            return view;
        }
    }
    /**
     * Same as FirstLevelGridAdapter, but over secondLevelDomains with secondLevelPos as the
     * selection.
     */
    class SecondLevelGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return secondLevelDomains.size();
        }

        @Override
        public Object getItem(int i) {
            return secondLevelDomains.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // With secondLevelPos at -1, after a new parent is chosen, every row is inflated
            // disabled.
            view = View.inflate(ResearchDirActivity.this, R.layout.pop_grid_item, null);
            TextView tv_item = view.findViewById(R.id.tv_recycler_search_item);
            if (secondLevelPos==i){
                tv_item.setEnabled(true);
            }else {
                tv_item.setEnabled(false);
            }
            tv_item.setText(secondLevelDomains.get(i).getClassificationName());
            return view;
        }
    }
    /**
     * The checks run in order, first level then second, so with neither chosen only the
     * first-level message shows. Only the second-level id is sent; the first level just gates the
     * save.
     */
    @OnClick(R.id.text_confirm)
    public void onClick() {
        if (first_classic.isEmpty() || first_classic.equals("-1")){
            ToastUtils.showShort(this, "请选择一级学科");
            return;
        }
        if (second_classic.isEmpty() || second_classic.equals("-1")){
            ToastUtils.showShort(this, "请选择二级学科");
            return;
        }
        saveDomain(second_classic);
    }

    private void saveDomain(String domainId) {
        // GET carrying the chosen child id, the uuid from onCreate and a fixed appversion. The
        // reply is read as a JSON object with a result field.
        OkHttpUtils.get()
                .url("http://knowledge.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "saveDomain")
                .addParams("appdomainId", domainId)//领域标识
                .addParams("userId", uuid)//用户标识
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ResearchDirActivity.this, "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any result other than "ok" shows a message. A body without
                            // "result" ends in the catch below.
                            if (jsonObject.getString("result").equals("ok")){

                                    // This activity is not finished after starting the next one,
                                    // so it stays on the back stack.
                                    startActivity(new Intent(ResearchDirActivity.this,ScholarLoginActivity.class)
                                            .putExtra("imgurl",imgurl)
                                            .putExtra("realname",realname)
                                    );

                            } else {
                                ToastUtils.showShort(ResearchDirActivity.this, "保存失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(ResearchDirActivity.this, "保存失败");
                        }
                    }
                });
    }
}
