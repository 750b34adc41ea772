/*
 * Lists the Mendeley folders passed in a MendeleyBean, lets the user tick any of them, and posts
 * the ticked folder ids to the server for import. The ischecked list runs parallel to the folder
 * list and holds the tick state. Each checkbox change rebuilds checkedFolderIds and the count
 * label from that list. The enter button calls importTilu only when some flag is true.
 * importTilu's OkHttp callbacks run off the main thread, so the failure alert and the switch to
 * MainActivity are posted through runOnUiThread.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MendeleyBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * mendley 选题页
 */

public class EndnoteThemeActivity extends BaseActivity {
    /**
     * One client shared by this screen's requests.
     */
    private OkHttpClient client = new OkHttpClient();
    private CustomDialog customDialog;
    private String uuid;
    private String accesstoken;
    /**
     * Ids of the ticked folders, rebuilt on each toggle; it is null until the first toggle, and
     * the enter button's check on ischecked keeps importTilu from running before then.
     */
    private List<String> checkedFolderIds;
    /**
     * One flag per folder, at the same index as in list; onCreate gives it its size.
     */
    private List<Boolean> ischecked = new ArrayList<>();
    private MendeleyBean mendeleyBean;
    private List<MendeleyBean.List1> list;
    @BindView(R.id.tv_endnote_checknum)
    TextView tvEndnoteChecknum;
    @BindView(R.id.list_mendeley)
    ListView listMendeley;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_endnote_theme);
        ButterKnife.bind(this);
        getmTextView_title().setText("Mendeley");
        getmTextView_enter().setText(R.string.daoru);
        uuid = (String) SPUtils.get(this, "uuid", "");
        // The intent must carry the bean under "mendeleyBean"; its token and folder list drive the
        // rest of the screen.
        mendeleyBean = (MendeleyBean) getIntent().getSerializableExtra("mendeleyBean");
        accesstoken = mendeleyBean.accesstoken;
        list = mendeleyBean.list;
        // Starts with nothing ticked, e.g. three folders give [false, false, false].
        for (int i = 0; i < list.size(); i++) {
            ischecked.add(i, false);
        }
        listMendeley.setAdapter(new MyAdapter());
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The import runs only with at least one tick; otherwise an alert says the
                // selection is empty.
                if (ischecked.contains(true)) {
                    // A new dialog is made for each import, and importTilu's callbacks dismiss
                    // this instance.
                    customDialog = new CustomDialog(EndnoteThemeActivity.this, R.style.CustomDialog);
                    customDialog.show();
                    importTilu();
                } else {
                    AlertDialog.Builder bd = new AlertDialog.Builder(EndnoteThemeActivity.this);
                    bd.setMessage("题录不能为空");
                    bd.setPositiveButton(R.string.Confirm, null);
                    bd.show();
                }
            }
        });
    }

    //导入题录，post请求
    private void importTilu() {
        //创建RequestBody对象
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", uuid);
        builder.addFormDataPart("accesstoken", accesstoken);
        //添加复选框选中的值
        for (int i = 0; i < checkedFolderIds.size(); i++) {
            builder.addFormDataPart("folder_id", checkedFolderIds.get(i));
        }
        MultipartBody body = builder.build();
        //创建请求
        Request request = new Request.Builder().url("http://api.example/knowledgePush/getMendeleyFolderDoc.htm").post(body).build();
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                customDialog.dismiss();
                showImportFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                customDialog.dismiss();
                // string() reads the whole body; an IOException here leaves onResponse through its
                // throws clause.
                String content = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Only resultFlag "ok" counts as success; a missing key makes getString throw,
                    // and the catch turns that into the same failure alert.
                    if (!"ok".equals(jsonObject.getString("resultFlag"))) {
                        showImportFailure();
                        return;
                    }
                    // startActivity is posted to the main thread because this callback runs on a
                    // worker thread.
                    EndnoteThemeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(EndnoteThemeActivity.this, MainActivity.class));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    showImportFailure();
                }
            }
        });
    }

    //导入失败提示，在主线程弹出
    private void showImportFailure() {
        // The worker-thread callbacks can call this because the alert is built inside a runnable
        // that runs on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder bd = new AlertDialog.Builder(EndnoteThemeActivity.this);
                bd.setMessage("导入失败");
                bd.setPositiveButton(R.string.Confirm, null);
                bd.show();
            }
        });
    }

    //listview适配器
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so the checkbox state comes
            // from ischecked and not from a recycled view.
            View view = LayoutInflater.from(EndnoteThemeActivity.this).inflate(R.layout.mendeley_item, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_endnote_mendeley);
            checkBox.setText(list.get(position).name);
            // The saved state is set before the listener is attached, so this setChecked does not
            // trigger a recount.
            checkBox.setChecked(ischecked.get(position));
            //checkbox选中事件
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Rebuilds the id list from all flags instead of adding or removing one id,
                    // e.g. flags [true, false, true] give the ids of folders 0 and 2 and a count
                    // of 2.
                    checkedFolderIds = new ArrayList<String>();
                    ischecked.set(position, isChecked);
                    int checkedCount = 0;
                    for (int j = 0; j < ischecked.size(); j++) {
                        if (ischecked.get(j)) {
                            checkedCount++;
                            checkedFolderIds.add(list.get(j).id);
                        }
                    }
                    tvEndnoteChecknum.setText("选中题录（" + checkedCount + "）");
                }
            });
            return view;
        }
    }
}
