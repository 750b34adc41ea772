/*
 * Shows a paged, three-column list of journals from a search service, with pull-to-refresh,
 * load-more, a keyword search box and a category popup. Journal list requests built with addParams
 * ask for 10 items starting at offset mPage and filter by the shared expression field. Each
 * response is parsed with Gson and appended to mList, and a message to mHandler then updates the
 * adapter and stops the matching spinner. shaixuan rebuilds expression from the typed title and
 * the chosen category and reloads from offset 0, so later refreshes and load-mores keep that
 * filter. Tapping the category label first fetches the category lists, then opens a popup whose
 * choice sets caslc_name and runs shaixuan.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.JournalLib;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.JournalClassfyAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubPerConLibAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.AnimationUtil;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;

public class SubperiodicalContentFragment1 extends Fragment {
    /**
     * Message codes for mHandler: JOURNALLIB installs a new adapter over mList, JOURNALLIBMORE
     * notifies the existing one, and POPUSHOW opens the category popup.
     */
    private static final int JOURNALLIB = 1;
    private static final int JOURNALLIBMORE = 2;
    private static final int JOURNALLIBREF = 3;
    private static final int POPUSHOW = 4;

    @BindView(R.id.recycler_subperiodicalcontent)
    XRecyclerView recyclerSubperiodicalcontent;
    @BindView(R.id.edittext_subper1_search)
    EditText edittextSubper1Search;
    @BindView(R.id.tv_subper1_search)
    TextView textviewSubper1Search;
    @BindView(R.id.gray_layout)
    View grayLayout;

    //起始页
    private int mPage = 0;

    /**
     * Created anew on each JOURNALLIB message; JOURNALLIBMORE calls notifyDataSetChanged on it, so
     * a load-more message needs an earlier JOURNALLIB to have set it.
     */
    private SubPerConLibAdapter subPerConLibAdapter;
    /**
     * Category values from the classification response, one per JSON element; filled only while
     * both category lists are empty.
     */
    List<String> mList_channel_item = new ArrayList<>();
    /**
     * Rows shown by the list; refresh and search clear it, while each response appends its page.
     */
    private List<JournalLib.ReBean> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private JournalClassfyAdapter journalClassfyAdapter;
    private PopupWindow popWindow;
    private String journal_lib;
    /**
     * Display names for categories, skipping the first JSON element, so entry i here belongs to
     * channel item i + 1.
     */
    List<String> mList_class_showname = new ArrayList<>();
    /**
     * Last category value picked in the popup, also shown as the label text.
     */
    private String channeal = "";

    /**
     * Runs list and popup updates on the looper of the thread that constructs the fragment, so
     * network callbacks only post a message code here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case JOURNALLIB:
                    subPerConLibAdapter = new SubPerConLibAdapter(mList);
                    recyclerSubperiodicalcontent.setAdapter(subPerConLibAdapter);
                    // Stops the pull-to-refresh spinner after the first load, a refresh or a
                    // search.
                    recyclerSubperiodicalcontent.refreshComplete();
                    break;
                case JOURNALLIBMORE:
                    subPerConLibAdapter.notifyDataSetChanged();
                    // Ends the load-more state started by onLoadMore.
                    recyclerSubperiodicalcontent.loadMoreComplete();
                    break;
                case JOURNALLIBREF:
                    subPerConLibAdapter.notifyDataSetChanged();
                    recyclerSubperiodicalcontent.refreshComplete();
                    break;
                case POPUSHOW:
                    showPopupWindow(textviewSubper1Search);
                    break;
            }
        }
    };

    private CustomDialog customDialog;
    /**
     * Filter sent as the expression parameter by initData and loadMore; it starts as an already
     * percent-encoded default and is replaced by shaixuan.
     */
    private String expression = "isn%3A%5B%22%22%20TO%20*%5D%20%26%26%20title%3A*";
    /**
     * Category part of the filter; "*" until a popup entry other than the first is picked, and
     * again whenever the first entry is picked.
     */
    private String caslc_name = "*";
    /**
     * Title part of the filter; keeps its last non-empty search text and starts at "*".
     */
    private String title = "*";
    /**
     * Position last picked in the popup, -1 before any pick; passed back to the label layout when
     * the popup reopens.
     */
    private int cur_opt_one = -1;
    /**
     * Negative popup height, used as the offset for the popup's entry animation.
     */
    private int filterLayoutBottom = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subperiodicalcontent1, container, false);
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this, view);
        // The loading dialog opens before the first request, and initData's callbacks close it
        // whether the request succeeds or fails.
        customDialog = new CustomDialog(getActivity(), R.style.CustomDialog);
        customDialog.show();
        initData();
        // Three columns per row.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 3);
        recyclerSubperiodicalcontent.setLayoutManager(grid);
        recyclerSubperiodicalcontent.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置刷新进度样式
        recyclerSubperiodicalcontent.setLoadingMoreProgressStyle(7); //设置加载更多进度样式
        //点击搜索
        edittextSubper1Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or a hardware Enter; checking ACTION_DOWN
                // keeps one key press from searching twice, on down and on up, and returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    shaixuan();
                    KeyBoardUtils.closeKeybord(edittextSubper1Search, getActivity());
                    return true;
                }
                return false;
            }
        });
        //上拉加载下拉刷新
        addLoad();
        return view;
    }

    private void initView() {
        //点击搜索
        edittextSubper1Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Log.e("搜索", "sssssss");
                    OkHttpUtils.get().url("http://journals.example/jsoninterface.do?action=ejournal_expertsearch&expression=" + channeal + "&field=" + edittextSubper1Search.getText().toString() + "&start=0&size=10&sortField=sortfield").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("期刊分类失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            final JournalLib journalLib = new Gson().fromJson(response, JournalLib.class);
                            for (int i = 0; i < journalLib.getRe().size(); i++) {
                                mList.add(journalLib.getRe().get(i));
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = JOURNALLIB;
                            mHandler.sendMessage(message);
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    //添加上拉加载下拉刷新
    private void addLoad() {
        // Refresh restarts from offset 0 with an empty list, and initData's response then builds a
        // new adapter; load-more moves the offset forward by one page of 10 before fetching.
        recyclerSubperiodicalcontent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mList.clear();
                mPage = 0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The offset grows by the page size, e.g. 0 -> 10 -> 20; if the request for 20
                // fails, loadMore's onError sets it back to 10, so the next load-more asks for 20
                // again.
                mPage = mPage + 10;
                loadMore();

            }
        });
    }


    /**
     * Fetches the page at offset mPage with the current expression and appends it to mList; the
     * handler then only notifies the existing adapter, so rows already shown stay in place.
     */
    private void loadMore() {
        Log.e("ssss", "加载更多参数参数：：" + mPage + "  " + expression);
        OkHttpUtils.get().url("http://journals.example/jsoninterface.do")
                .addParams("action", "ejournal_expertsearch")
                .addParams("expression", expression)
                .addParams("start", mPage + "")
                .addParams("pagesize", "10")
                .addParams("sortField", "flufactor_f").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPage = mPage - 10;
                recyclerSubperiodicalcontent.loadMoreComplete();
                ToastUtils.showShort(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                final JournalLib journalLib = new Gson().fromJson(response, JournalLib.class);
                for (int i = 0; i < journalLib.getRe().size(); i++) {
                    mList.add(journalLib.getRe().get(i));
                }
                Message message = mHandler.obtainMessage();
                message.what = JOURNALLIBMORE;
                mHandler.sendMessage(message);
            }
        });
    }

    //初始化数据
    private void initData() {
        // Loads the page at offset mPage with the current expression and appends it without
        // clearing, so a caller that wants a fresh list clears mList first, as onRefresh does; the
        // JOURNALLIB message then installs a new adapter.
        Log.e("ssss", "初始化参数：：" + mPage + "  " + expression);
        OkHttpUtils.get().url("http://journals.example/jsoninterface.do")
                .addParams("action", "ejournal_expertsearch")
                .addParams("expression", expression)
                .addParams("start", mPage + "")
                .addParams("pagesize", "10")
                .addParams("sortField", "flufactor_f").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog and the refresh spinner are closed here, since no handler
                // message follows.
                customDialog.dismiss();
                recyclerSubperiodicalcontent.refreshComplete();
                ToastUtils.showShort(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                customDialog.dismiss();
                final JournalLib journalLib = new Gson().fromJson(response, JournalLib.class);
                for (int i = 0; i < journalLib.getRe().size(); i++) {
                    mList.add(journalLib.getRe().get(i));
                }
                Message message = mHandler.obtainMessage();
                message.what = JOURNALLIB;
                mHandler.sendMessage(message);
            }
        });
    }


    /**
     * Fetches the category list, then posts POPUSHOW so the popup opens on the handler's thread; a
     * failed request only logs, and no popup appears.
     */
    @OnClick(R.id.tv_subper1_search)
    public void onClick() {
        OkHttpUtils.get().url("http://push.example/knowledgePush/user/journal.htm").addParams("operationType", "getappclassification").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("分类：：：：失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    int size = jsonArray.length();
                    // Fills both lists only while they are empty, so tapping the label again
                    // reuses the first result instead of appending duplicates; the popup still
                    // opens on each tap.
                    if (mList_channel_item.isEmpty() && mList_class_showname.isEmpty()) {
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String appClassification = jsonObject.getString("appClassification");
                            mList_channel_item.add(appClassification);
                            // The first element adds a channel item but no display name, which
                            // gives the pairing used in showPopupWindow: channel position p uses
                            // display name p - 1.
                            if (i > 0) {
                                String class_showname = jsonObject.getString("class_showname");
                                mList_class_showname.add(class_showname);
                            }
                        }
                    }
                    Message message = new Message();
                    message.what = POPUSHOW;
                    mHandler.sendMessage(message);

                } catch (JSONException e) {
                    // A malformed response logs the error, and no popup is shown.
                    e.printStackTrace();
                    System.out.println("++++++++" + e.toString());
                }
            }
        });
    }

    /**
     * Builds and shows the category popup below the anchor on each call; a label click records the
     * choice, updates the anchor text, reruns the search with the new category and closes the
     * popup.
     */
    private void showPopupWindow(final TextView anchor) {
        View view = View.inflate(getActivity(), R.layout.popu_search, null);
        // Full width and 600 px high; focusable, so it takes touches and key events.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
        LineBreakLayout lineBreakLayout = (LineBreakLayout) view.findViewById(R.id.lineBreakLayout);
        lineBreakLayout.setLables(mList_channel_item, false, 1, cur_opt_one);
        lineBreakLayout.setListener(new LineBreakLayout.OnLabClickListener() {
            @Override
            public void onClick(View item, int position) {
                cur_opt_one = position;
                channeal = mList_channel_item.get(position);
                anchor.setText(channeal);
                // Example: position 0 sets caslc_name to "*", while position 3 takes
                // mList_class_showname.get(2), the name from the fourth JSON element.
                if (position > 0) {
                    caslc_name = mList_class_showname.get(position - 1);
                } else {
                    caslc_name = "*";
                }
                Log.e("ssss", caslc_name);
                // shaixuan reads caslc_name, so it has to be set first.
                shaixuan();
                popWindow.dismiss();
            }
        });
        // The gray overlay, shown when the entry animation ends, is hidden again on any dismissal,
        // including outside taps.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });
        // getHeight returns the 600 set above, so -600 is passed to the entry animation.
        filterLayoutBottom = -popWindow.getHeight();
        popWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), filterLayoutBottom, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                grayLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Gives the window a background, which PopupWindow needs for outside-touch dismissal on
        // older Android releases.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown below the anchor, shifted 10 px to the right.
        popWindow.showAsDropDown(anchor, 10, 0);
    }

    private void initPop(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_popu_search);
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(grid);
        journalClassfyAdapter = new JournalClassfyAdapter(mList_channel_item);

        recyclerView.setAdapter(journalClassfyAdapter);
        journalClassfyAdapter.setOnItemClickListener(new JournalClassfyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                channeal = mList_channel_item.get(pos);
                textviewSubper1Search.setText(channeal);
                if (pos > 0) {
                    caslc_name = mList_class_showname.get(pos - 1);
                } else {
                    caslc_name = "*";
                }
                Log.e("ssss", caslc_name);
                shaixuan();
                popWindow.dismiss();
            }
        });

    }

    //筛选
    private void shaixuan() {
        // Starts a new filtered search. An empty box keeps the previous title, the offset resets
        // to 0, and mList is cleared before the request, so the response fills a fresh list under
        // a new adapter.
        String input = edittextSubper1Search.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            title = input;
        }
        // Closed again in both callbacks below.
        customDialog.show();
        mPage = 0;
        mList.clear();
        // Example: for title abc and category "*", the string reads isn:["" TO *] && title:abc &&
        // caslc-name:* before encoding.
        expression = "isn:[\"\" TO *] && title:" + title + " && caslc-name:" + caslc_name;
        // URLEncoder turns spaces into '+', which the next line rewrites as %20; the stored result
        // is also what later refreshes and load-mores send.
        expression = URLEncoder.encode(expression);
        expression = expression.replace("+", "%20");
        Log.e("ssss", expression);

        OkHttpUtils.get().url("http://journals.example/jsoninterface.do")
                .addParams("action", "ejournal_expertsearch")
                .addParams("expression", expression)
                .addParams("start", mPage + "")
                .addParams("pagesize", "10")
                .addParams("sortField", "flufactor_f").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list stays empty, because it was cleared before the request.
                customDialog.dismiss();
                ToastUtils.showShort(getActivity(), "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                customDialog.dismiss();
                final JournalLib journalLib = new Gson().fromJson(response, JournalLib.class);
                for (int i = 0; i < journalLib.getRe().size(); i++) {
                    mList.add(journalLib.getRe().get(i));
                }
                Message message = mHandler.obtainMessage();
                message.what = JOURNALLIB;
                mHandler.sendMessage(message);
            }
        });

    }

    private void fenlei() {
        OkHttpUtils.get().url("http://journals.example/jsoninterface.do?action=ejournal_expertsearch&expression=" + channeal + "&field=" + edittextSubper1Search.getText().toString() + "&start=0&size=10&sortField=sortfield").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("期刊分类失败");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("期刊分类" + response);
                final JournalLib bean = new Gson().fromJson(response, JournalLib.class);
                for (int i = 0; i < bean.getRe().size(); i++) {
                    mList.add(bean.getRe().get(i));
                }
                Message message = mHandler.obtainMessage();
                message.what = JOURNALLIB;
                mHandler.sendMessage(message);
            }
        });
    }

}
