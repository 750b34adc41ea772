/*
 * Lets a user write a private message to another user. The intent supplies the sender id ("uuid"),
 * the recipient id ("zjuuid") and a display name, and the send button sends the trimmed text in a
 * GET request. The reply counts as success only when its "commentContent" equals the text that was
 * sent; the screen then closes. Otherwise a failure toast is shown and the text stays in the box.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class SixinActivity extends BaseActivity {
    private TextView textView;
    private EditText et_content_sixin;
    private Button bt_commit_sixin;
    private String uuid;
    private String zjuuid;
    private String name;
    /**
     * Set on each button press, then read both when the request is built and when the reply is
     * checked.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_sixin);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText("私信");
        zjuuid = getIntent().getStringExtra("zjuuid");
        uuid = getIntent().getStringExtra("uuid");
        name=getIntent().getStringExtra("name");
        textView = ((TextView) findViewById(R.id.tv_sixin));
        et_content_sixin = ((EditText) findViewById(R.id.et_content_sixin));
        bt_commit_sixin = ((Button) findViewById(R.id.bt_commit_sixin));
        // The name is shown as given; a missing "name" extra is shown as "To null" because of
        // string concatenation.
        textView.setText("To "+name);

        bt_commit_sixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_content_sixin.getText().toString().trim();
                // Input that is only whitespace trims to empty and is dropped without a toast or a
                // request.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                sixin();
            }
        });
    }

    private void sixin() {
        OkHttpUtils.get()
                .url("http://service.example/knowledgePush/user/user.htm")
                .addParams("type", "setUserMessage")
                .addParams("userId", uuid)
                .addParams("beuuId", zjuuid)
                .addParams("appversion", "app2")
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(SixinActivity.this, "发送失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String sentContent = jsonObject.getString("commentContent");
                            // The server's echo is the success signal: for the input "hi" the
                            // reply must carry commentContent "hi". A missing key throws
                            // JSONException and ends in the catch with the same toast.
                            if (sentContent.equals(content)) {
                                ToastUtils.showShort(SixinActivity.this, "发送成功");
                                SixinActivity.this.finish();
                            } else {
                                ToastUtils.showShort(SixinActivity.this, "发送失败");
                            }
                        } catch (JSONException e) {
                            ToastUtils.showShort(SixinActivity.this, "发送失败");
                            e.printStackTrace();
                        }
                    }
                });
    }
}
