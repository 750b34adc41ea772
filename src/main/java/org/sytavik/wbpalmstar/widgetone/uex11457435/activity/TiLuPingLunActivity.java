/*
 * Loads and shows the comments on one item and lets the user add a comment. onCreate reads the
 * user id from SPUtils and the item id from the intent, then calls commentlist. The list callback
 * parses the body into the shared recommend field and posts a handler message, and the handler
 * installs a fresh CommentAdapter. Submitting text calls pinglun, which on an "ok" flag appends
 * the returned entry to that same list and refreshes the adapter. CommentAdapter reads recommend
 * directly, so recommend must be set before any adapter is created.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuComment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class TiLuPingLunActivity extends BaseActivity {

    /**
     * Handler message code that makes handleMessage run commentlist again.
     */
    private static final int ADDTILUCOMMENT = 2;
    /**
     * Handler message code posted after a list response has been parsed; the handler then binds a
     * new CommentAdapter.
     */
    private static final int RECOMMENDLIST_SUCCESS = 3;
    @BindView(R.id.et_pinglun)
    EditText etPinglun;
    @BindView(R.id.bt_pinglun)
    Button btPinglun;
    /**
     * Item id from the launching intent, sent as "id" by both commentlist and pinglun.
     */
    private String id;
    /**
     * User id read from SPUtils under the key "uuid", with an empty-string default; sent as
     * userId.
     */
    private String uuid;
    private String content;
    private ListView myListView;
    /**
     * List shared by the callbacks and CommentAdapter; it stays null until the first list response
     * or list error.
     */
    private List<TiLuComment.Recommend> recommend;
    private CommentAdapter commentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_ti_lu_ping_lun);
        ButterKnife.bind(this);

        getmTextView_title().setText("题录评论");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        uuid = (String) SPUtils.get(this, "uuid", "");
        id = getIntent().getStringExtra("id");//这里获取的是题录的ID
        myListView = findViewById(R.id.listview_tilu_pinglun);

        // Runs after the views are bound, because the callbacks set the adapter on myListView.
        commentlist();
    }

    /**
     * The callbacks post results here, so the adapter is bound from handleMessage rather than
     * inside the callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADDTILUCOMMENT:
                    commentlist();
                    break;
                case RECOMMENDLIST_SUCCESS:
                    // Each successful load replaces the adapter, so the ListView rebuilds all rows
                    // from the new list.
                    commentAdapter = new CommentAdapter();
                    myListView.setAdapter(commentAdapter);
                    break;
            }
        }
    };
    private void commentlist() {
        Log.e("ssss", id + "   " + uuid);
        // GET with operationType getTiluComment plus the user id, a fixed appversion and the item
        // id.
        OkHttpUtils.get().url("http://journal-app.example/knowledgePush/user/tilu.htm").addParams("operationType", "getTiluComment")
                .addParams("userId", uuid).addParams("appversion", "app2")
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only while no list exists does a failure install an empty list and adapter. The
                // screen then shows an empty list, and a later add in pinglun has a list to append
                // to.
                if (recommend == null) {
                    recommend = new ArrayList<>();
                    commentAdapter = new CommentAdapter();
                    myListView.setAdapter(commentAdapter);
                }
                ToastUtils.showShort(TiLuPingLunActivity.this, "评论加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is treated as a bare JSON array and wrapped so Gson can map it onto
                // TiLuComment's recommend field, e.g. "[{…},{…}]" becomes
                // "{\"recommend\":[{…},{…}]}".
                response = "{\"recommend\":" + response + "}";
                TiLuComment tiLuComment=new Gson().fromJson(response,TiLuComment.class);
                tiLuComment.recommend.size();
                recommend=tiLuComment.recommend;
                Message msg = mHandler.obtainMessage();
                msg.what = RECOMMENDLIST_SUCCESS;
                mHandler.sendMessage(msg);
            }
        });
    }

    @OnClick(R.id.bt_pinglun)
    public void onClick() {
        // Trimming makes whitespace-only input count as empty, so no request is sent for it.
        content = etPinglun.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            pinglun(content);
        }
    }

    private void pinglun(String commenttext) {
        Log.e("ssss", uuid + "   " + id);
        // Same endpoint and parameters as commentlist, but with operationType addTiluComment and
        // the trimmed comment text added.
        OkHttpUtils.get().url("http://journal-app.example/knowledgePush/user/tilu.htm").addParams("operationType", "addTiluComment")
                .addParams("userId", uuid).addParams("appversion", "app2")
                .addParams("id", id)//这里获取的是题录的ID
                .addParams("comment", commenttext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(TiLuPingLunActivity.this, "评论失败");
            }

            @Override
            public void onResponse(String response, int ids) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when resultFlag is absent; the catch below
                    // then leaves the list and the input untouched.
                    String result = jsonObject.getString("resultFlag");
                    if (result.equals("ok")) {
                        ToastUtils.show(TiLuPingLunActivity.this, "评论成功", Toast.LENGTH_SHORT);
                        etPinglun.setText("");
                        // The whole response body is parsed as one Recommend, so the new row's
                        // fields come from keys at the top level of the response, next to
                        // resultFlag. The row is appended at the end and shown without reloading
                        // the list.
                        TiLuComment.Recommend newComment=new Gson().fromJson(response,TiLuComment.Recommend.class);
                        recommend.add(newComment);
                        Log.e("ssss","评论"+recommend.size());
                        commentAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sends a like request for one comment id. A result of "ok" shows the liked toast, "haszan"
     * shows the cancel toast, and any other value shows the failure toast. Request errors are
     * ignored.
     */
    private void dianzan(String commentId) {
        OkHttpUtils.get().url("http://journal-app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "zancomment")
                .addParams("uuid", uuid)
                .addParams("commentid", commentId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int ids) {
                Log.e("ssss",response);
                JSONObject jsonObject=null;
                try{
                    jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    if(result.equals("ok")){
                        ToastUtils.showShort(TiLuPingLunActivity.this,"点赞成功");
                    }else if(result.equals("haszan")){
                        ToastUtils.showShort(TiLuPingLunActivity.this,"取消点赞");
                    }else{
                        ToastUtils.showShort(TiLuPingLunActivity.this,"点赞失败");
                    }
                } catch (JSONException e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the activity's recommend field on every call, so the row count and the rows follow
     * whatever list that field holds at that moment.
     */
    class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return recommend.size();
        }
        @Override
        public Object getItem(int position) {
            return recommend.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused.
            View inflate = View.inflate(TiLuPingLunActivity.this, R.layout.periodical_detail1_item, null);
            ImageView iv_detail_item_pic = inflate.findViewById(R.id.iv_detail_item_pic);
            TextView tv_detail_item_name = inflate.findViewById(R.id.tv_detail_item_name);
            TextView tv_detail_item_data = inflate.findViewById(R.id.tv_detail_item_data);
            TextView tv_detail_item_zan = inflate.findViewById(R.id.tv_detail_item_zan);
            TextView tv_detail_item_pingluncontent = inflate.findViewById(R.id.tv_detail_item_pingluncontent);
            LinearLayout ll_zan = inflate.findViewById(R.id.ll_zan);
            LinearLayout ll_pinglun = inflate.findViewById(R.id.ll_pinglun);
            //最后三个控件是评论之下的回复逻辑，暂时没有
            LinearLayout ll_huifu = inflate.findViewById(R.id.ll_huifu);
            TextView tv_detail_item_name1 = inflate.findViewById(R.id.tv_detail_item_name1);
            TextView tv_detail_item_huifu = inflate.findViewById(R.id.tv_detail_item_huifu);


            // The avatar address is a fixed server base followed by the user's personImgUrl.
            String pic_url="http://203.0.113.10/"+recommend.get(position).userid.personImgUrl;
            PicUtils.setGlideDiskImage(TiLuPingLunActivity.this,pic_url,iv_detail_item_pic);
            tv_detail_item_name.setText(recommend.get(position).userid.realName);
            // createtime is passed through BaseUtils.alterTime before it is displayed.
            String alterTime = BaseUtils.alterTime(TiLuPingLunActivity.this, recommend.get(position).createtime);
            tv_detail_item_data.setText(alterTime);
            tv_detail_item_pingluncontent.setText(recommend.get(position).comment);

            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return inflate;
        }
    }
}
