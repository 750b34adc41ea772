/*
 * Serves two editing modes chosen by the int extra "from": editing the user's profile
 * introduction, or writing a comment on a paper named by intent extras. onCreate picks the mode,
 * labels the title bar and fills the text box. The title-bar button then checks the trimmed text
 * and sends it with one GET request through OkHttpUtils while a progress dialog is shown. A
 * profile edit hands the new text back to the caller as a result before closing, while a comment
 * simply closes the screen on success.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.litepal.LitePalApplication;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * 给论文添加注释或编辑个人简介的activity
 */

@SuppressWarnings("all")
public class AnnotationActivity extends BaseActivity{

    /**
     * uuid, type, id and annotation are filled only in comment mode; profile mode reads the uuid
     * again inside updateIntroduce.
     */
    private String uuid;
    private String type;
    private CustomDialog customDialog;
    private String id;
    private String annotation;
    private EditText editText;

    // 是从搜索详情 还是学者界面跳转过来的
    public static int FROM_SEARCH_DETAIL = 1;
    public static int FROM_SCHOLARACTIVIYY = 2;
    public int from = FROM_SEARCH_DETAIL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_annotation);
        customDialog=new CustomDialog(this,R.style.CustomDialog);
        editText = (EditText) findViewById(R.id.et_annotation);
        // A missing extra gives 0, which matches neither constant, so the else branch runs and the
        // screen opens in comment mode just as for FROM_SEARCH_DETAIL.
        from = getIntent().getIntExtra("from", 0);
        if (from == FROM_SCHOLARACTIVIYY) {// 学者界面跳转过来的
            getmTextView_enter().setText("完成");
            getmTextView_title().setText("编辑简介");
            editText.setHint("来写点什么…让更多科研小伙伴认识你");

        }else {// 论文详情跳转过来的
            getmTextView_enter().setText("发表");//发表
            getmTextView_title().setText("注释");
            annotation = getIntent().getStringExtra("annotation");
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
            // A missing or empty type extra is sent as "0", so the comment request always carries
            // a type parameter.
            if (TextUtils.isEmpty(type)) {
                type="0";
            }
            uuid = (String) SPUtils.get(this, "uuid", "");
            editText.setText(annotation);
        }

        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is made.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(AnnotationActivity.this,"内容不能为空");
                    return;
                }
                if (from == FROM_SCHOLARACTIVIYY) {
                    updateIntroduce(text);
                }else {
                    fabiao(text);
                }
            }
        });

    }

    // 编辑个人简介
    private void updateIntroduce(final String introduce) {
        // The dialog is dismissed in both callbacks, so it closes however the request ends.
        customDialog.show();
        // The uuid is read again from preferences through the application context, and the "" +
        // prefix turns the stored value into a String for addParams.
        OkHttpUtils.get().url("http://api.example/knowledgePush/user/user.htm")
                .addParams("type","editUserInfo")
                .addParams("uuid", "" + SPUtils.get(LitePalApplication.getContext(), "uuid", ""))
                .addParams("introduce",introduce)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the screen stays open with the text still in the box, so the
                        // user can press the button again.
                        ToastUtils.showShort(getApplicationContext(),getString(R.string.tip_store_failure));
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        ToastUtils.showShort(getApplicationContext(),getString(R.string.tip_store_success));
                        Intent intent = new Intent();
                        intent.putExtra("introduct",introduce);
                        // The caller gets result code 102 with the new text under the key
                        // "introduct" and must read that exact key.
                        setResult(102,intent);
                        finish();
                    }
                });
    }

    // 发表注释
    private void fabiao(String content) {
        Log.e("ssss","paperid注释" + id);
        customDialog.show();
        // Sends operationType papercomment with the paper id, type and uuid collected in onCreate,
        // plus the fixed appversion app2.
        OkHttpUtils.get().url("http://api.example/knowledgePush/user/report.htm")
                .addParams("operationType", "papercomment")
                .addParams("uuid", uuid)
                .addParams("paperId", id)
                .addParams("type", type)
                .addParams("commentContent",content)
                .addParams("appversion","app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss",e.toString());
                        ToastUtils.showShort(getApplicationContext(),"发表失败");
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is not read: any response delivered here closes the
                        // screen, and no result is set for the caller.
                        customDialog.dismiss();
                        finish();
                    }
                });
    }

    public static void inAnnotationActivity(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity,AnnotationActivity.class);
    }
}
