/*
 * Shows the followers of the user whose uuid arrives in the intent, and lets the owner of that
 * list follow or unfollow each follower back. onCreate checks the uuid, sets the title and starts
 * one GET request. Its callback parses the reply into MyFenSiBean, keeps the entries in lists and
 * attaches a FenSiAdapter, which reads lists directly to build each row. Tapping a row's follow
 * icon calls attentionOrnot, which sends the toggle and, on an ok reply, flips that entry's
 * isUserAttention and redraws the list.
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyFenSiBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class FenSiActivity extends BaseActivity {

    @BindView(R.id.lv_my_fensi)
    ListView lvMyFensi;
    private MyFenSiBean myFenSiBean;
    /**
     * Uuid of the user whose followers are listed. It drives the request, the isMine checks in
     * onCreate and getView, and is sent as userId when toggling a follow.
     */
    private String uuid = "";
    private FenSiAdapter fenSiAdapter;
    /**
     * Backing data shared by FenSiAdapter and attentionOrnot; it stays null until a response
     * parses, and the adapter is only created after it is set.
     */
    private List<MyFenSiBean.Lists> lists;

    @BindView(R.id.tv_fensi_null)
    TextView tvFensiNull;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_fen_si);

        ButterKnife.bind(this);

        // Without a uuid there is nothing to load, so the activity closes; the return stops
        // onCreate before the title is set or any request starts.
        uuid = getIntent().getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.show(this, "uuid is null", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // The title differs when the listed followers belong to the current user, as judged by
        // BaseUtils.isMine.
        if (BaseUtils.isMine(this, uuid)) {
            getmTextView_title().setText("我的粉丝");
        } else {
            getmTextView_title().setText("粉丝");
        }
        getmTextView_enter().setVisibility(View.INVISIBLE);
        initData();

    }

    private void initData() {

        OkHttpUtils.get().url("http://api-server.example/knowledgePush/user/user.htm")
                .addParams("type", "getattentionme")
                .addParams("uuid", uuid)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(FenSiActivity.this, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response);
                        // The server answers with a bare array, so it is wrapped to fit
                        // MyFenSiBean's lists field: "[{...}]" becomes "{lists:[{...}]}". Gson's
                        // default lenient reading accepts the unquoted name.
                        String wrappedJson = "{lists:" + response + "}";
                        Gson gson = new Gson();
                        try {
                            myFenSiBean = gson.fromJson(wrappedJson, MyFenSiBean.class);
                        } catch (JsonParseException e) {
                            myFenSiBean = null;
                        }
                        // Malformed JSON or a missing array both end here, with the empty-list
                        // message and no adapter.
                        if (myFenSiBean == null || myFenSiBean.lists == null) {
                            tvFensiNull.setVisibility(View.VISIBLE);
                            return;
                        }
                        lists = myFenSiBean.lists;
                        // An empty array shows the empty-list message but still falls through, so
                        // the adapter is attached with zero rows.
                        if (lists.size() == 0) {

                            tvFensiNull.setVisibility(View.VISIBLE);
                        }

                        fenSiAdapter = new FenSiAdapter();
                        lvMyFensi.setAdapter(fenSiAdapter);

                    }
                });

    }

    /**
     * Adapts lists row by row. Every method reads the outer field, so the adapter must only be
     * attached once lists is non-null, as onResponse ensures.
     */
    class FenSiAdapter extends BaseAdapter {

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
            View inflate = LayoutInflater.from(FenSiActivity.this)
                    .inflate(R.layout.item_my_fensi, null);
            ImageView image = (ImageView) inflate.findViewById(R.id.civ_image_fensi);
            TextView name = (TextView) inflate.findViewById(R.id.tv_name_fensi);
            ImageView ibGuanzhu = (ImageView) inflate.findViewById(R.id.ib_guanzhu_fensi);


            final MyFenSiBean.Lists bean = lists.get(position);
            name.setText(bean.userid.realName);

            // Only the owner of the list can follow back. For anyone else the icon is INVISIBLE,
            // so it keeps its space in the row.
            if (BaseUtils.isMine(FenSiActivity.this, uuid)) {
                ibGuanzhu.setVisibility(View.VISIBLE);
            } else {
                ibGuanzhu.setVisibility(View.INVISIBLE);
            }
            // The icon shows whether this follower is already followed back; attentionOrnot flips
            // the same flag, so the next redraw swaps the image.
            if (lists.get(position).isUserAttention) {
                ibGuanzhu.setImageResource(R.drawable.fs_ygz);
            } else {
                ibGuanzhu.setImageResource(R.drawable.fs_gz);
            }


            ibGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the follower's uuid and this row's index, which attentionOrnot uses to
                    // find the entry to flip once the server answers.
                    attentionOrnot(bean.userid.uuid, position);
                }
            });
            Log.e("ssss", "fensi" + bean.userid.entityId);
            PicUtils.setGlideDiskImage(FenSiActivity.this, "http://203.0.113.10/" +
                    bean.userid.personImgUrl, image);

            // Avatar and name both open the follower's scholar page with the follower's uuid and
            // entityId, not those of the listed user.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid=bean.userid.uuid;
                    String entityId=bean.userid.entityId;
                    Log.e("ssss","粉丝；；"+entityId);
                    ScholarActivity.inScholar(FenSiActivity.this, uuid, entityId);
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid=bean.userid.uuid;
                    String entityId=bean.userid.entityId;
                    ScholarActivity.inScholar(FenSiActivity.this, uuid, entityId);
                }
            });

            return inflate;
        }
    }
    /**
     * Toggles following: currentId is the follower's uuid and userId is the viewed user's uuid.
     */
    private void attentionOrnot(String currentId, final int position) {

        // The same attentUser call serves both follow and unfollow. The local flag only changes
        // after the server confirms, so a failed request leaves the icon as it was.
        OkHttpUtils.get().url("http://api-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "attentUser")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(FenSiActivity.this, "操作失败，请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        String resultFlag;
                        try {
                            JSONObject json = new JSONObject(response);
                            // A reply that is not JSON, or has no resultFlag, throws
                            // JSONException, which is caught and leaves the list untouched; any
                            // flag other than "ok" is ignored too.
                            resultFlag = json.getString("resultFlag");
                            if (resultFlag.equals("ok")){

                                // Flips isUserAttention for the tapped entry, so true becomes
                                // false and false becomes true. Removing the entry and adding it
                                // back at the same index keeps the row order, e.g. position 2
                                // stays at 2.
                                if (lists.get(position).isUserAttention){
                                    MyFenSiBean.Lists follower= FenSiActivity.this.lists.get(position);
                                    follower.isUserAttention =false;

                                    FenSiActivity.this.lists.remove(position);
                                    FenSiActivity.this.lists.add(position,follower);

                                }else {
                                    MyFenSiBean.Lists follower= FenSiActivity.this.lists.get(position);
                                    follower.isUserAttention =true;

                                    FenSiActivity.this.lists.remove(position);
                                    FenSiActivity.this.lists.add(position,follower);

                                }

                                fenSiAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
