/*
 * Form for saving a custom tilu with a title, keywords, an introduction and a visibility flag.
 * Keywords are picked in KeyWordActivity, which is started with the current list and returns a new
 * one through onActivityResult; the list is then shown in tvKeyword as its toString text. On
 * submit, commite reads the fields, turns the shown keyword text into a $$$-joined string, shows a
 * progress dialog and sends a save request. The checkbox state is kept in isCheck and becomes
 * publicFlag. A successful save opens MainActivity; a failure only shows a toast and leaves the
 * form filled.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class CustomTitlesActivity extends BaseActivity {

    @BindView (R.id.et_title)
    EditText          etTitle;
    @BindView (R.id.tv_keyword)
    TextView          tvKeyword;
    @BindView (R.id.ll_keyword)
    LinearLayout      llKeyword;
    @BindView (R.id.et_introduce)
    EditText          etIntroduce;
    @BindView (R.id.bt_ok)
    Button            btOk;
    @BindView (R.id.cb_select_titles)
    CheckBox          mCbSelect;
    private CustomDialog customDialog;
    private ArrayList<String> keywordList;
    /**
     * Intent extra key used both to send the current keyword list to KeyWordActivity and to read
     * the list it returns.
     */
    public static String KEYWORD = "KEYWORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_custom_titles);
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.zidingyitilu);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // The dialog is created once here and is shown and dismissed around each save request.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isCheck mirrors the checkbox so commite can read the state without touching the
                // view.
                isCheck = isChecked;
                if (isChecked) {
                    mCbSelect.setText("仅自己可见");
                }else {
                    mCbSelect.setText("仅自己可见");
                }
            }
        });
    }

    @OnClick ({R.id.ll_keyword, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_keyword:
                //关键词选择
                Intent intent = new Intent(CustomTitlesActivity.this, KeyWordActivity.class);
                // keywordList stays null until the first result arrives, so the first launch
                // carries a null list.
                intent.putStringArrayListExtra(KEYWORD, keywordList);
                // Request code 101; onActivityResult checks only result code 102, not this request
                // code.
                startActivityForResult(intent, 101);
                break;
            case R.id.bt_ok:
                commite();
                break;
        }
    }

    private void commite() {
        String title = etTitle.getText().toString().trim();
        String keywordText = tvKeyword.getText().toString().trim();
        String introduce = etIntroduce.getText().toString().trim();
        // Example: a checked box gives publicFlag 1 and an unchecked one gives 0.
        final int publicFlag = isCheck ? 1 : 0;
        // Only the title is required; empty keywords and an empty introduction are sent as empty
        // strings.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getApplicationContext(), "请填写标题");
            return;
        }

        // Parses the bracketed toString form: [math, physics] loses its opening bracket, has each
        // comma and the spaces after it replaced by a literal $$$ (quoteReplacement stops the
        // dollar signs being read as group references), loses its closing bracket and becomes
        // math$$$physics; an empty label stays empty.
        String keyword = keywordText.replaceAll("\\[", "").replaceAll(",\\s*", Matcher.quoteReplacement("$$$")).replaceAll("]", "").trim();
        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://app-server.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "saveTilu")
                .addParams("userId", SPUtils.get(getApplicationContext(), "uuid", "") + "")
                .addParams("appversion", "app2")
                .addParams("id", null)
                .addParams("title", title)
                .addParams("keywords", keyword)
                .addParams("introduce", introduce)
                .addParams("publicFlag", "" + publicFlag)
                .addParams("sourceFlag", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                        ToastUtils.showShort(getApplicationContext(), "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed first in both callbacks, so it closes whatever
                        // the outcome.
                        customDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success is judged only by a userid object in the reply; a missing or
                            // non-object userid counts as failure, and a body that is not JSON
                            // falls to the catch below.
                            JSONObject userid = jsonObject.optJSONObject("userid");
                            if (userid != null) {
                                ToastUtils.showShort(getApplicationContext(), "保存成功");
                                startActivity(new Intent(CustomTitlesActivity.this, MainActivity.class));
                            } else {
                                ToastUtils.showShort(getApplicationContext(), "保存失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(getApplicationContext(), "保存失败");
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 is handled; any other result leaves keywordList and the label
        // unchanged.
        if (resultCode == 102) {
            keywordList = data.getStringArrayListExtra(KEYWORD);
            if (keywordList.size() == 0) {
                tvKeyword.setText("");
            } else {
                // The label holds the list's toString text, such as [math, physics], which commite
                // later parses back into the $$$-joined form.
                tvKeyword.setText(keywordList.toString());
            }

        }

    }

    /**
     * False until the checkbox is changed, so a form with the box left untouched saves with
     * publicFlag 0.
     */
    private boolean isCheck;
}
