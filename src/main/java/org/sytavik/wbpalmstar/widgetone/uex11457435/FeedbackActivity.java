/*
 * Lets a user submit feedback text with a contact email, or open the phone dialer with a fixed
 * number. onCreate fills the email field from the value stored under "email" in SPUtils. The
 * submit button runs commite, which checks both fields and sends them with the stored uuid as
 * query parameters of a GET request. It then reports the JSON result in a toast. The call button
 * runs call, which only opens the dialer.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content_feedback)
    EditText etContentFeedback;

    @BindView(R.id.et_email_feedback)
    EditText etEmailFeedback;

    @BindView(R.id.bt_commit_feedback)
    Button btCommitFeedback;

    @BindView(R.id.bt_call_feedback)
    Button btCallFeedback;
    @BindView(R.id.activity_feedback)
    LinearLayout activityFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.feedback);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        etEmailFeedback.setText(SPUtils.get(getApplicationContext(),"email","")+"");
    }

    @OnClick({R.id.bt_commit_feedback, R.id.bt_call_feedback})
    public void onClick(View view) {
        // Only the two bound button ids are routed here, so no default branch is needed.
        switch (view.getId()) {
            case R.id.bt_commit_feedback:
                commite();
                break;
            case R.id.bt_call_feedback:
                call("01000000000");
                break;
        }
    }

    /**
     * 点击提交问题反馈
     */
    private void commite() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // before any request.
        final String content = etContentFeedback.getText().toString().trim();
        final String email = etEmailFeedback.getText().toString().trim();
        if(TextUtils.isEmpty(content)||TextUtils.isEmpty(email)){
            ToastUtils.showShort(getApplicationContext(),"问题或邮箱不能为空");
            return;
        }
        // The text and email travel as query parameters next to the uuid read from SPUtils, and
        // the request goes out even when that stored uuid is empty.
        OkHttpUtils
                .get()
                .url("http://app-server.example/knowledgePush/user/user.htm")
                .addParams("type", "getSuggest")
                .addParams("uuid", SPUtils.get(getApplicationContext(), "uuid", "")+"")
                .addParams("advice", content)
                .addParams("userConnect", email)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs and shows a toast, and the typed text stays
                        // in the field so it can be sent again.
                        e.printStackTrace();
                        ToastUtils.showShort(getApplicationContext(), "提交失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response);
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(response);
                            // Expects a JSON array whose first object has "result". Malformed JSON
                            // or an empty array throws JSONException, and then a failure toast is shown.
                            String result = jsonArray.getJSONObject(0).getString("result");
                            if (TextUtils.equals("true", result)) {
                                // Only a "true" result clears the feedback text, and the email is
                                // kept for the next submission.
                                etContentFeedback.setText("");
                                ToastUtils.showShort(getApplicationContext(), "提交成功，我们继续努力");
                            }else{
                                ToastUtils.showShort(getApplicationContext(), "提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplicationContext(), "提交失败");
                        }
                    }
                });

    }
    private void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed. NEW_TASK lets it start outside an existing
        // task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
