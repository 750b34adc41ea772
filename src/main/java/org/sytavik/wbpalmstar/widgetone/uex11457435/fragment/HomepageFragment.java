/*
 * Builds the home screen by first showing banner and news JSON cached in preferences, then
 * fetching fresh copies over HTTP. Each fresh copy is saved back to preferences and parsed into
 * the shared lists, and a message is posted to mHandler so the views are rebuilt from those lists.
 * The banner message reruns initBanner, and the news message resets the news and record adapters
 * and rebuilds up to four expert cards. In parallel, a server version number is compared with the
 * installed version code, and a newer one leads to an APK download that is installed only if its
 * package name and signatures match this app. update() scrolls to the top and reruns the whole
 * load.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.Banner;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ExpertListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateNews;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyInfoActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.ThemeMoreActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.MoreExpertActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ReportWebActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.DonttaiAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.HomeTiLuListViewAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.HomepageAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.HotTopicConrtentListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.AppUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

//首页Fragment
public class HomepageFragment extends Fragment implements OnItemClickListener {
    /**
     * Message codes handled by mHandler: 1 rebuilds the banner from networkImages, 2 refreshes the
     * news list, record list and expert rows from the parsed lists.
     */
    private static final int INITBANNERDATA = 1;
    private static final int INITSTATENEWS = 2;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.et_homepage_search)
    TextView etHomepageSearch;
    @BindView(R.id.recycler_homepage)
    RecyclerView recyclerHomepage;
    @BindView(R.id.listview_donttai)
    MyListView listviewDonttai;
    @BindView(R.id.imagebtn_recommend_more)
    TextView imagebtnRecommendMore;
    @BindView(R.id.gridview_zhuanjia)
    GridLayout gridviewZhuanjia;
    @BindView(R.id.imagebtn_theme_more)
    TextView imagebtnThemeMore;
    @BindView(R.id.listview_tilu)
    MyListView listviewTilu;
    @BindView(R.id.imagebtn_state_more1)
    TextView imagebtnStateMore1;
    @BindView(R.id.imagebtn_message)
    ImageButton imagebtnMessage;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_one)
    LinearLayout oneLayout;
    @BindView(R.id.ll_two)
    LinearLayout twoLayout;
    private List<String> mlistdonttai = new ArrayList<>();
    private List<MyTiLu> mlisttilu = new ArrayList();
    private OnButtonClick onButtonClick;
    /**
     * Image URLs handed to the banner, one per slider and in the same order as mlist_banner, so a
     * banner position indexes both lists.
     */
    private List<String> networkImages = new ArrayList<>();
    private List<Banner.SliderBean> mlist_banner = new ArrayList<>();
    /**
     * Last parsed banner response; onItemClick reads slider attributes from it by position, so it
     * must be set by parseBanner before any banner click.
     */
    private Banner banner;
    private List<StateNews.ContentBean> mlist_statenews = new ArrayList<>();
    private String uuid;
    private String entityId;
    private String personImgUrl;
    /**
     * Download dialog and its views are created by downapkdialog; downloadApk's callbacks update
     * and dismiss them, so the dialog has to exist before the download starts.
     */
    private Dialog dialog;
    private TextView textView_progress;
    private ProgressBar progressBar;
    private TextView tv_cancel;
    /**
     * Installed version code, read in onCreateView before versionUpdate compares it with the
     * server's number.
     */
    private int versionCode;
    private String[] images = {
            "http://img.zcool.cn/community/01d28457d621800000018c1bb7877e.jpg",
            "http://img.zcool.cn/community/01ae5656e1427f6ac72531cb72bac5.jpg",
            "http://img.zcool.cn/community/0166c756e1427432f875520f7cc838.jpg",
            "http://img.zcool.cn/community/018fdb56e1428632f875520f7b67cb.jpg",
            "http://img.zcool.cn/community/01c8dc56e1428e6ac72531cbaa5f2c.jpg",
            "http://img.zcool.cn/community/01fd2756e142716ac72531cbf8bbbf.jpg",
            "http://img.zcool.cn/community/0192a557a352ef0000012e7ed104e4.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg",};
    private List<String> mlist = new ArrayList<>();
    /**
     * Network callbacks only parse data and send a message here; the view changes happen in
     * handleMessage on the thread whose looper this handler was created with.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INITBANNERDATA:
                    initBanner();//初始化轮播图
                    break;
                case INITSTATENEWS:
                    Log.d("LJ","ssssss");
                    listviewDonttai.setAdapter(new DonttaiAdapter(getActivity(), mlist_statenews));
                    listviewTilu.setAdapter(new HomeTiLuListViewAdapter(getActivity(), mlisttilu));
                    // Both rows are cleared first so that a repeated load through update()
                    // replaces the expert cards instead of appending a second set.
                    oneLayout.removeAllViews();
                    twoLayout.removeAllViews();
                    if (expertList != null) {
                        // Indices 0 and 1 go to the first row and 2 and 3 to the second; any
                        // further experts are not shown, so a list of five drops the fifth.
                        for (int i = 0; i < expertList.size(); i++) {
                            if(i < 2) {
                                oneLayout.addView(createView(expertList.get(i),oneLayout));
                            } else if(i < 4) {
                                twoLayout.addView(createView(expertList.get(i),twoLayout));
                            }
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Raw JSON of the last responses, cached in preferences under the keys data_banner and
     * data_statenews.
     */
    private String data_banner;
    private String data_statenews;
    /**
     * Experts from the most recent parse; it stays null until a response has been parsed, which
     * the handler checks before building cards.
     */
    private List<ExpertListBean.ExpertList> expertList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Binding must run before initData and initView, because both use the bound views straight
        // away.
        ButterKnife.bind(this, rootView);
        // Read before versionUpdate so the comparison in its callback has the installed version to
        // work with.
        versionCode = AppUtils.getVersionCode(getActivity());
        initData();//初始化数据
        versionUpdate();
        initView();//初始化视图
        imagebtnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        // 设置点击事件
        listviewDonttai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mlist_statenews, the same list the news adapter was given; the
                // id is sent as a string together with type "3".
                startActivity(new Intent(getActivity(), StateDetailActivity.class).putExtra("id", mlist_statenews.get(position).getId() + "").putExtra("type","3"));
            }
        });
        //listviewTilu
        listviewTilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mlisttilu, which backs the record adapter; the id is passed as
                // a string under "ID" with the tag "recommed".
                startActivity(new Intent(getActivity(), SubjectDetailActivity.class).putExtra("deletetag", "recommed").putExtra("ID", mlisttilu.get(position).getId() + ""));
            }
        });
        return rootView;
    }

    /**
     * Expects JSON with version, updateInfo and downloadUrl; only a strictly larger server version
     * prompts, so installed 12 against server 13 shows the dialog while 13 against 13 does
     * nothing. A missing key throws JSONException, which is logged, and no dialog appears; network
     * errors are ignored.
     */
    private void versionUpdate() {
        OkHttpUtils.get().url("http://203.0.113.10/knowledgePush/user/version.htm?operationType=getVersion")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int version = jsonObject.getInt("version");
                            String updateInfo = jsonObject.getString("updateInfo");
                            String downloadUrl = jsonObject.getString("downloadUrl");
                            if (versionCode < version) {
                                updateAlert(updateInfo, downloadUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //显示更新提示
    private void updateAlert(String data, final String url) {
        // The positive button opens the progress dialog before starting the download, because the
        // download callbacks write to that dialog; the negative button only closes the prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("更新提示");
        builder.setMessage(data);
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                downapkdialog();
                downloadApk(url);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    //显示下载进度框
    private void downapkdialog() {
        // The dialog is not cancelable, so the cancel text is the only way out; it dismisses the
        // dialog and cancels requests tagged "download", the same tag downloadApk puts on its
        // request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.updateapk, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_updateapk);
        textView_progress = (TextView) view.findViewById(R.id.tv_updateapk_progress);
        tv_cancel = (TextView) view.findViewById(R.id.tv_updateapk);
        builder.setView(view);
        dialog = builder.create();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                OkHttpUtils.getInstance().cancelTag("download");
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void downloadApk(String url) {
        //首先判断SD卡是否可用
        String state = Environment.getExternalStorageState();
        // The download only starts when external storage reports the mounted state; otherwise the
        // method returns before any request is made.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The file goes to the root of external storage under a fixed name, and the request
        // carries the tag that the cancel button uses to stop it.
        OkHttpUtils.get().url(url).tag("download")
                .build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "中国科讯.apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("下载错误", String.valueOf(e.getMessage()), e);
                dialog.dismiss();
            }

            @Override
            public void onResponse(File response, int id) {
                Log.e("ssss", "下载成功");
                dialog.dismiss();
                // The dialog is dismissed before the installer is launched; installApk then checks
                // the file before anything is installed.
                installApk(getActivity(), response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                //下载进度
                int pro = (int) (progress * 100);
                textView_progress.setText(pro + "/100");
                progressBar.setProgress(pro);
                Log.e("ssss", pro + "");
            }
        });
    }

    //下载后安装APK
    private void installApk(Context context, File file) {
        // A missing file or a package whose signer differs from this app ends here with nothing
        // launched, the mismatch only being logged.
        if (!file.exists()) return;
        if (!isSignedAsInstalledApp(context, file)) {
            Log.e("ssss", "安装包签名不一致");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is added because the installer is started from a Context, and the file URI is
        // given the APK MIME type so a package installer handles it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    //校验安装包的包名和签名与当前应用一致
    private boolean isSignedAsInstalledApp(Context context, File file) {
        // Both signature sets come from PackageManager, one parsed from the archive and one from
        // this installed package. Any missing piece returns false: an unparseable archive, absent
        // signatures, a different package name or an unknown installed package.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSignatures = archive.signatures;
            Signature[] installedSignatures = installed.signatures;
            // Arrays.equals compares element by element in order, so the archive must carry the
            // same signers in the same order, and an empty signature array is rejected even though
            // two empty arrays would be equal.
            return archiveSignatures.length > 0 && Arrays.equals(archiveSignatures, installedSignatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //初始化数据
    private void initData() {
        // The cached strings and the uuid are read from preferences; an empty default means
        // nothing was saved, and in that case the cached banner is skipped.
        data_banner = (String) SPUtils.get(getActivity(),"data_banner","");
        uuid = (String) SPUtils.get(getActivity(), "uuid", "");
        if(!TextUtils.isEmpty(data_banner)) {
            parseBanner(data_banner);
            // The cached banner is shown right away, so the screen is not blank while the request
            // is pending.
            initBanner();
        }

        //轮播图数据
        OkHttpUtils
                .get()
                .url("http://content.example/knowledgePush/user/content.htm?contentOperationType=getHomePic&appversion=app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(getActivity(),"网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw response is saved before parsing, and it is what the next
                        // initData call shows first.
                        SPUtils.put(getActivity(),"data_banner",response);
                        parseBanner(response);
                        Message msg = mHandler.obtainMessage();
                        msg.what = INITBANNERDATA;
                        mHandler.sendMessage(msg);
                    }
                });

        data_statenews = (String) SPUtils.get(getActivity(),"data_statenews","");
        // Cached news only sets the news adapter here; the record list and expert rows are filled
        // when the network message arrives.
        if(!TextUtils.isEmpty(data_statenews)) {
            parseStateNews(data_statenews);
            listviewDonttai.setAdapter(new DonttaiAdapter(getActivity(), mlist_statenews));
        }

        //动态、题录、专家数据
        OkHttpUtils
                .get()
                .url("http://content.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "getInformation")
                .addParams("uuid", uuid)
                .addParams("appversion","app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(getActivity(),"网络错误");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        parseStateNews(response);
                        SPUtils.put(getActivity(),"data_statenews",response);
                        Message msg = mHandler.obtainMessage();
                        msg.what = INITSTATENEWS;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    //初始化BannerBean,在list定义数据
    private void parseBanner(String result) {
        // Both lists are cleared, so each parse replaces the previous banner contents instead of
        // adding to them.
        networkImages.clear();
        mlist_banner.clear();
        Gson gson_banner = new Gson();
        banner = gson_banner.fromJson(result, Banner.class);
        for (int i = 0; i < banner.getSlider().size(); i++) {
            Banner.SliderBean sliderBean = banner.getSlider().get(i);
            mlist_banner.add(sliderBean);
            // A slider's original image is preferred and its plain image is only the fallback, so
            // a slider with an empty originalImg and img "a.jpg" contributes "a.jpg".
            if (TextUtils.isEmpty(sliderBean.getAttr().getOriginalImg())) {
                networkImages.add(sliderBean.getImg());
            } else {
                networkImages.add(sliderBean.getAttr().getOriginalImg());
            }
        }
    }

    private void parseStateNews(String json) {
        // The same JSON is read three ways: Gson for the news content, org.json for the tiluList
        // array, and Gson again for the expert list; both lists are cleared first so each parse
        // replaces them.
        mlist_statenews.clear();
        mlisttilu.clear();
        Gson newsGson = new Gson();
        StateNews stateNews = newsGson.fromJson(json, StateNews.class);
        for (int j = 0; j < stateNews.getContent().size(); j++) {
            StateNews.ContentBean contentBean = stateNews.getContent().get(j);
            mlist_statenews.add(contentBean);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If tiluList is absent the JSONException is caught and logged, and mlisttilu stays
            // empty while the expert list is still parsed below.
            JSONArray tiluList = jsonObject.getJSONArray("tiluList");
            for (int i = 0; i < tiluList.length(); i++) {
                Gson gson = new Gson();
                // Each array element is turned back into a JSON string and mapped to MyTiLu on its
                // own, in array order.
                MyTiLu myTiLu = gson.fromJson(tiluList.get(i).toString(), MyTiLu.class);
                mlisttilu.add(myTiLu);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        ExpertListBean expertListBean = gson.fromJson(json,ExpertListBean.class);
         expertList = expertListBean.expertList;

    }

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Host-supplied listener; initView forwards clicks on the search field to it, and those clicks
     * do nothing while it is null.
     */
    public interface OnButtonClick {
        void onClick(View view);
    }

    /**
     * 初始化搜索框和首页菜单
     */
    private void initView() {
        etHomepageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onClick(etHomepageSearch);
                }
            }
        });
        // The saved language is passed to HomepageAdapter, which fills a grid of five columns per
        // row.
        String language = (String) SPUtils.get(getActivity(), "language", "");

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerHomepage.setLayoutManager(layoutManager);
        recyclerHomepage.setAdapter(new HomepageAdapter(language));
    }

    //初始化轮播控件，用于mHandler
    private void initBanner() {
        // The page list is set again from networkImages on every call, so it reflects the latest
        // parse; page clicks come back to this fragment's onItemClick.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                //设置指示器的图片
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(this);
    }

    /**
     * Bound by ButterKnife to the state "more" text and opens the full state list.
     */
    @OnClick(R.id.imagebtn_state_more1)
    public void onClick() {
        startActivity(new Intent(getActivity(), StateActivity.class));
    }

    /**
     * One handler serves both "more" links, telling them apart by view id: experts open the expert
     * list, themes open the theme list.
     */
    @OnClick({R.id.imagebtn_recommend_more, R.id.imagebtn_theme_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagebtn_recommend_more:
                //专家推荐
                startActivity(new Intent(getActivity(), MoreExpertActivity.class));
                break;
            case R.id.imagebtn_theme_more:
                //主题更多
                startActivity(new Intent(getActivity(), ThemeMoreActivity.class));
                break;
        }

    }

    //设置轮播图的点击事件
    @Override
    public void onItemClick(int position) {
        // The slider attributes are checked in a fixed order: record id, then topic id, then link,
        // and the slider's own id is used only when all three are empty, giving news detail with
        // type "2". A slider with both a record id and a link therefore opens the subject detail.
        String newsId = mlist_banner.get(position).getId() + "";
        if (!TextUtils.isEmpty(banner.getSlider().get(position).getAttr().getTiluId())) {
            startActivity(new Intent(getActivity(), SubjectDetailActivity.class).putExtra("ID", banner.getSlider().get(position).getAttr().getTiluId()).putExtra("deletetag", "recommed"));
        } else if (!TextUtils.isEmpty(banner.getSlider().get(position).getAttr().getTopicId())) {
            startActivity(new Intent(getActivity(), HotTopicConrtentListActivity.class).putExtra("currentId", banner.getSlider().get(position).getAttr().getTopicId()));
        } else if (!TextUtils.isEmpty(banner.getSlider().get(position).getAttr().getLink())) {
                startActivity(new Intent(getActivity(), ReportWebActivity.class).putExtra("url", banner.getSlider().get(position).getAttr().getLink()).putExtra("title", "科讯"));
        } else {
            startActivity(new Intent(getActivity(), StateDetailActivity.class).putExtra("id", newsId).putExtra("type","2"));
        }

    }

    /**
     * Each holder creates one ImageView in createView and loads the page URL into it with Glide in
     * UpdateUI, so createView has to run before UpdateUI.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //用代码创建用于翻页的ImageView
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);
        }
    }

    //开始自动翻页
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
    }

    //停止翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }


    /**
     * Scrolls back to the top and reruns initData, which shows the cached data again before fresh
     * requests replace it.
     */
    public void update() {
        scrollView.smoothScrollTo(0,0);
        initData();
    }


    public View createView(final ExpertListBean.ExpertList expert, ViewGroup parent) {
        // The parent is passed only for layout parameters and the view is not attached here; the
        // handler adds it to the row itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_zhuanjia_item,parent,false);
        TextView textView_face = (TextView) view.findViewById(R.id.textView_face4);
        TextView textView_resume = (TextView) view.findViewById(R.id.textView_resume4);
        ImageView image_face = (ImageView) view.findViewById(R.id.image_face4);
        textView_face.setText(expert.realName);
        textView_resume.setText(expert.institute);
        // personImgUrl is treated as a path relative to the fixed server root and appended to it.
        String path = "http://203.0.113.10/" + expert.personImgUrl;
        PicUtils.setGlideDiskImage(getActivity(), path, image_face);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked expert's ids and image path are written to preferences, and an empty
                // string is stored when a value is missing, so no value from an earlier expert is
                // left behind before the scholar screen opens.
                entityId = expert.entityId;
                personImgUrl = expert.personImgUrl;
                Log.e("ssss",expert.realName + "   " + expert.uuid);
                if (!TextUtils.isEmpty(expert.entityId)) {
                    SPUtils.put(getActivity(), "entityId_other", expert.entityId);
                } else {
                    SPUtils.put(getActivity(), "entityId_other", "");
                }
                if (!TextUtils.isEmpty(personImgUrl)) {
                    SPUtils.put(getActivity(), "personImgUrl", personImgUrl);
                } else {
                    SPUtils.put(getActivity(), "personImgUrl", "");
                }
                if (!TextUtils.isEmpty(expert.uuid)) {
                    SPUtils.put(getActivity(), "zjuuid", expert.uuid);
                } else {
                    SPUtils.put(getActivity(), "zjuuid", "");
                }
                ScholarActivity.inScholar(getActivity(), expert.uuid, entityId);
            }
        });
        return view;
    }

}
