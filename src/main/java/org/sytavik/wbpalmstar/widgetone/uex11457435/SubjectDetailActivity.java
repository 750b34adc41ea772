/*
 * Shows the detail screen of one tilu record, whose id comes from the "ID" intent extra. A header
 * holds a two-page ViewPager, counts, and collect, comment and share controls, and below it sits a
 * paged list of papers in an XRecyclerView. Every server call goes through OkHttpUtils. The list
 * callbacks parse the reply with Gson into shared fields (tilupaperList, firstId, lastId, isfinal)
 * and then post a message to mHandler, which creates or notifies the adapter. requestTiLu fills
 * detailedBean; the share and collect handlers check that field and return while it is null, and a
 * successful share raises the forward count and then calls requestTiLu again.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailedBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuListBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.EditTiluActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuPingLunActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubjectListAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.BasePager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.SubjectDetailTab01;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.SubjectDetailTab02;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/**
 * Also acts as the SwipeRefreshLayout listener, so a swipe on swiperefresh ends in refreshdata.
 */
public class SubjectDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_title_back)
    ImageView imageTitleBack;
    @BindView(R.id.imagebutton_setting)
    ImageButton imagebuttonSetting;
    @BindView(R.id.recycler_subject_detail)
    XRecyclerView recyclerSubjectDetail;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * The most recently parsed list page; the fields below copy their paging values out of it.
     */
    private TiLuListBean tiLuListBean;
    /**
     * Backs the adapter. getTiluList and refreshdata replace it with the list from a new response,
     * while loadmore appends to it in place.
     */
    private List<TiLuListBean.TilupaperList> tilupaperList;
    /**
     * lastId and firstId are the paging cursor taken from the last response and sent back with
     * type "up" to fetch the next page.
     */
    private String lastId;
    private String firstId;
    /**
     * User id read from SPUtils with "" as default, sent with every request and passed to the
     * adapter.
     */
    private String uuid;
    private SubjectListAdapter subjectListAdapter;
    /**
     * Codes for mHandler messages, one per kind of list response: first load, appended page, and
     * full refresh.
     */
    private static final int INITLOADDATA_SUCCESS = 1;
    private static final int LOADMORE_SUCCESS = 2;
    private static final int REFRESH_SUCCESS = 3;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.linearlayout_tilu)
    LinearLayout linearlayout_tilu;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INITLOADDATA_SUCCESS:
                    // A null or empty first page shows ivEmpty, but the adapter is still created
                    // below over the same list.
                    if (tilupaperList == null || tilupaperList.size() == 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        recyclerSubjectDetail.setVisibility(View.VISIBLE);
                    }
                    subjectListAdapter = new SubjectListAdapter(tilupaperList, uuid);
                    recyclerSubjectDetail.setAdapter(subjectListAdapter);
                    break;
                case LOADMORE_SUCCESS:
                    // Relies on an adapter made earlier by a first-load or refresh message.
                    subjectListAdapter.notifyDataSetChanged();
                    recyclerSubjectDetail.loadMoreComplete();
                    break;
                case REFRESH_SUCCESS:
                    subjectListAdapter = new SubjectListAdapter(tilupaperList, uuid);
                    recyclerSubjectDetail.setAdapter(subjectListAdapter);
                    // Stops the swipe spinner only once the new adapter is set.
                    swiperefresh.setRefreshing(false);
                    break;
            }
        }
    };
    /**
     * True when the server says no further page exists. Only refreshdata and loadmore responses
     * set it; once it is true, loadmore stops sending requests.
     */
    private boolean isfinal = false;
    /**
     * Tilu id from the "ID" extra. Every request sends it as "id" or "tiluId".
     */
    private String mId;
    /**
     * The "deletetag" extra. The values "create", "collect" and "recommed" decide which menu items
     * appear, which delete operation runs, and whether collecting is refused.
     */
    private String deletetags;
    private ImageButton mImageButton_close;
    private LinearLayout mLinearlayout_edit;
    private LinearLayout mLinearlayout_del;
    /**
     * Shared by the share popup and the settings popup. Each show replaces it, so every dismiss
     * call acts on the window opened last.
     */
    private PopupWindow popWindow;
    private LinearLayout mll_share;
    private LinearLayout mll_share_keyq;
    private LinearLayout mll_share_wechat;
    private LinearLayout mll_share_pyq;
    private LinearLayout mll_share_qq;
    private ShareAction mShareAction;
    private CustomShareListener mShareListener;
    /**
     * Points to the same object as detailedBean; the edit menu item passes it to EditTiluActivity.
     */
    private TiLuDetailedBean mTiluBean;
    /**
     * Null until requestTiLu gets a response; it is then replaced on every later detail response.
     */
    private TiLuDetailedBean detailedBean;
    /**
     * Copy of mId, read by the share listener when it reports a forward.
     */
    private String tiluId = "";

    /**
     * Click handler for the four share rows of the share popup. It does nothing until details have
     * loaded, and each handled row dismisses the popup after starting its action.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailedBean == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_share_keyanquan:
                    // Posts inside the app by opening PublishActivity with the title, id, source
                    // flag, comment count and author name taken from the loaded details.
                    startActivity(new Intent(SubjectDetailActivity.this, PublishActivity.class)
                            .putExtra("title", detailedBean.name)
                            .putExtra("id", mId)
                            .putExtra("type", 2)    //标识来自题录详情
                            .putExtra("by", detailedBean.sourceFlag)
                            .putExtra("commentNum", detailedBean.commentNums)
                            .putExtra("realName", detailedBean.userid.realName));
                    popWindow.dismiss();
                    break;
                case R.id.ll_share_wechat:
                    shared(SHARE_MEDIA.WEIXIN);
                    popWindow.dismiss();
                    break;
                case R.id.ll_share_pengyouquan:
                    shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                    popWindow.dismiss();
                    break;
                case R.id.ll_share_qq:
                    shared(SHARE_MEDIA.QQ);
                    popWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Bundle key under which the details are passed to EditTiluActivity.
     */
    public String SUB_BEAN = "sub_tiludetailedbean";
    private TextView tvSubjectBottomCollect;
    private TextView tvSubjectBottomPinglun;
    private TextView tvSubjectBottomShare;
    private LinearLayout likeLayout;
    private LinearLayout commentLayout;
    private LinearLayout shareLayout;
    TextView tvWenzhangCount, tvZhuafaCount, tvPinglunCount;

    /**
     * uuid and mId are read before any request is sent, because every request carries them as
     * parameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);
        ButterKnife.bind(this);

        getmTextView_title().setText("题录详情");
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");
        tiluId = mId;
        System.out.println(mId);
        deletetags = intent.getStringExtra("deletetag");
        // INVISIBLE hides the settings button for recommended entries but keeps its space in the
        // title bar.
        if (TextUtils.equals("recommed",deletetags)){
            imagebuttonSetting.setVisibility(View.INVISIBLE);
        }
        uuid = (String) SPUtils.get(this, "uuid", "");
        swiperefresh.setBackgroundColor(Color.TRANSPARENT);
        swiperefresh.setColorSchemeColors(Color.parseColor("#3da0f8"));
        swiperefresh.setOnRefreshListener(this);
        requestTiLu();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSubjectDetail.setLayoutManager(layoutManager);
        recyclerSubjectDetail.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerSubjectDetail.setLoadingMoreProgressStyle(7);
        // The list's own pull refresh is turned off; pull-to-refresh comes from swiperefresh
        // instead, while the list keeps its load-more footer.
        recyclerSubjectDetail.setPullRefreshEnabled(false);
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        // The root content view is passed only so the header gets proper layout params; with
        // attachToRoot false, it is attached solely as the list header.
        View header = LayoutInflater.from(this).inflate(R.layout.subject_detail_header, rootView, false);
        recyclerSubjectDetail.addHeaderView(header);

        // These views live in the header layout, so they are looked up on header and not on the
        // activity.
        btnTabBottomWeixin = (ImageButton) header.findViewById(R.id.btn_tab_bottom_weixin);
        idTabBottomWeixin = (LinearLayout) header.findViewById(R.id.id_tab_bottom_weixin);
        btnTabBottomFriend = (ImageButton) header.findViewById(R.id.btn_tab_bottom_friend);
        idTabBottomFriend = (LinearLayout) header.findViewById(R.id.id_tab_bottom_friend);
        viewpagerCreatesub = (ViewPager) header.findViewById(R.id.viewpager_createsub);
        activitySubjectDetail = (LinearLayout) header.findViewById(R.id.activity_subject_detail);
        likeLayout = (LinearLayout) header.findViewById(R.id.ll_like);
        commentLayout = (LinearLayout) header.findViewById(R.id.ll_comment);
        shareLayout = (LinearLayout) header.findViewById(R.id.ll_share);
        // Asks for confirmation, with a prompt chosen by whether isCollection is 0, then calls
        // collectTilu, which toggles the state on the server.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailedBean == null) {
                    return;
                }
                String msg = "";
                if (detailedBean.isCollection == 0) {
                    msg = "确认收藏题录？";
                } else {
                    msg = "确认取消题录？";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(SubjectDetailActivity.this);
                builder.setMessage(msg);
                builder.setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        collectTilu();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowShare(v);
            }
        });
        // The header comment row and the bottom comment label both open the comment screen for
        // this id.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectDetailActivity.this, TiLuPingLunActivity.class).putExtra("id", mId));
            }
        });
        tvWenzhangCount = (TextView) header.findViewById(R.id.tv_wenzhang_count);
        tvZhuafaCount = (TextView) header.findViewById(R.id.tv_zhuafa_count);
        tvPinglunCount = (TextView) header.findViewById(R.id.tv_pinglun_count);
        tvSubjectBottomShare = (TextView) header.findViewById(R.id.tv_subject_bottom_share);
        tvSubjectBottomPinglun = (TextView) header.findViewById(R.id.tv_subject_bottom_pinglun);
        tvSubjectBottomCollect = (TextView) header.findViewById(R.id.tv_subject_bottom_collect);
        tvSubjectBottomShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowShare(v);
            }
        });
        tvSubjectBottomPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubjectDetailActivity.this, TiLuPingLunActivity.class).putExtra("id", mId));
            }
        });
        // When deletetags is "create", collecting is refused with a dialog. Otherwise collectTilu
        // runs at once, with no confirmation step, unlike the header like row.
        tvSubjectBottomCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("create".equals(deletetags)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubjectDetailActivity.this);
                    builder.setMessage("不能收藏自己创建的题录");
                    builder.setPositiveButton("确认", null);
                    builder.show();
                } else {
                    collectTilu();
                }
            }
        });
        // Only onLoadMore can fire here in practice, since pull refresh on this list is disabled
        // above.
        recyclerSubjectDetail.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refreshdata();
            }

            @Override
            public void onLoadMore() {
                loadmore();
            }
        });

        // Moves the page indicator dots: both are reset, then the dot for page 0 or page 1 is
        // marked; any other position leaves both unmarked.
        viewpagerCreatesub.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentIndex;

            @Override
            public void onPageSelected(int position) {
                resetTabBtn();
                switch (position) {
                    case 0:
                        // findViewById on a view whose own id matches returns that view, so this
                        // is btnTabBottomWeixin itself.
                        ImageButton imgBtnMain = (ImageButton) btnTabBottomWeixin.findViewById(R.id.btn_tab_bottom_weixin);
                        imgBtnMain.setImageResource(R.drawable.spot_selected);
                        break;
                    case 1:
                        ImageButton btn = (ImageButton) btnTabBottomFriend.findViewById(R.id.btn_tab_bottom_friend);
                        btn.setImageResource(R.drawable.spot_selected);
                        break;
                }
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Loads the first page of papers; requestTiLu above loads the header details separately.
        getTiluList();
    }

    /**
     * Opens the share panel as a full-screen focusable popup anchored to the bottom. The non-null
     * background drawable lets outside touches and the back key dismiss it.
     */
    private void showPopupWindowShare(View v) {
        View rootView = View.inflate(this, R.layout.periodical_popu_share, null);

        popWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        initPopShare(rootView);
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);

    }

    /**
     * Connects the popup's views. The four share rows go to listener, and tapping the ll_share
     * area or the close button dismisses the popup.
     */
    private void initPopShare(View v) {

        mll_share = (LinearLayout) v.findViewById(R.id.ll_share);
        mImageButton_close = (ImageButton) v.findViewById(R.id.imagebtn_close);
        mll_share_keyq = (LinearLayout) v.findViewById(R.id.ll_share_keyanquan);
        mll_share_wechat = (LinearLayout) v.findViewById(R.id.ll_share_wechat);
        mll_share_pyq = (LinearLayout) v.findViewById(R.id.ll_share_pengyouquan);
        mll_share_qq = (LinearLayout) v.findViewById(R.id.ll_share_qq);

        mll_share_keyq.setOnClickListener(listener);
        mll_share_wechat.setOnClickListener(listener);
        mll_share_pyq.setOnClickListener(listener);
        mll_share_qq.setOnClickListener(listener);
        mll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        mImageButton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }

    //分享第三方
    private void shared(SHARE_MEDIA share_media) {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this);
        UMWeb web = getUMWeb("http://service.example/knowledgePush/emeb/detailAppTilu.htm?reportId=" + mId + "&userId=" + uuid, detailedBean.name, detailedBean.name);
        mShareAction.setPlatform(share_media)
                .withMedia(web)
                .setCallback(mShareListener)
                .share();
    }

    //设置漂亮卡片的word
    private UMWeb getUMWeb(String url, String title, String bodytext) {
        Log.e("ssss", url);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(bodytext);
        web.setThumb(new UMImage(this, "http://service.example/knowledgePush/images/icon/scithink.png"));
        return web;
    }

    @Override
    public void onRefresh() {
        refreshdata();
    }

    /**
     * Receives share outcomes from the share SDK and reads the activity through a weak reference
     * when showing toasts.
     */
    public class CustomShareListener implements UMShareListener {


        private WeakReference<SubjectDetailActivity> mActivity;

        private CustomShareListener(SubjectDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WEIXIN_FAVORITE target is matched by enum name and gets its own toast, and it
            // does not raise the forward count.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                // Targets in this exclusion list get no toast and no count update. Every other
                // target shows a success toast, reports the forward with tiluId, and on reply
                // calls requestTiLu so the counts and pages reload.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功", Toast.LENGTH_SHORT).show();
                    OkHttpUtils.get()
                            .url("http://service.example/knowledgePush/user/tilu.htm")
                            .addParams("operationType", "getTiluForwardNumsAdd")
                            .addParams("tiluId", tiluId)
                            .build()
                            .execute(new StringCallback() {

                                @Override
                                public void onResponse(String response, int id) {
                                    requestTiLu();
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }
                            });
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same exclusion list decides whether a failure toast is shown.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败", Toast.LENGTH_SHORT).show();

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * Forwards results to UMShareAPI, so the share SDK can finish flows that go through another
     * app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes any open share panel when the configuration changes while the activity is kept alive.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    /**
     * Returns the list to its first page. Load-more is enabled again, because loadmore turns it
     * off at the end. The old rows are cleared and the adapter notified so they vanish at once.
     * Empty cursors and an empty type ask for the first page, as getTiluList does. The response
     * replaces the list, cursors and isfinal, and then REFRESH_SUCCESS installs a new adapter.
     */
    private void refreshdata() {
        recyclerSubjectDetail.setLoadingMoreEnabled(true);
        if (tilupaperList != null) {
            tilupaperList.clear();
            if (subjectListAdapter != null) {
                subjectListAdapter.notifyDataSetChanged();
            }
        }
        Log.e("ssss", "" + mId);
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getTiluPaper")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "")
                .addParams("tiluId", mId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the spinner stops; the list stays cleared.
                        swiperefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "sx：" + firstId + "   " + lastId);
                        tiLuListBean = new Gson().fromJson(response, TiLuListBean.class);
                        isfinal = tiLuListBean.isfinal;
                        tilupaperList = tiLuListBean.tilupaperList;
                        firstId = tiLuListBean.firstId;
                        lastId = tiLuListBean.lastId;
                        Message message = mHandler.obtainMessage();
                        message.what = REFRESH_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * Appends the next page. When isfinal is already set, it shows a toast, disables load-more and
     * ends the footer without any request. Otherwise it sends the stored cursors with type "up".
     */
    private void loadmore() {
        if (isfinal) {
            ToastUtils.showShort(this, "又看完一篇题录，您来创建一个新的吧");
            recyclerSubjectDetail.setLoadingMoreEnabled(false);
            recyclerSubjectDetail.loadMoreComplete();
            return;
        }
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getTiluPaper")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", firstId)
                .addParams("lastId", lastId)
                .addParams("type", "up")
                .addParams("tiluId", mId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        recyclerSubjectDetail.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "上拉加载更多：" + tilupaperList.size());
                        tiLuListBean = new Gson().fromJson(response, TiLuListBean.class);
                        isfinal = tiLuListBean.isfinal;
                        // A non-empty page is appended and moves the cursors forward; for example,
                        // 10 rows plus a page of 10 gives 20 rows before LOADMORE_SUCCESS
                        // notifies. An empty page ends the footer and leaves the cursors
                        // unchanged.
                        if (tiLuListBean.tilupaperList.size() != 0) {
                            tilupaperList.addAll(tiLuListBean.tilupaperList);
                            firstId = tiLuListBean.firstId;
                            lastId = tiLuListBean.lastId;
                            Log.e("ssss", "上拉加载更多：" + firstId + "   " + lastId);
                            Message message = mHandler.obtainMessage();
                            message.what = LOADMORE_SUCCESS;
                            mHandler.sendMessage(message);
                        } else {
                            recyclerSubjectDetail.loadMoreComplete();
                        }
                    }
                });
    }


    /**
     * Sets the bottom collect label from isCollection: 0 gives one label and any other value the
     * other. It does nothing before details load.
     */
    public void updateCollection() {
        if (detailedBean == null) {
            return;
        }
        if (detailedBean.isCollection == 0) {
            tvSubjectBottomCollect.setText("收藏");
        } else {
            tvSubjectBottomCollect.setText("已收藏");
        }
    }

    /**
     * The same addTiluFavorite request is sent whether the user is collecting or uncollecting. A
     * resultFlag of "ok" flips isCollection locally between 0 and 1 and updates the label. Any
     * other flag shows a toast and leaves the state alone. A reply without resultFlag throws
     * JSONException, which is caught and printed.
     */
    private void collectTilu() {
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "addTiluFavorite")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("id", mId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resultFlag = jsonObject.getString("resultFlag");
                            if (resultFlag.equals("ok")) {
                                ToastUtils.show(SubjectDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                                AlertDialog.Builder builder = new AlertDialog.Builder(SubjectDetailActivity.this);
                                if (detailedBean.isCollection == 0) {
                                    detailedBean.isCollection = 1;
                                } else {
                                    detailedBean.isCollection = 0;
                                }
                                updateCollection();
                            } else {
                                ToastUtils.show(SubjectDetailActivity.this, "您已经收藏", Toast.LENGTH_SHORT);
                                Log.d("LJLog", "collection:" + resultFlag);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(SubjectDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * First-page load made from onCreate. It stores the list and cursors but not isfinal, and a
     * network error only shows the empty image.
     */
    private void getTiluList() {
        Log.e("ssss", "sssssss" + mId);
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getTiluPaper")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("type", "")
                .addParams("tiluId", mId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ivEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        tiLuListBean = new Gson().fromJson(response, TiLuListBean.class);
                        tilupaperList = tiLuListBean.tilupaperList;
                        firstId = tiLuListBean.firstId;
                        lastId = tiLuListBean.lastId;
                        Message message = mHandler.obtainMessage();
                        message.what = INITLOADDATA_SUCCESS;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * 请求题录基本信息
     */
    private void requestTiLu() {
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getTiluDetail")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("id", mId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        detailedBean = new Gson().fromJson(response, TiLuDetailedBean.class);
                        mTiluBean = detailedBean;
                        Log.e("ssss", "题录" + detailedBean.introduce);

                        try {
                            tvWenzhangCount.setText(detailedBean.paperNums + "");
                            tvZhuafaCount.setText(detailedBean.forwardNums + "");
                            tvPinglunCount.setText(detailedBean.commentNums + "");
                            initView(detailedBean);
                        } catch (Exception e) {
                            Log.e("ssss", "题录详情显示失败", e);
                        }
                        updateCollection();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Settings menu shown as a wrap-content drop-down under the settings button, offset by 10 px
     * on each axis.
     */
    @SuppressLint("WrongConstant")
    private void showPopupWindow(ImageButton imagebuttonSetting) {
        View rootView = View.inflate(this, R.layout.pop_window, null);

        popWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPop(rootView);
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAsDropDown(imagebuttonSetting, 10, 10);

    }

    /**
     * Visibility rules: "create" shows edit and delete, "collect" shows delete only, "recommed"
     * shows neither, and any other value shows both.
     */
    private void initPop(View v) {
        mLinearlayout_edit = (LinearLayout) v.findViewById(R.id.ll_pop_edit);
        mLinearlayout_del = (LinearLayout) v.findViewById(R.id.ll_pop_del);

        if (!TextUtils.equals("create", deletetags)) {
            if (TextUtils.equals("collect", deletetags)) {
                mLinearlayout_edit.setVisibility(View.GONE);
            }else if (TextUtils.equals("recommed", deletetags)){
                mLinearlayout_edit.setVisibility(View.GONE);
                mLinearlayout_del.setVisibility(View.GONE);
            }
        }


        mLinearlayout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                Intent intent = new Intent(getApplicationContext(), EditTiluActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SUB_BEAN, mTiluBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mLinearlayout_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // Delete maps "create" to delTilu and "collect" to cancelTiluFavorite; any other
                // tag does nothing after dismissing.
                if (TextUtils.equals("create", deletetags)) {
                    deleteTiLu("delTilu");
                } else if (TextUtils.equals("collect", deletetags)) {
                    deleteTiLu("cancelTiluFavorite");
                } else if (TextUtils.equals("recommed",deletetags)){

                }
            }
        });
    }

    /**
     * Any server reply, whatever its content, closes the activity; only a network error keeps it
     * open, with a toast.
     */
    private void deleteTiLu(String operationType) {
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", operationType)
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("id", mId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(SubjectDetailActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Header views, assigned from the inflated header in onCreate rather than bound by
     * ButterKnife.
     */
    LinearLayout activitySubjectDetail;
    ViewPager viewpagerCreatesub;
    ImageButton btnTabBottomWeixin;
    LinearLayout idTabBottomWeixin;
    ImageButton btnTabBottomFriend;
    LinearLayout idTabBottomFriend;

    /**
     * The two header pages; ContentAdapter reads this list.
     */
    private List<BasePager> mPagers = new ArrayList<>();
    private List<String> mlist = new ArrayList<>();

    private ContentAdapter mAdapter;

    /**
     * Puts both indicator dots back to the default image before one is marked as selected.
     */
    private void resetTabBtn() {
        ImageButton img = (ImageButton) btnTabBottomWeixin.findViewById(R.id.btn_tab_bottom_weixin);
        img.setImageResource(R.drawable.spot_default);

        ImageButton bt = (ImageButton) btnTabBottomFriend.findViewById(R.id.btn_tab_bottom_friend);
        bt.setImageResource(R.drawable.spot_default);

    }

    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
    }

    /**
     * Rebuilds the header pager from the given details. mPagers is cleared first, so every detail
     * response, including the reload after a share, leaves exactly two pages. The first page gets
     * a callback that switches the pager to the second page.
     */
    private void initView(TiLuDetailedBean detailedBean) {
        mPagers.clear();
        SubjectDetailTab01 subjectDetailTab01 = new SubjectDetailTab01(this, detailedBean, new SwitchPager() {
            @Override
            public void onSwitch() {
                viewpagerCreatesub.setCurrentItem(1);
            }
        });
        SubjectDetailTab02 subjectDetailTab02 = new SubjectDetailTab02(this, detailedBean);

        mPagers.add(subjectDetailTab01);
        mPagers.add(subjectDetailTab02);

        mAdapter = new ContentAdapter();

        viewpagerCreatesub.setAdapter(mAdapter);

    }


    /**
     * Only the settings button is handled here; image_title_back clicks fall through to default.
     */
    @OnClick({R.id.imagebutton_setting, R.id.image_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagebutton_setting:
                showPopupWindow(imagebuttonSetting);
                break;
            default:
                break;
        }
    }

    /**
     * Bound by ButterKnife to a view whose id is given as a literal; a click on it finishes the
     * activity.
     */
    @OnClick(2131165582)
    public void onClick() {
        finish();
    }

    /**
     * Shows each pager's mRootView as a page, adding it on instantiate and removing it on destroy.
     * The view itself is the page key, so isViewFromObject compares by identity.
     */
    class ContentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPagers.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View mRootView = mPagers.get(position).mRootView;
            container.addView(mRootView);
            return mRootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Callback a header page calls to ask the activity to change the visible page.
     */
    public interface SwitchPager {
        void onSwitch();
    }
}
