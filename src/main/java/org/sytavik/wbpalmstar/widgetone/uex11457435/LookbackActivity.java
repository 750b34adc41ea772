/*
 * Lets the user pick a back issue of one journal, identified by the "issn" intent extra, and hands
 * the choice back to the calling activity. onCreate shows a loading dialog and requests the year
 * list. That response fills years and posts YEARSUCCESS to mHandler, which attaches the year
 * adapter, highlights the first year and requests that year's issues. Clicking a year clears
 * issues and repeats the issue request for that year, and clicking an issue returns year, issue
 * and volume with RESULT_OK and finishes. Both adapters read the shared years, issues and
 * mCurrentPos fields directly, so those fields must change before an adapter is notified or
 * replaced.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LookBackIssu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class LookbackActivity extends BaseActivity {
    @BindView(R.id.listview_left)
    ListView listviewLeft;
    @BindView(R.id.listview_right)
    ListView listviewRight;
    /**
     * Year strings from the year request, kept in server order. Backs YearAdapter; the left-list row
     * index equals the index here.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Issue and volume entries for the selected year; backs IssueAdapter. onResponse only appends,
     * so the list is cleared before each request made from a year click.
     */
    private List<LookBackIssu> issues = new ArrayList<>();
    /**
     * Created up front but attached to the left list only once the year message is handled, so the
     * list stays empty until then.
     */
    YearAdapter yearAdapter = new YearAdapter();
    private CustomDialog customDialog;
    /**
     * Journal identifier read from the launching intent in initData; both requests send it, so it
     * must be set before journalYear runs.
     */
    private String issn;
    /**
     * Currently selected year; the issue click puts it in the result, so it is updated together
     * with mCurrentPos.
     */
    private String year;
    /**
     * The what code of the message the year callback posts once years has been filled.
     */
    private static final int YEARSUCCESS = 1;
    /**
     * Index into years of the highlighted year. -1 means nothing is highlighted, so every year row
     * is drawn disabled until data arrives.
     */
    private int mCurrentPos = -1;


    /**
     * Finishes the year load: it sets the adapter, and if at least one year arrived, selects index
     * 0 and loads that year's issues. With an empty array nothing is selected and no issue request
     * is made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == YEARSUCCESS) {
                listviewLeft.setAdapter(yearAdapter);
                if (years.size() > 0) {
                    //默认选中第一个条目
                    mCurrentPos = 0;
                    yearAdapter.notifyDataSetChanged();
                    year = years.get(0);
                    journalIssue(years.get(0));
                }
            }
        }
    };
    /**
     * Last year string parsed; only used as scratch storage inside the year loop.
     */
    private String trueValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_lookback);
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.wangqiliulan);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // Shown before initData so the first request is covered; the callbacks dismiss it on
        // network error and after parsing.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        initData();
        listviewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                customDialog.show();
                // The highlight moves before the redraw so the tapped row becomes the enabled one,
                // e.g. tapping row 2 disables row 0 and enables row 2.
                mCurrentPos = i;
                yearAdapter.notifyDataSetChanged();
                year = years.get(i);
                // Cleared here because onResponse only appends; without this, the previous year's
                // issues would stay above the new ones.
                issues.clear();
                journalIssue(year);
            }
        });
        listviewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("year", year);
                // i indexes issues directly, which matches the tapped row because IssueAdapter
                // maps position i to issues.get(i).
                intent.putExtra("issue", issues.get(i).getIssue());
                intent.putExtra("volume", issues.get(i).getVolume());
                // The caller receives year, issue and volume as string extras; issue or volume may
                // be empty, because the filter in journalIssue keeps an entry when only one of
                // them is set.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Fetches the issue facet for one year of this issn and appends the entries to issues. A new
     * IssueAdapter is set on every successful parse.
     */
    private void journalIssue(String year) {
        OkHttpUtils.get()
                .url("http://journal-service.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "journalIssueFacet")
                .addParams("issn", issn)
                .addParams("year", year)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "往期回顾" + response);
                        try {
                            // The response must be a JSON array of objects; getString throws
                            // JSONException when a key is missing, which lands in the catch below.
                            JSONArray array = new JSONArray(response);
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String issue = jsonObject.getString("issue");
                                String volume = jsonObject.getString("volume");
                                // Keeps an entry when at least one field is non-empty; e.g. issue
                                // "" and volume "" is dropped, while issue "" and volume "12" is
                                // kept and shown as a volume-only row.
                                if (!TextUtils.isEmpty(issue) || !TextUtils.isEmpty(volume)) {
                                    LookBackIssu lookBackIssu = new LookBackIssu();
                                    lookBackIssu.setIssue(issue);
                                    lookBackIssu.setVolume(volume);
                                    issues.add(lookBackIssu);
                                }
                            }
                            customDialog.dismiss();
                            // A fresh adapter is attached instead of notifying the old one; it
                            // reads issues, so the rows show everything appended so far.
                            listviewRight.setAdapter(new IssueAdapter());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customDialog.dismiss();
                        }
                    }
                });
    }

    private void initData() {
        issn = getIntent().getStringExtra("issn");
        journalYear();
    }

    /**
     * Requests the years for issn; the "trueValue" of each array element becomes one entry in
     * years, in response order.
     */
    private void journalYear() {
        OkHttpUtils.get()
                .url("http://journal-service.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "journalYearFacet")
                .addParams("issn", issn)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so a malformed response still closes the
                        // dialog. In that case no YEARSUCCESS message is sent, and years keeps
                        // only the entries parsed before the error.
                        customDialog.dismiss();
                        JSONArray array = null;
                        try {
                            array = new JSONArray(response);

                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                trueValue = jsonObject.getString("trueValue");
                                years.add(trueValue);
                            }
                            // The follow-up goes through mHandler, so attaching the adapter and
                            // making the first issue request happen in handleMessage and not in
                            // this callback.
                            Message message = mHandler.obtainMessage();
                            message.what = YEARSUCCESS;
                            mHandler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    class YearAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return years.size();
        }

        @Override
        public Object getItem(int i) {
            return years.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on each call; the passed-in view is not reused.
            View view1 = View.inflate(LookbackActivity.this, R.layout.listview_data_item, null);
            TextView textView = view1.findViewById(R.id.tv_listview_data);
            //选中的条目启用，其他条目禁用
            if (mCurrentPos == i) {
                textView.setEnabled(true);
            } else {
                textView.setEnabled(false);
            }
            // Appends the year suffix, e.g. "2019" is shown as "2019年".
            textView.setText(years.get(i) + "年");
            return view1;
        }
    }

    class IssueAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return issues.size();
        }

        @Override
        public Object getItem(int i) {
            return issues.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(LookbackActivity.this, R.layout.listview_data_item1, null);
            TextView textView1 = view1.findViewById(R.id.tv_listview_data1);
            // The label depends on which field is empty: issue "3" with volume "12" gives
            // "第3期第12卷", issue "" with volume "12" gives "第12卷", and issue "3" with volume ""
            // gives "第3期".
            if (TextUtils.isEmpty(issues.get(i).getIssue())) {
                textView1.setText("第" + issues.get(i).getVolume() + "卷");
            } else if (TextUtils.isEmpty(issues.get(i).getVolume())) {
                textView1.setText("第" + issues.get(i).getIssue() + "期");
            } else {
                textView1.setText("第" + issues.get(i).getIssue() + "期" + "第" + issues.get(i).getVolume() + "卷");
            }
            return view1;
        }
    }
}
