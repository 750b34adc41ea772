/*
 * Lets the user edit an existing subscription record and save it back to the server. onCreate
 * reads a TiLuDetailedBean from the intent and fills the title, keyword, introduction and
 * visibility controls. Tapping the keyword row opens KeyWordActivity, and onActivityResult puts
 * its returned list into keywordList and the keyword text. Tapping OK runs commite, which checks
 * the title, converts the keyword text and sends a GET request. The keyword TextView is also the
 * source of the submitted keywords, so its "[a, b]" display format must stay in step with the
 * conversion in commite.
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailedBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * 题录编辑页
 */

public class EditTiluActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.keyword_title)
    TextView keywordTitle;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.cb_select_titles)
    CheckBox mCbSelect;
    /**
     * Current keyword list; it is handed to KeyWordActivity, and a result from that screen
     * replaces it as a whole.
     */
    private ArrayList<String> keywordList = new ArrayList<String>();
    private CustomDialog customDialog;
    private TiLuDetailedBean bean;
    public static String KEYWORD = "KEYWORD";
    /**
     * Server id of the record being edited, copied from the intent bean and sent back so the save
     * updates that same record.
     */
    private int id;
    /**
     * Mirrors the checkbox state; true is sent as publicFlag 1 and false as 0.
     */
    private boolean isCheck;
    private TiLuDetailedBean tiluBean;
    public String SUB_BEAN = "sub_tiludetailedbean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_custom_titles);
        ButterKnife.bind(this);
        getmTextView_title().setText("主题订阅");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        keywordTitle.setText("主题词");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The intent must carry the bean under SUB_BEAN, because onCreate and commite read their
        // fields from it.
        tiluBean = (TiLuDetailedBean) getIntent().getSerializableExtra(SUB_BEAN);
        id = tiluBean.id;
        etTitle.setText(tiluBean.name);
        if (!TextUtils.isEmpty(tiluBean.keywords)) {
            // Stored keywords are joined by "$$$"; quoteReplacement escapes each dollar so the
            // split regex matches the literal separator, e.g. "a$$$b" splits into "a" and "b".
            String[] split = tiluBean.keywords.split(Matcher.quoteReplacement("$$$"));
            ArrayList<String> list = new ArrayList<>();
            for (String s : split) {
                list.add(s);
                keywordList.add(s);
            }
            // Shows the keywords in ArrayList's "[a, b]" form, which commite later takes apart
            // again.
            tvKeyword.setText(list.toString());
        }
        etIntroduce.setText(tiluBean.introduce);
        if (1 == tiluBean.publicFlag) {
            mCbSelect.setChecked(true);
        } else {
            mCbSelect.setChecked(false);
        }
        // Seeds isCheck before the listener is attached, because setChecked above ran with no
        // listener and isCheck would otherwise stay false for a public record.
        isCheck = mCbSelect.isChecked();
        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
                if (isChecked) {
                    mCbSelect.setText("仅自己可见");
                } else {
                    mCbSelect.setText("仅自己可见");
                }
            }
        });
    }

    @OnClick({R.id.ll_keyword, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_keyword:
                Intent intent = new Intent(this, KeyWordActivity.class);
                intent.putStringArrayListExtra(KEYWORD, keywordList);
                // Request code 101; onActivityResult checks only the result code.
                startActivityForResult(intent, 101);
                break;
            case R.id.bt_ok:
                commite();
                break;
        }
    }

    //提交题录内容
    private void commite() {
        String title = etTitle.getText().toString().trim();
        String keyword = tvKeyword.getText().toString().trim();
        String introduce = etIntroduce.getText().toString().trim();
        int publicFlag = isCheck ? 1 : 0;
        // A title that is empty after trimming stops the save before the dialog or any request.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getApplicationContext(), "请填写标题");
            return;
        }
        //把列表文本转换为以$$$分隔的主题词
        keyword = keyword.replaceAll("\\[", "").replaceAll(",\\s*", Matcher.quoteReplacement("$$$")).replaceAll("]", "").trim();
        // The progress dialog stays up until onError or onResponse dismisses it.
        customDialog.show();
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "saveTilu")
                .addParams("userId", SPUtils.get(getApplicationContext(), "uuid", "") + "")
                .addParams("appversion", "app2")
                .addParams("id", id + "")
                .addParams("title", title)
                .addParams("keywords", keyword)
                .addParams("introduce", introduce)
                .addParams("publicFlag", publicFlag + "")
                .addParams("sourceFlag", tiluBean.sourceFlag + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                        ToastUtils.showShort(getApplicationContext(), "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success means the reply has a "userid" object; any other JSON shows
                            // the failure toast, while unparseable text only prints the stack
                            // trace and shows no toast.
                            if (jsonObject.optJSONObject("userid") != null) {
                                ToastUtils.showShort(getApplicationContext(), "保存成功");
                                // On success the app goes to MainActivity; this activity is not
                                // finished here.
                                startActivity(new Intent(EditTiluActivity.this, MainActivity.class));
                            } else {
                                ToastUtils.showShort(getApplicationContext(), "保存失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 replaces the list; any other result, such as a cancel, keeps the
        // previous keywords.
        if (resultCode == 102) {
            keywordList = data.getStringArrayListExtra(KEYWORD);
            // An empty list shows blank text rather than "[]"; commite would reduce either one to
            // an empty keyword string.
            if (keywordList.size() == 0) {
                tvKeyword.setText("");
            } else {
                tvKeyword.setText(keywordList.toString());
            }
        }
    }
}
