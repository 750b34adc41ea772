/*
 * Lets the user give a title, an introduction and a visibility choice for the keywords passed in
 * from SubscriptionTitlesActivity, and saves them with a GET request when the header's enter view
 * is tapped. onCreate reads the keyword list from the intent under
 * SubscriptionTitlesActivity.THEME, mirrors the checkbox into isCheck and wires the enter view to
 * commite. commite checks the title, joins the keywords with $$$, sends them with the stored user
 * id and flags as query parameters, and reports the outcome with a toast. On success it also opens
 * MainActivity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.regex.Matcher;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

//配置题录信息
public class SubTitlesActivity2 extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.cb_select_titles)
    CheckBox cbSelectTitles;
    /**
     * Keyword list from the starting intent; commite calls toString on it, so this activity must
     * be started with the THEME extra, as SubscriptionTitlesActivity does.
     */
    private ArrayList<String> listExtra;
    /**
     * Mirrors the checkbox and stays false until the user ticks it; commite turns it into
     * publicFlag.
     */
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_sub_titles2);
        ButterKnife.bind(this);
        getmTextView_title().setText("订阅题录");
        getmTextView_enter().setText("完成");
        // The same key that SubscriptionTitlesActivity writes with putStringArrayListExtra, so
        // both sides must use the constant.
        listExtra = getIntent().getStringArrayListExtra(SubscriptionTitlesActivity.THEME);
        cbSelectTitles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag matters for the request; the label is set to the same text in both
                // branches.
                isCheck = isChecked;
                if (isChecked) {
                    cbSelectTitles.setText("仅自己可见");
                } else {
                    cbSelectTitles.setText("仅自己可见");
                }
            }
        });
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            //这个地方需要访问网络，配置题录信息
            @Override
            public void onClick(View v) {
                // A request is sent on each tap; nothing here blocks a second tap while one is in
                // flight.
                commite();
            }
        });

    }


    //提交数据
    private void commite() {
        String title = etTitle.getText().toString().trim();
        // SubscriptionTitlesActivity passes one to five keywords here. toString() gives "[a, b]",
        // and the replaceAll chain turns that into "a$$$b": brackets are dropped, each comma and
        // the space after it become a literal $$$. quoteReplacement is needed because
        // $ is special in a replacement string. A keyword containing "," or "]" is changed the
        // same way.
        String listText = listExtra.toString();//listTxt以 “，” 分隔
        String introduce = etIntroduce.getText().toString().trim();
        // Ticked box gives 1, unticked gives 0, sent as the string "1" or "0".
        int publicFlag = isCheck == false ? 0 : 1;

        //非空判断
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getApplicationContext(),"请填写标题");
            return;
        }


        //把数据进行处理

        String keywords = listText.replaceAll("\\[", "").replaceAll(",\\s*", Matcher.quoteReplacement("$$$")).replaceAll("]", "").trim();

        OkHttpUtils
                .get()
                .url("http://knowledge.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "saveTilu")
                .addParams("userId", SPUtils.get(getApplicationContext(), "uuid", "") + "")
                .addParams("appversion","app2")
                .addParams("id", null)
                .addParams("title", title)
                .addParams("keywords", keywords)
                .addParams("introduce", introduce)
                .addParams("publicFlag", publicFlag + "")
                .addParams("sourceFlag", "0")
                .build()
                .execute(new StringCallback() {
                    // Called by OkHttpUtils when the request itself fails; no retry is made.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(getApplicationContext(),"保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A response without a "userid" object makes getJSONObject throw, so
                            // control goes to the catch and the failure toast is shown.
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONObject throws instead of returning null, so a successful
                            // parse here already means the object exists.
                            JSONObject userid = jsonObject.getJSONObject("userid");

                            if (userid != null) {
                                ToastUtils.showShort(getApplicationContext(),"保存成功");
                                // MainActivity is started on top, and this activity is not
                                // finished.
                                Intent intent = new Intent(SubTitlesActivity2.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort(getApplicationContext(),"保存失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplicationContext(),"保存失败");
                        }

                    }
                });


    }
}
