/*
 * Lists the journals the signed-in user subscribes to in a three-column grid, lets the user filter
 * them by name, and unsubscribes a checked set. initData loads the full list and searchjournal
 * filters it; both clear the lists, send an HTTP request, parse the JSON array and post SUBJOURNAL
 * so mHandler rebuilds the adapter. edit_onClick, usually reached through the EditListener given
 * to a host, first shows checkboxes and then sends the checked ISSNs to delJournal. A successful
 * delete posts DELETEDOK to drop those rows, and onResume and every search-box change reload the
 * grid.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SubJournal;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubPerContentAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class SubperiodicalContentFragment extends Fragment {
    /**
     * Message codes for mHandler: SUBJOURNAL follows each load and DELETEDOK follows a successful
     * unsubscribe.
     */
    private static final int SUBJOURNAL = 1;
    private static final int DELETEDOK = 2;
    private static final int NETERROR = 3;
    private int mPage;
    private String searchname;
    @BindView(R.id.recycler_subperiodicalcontent)
    XRecyclerView recyclerSubperiodicalcontent;
    /**
     * Holds the comma-joined ISSNs of checked journals. edit_onClick builds it and delJournal
     * sends it as the issn parameter; it is reset to empty at each load and after a delete.
     */
    private String del_iss = "";
    private SubPerContentAdapter subPerContentAdapter;
    private List<String> mlist = new ArrayList<>();
    private List<Boolean> mlist_check = new ArrayList<>();
    private List<Integer> mList_result = new ArrayList<>();
    /**
     * mList holds the parsed journals and mlist_check holds one flag per journal at the same
     * index. DELETEDOK removes entries from both at matching indices so they stay aligned.
     */
    private List<SubJournal> mList = new ArrayList<>();
    private String email;
    private String murl;
    private CustomDialog customDialog;
    /**
     * Each initData or searchjournal call increments this counter and captures the new value. A
     * reply whose captured value no longer matches is dropped. For example, typing "ab" sends
     * request 1 for "a" and request 2 for "ab"; if the "a" reply arrives last, it sees 1 != 2 and
     * returns.
     */
    private int requestSeq = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NETERROR:
                    break;
                case SUBJOURNAL:
                    // A new adapter is built for every load, with isShow set to false, so any edit
                    // mode in progress ends and the checkboxes are hidden.
                    subPerContentAdapter = new SubPerContentAdapter(mList, mlist_check);
                    recyclerSubperiodicalcontent.setAdapter(subPerContentAdapter);
                    // titleTv is null when the fragment was made through the no-arg constructor,
                    // which is why every use checks it.
                    if (titleTv != null) {
                        titleTv.setText("编辑");
                    }
                    textviewSubperEdit.setText("搜索");
                    subPerContentAdapter.isShow = false;
                    //刷新recycler
                    subPerContentAdapter.notifyDataSetChanged();
                    isedit = false;
                    break;
                case DELETEDOK:
                    del_iss = "";
                    // Walks from the last index down so each removal does not shift indices still
                    // to be visited. With checks [true, false, true], index 2 goes first, then
                    // index 0, leaving only the former index 1.
                    for (int i = subPerContentAdapter.listCheck.size() - 1; i >= 0; i--) {
                        if (subPerContentAdapter.listCheck.get(i)) {
                            mlist_check.remove(i);
                            mList.remove(i);
                        }
                    }
                    //刷新recycler
                    subPerContentAdapter.notifyDataSetChanged();
                    if (titleTv != null) {
                        titleTv.setText("编辑");
                    }
                    subPerContentAdapter.isShow = false;
                    isedit = false;
                    break;

                default:
                    break;
            }
        }
    };

    @BindView(R.id.textview_subper_edit)
    TextView textviewSubperEdit;
    private boolean isedit = false;
    @BindView(R.id.edittext_subper_search)
    EditText edittextSubperSearch;
    public TextWatcher searcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the trimmed box content and sends a request on every change; requestSeq
            // discards replies that arrive out of order.
            searchname = edittextSubperSearch.getText().toString().trim();
            // Empty or whitespace-only text reloads the full subscription list instead of
            // searching.
            if ("".equals(searchname)) {
                Log.e("ssss", "空：：" + searchname);
                initData();
            } else {
                searchjournal(searchname);
                Log.e("ssss", "不为空：：" + searchname);
            }

        }
    };
    /**
     * Returned by getListener so a host can drive edit mode. onEdit returns true when the
     * checkboxes are now shown.
     */
    EditListener listener;
    private TextView titleTv;

    /**
     * The system uses this constructor when it recreates the fragment, and titleTv then stays
     * null.
     */
    public SubperiodicalContentFragment(){

    }
    @SuppressLint("ValidFragment")
    public SubperiodicalContentFragment(TextView titleTv) {
        this.titleTv = titleTv;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subperiodicalcontent, container, false);
        ButterKnife.bind(this, view);
        customDialog = new CustomDialog(getActivity(), R.style.CustomDialog);
        // Read before any load starts because every request sends it as useremail; it defaults to
        // an empty string.
        email = (String) SPUtils.get(getActivity(), "email", "");
        edittextSubperSearch.setHint("搜索您已订阅的期刊");
        edittextSubperSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key or Enter is consumed and does nothing more, since the text
                // watcher already drives searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH //搜索键
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //回车键
                    return true;
                }
                return false;
            }
        });
        listener = new EditListener() {
            @Override
            public boolean onEdit() {
                edit_onClick();
                return isedit;
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerSubperiodicalcontent.setLayoutManager(gridLayoutManager);
        recyclerSubperiodicalcontent.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerSubperiodicalcontent.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh and load-more are both off, so the empty listener set in addLoad is
        // never triggered by a gesture.
        recyclerSubperiodicalcontent.setLoadingMoreEnabled(false);
        recyclerSubperiodicalcontent.setPullRefreshEnabled(false);
        edittextSubperSearch.addTextChangedListener(searcher);
        addLoad();
        return view;
    }

    public EditListener getListener() {
        return listener;
    }

    /**
     * Shows the progress dialog, clears the lists, then requests the user's journals with
     * queryName set to name.
     */
    private void searchjournal(String name) {
        final int seq = ++requestSeq;
        customDialog.show();
        del_iss = "";
        mList.clear();
        mlist.clear();
        mlist_check.clear();
        OkHttpUtils.get().url("http://journals.example/knowledgePush/user/journal.htm").addParams("operationType", "getSearchOrderJournals")
                .addParams("useremail", email).addParams("queryName", name).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                customDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = SUBJOURNAL;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    customDialog.dismiss();
                    return;
                }
                JSONArray jsonArray = null;
                // The lists are cleared again because another request may have filled them since
                // this one was sent.
                mList.clear();
                mlist.clear();
                mlist_check.clear();
                // If an element lacks issn or journalTitle, getString throws and parsing stops at
                // that element; journals added before it are kept.
                try {
                    jsonArray = new JSONArray(response);
                    int len = jsonArray.length();
                    Log.e("ssss", "" + len);
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String issn = jsonObject.getString("issn");
                        String journalTitle = jsonObject.getString("journalTitle");
                        SubJournal subJournal = new SubJournal();
                        subJournal.setIssn(issn);
                        subJournal.setJournalTitle(journalTitle);
                        mList.add(subJournal);
                    }

                    // Each load starts with every checkbox unchecked, one flag per journal.
                    for (int i = 0; i < len; i++) {
                        mlist.add("第" + i + "项");
                        mlist_check.add(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                customDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = SUBJOURNAL;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Acts as a two-step toggle. Outside edit mode it shows the checkboxes. In edit mode it
     * collects the checked ISSNs and calls delJournal, or leaves edit mode if nothing is checked.
     * It does nothing before the first load has created the adapter.
     */
    public void edit_onClick() {
        if (subPerContentAdapter == null) {
            return;
        }
        if (isedit) {
            del_iss = "";
            // Walking backwards lists the ISSNs in reverse row order; checks on rows 0 and 2 give
            // "issn2,issn0,".
            for (int i = subPerContentAdapter.listCheck.size() - 1; i >= 0; i--) {
                if (subPerContentAdapter.listCheck.get(i)) {
                    del_iss += mList.get(i).getIssn() + ",";
                }
            }
            try {
                // Strips the trailing comma. If nothing is checked, del_iss is empty and
                // substring(0, -1) throws; the catch then just leaves edit mode without sending a
                // request.
                del_iss = del_iss.substring(0, del_iss.length() - 1);
                // isedit stays true until DELETEDOK or the failure path in delJournal clears it.
                delJournal();
            } catch (Exception e) {
                subPerContentAdapter.isShow = false;
                subPerContentAdapter.notifyDataSetChanged();
                isedit = false;
                e.printStackTrace();

            }

        } else if (!isedit) {
            subPerContentAdapter.isShow = true;
            subPerContentAdapter.notifyDataSetChanged();
            isedit = true;
        } else {
            subPerContentAdapter.isShow = false;
            subPerContentAdapter.notifyDataSetChanged();
            isedit = false;
        }
    }

    /**
     * 删除(取消订阅)用户的期刊
     */
    private void delJournal() {
        // One request unsubscribes every ISSN in del_iss. Only a JSON reply whose result is
        // "success" counts as success.
        customDialog.show();
        OkHttpUtils.get().url("http://journals.example/knowledgePush/user/journal.htm").addParams("operationType", "deleteuserjournals")
                .addParams("issn", del_iss).addParams("useremail",email).addParams("title","")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only the dialog closes; edit mode and the checked boxes
                // stay as they were.
                customDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ret = jsonObject.getString("result");
                    if (ret.equals("success")) {
                        customDialog.dismiss();
                        Message message = mHandler.obtainMessage();
                        message.what = DELETEDOK;
                        mHandler.sendMessage(message);
                        // Returns early so the fallback below, which ends edit mode without
                        // removing rows, runs only when the reply is not a success.
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for any reply other than success, including unparsable JSON: all rows
                // are kept and edit mode ends.
                customDialog.dismiss();
                if (titleTv != null) {
                    titleTv.setText("编辑");
                }
                subPerContentAdapter.isShow = false;
                subPerContentAdapter.notifyDataSetChanged();
                isedit = false;

            }
        });
    }

    private void addLoad() {
        recyclerSubperiodicalcontent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Requests the user's full subscription list. Unlike searchjournal, it shows no progress
     * dialog.
     */
    private void initData() {
        final int seq = ++requestSeq;
        del_iss = "";
        mList.clear();
        mlist.clear();
        mlist_check.clear();
        OkHttpUtils.get().url("http://journals.example/knowledgePush/user/journal.htm").addParams("operationType", "getuserjournal")
                .addParams("useremail", email).addParams("appversion", "app2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = mHandler.obtainMessage();
                message.what = SUBJOURNAL;
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                JSONArray jsonArray = null;
                mList.clear();
                mlist.clear();
                mlist_check.clear();
                try {
                    jsonArray = new JSONArray(response);
                    int len = jsonArray.length();
                    Log.e("ssss", "" + len);
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String issn = jsonObject.getString("issn");
                        String journalTitle = jsonObject.getString("journalTitle");
                        SubJournal subJournal = new SubJournal();
                        subJournal.setIssn(issn);
                        subJournal.setJournalTitle(journalTitle);
                        mList.add(subJournal);
                    }
                    for (int i = 0; i < len; i++) {
                        mlist.add("第" + i + "项");
                        mlist_check.add(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = mHandler.obtainMessage();
                message.what = SUBJOURNAL;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads on every resume. A non-empty search text is applied again instead of showing the
        // full list.
        if (!TextUtils.isEmpty(searchname)) {
            searchjournal(searchname);
        } else {
            initData();
        }
        super.onResume();
    }

    /**
     * A host calls onEdit to toggle edit mode.
     */
    public interface EditListener {
        public boolean onEdit();
    }
}
