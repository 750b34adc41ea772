/*
 * Shows the list of users that a given user follows, and lets the owner of that list change
 * following from each row. onCreate takes the uuid from the launching intent and sets the title by
 * whether that uuid is the signed-in user. initData then fetches the list over HTTP, stores it in
 * the shared lists field and attaches an AttentAdapter that reads lists on every call, so lists
 * must be set before the adapter exists. A row's follow button calls attentionOrnot, which sends
 * the change and, on success, removes that entry from lists and refreshes the adapter. Tapping a
 * row's avatar or name opens ScholarActivity for that user and closes this screen.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyAttentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class AttentActivity extends BaseActivity {


    @BindView (R.id.lv_my_fensi)
    ListView  lvMyFensi;
    @BindView (R.id.tv_atten_null)
    TextView  tvAttenNull;

    /**
     * Id of the user whose follow list is shown; onCreate replaces it with the intent extra, and
     * it is sent both as the list query and as the userId of follow requests.
     */
    private String           uuid = "";
    private AttentAdapter attentAdapter;
    /**
     * Filled only from a parsed response in initData; the adapter and attentionOrnot both read and
     * change it, and the adapter is created only after it is non-null.
     */
    private List<MyAttentBean.Lists> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_attent);

        ButterKnife.bind(this);

        uuid = getIntent().getStringExtra("uuid");

        // isEmpty covers both a missing extra (null) and an empty string; returning after finish
        // stops the title setup and the request from running without a uuid.
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.show(this, "uuid is null", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        if (BaseUtils.isMine(this, uuid)) {
            getmTextView_title().setText("我的关注");
        }else {
            getmTextView_title().setText("关注");
        }

        // INVISIBLE hides the title bar's enter control but keeps its space in the layout.
        getmTextView_enter().setVisibility(View.INVISIBLE);
        initData();
    }

    private void initData() {
        OkHttpUtils
                .get()
                .url("http://app-server.example/knowledgePush/user/user.htm")
                .addParams("type", "getattention")
                .addParams("uuid", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(AttentActivity.this, "加载失败，请检查网络");
                        tvAttenNull.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The body is wrapped as the value of a lists key so Gson can map it onto
                        // MyAttentBean.lists; a body like [{...},{...}] becomes
                        // {lists:[{...},{...}]}.
                        String wrappedJson = "{lists:" + response + "}";
                        com.google.gson.Gson gson = new Gson();
                        MyAttentBean myAttentBean;
                        // A malformed body becomes null here, so it takes the same empty-state
                        // branch as a missing list instead of throwing out of the callback.
                        try {
                            myAttentBean = gson.fromJson(wrappedJson, MyAttentBean.class);
                        } catch (JsonParseException e) {
                            myAttentBean = null;
                        }
                        if (myAttentBean == null || myAttentBean.lists == null) {
                            tvAttenNull.setVisibility(View.VISIBLE);
                            return;
                        }
                        lists = myAttentBean.lists;

                        // An empty list shows the empty-state text but still attaches an adapter,
                        // whose getCount then returns 0.
                        if (lists.size() == 0) {
                            tvAttenNull.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is built for each successful response; it keeps no copy of
                        // the rows and reads the lists field directly.
                        attentAdapter = new AttentAdapter();
                        lvMyFensi.setAdapter(attentAdapter);

                    }
                });
    }


    /**
     * Rows come straight from the outer lists field, so getCount and getItem follow any change to
     * it once notifyDataSetChanged is called.
     */
    class AttentAdapter extends BaseAdapter {

        public boolean isMine = false;
        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(AttentActivity.this).inflate(R.layout.item_my_fensi, null);
            ImageView civ_image_fensi = (ImageView) view.findViewById(R.id.civ_image_fensi);
            TextView tv_name_fensi = (TextView) view.findViewById(R.id.tv_name_fensi);
            ImageView ibGuanzhu = (ImageView) view.findViewById(R.id.ib_guanzhu_fensi);
            final MyAttentBean.Lists item = AttentActivity.this.lists.get(position);

            tv_name_fensi.setText(item.beiguanzhuUserid.realName);

            // The follow button is shown only when the viewed uuid is the signed-in user, so
            // follow changes are offered only on the user's own list.
            if (BaseUtils.isMine(AttentActivity.this, AttentActivity.this.uuid)){
                ibGuanzhu.setVisibility(View.VISIBLE);
            }else {
                ibGuanzhu.setVisibility(View.INVISIBLE);
            }

            // Entries already followed get fs_ygz and all others get fs_gz.
            if (AttentActivity.this.lists.get(position).isUserAttention){
                ibGuanzhu.setImageResource(R.drawable.fs_ygz);
            }else {
                ibGuanzhu.setImageResource(R.drawable.fs_gz);
            }

            ibGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The target's uuid is looked up again by position when the button is clicked,
                    // while the avatar and name handlers below use the item captured when the row
                    // was drawn.
                    attentionOrnot(AttentActivity.this.lists.get(position).beiguanzhuUserid.uuid, position);
                }
            });

            // The avatar URL is the fixed host prefix followed by personImgUrl as the server sent
            // it.
            PicUtils.setGlideDiskImage(AttentActivity.this,
                    "http://203.0.113.10/" + item.beiguanzhuUserid.personImgUrl, civ_image_fensi);

            civ_image_fensi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = item.beiguanzhuUserid.uuid;
                    String entityId = item.beiguanzhuUserid.entityId;
                    ScholarActivity.inScholar(AttentActivity.this, uuid,entityId);
                    // finish closes this list after ScholarActivity is launched, so going back
                    // from that screen does not return here.
                    finish();
                }
            });

            tv_name_fensi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = item.beiguanzhuUserid.uuid;
                    String entityId = item.beiguanzhuUserid.entityId;
                    ScholarActivity.inScholar(AttentActivity.this, uuid,entityId);
                    finish();
                }
            });

            return view;
        }
    }


    /**
     * Sends a follow request for currentId on behalf of uuid and updates the list on success;
     * position must be a valid index into lists when this is called. Example: with uuid A, tapping
     * the row of user B sends currentId=B and userId=A, while a currentId equal to uuid stops with
     * a toast before any request.
     */
    private void attentionOrnot(String currentId, final int position) {
        if (currentId.equals(uuid)) {
            ToastUtils.showShort(this, "不能关注自己");
            return;
        }
        // The item is captured now so the callback changes this object even if lists shifts before
        // the response arrives.
        final MyAttentBean.Lists item = lists.get(position);
        OkHttpUtils.get()
                .url("http://app-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(AttentActivity.this, "操作失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resultFlag = jsonObject.getString("resultFlag");
                            // Only a resultFlag of exactly ok changes the list; any other value
                            // leaves it unchanged, and a missing resultFlag throws JSONException
                            // into the catch below.
                            if (resultFlag.equals("ok")) {
                                if (item.isUserAttention) {
                                    item.isUserAttention = false;
                                    // remove is given the object, not an int, so
                                    // List.remove(Object) drops the first equal entry; in both
                                    // branches the flag flips and the row leaves the list.
                                    lists.remove(item);
                                } else {
                                    item.isUserAttention = true;
                                    lists.remove(item);
                                }
                                // attentAdapter is set here because the button that leads to this
                                // call is drawn only by that adapter.
                                attentAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


}
