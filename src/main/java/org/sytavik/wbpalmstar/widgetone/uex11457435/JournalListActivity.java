/*
 * Shows one journal: a header with its cover, title, paper count, newest-issue label and a
 * subscribe toggle, followed by the list of papers in one issue. onCreate binds the views, builds
 * the list and header in initView, then initData reads the intent extras and saved user values and
 * sends three independent requests. The paper requests (one at start, one after LookbackActivity
 * returns year, issue and volume) store their result in issuePapers and post SHOWLIST to mHandler,
 * which closes the loading dialog and sets a fresh adapter. checkJournal holds the subscription
 * state, and onClick uses it to choose between subscribing and unsubscribing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PeriodicalList;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.JournalListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class JournalListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null until then; initView gives it a
     * layout manager and the header view.
     */
    @BindView(R.id.recyclerview_periodical)
    XRecyclerView recyclerviewPeriodical;
    /**
     * Both are filled from the paper-count response; pnum is shown in two header text views.
     */
    private String result = "";
    private String pnum = "";
    /**
     * uuid and email come from SPUtils (empty string if not saved) and issn from the intent; every
     * request sends some of them as parameters.
     */
    private String uuid;
    private String email;
    private String issn;

    /**
     * Created and shown in initData and shown again in onActivityResult; closed by the SHOWLIST
     * handler or directly on empty, failed or unparsable paper responses.
     */
    private CustomDialog customDialog;
    /**
     * These header views are looked up in initView and written to by initData and the response
     * callbacks.
     */
    private ImageView imageviewPeriodetail;
    private TextView textviewPeriodicalTitle;
    private TextView textviewPerioContent;
    private TextView textviewPerioContent2;
    private TextView textviewPerioSub;
    private TextView textviewPerioAfter;
    private TextView tvPeriodicalNewest;
    private String imageurl;
    private String title;
    private String subjournalCheck;
    /**
     * Starts false and stays false until the checkJOrder response sets it; subscribe and
     * unsubscribe responses also update it, keeping it in step with the text of textviewPerioSub.
     */
    private boolean checkJournal;
    private static final int SHOWLIST = 1;
    private List<PeriodicalList> mList = new ArrayList<>();

    /**
     * Created as a field, so it is tied to the looper of the thread that builds the activity; the
     * paper callbacks post SHOWLIST here to rebuild the list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWLIST:
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                    // Each message builds a new adapter over the current issuePapers list, so the
                    // contents shown are whatever the most recent parsed response stored.
                    recyclerviewPeriodical.setAdapter(new JournalListAdapter(issuePapers));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_journal_list);
        ButterKnife.bind(this);
        // Hides the title and action views that BaseActivity provides, because the header view
        // shows the journal title instead.
        getmTextView_title().setVisibility(View.INVISIBLE);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // initView must run first: initData writes into the header views and the list that
        // initView looks up and configures.
        initView();
        initData();
    }

    private void initView() {
        // A vertical LinearLayoutManager gives a single-column list under the header.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(OrientationHelper.VERTICAL);
        recyclerviewPeriodical.setLayoutManager(layoutmanager);
        recyclerviewPeriodical.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerviewPeriodical.setLoadingMoreProgressStyle(7);
        //关闭下拉刷新
        recyclerviewPeriodical.setPullRefreshEnabled(false);

        //添加头布局
        View header = LayoutInflater.from(this).inflate(R.layout.periodical_detail_header, (ViewGroup)
                findViewById(android.R.id.content), false);
        // The header is added before its children are looked up, and those lookups search the
        // inflated header, not the activity layout.
        recyclerviewPeriodical.addHeaderView(header);
        imageviewPeriodetail = (ImageView) header.findViewById(R.id.imageview_periodetail);
        textviewPeriodicalTitle = (TextView) header.findViewById(R.id.textview_periodical_title);
        textviewPerioContent = (TextView) header.findViewById(R.id.textview_perio_content);
        textviewPerioContent2 = (TextView) header.findViewById(R.id.textview_perio_content2);
        textviewPerioSub = (TextView) header.findViewById(R.id.textview_perio_sub);
        textviewPerioAfter = (TextView) header.findViewById(R.id.textview_perio_after);
        tvPeriodicalNewest = (TextView) header.findViewById(R.id.tv_periodical_newest);
        // Only these two header views receive clicks; onClick tells them apart by view id.
        textviewPerioSub.setOnClickListener(this);
        textviewPerioAfter.setOnClickListener(this);

    }


    private void initData() {
        // The dialog is shown before any request. The paper callbacks close it on every path:
        // error, "{}", parse failure, and through SHOWLIST.
        customDialog = new CustomDialog(JournalListActivity.this, R.style.CustomDialog);
        customDialog.show();
        // The caller must supply "title", because replace is called on it further down; issn is
        // sent as a parameter to every request.
        issn = getIntent().getStringExtra("issn");
        imageurl = getIntent().getStringExtra("imageurl");
        title = getIntent().getStringExtra("title");

        Glide.with(this)
                .load(imageurl)
                .placeholder(R.drawable.news1)  //设置 占位图
                .error(R.drawable.icon_book_default)//设置错误时加载的图片
                .into(imageviewPeriodetail);

        // Replaces each occurrence of the quoted text 'CC0033' in the title markup with '#ffffff'
        // before Html.fromHtml renders it.
        String title1 = title.replace("'CC0033'", "'#ffffff'");
        textviewPeriodicalTitle.setText(Html.fromHtml(title1));


        // Both values default to "" when they were never saved, and they are then sent as empty
        // parameters.
        uuid = (String) SPUtils.get(JournalListActivity.this, "uuid", "");
        email = (String) SPUtils.get(JournalListActivity.this, "email", "");
        Log.e("ssss", "issn  " + issn + "   uuid" + uuid);
        //获取该杂志的最新一期的文件列表
        OkHttpUtils
                .get()
                .url("http://journals.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "getIssuePaper")
                .addParams("issn", issn)
                .addParams("year", "")
                .addParams("issue", "")
                .addParams("volume", "")
                .addParams("userId", uuid)
                .build().connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An exact "{}" body means the server found no papers; the dialog closes,
                        // a toast appears and the list is left as it was.
                        if (response.equals("{}")) {
                            customDialog.dismiss();
                            ToastUtils.showShort(JournalListActivity.this, "暂未查到数据");
                        } else {
                            // Wraps the body so it parses into the response field of
                            // PeriodicalList. For example, "[{...},{...}]" becomes
                            // "{response:[{...},{...}]}", and Gson's lenient reading accepts the
                            // unquoted key.
                            response = "{response:" + response + "}";
                            Gson gson = new Gson();
                            PeriodicalList periodList;
                            // On malformed JSON only the dialog is closed; issuePapers and the
                            // list keep their previous contents.
                            try {
                                periodList = gson.fromJson(response, PeriodicalList.class);
                            } catch (JsonParseException e) {
                                customDialog.dismiss();
                                return;
                            }
                            issuePapers = periodList.response;
                            // With an empty list the newest-issue label is left unchanged, but
                            // SHOWLIST is still posted, so an empty adapter replaces the list.
                            // Otherwise the first paper gives the label; for example, volume 12
                            // and issue 3 produce "…年 12卷 第3期".
                            if (!issuePapers.isEmpty()) {
                                tvPeriodicalNewest.setText(issuePapers.get(0).publicationYear + "年 "
                                        + issuePapers.get(0).volume + "卷 第" + issuePapers.get(0).issue + "期");
                            }

                            // The adapter is replaced through mHandler rather than here, and that
                            // handler also closes the dialog.
                            Message message = mHandler.obtainMessage();
                            message.what = SHOWLIST;
                            mHandler.sendMessage(message);
                        }

                    }
                });

        //查询期刊文件总数
        OkHttpUtils
                .get()
                .url("http://journals.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "getjpaperscount")
                .addParams("issn", issn)
                .build().connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        // Expects a JSON object with string fields "result" and "pnum". A missing
                        // field or a non-object body throws JSONException and leads to the catch
                        // below.
                        try {
                            JSONObject object = new JSONObject(response);
                            result = object.getString("result");
                            pnum = object.getString("pnum");
                            textviewPerioContent.setText(pnum);
                            textviewPerioContent2.setText(pnum);
                        } catch (JSONException e) {
                            // On a parse failure this posts SHOWLIST, which closes the loading
                            // dialog and re-sets the adapter with whatever issuePapers holds at
                            // that moment.
                            Message message = mHandler.obtainMessage();
                            message.what = SHOWLIST;
                            mHandler.sendMessage(message);
                            e.printStackTrace();
                        }

                    }

                    // On network failure the count views keep their layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

        //校验是否订阅了期刊
        OkHttpUtils
                .get()
                .url("http://journals.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "checkJOrder")
                .addParams("issn", issn)
                .addParams("useremail", email)
                .build().connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new StringCallback() {

                    // If the check fails, the toggle is disabled, so onClick can't subscribe or
                    // unsubscribe without a known state.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        textviewPerioSub.setEnabled(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // "result" must be a JSON boolean; true shows the subscribed text. A parse
                        // failure leaves checkJournal false and the text as laid out.
                        try {
                            JSONObject json = new JSONObject(response);
                            checkJournal = json.getBoolean("result");
                            if (checkJournal) {
                                textviewPerioSub.setText("已订阅");
                            } else {
                                textviewPerioSub.setText("订阅");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Handles only the two header views registered in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_perio_sub://订阅
                // Before the check response arrives, checkJournal is false, so a click here
                // subscribes.
                if (!checkJournal) {
                    subjournal();
                } else {
                    quXiaoDingYue();
                }
                break;

            case R.id.textview_perio_after://期刊检索列表
                // Request code 1 is the code onActivityResult checks before reloading the list for
                // the chosen issue.
                startActivityForResult(new Intent(this, LookbackActivity.class).putExtra("issn", issn), 1);
                break;
        }
    }

    //取消订阅
    private void quXiaoDingYue() {
        // Sends the same email and issn as the check request. Network errors are ignored, so state
        // and text stay unchanged.
        OkHttpUtils
                .get()
                .url("http://journals.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "deleteuserjournal")
                .addParams("useremail", email)
                .addParams("issn", issn)
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a "result" of "success" clears the state and shows a confirmation.
                        // Any other value marks the journal as still subscribed. A parse failure
                        // changes nothing.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            subjournalCheck = jsonObject.getString("result");
                            if (subjournalCheck.equals("success")) {
                                checkJournal = false;
                                new AlertDialog.Builder(JournalListActivity.this)
                                        .setMessage("取消订阅成功")
                                        .setPositiveButton("确定", null)
                                        .show();
                                textviewPerioSub.setText("订阅");
                            } else {
                                checkJournal = true;
                                textviewPerioSub.setText("已订阅");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //订阅
    private void subjournal() {
        // Sends issn, email and title. Network errors are ignored, leaving checkJournal and the
        // button text as they were.
        OkHttpUtils
                .get()
                .url("http://journals.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "adduserjournal")
                .addParams("issn", issn)
                .addParams("useremail", email)
                .addParams("journaltitle", title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // "success" sets the subscribed state and confirms with a dialog. Any
                        // other result value resets the state to unsubscribed. A parse failure
                        // changes nothing.
                        try {
                            JSONObject json = new JSONObject(response);
                            subjournalCheck = json.getString("result");
                            if (subjournalCheck.equals("success")) {
                                checkJournal = true;
                                new AlertDialog.Builder(JournalListActivity.this)
                                        .setMessage("订阅成功")
                                        .setPositiveButton("确定", null)
                                        .show();
                                textviewPerioSub.setText("已订阅");
                            } else {
                                checkJournal = false;
                                textviewPerioSub.setText("订阅");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        System.out.println("订阅：：：：" + response);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data_) {

        // Acts only on a RESULT_OK reply to the request started from textview_perio_after; other
        // results leave the list untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String year = data_.getStringExtra("year");
            String issue = data_.getStringExtra("issue");
            String volume = data_.getStringExtra("volume");
            System.out.println("data:" + year + " issue:" + issue + " volume:" + volume);
            //根据查询到的条件重新进行解析展现
            customDialog.show();
            // Repeats the initial paper request with the chosen year, issue and volume in place of
            // empty values, so the list and the newest-issue label show that issue.
            OkHttpUtils
                    .get()
                    .url("http://journals.example/knowledgePush/user/journal.htm")
                    .addParams("operationType", "getIssuePaper")
                    .addParams("issn", issn)
                    .addParams("year", year)
                    .addParams("issue", issue)
                    .addParams("volume", volume)
                    .addParams("userId", uuid)
                    .build()
                    .connTimeOut(30000)
                    .readTimeOut(30000)
                    .writeTimeOut(30000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // With no papers for the chosen issue, the previous list stays on
                            // screen.
                            if (response.equals("{}")) {
                                customDialog.dismiss();
                                ToastUtils.showShort(JournalListActivity.this, "暂未查到数据");
                                return;
                            }

                            // Same wrapping as the initial load, so the array parses into
                            // PeriodicalList.response.
                            response = "{response:" + response + "}";
                            Gson gson = new Gson();
                            PeriodicalList periodList;
                            try {
                                periodList = gson.fromJson(response, PeriodicalList.class);
                            } catch (JsonParseException e) {
                                customDialog.dismiss();
                                return;
                            }
                            // This replaces the shared list that mHandler reads when it builds the
                            // next adapter.
                            issuePapers = periodList.response;
                            if (!issuePapers.isEmpty()) {
                                tvPeriodicalNewest.setText(issuePapers.get(0).publicationYear + "年 "
                                        + issuePapers.get(0).volume + "卷 第" + issuePapers.get(0).issue + "期");
                            }

                            Message message = mHandler.obtainMessage();
                            message.what = SHOWLIST;
                            mHandler.sendMessage(message);

                        }
                    });
        }
    }


    /**
     * Shared between the paper callbacks, which replace it, and mHandler, which wraps it in a new
     * adapter. It starts empty.
     */
    private List<PeriodicalList.Response> issuePapers = new ArrayList<PeriodicalList.Response>();
}
