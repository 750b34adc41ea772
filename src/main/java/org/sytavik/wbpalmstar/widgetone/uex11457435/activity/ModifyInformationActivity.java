/*
 * Lets the user change one profile field, either the location or the phone number, selected by the
 * type intent extra. initData sets the title and prefills the text box. The Confirm button sends
 * the trimmed text to editAddress, or for any other type to editTel once CheckUtils.checkPhone
 * accepts it. Both send a GET with type=editUserInfo and the stored uuid. On a positive reply they
 * return the new value as the modify extra, with result code 102 for location or 103 for phone,
 * and finish.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.CheckUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class ModifyInformationActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, which must run before initData writes to this field.
     */
    @BindView(R.id.et_nicename_change)
    EditText etModify;
    private String uuid;
    private String info;
    /**
     * Set from the type extra in initData; any value other than location is treated as a phone
     * number.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_modify_information);
        ButterKnife.bind(this);
        uuid = (String) SPUtils.get(ModifyInformationActivity.this, "uuid", "");
        getmTextView_enter().setText(R.string.Confirm);
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is also kept in info, which the request builders read.
                info = etModify.getText().toString().trim();
                if (type.equals("location")){
                    editAddress(info);
                }else {
                    if (CheckUtils.checkPhone(ModifyInformationActivity.this, info)) {
                        editTel(info);
                    }
                }
            }
        });
        // Called after bind and after the click listener is set; type is assigned here, before any
        // click can read it.
        initData();
    }

    /**
     * The tel parameter is read from the info field, which onClick sets to the same trimmed text
     * it passes in as tel.
     */
    private void editTel(final String tel){
        OkHttpUtils.get()//
                .url("http://portal.example/knowledgePush/user/user.htm")//
                .addParams("type", "editUserInfo")//
                .addParams("uuid",uuid)
                .addParams("tel",info)
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ttt",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ttt",response);
                        // Success needs a JSON array whose first object has result true. An empty
                        // array or a false result leaves the screen open with no message.
                        // Malformed JSON or a missing result key throws JSONException, which is
                        // only printed.
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() >0){
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                if (jsonObject.getBoolean("result")){
                                    Intent intent = new Intent();
                                    intent.putExtra("modify",tel);
                                    // Code 103 tells the caller the phone number changed, and the
                                    // new number travels as modify.
                                    setResult(103,intent);
                                    ModifyInformationActivity.this.finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the text as address1, and the reply is checked the same way as in editTel.
     */
    private void editAddress(String info){
        OkHttpUtils.get()//
                .url("http://portal.example/knowledgePush/user/user.htm")//
                .addParams("type", "editUserInfo")//
                .addParams("uuid",uuid)
                .addParams("address1",info)
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ddd",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ddd",response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() >0){
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                if (jsonObject.getBoolean("result")){
                                    Intent intent = new Intent();
                                    intent.putExtra("modify",ModifyInformationActivity.this.info);
                                    // Code 102 marks a location change and carries the saved text
                                    // from info.
                                    setResult(102,intent);
                                    ModifyInformationActivity.this.finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initData() {
        type = getIntent().getStringExtra("type");
        // type must be present, since equals is called on it directly; a missing extra throws
        // here.
        if (type.equals("location")){
            getmTextView_title().setText(R.string.Location);
            String location = getIntent().getStringExtra("location");
            // An empty or missing location leaves the box blank.
            if (!TextUtils.isEmpty(location)){
                etModify.setText(location);
            }
        }else {
            getmTextView_title().setText("电话");
            // The phone branch prefills from the same location extra as the location branch.
            String location = getIntent().getStringExtra("location");
            etModify.setText(location);
        }
    }
}
