/*
 * Shows the detail screen for one article. On create it reads the id, detail, online_access and
 * type extras. It then fetches the article record and two comment lists, and fills a header that
 * sits above an XRecyclerView of comments. Network callbacks store parsed results in fields and
 * send a message code to mHandler, whose switch updates the views and starts follow-up requests.
 * The main button runs the chain permission, ONLINEACCESS, OnlineAccess, ISOPEN, which either
 * opens WebViewActivity with the access link or shows the payment popup that payment fills. The
 * add-tilu popup runs a parallel chain ending in getTiluList and allintoTilu, and a share popup
 * hands the article link to the share SDK.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PayMentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RecommendBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchDetail;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.CustomTitlesActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderConfirmActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.LiteratureListViewAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.PeriodicalDetail1Adapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * Fields set by one step are read by later ones: issue and paperTitle1 feed the journal check,
 * online_access, result and isDOA decide whether the link opens directly, and zhifu and finalfees
 * drive the payment popup.
 */
public class PeriodicalDetail1Activity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate; the SEARCHCONTENT case hides it once the article data is
     * on screen.
     */
    @BindView(R.id.ll_periodicaldetail)
    LinearLayout llPeriodicaldetail;
    /**
     * Comment list; onCreate adds the inflated article header as its header view, so the header
     * scrolls with the comments.
     */
    @BindView(R.id.recyview_detail1)
    XRecyclerView recyviewDetail1;
    /**
     * Main action button; ButterKnife routes taps to onClick, which starts the permission chain.
     */
    @BindView(R.id.btn_detail1)
    Button btnDetail1;
    /**
     * Header views are looked up by hand in onCreate from the inflated header layout, because they
     * live inside the RecyclerView header and not in the activity layout that ButterKnife binds.
     */
    private TextView tvPerioDetail1Title, tvPerioDetail1Auth, tvPerioDetail1Content, tvPerioDetail1type,
            tvPerioDetail1name, tvPerioDetail1year, tvPerioDetail1from, tvPeriodetailiss, tvPeriodetailvo,
            tvPeriodetailpage, tvPeriodetailzhushi;
    private LinearLayout ll_addtilu, ll_dianzan, ll_pinglun,
            mll_share, mll_share_keyq, mll_share_wechat, mll_share_pyq, mll_share_qq;
    /**
     * Shared by the share, add-tilu and payment popups; each show replaces it, so every dismiss
     * call closes whichever popup was created last.
     */
    private PopupWindow popWindow;
    private ImageButton mImageButton_close, mIB_cd;
    /**
     * Created by getTiluList over mlist_create; onResume only notifies it after refilling that
     * same list, so it stays null until getTiluList has run once.
     */
    private LiteratureListViewAdapter adapter;
    /**
     * detail and id come from the launching intent. issue and paperTitle1 stay null until the
     * detail response sets them from the ISSN and the journal. online_access starts from the
     * intent and OnlineAccess may overwrite it.
     */
    private String detail, id, email, uuid, issue, paperTitle1, authors, online_access, type;
    /**
     * Parsed article record; null until the detail request succeeds, and both the SEARCHCONTENT
     * case and allintoTilu dereference it.
     */
    private SearchDetail searchDetail;
    /**
     * Message codes for mHandler; the values 1 to 10 are distinct, so the switch runs exactly one
     * case per message.
     */
    private static final int SEARCHCONTENT = 1;
    private static final int NETERROR = 2;
    private static final int ONLINEACCESS = 3;
    private static final int PAYMENTINFO_SUCCESS = 4;
    private static final int ISOPEN = 5;
    private static final int RECOMMENDLIST_SUCCESS = 6;
    private static final int RECOMMEND_SUCCESS = 7;
    private static final int DIANZAN_SUCCESS = 8;
    private static final int ONLINEACCESS_TILU = 9;
    private static final int ISOPENADDTILU = 10;
    /**
     * textmode cuts abstracts longer than this many characters and shows shorter ones whole.
     */
    public static final int LENGTH = 450;
    private EditText editText, editText1;
    /**
     * Loading dialog; several request methods replace it with a new instance before showing it,
     * and each dismiss call acts on the latest instance.
     */
    private CustomDialog pbDialog;
    private ListView myListView;
    private ScrollView mScrollView;
    private TextView mtv_cancel, mtv_chuandi, mtv_cddet, mtv_feiyong, mtv_fuwufei, mtv_total;
    private LinearLayout llAddtilu, llWritezhushi, llShare, ll_addtilu_shown, ll_chuandi, ll_chuchu, zhushiLayout;
    private AlertDialog.Builder builder;
    private TextView mTextView_addtilu;
    /**
     * Backing data for MyAdapter.
     */
    private List<String> mlist = new ArrayList<String>();
    private String paperLanguage;
    private String zixun = "http://papers.example/knowledgePush/emeb/detailAppReport.htm?reportId=";
    private String paperType;
    /**
     * Set by OnlineAccess or OnlineAccess_addtilu when a link entry has light DOA; when it is set,
     * the ISOPEN case opens the link without looking at result.
     */
    private boolean isDOA = false;
    private boolean hasLink = false;
    private ShareAction mShareAction;
    private CustomShareListener mShareListener;
    /**
     * Tilu entries for the add-tilu popup; initPop and onResume clear it before refilling, so list
     * rows and positions in this list stay aligned.
     */
    private List<MyTiLu> mlist_create = new ArrayList<MyTiLu>();
    /**
     * Copied from the payment response; it stays -1 until then and is passed to
     * OrderConfirmActivity as the yue extra.
     */
    private int zhifu = -1;
    private double serviceCharge;
    private double totalOrder;
    /**
     * Final price from the payment response; while it truncates to 0 or less, the order button in
     * the payment popup does nothing.
     */
    private double finalfees = 0.00;
    private String paperTitle;
    /**
     * Latest comment list, replaced by every reportComment response; the adapter click handlers
     * index into it by position.
     */
    private List<RecommendBean.Recommend> recommend = new ArrayList<>();
    /**
     * Journal check result from permission or permission_addtilu; the ISOPEN case treats the exact
     * string true as access granted.
     */
    private String result;
    private boolean isfirstload = true;
    private TextView tv_new_recommend;
    PeriodicalDetail1Adapter periodicalDetail1Adapter;
    /**
     * payment sets this just before it sends PAYMENTINFO_SUCCESS, whose case reads it.
     */
    private PayMentBean payMentBean;

    /**
     * Built while the activity is constructed on the main thread, so every case runs there.
     * Network callbacks store data in fields and send a code here; this switch then updates the
     * views or starts the next request.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Relies on searchDetail, which the detail response assigns just before sending
                // this message; it also closes the loading dialog opened in initData.
                case SEARCHCONTENT:
                    llPeriodicaldetail.setVisibility(View.GONE);
                    authors = searchDetail.getPaperAuthors();
                    String abstracts = searchDetail.getAbstracts();
                    paperType = searchDetail.getPaperType();
                    paperLanguage = searchDetail.getPaperLanguage();
                    // Removes one trailing separator of each form, checked in this order, then
                    // drops any <br> tags; e.g. 'A, B,' becomes 'A, B' and 'A; B; ' becomes 'A;
                    // B'.
                    if (!TextUtils.isEmpty(authors)) {
                        if (authors.endsWith(",")) {
                            authors = authors.substring(0, authors.length() - 1);
                        }
                        if (authors.endsWith(", ")) {
                            authors = authors.substring(0, authors.length() - 2);
                        }
                        if (authors.endsWith(";")) {
                            authors = authors.substring(0, authors.length() - 1);
                        }
                        if (authors.endsWith("; ")) {
                            authors = authors.substring(0, authors.length() - 2);
                        }
                        if (authors.contains("<br>")) {
                            authors = authors.replace("<br>", "");
                        }
                        tvPerioDetail1Auth.setText(authors);
                    } else {
                        tvPerioDetail1Auth.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(abstracts)) {
                        textmode(abstracts, tvPerioDetail1Content);
                    } else {
                        tvPerioDetail1Content.setVisibility(View.GONE);
                    }
                    paperTitle = searchDetail.getPaperTitle();
                    tvPerioDetail1Title.setText(paperTitle);
                    if (!TextUtils.isEmpty(searchDetail.getJournal())) {
                        tvPerioDetail1name.setVisibility(View.VISIBLE);
                        tvPerioDetail1name.setText("期刊名：" + searchDetail.getJournal());
                    } else {
                        tvPerioDetail1name.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(searchDetail.getYear())) {
                        tvPerioDetail1year.setVisibility(View.GONE);
                    } else {
                        tvPerioDetail1year.setVisibility(View.VISIBLE);
                        tvPerioDetail1year.setText("出版年：" + searchDetail.getYear());
                    }
                    // Page, issue and volume each hide only their own view; the whole source row
                    // is hidden only when all three are empty.
                    if (TextUtils.isEmpty(searchDetail.getStartPage_endPage())) {
                        tvPeriodetailpage.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(searchDetail.getIssue())) {
                        tvPeriodetailiss.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(searchDetail.getVolume())) {
                        tvPeriodetailvo.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(searchDetail.getStartPage_endPage()) && TextUtils.isEmpty(searchDetail.getIssue()) && TextUtils.isEmpty(searchDetail.getVolume())) {
                        ll_chuchu.setVisibility(View.GONE);
                    }
                    // The suffixes are added whether or not the value is empty; a hidden view
                    // keeps this text but it isn't shown.
                    tvPeriodetailiss.setText(searchDetail.getIssue() + "期");
                    tvPeriodetailvo.setText(searchDetail.getVolume() + "卷");
                    tvPeriodetailpage.setText(searchDetail.getStartPage_endPage());

                    // The type view is only ever made visible here; with an empty type it keeps
                    // the visibility the layout gave it.
                    if (!TextUtils.isEmpty(searchDetail.getPaperType())) {
                        tvPerioDetail1type.setVisibility(View.VISIBLE);
                        tvPerioDetail1type.setText("类型：" + searchDetail.getPaperType());
                    }
                    pbDialog.dismiss();

                    break;
                case NETERROR:
                    pbDialog.dismiss();
                    ToastUtils.showShort(PeriodicalDetail1Activity.this, "网络错误");
                    break;
                case ONLINEACCESS:
                    OnlineAccess();
                    break;
                case PAYMENTINFO_SUCCESS:
                    // Example: serviceCharge 0.4 truncates to 0, so with totalOrder 20 the
                    // struck-through old price reads 25元 (20 + 5 is added as ints before the
                    // string join), the fee reads 20元, and the 5元 service fee is grey and struck
                    // through. Any charge of 1 or more shows the 5元 fee in black with no old
                    // price.
                    zhifu = payMentBean.getZhifu();
                    serviceCharge = payMentBean.getServiceCharge();
                    int serviceCharge1 = (int) serviceCharge;
                    Log.e("ssss", serviceCharge1 + "");
                    if (serviceCharge1 == 0) {
                        mtv_cddet.setText((int) payMentBean.getTotalOrder() + 5 + "元 ");
                        mtv_feiyong.setText((int) (payMentBean.getTotalOrder()) + "元 ");
                        mtv_fuwufei.setText("5元 ");
                        mtv_fuwufei.setTextColor(Color.parseColor("#bcbcbc"));
                        mtv_fuwufei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mtv_cddet.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        mtv_feiyong.setText((int) (payMentBean.getTotalOrder()) + "元 ");
                        mtv_fuwufei.setText("5元 ");
                        mtv_fuwufei.setTextColor(Color.BLACK);
                    }
                    // The total is finalfees truncated, e.g. 19.9 shows ¥19元; the order button
                    // checks the same truncated value and also sends it as the totalmoeny extra.
                    finalfees = payMentBean.getFinalfees();
                    mtv_total.setText("¥" + (int) finalfees + "元 ");
                    break;
                // Runs after OnlineAccess. With no link at all, the payment popup opens. With a
                // link, a journal check result of true or a DOA entry opens WebViewActivity with
                // that link and the title; any other result shows the payment popup.
                case ISOPEN:
                    if (TextUtils.isEmpty(online_access)) {
                        showPopupWindow_chuandi(btnDetail1);
                    } else {
                        // result is always set here, because ISOPEN follows only a permission
                        // response that assigned it before sending ONLINEACCESS.
                        if (result.equals("true") || isDOA) {
                            startActivity(new Intent(PeriodicalDetail1Activity.this, WebViewActivity.class)
                                    .putExtra("online_access", online_access)
                                    .putExtra("title", paperTitle));
                        } else {
                            Log.e("ssss", "支付");
                            showPopupWindow_chuandi(btnDetail1);
                        }
                    }
                    break;
                // Builds a new adapter over the list reportComment just loaded. An item click
                // sends a dianzan for that comment's id, and a pinglun click opens showReplyDialog
                // for it.
                case RECOMMENDLIST_SUCCESS:
                    periodicalDetail1Adapter = new PeriodicalDetail1Adapter(recommend);
                    recyviewDetail1.setAdapter(periodicalDetail1Adapter);
                    periodicalDetail1Adapter.setOnItemClickListener(new PeriodicalDetail1Adapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            dianzan("" + recommend.get(position).id);
                        }
                    });
                    periodicalDetail1Adapter.setPinglunOnItemClickListener(new PeriodicalDetail1Adapter.PinglunOnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            showReplyDialog("" + recommend.get(position).id);
                        }
                    });
                    break;
                // After a new comment, a reply or a successful dianzan, the comment list is
                // fetched again so the content and the count refresh.
                case RECOMMEND_SUCCESS:
                    reportComment(type);
                    break;
                case DIANZAN_SUCCESS:
                    reportComment(type);
                    break;
                // Second step of the add-tilu chain: look up the online link before loading the
                // tilu lists, so allintoTilu can send it.
                case ONLINEACCESS_TILU:
                    Log.e("ssss", "权限1");
                    OnlineAccess_addtilu();
                    break;
                // OnlineAccess_addtilu has updated online_access; now the popup list is filled.
                case ISOPENADDTILU:
                    Log.e("ssss", "权限2");
                    getTiluList();
                    break;
            }
        }
    };
    /**
     * Guards the main button against repeated taps while the permission request is in flight; the
     * permission callbacks set it back to true.
     */
    private boolean canClick = true;

    /**
     * Reads email and uuid from stored preferences, using an empty string when absent, before
     * initData, because every request built there sends uuid. It then sets up the list and the
     * header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_periodical_detail1);
        ButterKnife.bind(this);
        getmTextView_title().setText(getString(R.string.title_qikan_detail));
        getmTextView_enter().setVisibility(View.INVISIBLE);
        email = (String) SPUtils.get(this, "email", "");
        uuid = (String) SPUtils.get(this, "uuid", "");
        initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyviewDetail1.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off; the list changes only when reportComment reloads
        // it and the RECOMMENDLIST_SUCCESS case swaps in a new adapter.
        recyviewDetail1.setPullRefreshEnabled(false);
        recyviewDetail1.setLoadingMoreEnabled(false);
        // Inflated against the content view with attachToRoot false, so it gets layout params from
        // that parent without being added to it; the RecyclerView then takes it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_periodical_detail1_header, (ViewGroup) findViewById(android.R.id.content), false);
        tvPerioDetail1Title = (TextView) headerView.findViewById(R.id.tv_perio_detail1_title);
        tvPerioDetail1Auth = (TextView) headerView.findViewById(R.id.tv_perio_detail1_auth);
        tvPerioDetail1Content = (TextView) headerView.findViewById(R.id.tv_perio_detail1_content);
        tvPerioDetail1name = (TextView) headerView.findViewById(R.id.tv_perio_detail1_name);
        tvPerioDetail1year = (TextView) headerView.findViewById(R.id.tv_perio_detail1_year);
        tvPerioDetail1from = (TextView) headerView.findViewById(R.id.tv_perio_detail1_from);
        ll_chuchu = (LinearLayout) headerView.findViewById(R.id.ll_chuchu);
        tvPeriodetailiss = (TextView) headerView.findViewById(R.id.tv_perio_detail1_iss);
        tvPeriodetailvo = (TextView) headerView.findViewById(R.id.tv_perio_detail1_vo);
        tvPeriodetailpage = (TextView) headerView.findViewById(R.id.tv_perio_detail1_page);
        tvPerioDetail1type = (TextView) headerView.findViewById(R.id.tv_perio_detail1_type);
        tvPeriodetailzhushi = (TextView) headerView.findViewById(R.id.tv_detail_myzhushi);
        llAddtilu = (LinearLayout) headerView.findViewById(R.id.ll_addtilu);
        llWritezhushi = (LinearLayout) headerView.findViewById(R.id.ll_writezhushi);
        llShare = (LinearLayout) headerView.findViewById(R.id.ll_share);
        zhushiLayout = (LinearLayout) headerView.findViewById(R.id.ll_zhushi);
        ll_dianzan = (LinearLayout) headerView.findViewById(R.id.ll_search_zan);
        ll_pinglun = (LinearLayout) headerView.findViewById(R.id.ll_search_pinglun);
        tv_new_recommend = (TextView) headerView.findViewById(R.id.tv_newrecommend);
        recyviewDetail1.addHeaderView(headerView);
        // These two header buttons only show a toast; per-comment actions go through the adapter
        // listeners set in the RECOMMENDLIST_SUCCESS case.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(PeriodicalDetail1Activity.this, "点赞");
            }
        });
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(PeriodicalDetail1Activity.this, "评论");

            }
        });
        llAddtilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });
        // Passes the current annotation text, which mycomment filled, and the article id to
        // AnnotationActivity; onResume refetches the annotation on return.
        llWritezhushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zhushi = tvPeriodetailzhushi.getText().toString();
                startActivity(new Intent(PeriodicalDetail1Activity.this, AnnotationActivity.class)
                        .putExtra("annotation", zhushi)
                        .putExtra("id", id));
            }
        });
        llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showPopupWindowShare(arg0);
            }
        });


    }

    /**
     * List adapter over mlist that inflates a new row view for every position; the row content
     * isn't filled from the list item.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(PeriodicalDetail1Activity.this, R.layout.fragment_sublit_content_item_white,
                    null);

            return convertView;
        }

    }


    /**
     * Static, and holds the activity only through a weak reference, so a pending share callback
     * doesn't keep the activity alive; each callback returns early once the activity has been
     * collected.
     */
    public static class CustomShareListener implements UMShareListener {

        private WeakReference<PeriodicalDetail1Activity> mActivity;

        private CustomShareListener(PeriodicalDetail1Activity activity) {
            mActivity = new WeakReference<PeriodicalDetail1Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mActivity.get() == null) {
                return;
            }
            // WEIXIN_FAVORITE gets its own toast. Any other platform gets a success toast only if
            // it is not in the excluded list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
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
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mActivity.get() == null) {
                return;
            }
            // Uses the same excluded platforms as onResult; those get no failure toast.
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

    //文献目录摘要
    private void textmode(final String text, final TextView holder) {
        //textView的movementMethod属性设置后才能使setSpan这个方法有效
        //    为了使点击事件有效
        // 前LENGTH个字符和其后面的字符串
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();


        // Example: a 500-character abstract shows its first 450 characters plus the 6-character
        // label, and the spans from 450 to 456 cover exactly that label. Tapping the label
        // replaces the text with the full abstract. An abstract of exactly 450 characters is shown
        // whole with no label.
        if (text.length() > LENGTH) {
            String string1 = text.substring(0, LENGTH);
            String string2 = text.substring(LENGTH, text.length());

            //设置点击事件,通过ClickableSpan类

            spannableStringBuilder.append(string1 + "更多详情>>");
            ClickableSpan clickable1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //将整个的文本设置上去
                    holder.setText(text);
                }

                //去除下划线
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The size is in pixels and applies only to the label the span covers.
                    ds.setUnderlineText(false);
                    //设置字体大小
                    ds.setTextSize(32);
                }

            };

            // 蓝 #3da0f8
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.
                            parseColor("#3da0f8")), LENGTH, (LENGTH + 6),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickable1, LENGTH, (LENGTH + 6),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.setText(spannableStringBuilder);
            holder.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.setText(text);
        }


    }

    //初始化数据,网络请求
    @SuppressWarnings("deprecation")
    private void initData() {

        // Extras: id is sent as queryId and paperId in later requests, detail as articleId and in
        // the share link, online_access is an optional starting link, and type selects the comment
        // lists.
        id = getIntent().getStringExtra("id");
        detail = getIntent().getStringExtra("detail");
        online_access = getIntent().getStringExtra("online_access");
        Log.e("ssss", "jkjkjkj:::" + online_access);
        type = getIntent().getStringExtra("type");
        // The dialog stays up until the detail response is handled by the SEARCHCONTENT or
        // NETERROR case.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        // Uses 30-second connect, read and write timeouts, and tags the request with this
        // activity.
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/searchArticle.htm")
                .addParams("operationType", "detailArticle").addParams("queryId", id)
                .addParams("userId", uuid).addParams("articleId", detail).tag(this)
                .build().connTimeOut(30000).readTimeOut(30000).writeTimeOut(30000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg = new Message();
                        msg.what = NETERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        searchDetail = gson.fromJson(response, SearchDetail.class);
                        // issue and paperTitle1 are stored here, before the message is sent;
                        // permission and permission_addtilu send them as the journal ISSN and
                        // name.
                        issue = searchDetail.getISSN();
                        paperTitle1 = searchDetail.getJournal();
                        Message msg = new Message();
                        msg.what = SEARCHCONTENT;
                        mHandler.sendMessage(msg);
                    }
                });
        // Both comment requests start right away, in parallel with the detail request, and don't
        // wait for it.
        mycomment(type);
        //评论列表
        reportComment(type);

    }

    /**
     * Fetches the simple comment list and shows the first entry's commentContent as the
     * annotation; an empty list hides the annotation block.
     */
    private void mycomment(String type1) {
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/report.htm").addParams("operationType", "commentlist")
                .addParams("userId", uuid).addParams("paperId", id).addParams("simple", "1").addParams("type", type1).addParams("appversion", "app2")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ssss", response);
                // The response is a bare JSON array; wrapping it in an object under the key
                // recommend lets Gson map it onto RecommendBean's recommend list.
                String json = "{\"recommend\":" + response + "}";
                RecommendBean recommends = new Gson().fromJson(json, RecommendBean.class);
                List<RecommendBean.Recommend> list = recommends.recommend;
                if (!list.isEmpty()) {
                    String commentContent = list.get(0).commentContent;
                    tvPeriodetailzhushi.setText(commentContent);
                    zhushiLayout.setVisibility(View.VISIBLE);
                } else {
                    zhushiLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fetches the full comment list (simple 0) and replaces recommend. It updates the count label,
     * e.g. three comments give 最新注释(3), then sends RECOMMENDLIST_SUCCESS to rebuild the adapter.
     * An empty list hides the label but the adapter is still rebuilt.
     */
    private void reportComment(String type1) {
        Log.e("ssss", "type::" + type1 + "paperid::" + id);
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/report.htm")
                .addParams("operationType", "commentlist")
                .addParams("userId", uuid)
                .addParams("paperId", id)
                .addParams("type", type1)
                .addParams("simple", "0").addParams("appversion", "app2")
                .tag(this).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        String json = "{\"recommend\":" + response + "}";
                        RecommendBean recommends = new Gson().fromJson(json, RecommendBean.class);
                        recommend = recommends.recommend;
                        if (recommend.size() == 0) {
                            tv_new_recommend.setVisibility(View.GONE);
                        } else {
                            tv_new_recommend.setVisibility(View.VISIBLE);
                        }
                        tv_new_recommend.setText("最新注释(" + recommend.size() + ")");

                        Message message = mHandler.obtainMessage();
                        message.what = RECOMMENDLIST_SUCCESS;
                        mHandler.sendMessage(message);


                    }
                });
    }

    /**
     * Asks for comment text. Empty or whitespace-only input only shows a toast and leaves the
     * dialog flow there; otherwise recommendArtical posts the text and the keyboard is closed.
     */
    private void showMydialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        editText1 = (EditText) inflate.findViewById(R.id.et);
        builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = editText1.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(PeriodicalDetail1Activity.this, "内容不能为空");
                } else {
                    recommendArtical(text);
                    KeyBoardUtils.closeKeybord(editText1, PeriodicalDetail1Activity.this);
                }
            }
        });
        builder.setView(inflate);
        builder.show();

    }

    /**
     * Same dialog as showMydialog, but the text goes to huifupinglun as a reply to the comment
     * commid.
     */
    private void showReplyDialog(final String commid) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        editText = (EditText) inflate.findViewById(R.id.et);
        builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(PeriodicalDetail1Activity.this, "内容不能为空");
                } else {
                    huifupinglun(text, commid);
                    KeyBoardUtils.closeKeybord(editText, PeriodicalDetail1Activity.this);
                }
            }
        });
        builder.setView(inflate);
        builder.show();

    }

    /**
     * Sends the reply with the article id and type. Any response, whatever its body, closes the
     * dialog and sends DIANZAN_SUCCESS to reload the comment list; an error only logs and closes
     * the dialog.
     */
    private void huifupinglun(final String text, String commid) {
        pbDialog = new CustomDialog(PeriodicalDetail1Activity.this, R.style.CustomDialog);
        pbDialog.show();
        Log.e("ssss", "回复评论的评论：" + uuid + "  " + id + "  " + text + "  " + commid);
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/report.htm")
                .addParams("operationType", "repapercomment").addParams("uuid", uuid).addParams("articleid", id)
                .addParams("ptype", type)
                .addParams("commentContent", text).addParams("commenttoid", commid).addParams("appversion", "app2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ssss", "回复评论的评论：" + e.toString());
                pbDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                pbDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = DIANZAN_SUCCESS;
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     * Posts a new comment on this article. A response of any kind sends RECOMMEND_SUCCESS to
     * reload the list; an error shows a failure toast.
     */
    private void recommendArtical(final String text) {
        pbDialog = new CustomDialog(PeriodicalDetail1Activity.this, R.style.CustomDialog);
        pbDialog.show();
        Log.e("ssss", uuid + "  " + id + "  " + text);
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/report.htm")
                .addParams("operationType", "papercomment").addParams("uuid", uuid).addParams("paperId", id)
                .addParams("commentContent", text).addParams("appversion", "app2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pbDialog.dismiss();
                Log.e("ssss", e.toString());
                ToastUtils.showShort(PeriodicalDetail1Activity.this, "发表失败");
            }

            @Override
            public void onResponse(String response, int id) {
                pbDialog.dismiss();
                Message message = mHandler.obtainMessage();
                message.what = RECOMMEND_SUCCESS;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends zancomment for one comment and reads result from the body. ok shows a toast and
     * reloads the list; haszan and any other value only show a toast. This local result is
     * separate from the field of the same name.
     */
    private void dianzan(String commentId) {
        pbDialog = new CustomDialog(PeriodicalDetail1Activity.this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/report.htm").
                addParams("operationType", "zancomment").addParams("uuid", uuid)
                .addParams("commentid", commentId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pbDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ssss", response);
                pbDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    if (result.equals("ok")) {
                        ToastUtils.showShort(PeriodicalDetail1Activity.this, "点赞成功");
                        Message message = mHandler.obtainMessage();
                        message.what = DIANZAN_SUCCESS;
                        mHandler.sendMessage(message);
                    } else if (result.equals("haszan")) {
                        ToastUtils.showShort(PeriodicalDetail1Activity.this, "不能重复点赞");
                    } else {
                        ToastUtils.showShort(PeriodicalDetail1Activity.this, "点赞失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up online access entries for this id and picks a link. Each entry with a non-empty
     * onlineAccessLink overwrites online_access, and an entry with light DOA also sets isDOA and
     * stops the loop. Example: entries with links A, then B with light DOA, then C leave
     * online_access at B and isDOA true.
     */
    private void OnlineAccess() {
        OkHttpUtils.get().url("http://library.example/jsoninterface.do").addParams("action", "onlySummonOnline").addParams("expression", "id:" + id).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                pbDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Closes the dialog that permission opened, whatever the body holds.
                pbDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("re");
                    if (jsonArray != null || jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            String online = jsonObject2.optString("onlineAccessLink");
                            if (!TextUtils.isEmpty(online)) {
                                online_access = online;
                                // getString throws when an entry that has a link lacks light or
                                // journal; the catch then shows the error toast and ISOPEN is
                                // never sent.
                                String light = jsonObject2.getString("light");
                                String journal = jsonObject2.getString("journal");
                                if (light != null) {
                                    if (light.equals("DOA")) {
                                        isDOA = true;
                                        break;
                                    }
                                }

                                if (journal != null) {
                                    if (journal.equals("Encyclo") && journal.equals("Britannica")) {
                                        isDOA = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Sent even when no entry has a link; online_access then keeps its previous
                    // value, possibly the one from the intent.
                    Message message = mHandler.obtainMessage();
                    message.what = ISOPEN;
                    mHandler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(PeriodicalDetail1Activity.this, "网络错误");
                }
            }

        });
    }

    /**
     * Same link lookup as OnlineAccess, but it ends in ISOPENADDTILU, and a parse failure shows no
     * toast.
     */
    private void OnlineAccess_addtilu() {
        OkHttpUtils.get().url("http://library.example/jsoninterface.do").addParams("action", "onlySummonOnline").addParams("expression", "id:" + id).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                pbDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                pbDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("re");
                    if (jsonArray != null || jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            String link = jsonObject2.optString("onlineAccessLink");
                            if (!TextUtils.isEmpty(link)) {
                                online_access = link;
                                String light = jsonObject2.getString("light");
                                String journal = jsonObject2.getString("journal");
                                if (light != null) {
                                    if (light.equals("DOA")) {
                                        isDOA = true;
                                        break;
                                    }
                                }

                                if (journal != null) {
                                    if (journal.equals("Encyclo") && journal.equals("Britannica")) {
                                        isDOA = true;
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    Log.e("ssss", "doa最终online_access::" + online_access);
                    Message message = mHandler.obtainMessage();
                    message.what = ISOPENADDTILU;
                    mHandler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void permission() {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(PeriodicalDetail1Activity.this, "别点了，邮箱是空", 1);
        } else {
            String[] split = email.split("@");
            String emailSuffix = "";
            if (split != null) {
                if (split.length == 2) {
                    emailSuffix = split[1];
                }
            }
            // The dialog shown here stays open through the chain until OnlineAccess's response or
            // error closes it, unless this request fails first.
            pbDialog = new CustomDialog(PeriodicalDetail1Activity.this, R.style.CustomDialog);
            pbDialog.show();
            OkHttpUtils.get().url("http://library.example/jsoninterface.do").addParams("action", "JournalisOrderByEmail").addParams("emailSuffix", emailSuffix).addParams("ipInfo", "").addParams("journalName", paperTitle1).addParams("journalISSN", issue).tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    canClick = true;
                    pbDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        result = jsonObject.getString("result");
                        Log.e("ssss", result);
                        Message message = mHandler.obtainMessage();
                        message.what = ONLINEACCESS;
                        mHandler.sendMessage(message);
                        canClick = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        canClick = true;
                        pbDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Same journal check as permission, started when the add-tilu popup opens; success sends
     * ONLINEACCESS_TILU instead.
     */
    private void permission_addtilu() {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(PeriodicalDetail1Activity.this, "别点了，邮箱是空", 1);
        } else {
            String[] split = email.split("@");
            String emailSuffix = "";
            if (split != null) {
                if (split.length == 2) {
                    emailSuffix = split[1];
                }
            }
            Log.e("详情界面", emailSuffix + "title" + paperTitle1 + "ISSN" + issue);
            pbDialog = new CustomDialog(PeriodicalDetail1Activity.this, R.style.CustomDialog);
            pbDialog.show();
            OkHttpUtils.get().url("http://library.example/jsoninterface.do")
                    .addParams("action", "JournalisOrderByEmail")
                    .addParams("emailSuffix", emailSuffix).addParams("ipInfo", "")
                    .addParams("journalName", paperTitle1).addParams("journalISSN", issue)
                    .tag(this).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    canClick = true;
                    pbDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        result = jsonObject.getString("result");
                        Log.e("ssss", result);
                        Message message = mHandler.obtainMessage();
                        message.what = ONLINEACCESS_TILU;
                        mHandler.sendMessage(message);
                        canClick = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * 创建popupwindow 分享
     *
     * @param view
     */
    private void showPopupWindowShare(View view) {

        // 利用layoutInflater获得View
        View contentView = View.inflate(PeriodicalDetail1Activity.this, R.layout.periodical_popu_share,
                null);
        // 创建一个PopuWidow对象
        popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // initPopShare binds the share targets and close handlers before the window is shown.
        initPopShare(contentView);
        // 设置popWindow的显示和消失动画
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 设置popWindow的焦点
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // 设置popuWindow的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置popupWindow显示的位置，参照某个控件
        popWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);
    }

    /**
     * The keyanquan row is hidden, and listener ignores its id anyway; the outer ll_share area and
     * the close button both dismiss the popup.
     */
    private void initPopShare(View view) {
        mll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        mImageButton_close = (ImageButton) view.findViewById(R.id.imagebtn_close);
        mll_share_keyq = (LinearLayout) view.findViewById(R.id.ll_share_keyanquan);
        mll_share_wechat = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
        mll_share_pyq = (LinearLayout) view.findViewById(R.id.ll_share_pengyouquan);
        mll_share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);

        mll_share_keyq.setVisibility(View.GONE);
        mll_share_keyq.setOnClickListener(listener);
        mll_share_wechat.setOnClickListener(listener);
        mll_share_pyq.setOnClickListener(listener);
        mll_share_qq.setOnClickListener(listener);

        mll_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
        mImageButton_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Maps the three visible share rows to the WEIXIN_CIRCLE, WEIXIN and QQ targets; any other id
     * does nothing.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share_pengyouquan:
                    shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.ll_share_wechat:
                    shared(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_share_qq:
                    shared(SHARE_MEDIA.QQ);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * The detail value is URL-encoded with the platform default charset, e.g. a b/c becomes
     * a+b%2Fc, and joined with uuid into the shared page link; the title and authors become the
     * card's title and description.
     */
    private void shared(SHARE_MEDIA share_media) {
        String encode = URLEncoder.encode(detail);
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this);
        mShareAction.setPlatform(share_media).withMedia(getUMWeb("http://papers.example/knowledgePush/emeb/detailAppPaper.htm?paperId=" + encode + "&userId=" + uuid, paperTitle, authors)).setCallback(mShareListener).share();

    }

    /**
     * Builds the share card; every share uses the same fixed remote thumbnail.
     */
    private UMWeb getUMWeb(String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(this, "http://papers.example/knowledgePush/images/icon/scithink.png"));
        return web;
    }

    /**
     * 创建popupwindow加入题录
     *
     * @param view
     */
    private void showPopupWindow(View view) {

        // 利用layoutInflater获得View
        View contentView = View.inflate(PeriodicalDetail1Activity.this, R.layout.periodical_popu_addtilu,
                null);
        // 创建一个PopuWidow对象
        popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // initPop also starts permission_addtilu, so the tilu list fills asynchronously after the
        // popup opens.
        initPop(contentView);
        // 设置popWindow的显示和消失动画
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 设置popWindow的焦点
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // 设置popuWindow的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置popupWindow显示的位置，参照某个控件
        popWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);

    }

    /**
     * tilupopflag marks the popup as open so onResume can refresh the tilu list, e.g. on return
     * from CustomTitlesActivity; closing through the backdrop or the close button clears it.
     */
    private void initPop(View view) {
        tilupopflag = true;
        ll_addtilu = (LinearLayout) view.findViewById(R.id.ll_addtilu);
        myListView = (ListView) view.findViewById(R.id.listview_popu);
        // Cleared before the chain refills it, because getTiluList appends to this list.
        mlist_create.clear();
        permission_addtilu();
        myListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match mlist_create because the adapter is built over that same list.
                int tiluId = mlist_create.get(position).getId();
                allintoTilu(tiluId);
            }
        });
        mImageButton_close = (ImageButton) view.findViewById(R.id.imagebtn_close);
        ll_addtilu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tilupopflag = false;
                popWindow.dismiss();
            }
        });
        mImageButton_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                tilupopflag = false;
                popWindow.dismiss();
            }
        });
        mTextView_addtilu = (TextView) view.findViewById(R.id.tv_popu_addtilu);
        mTextView_addtilu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // On return, onResume refetches the tilu list while tilupopflag is still set.
                startActivity(new Intent(PeriodicalDetail1Activity.this, CustomTitlesActivity.class));

            }
        });

    }

    /**
     * Appends each parsed MyTiLu to mlist_create and sets a new adapter on the popup list; on a
     * network error or a parse failure the list stays as it was.
     */
    private void getTiluList() {
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getMyTiluList").addParams("userId", uuid).addParams("appversion", "app2").tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    int length = jsonArray.length();
                    Gson gson = new Gson();
                    for (int i = 0; i < length; i++) {
                        MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
                        mlist_create.add(myTiLu);
                    }
                    adapter = new LiteratureListViewAdapter(PeriodicalDetail1Activity.this, mlist_create);
                    myListView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves this article into the chosen tilu. Empty fields from searchDetail are sent as empty
     * strings, and online_access is sent both as arInfo and as URL. It needs searchDetail, which
     * the detail response sets.
     */
    private void allintoTilu(int tiluId) {
        String docAuthor = searchDetail.getPaperAuthors();
        if (TextUtils.isEmpty(searchDetail.getPaperAuthors())) {
            docAuthor = "";
        }
        String abstractC = searchDetail.getAbstracts();
        if (TextUtils.isEmpty(searchDetail.getAbstracts())) {
            abstractC = "";
        }
        String docYear = searchDetail.getYear();
        if (TextUtils.isEmpty(searchDetail.getYear())) {
            docYear = "";
        }
        String paperType = searchDetail.getPaperType();
        if (TextUtils.isEmpty(searchDetail.getPaperType())) {
            paperType = "";
        }
        String issue = searchDetail.getIssue();
        if (TextUtils.isEmpty(issue)) {
            issue = "";
        }
        String volume = searchDetail.getVolume();
        if (TextUtils.isEmpty(volume)) {
            volume = "";
        }
        String journal = searchDetail.getJournal();
        if (TextUtils.isEmpty(journal)) {
            journal = "";
        }
        String iSSN = searchDetail.getISSN();
        if (TextUtils.isEmpty(iSSN)) {
            iSSN = "";
        }
        Log.e("ssss", id + "    " + online_access);
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "saveTiluPaper")
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .addParams("paperId", id)
                .addParams("arInfo", online_access)
                .addParams("arTitle", paperTitle)
                .addParams("tiluId", tiluId + "")
                .addParams("type", "0")
                .addParams("docAuthor", docAuthor)
                .addParams("source", "")
                .addParams("abstractC", abstractC)
                .addParams("docYear", docYear)
                .addParams("paperType", paperType)
                .addParams("volumeNo", volume)
                .addParams("issue", issue)
                .addParams("journal", journal)
                .addParams("URL", online_access).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ssss", e.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(PeriodicalDetail1Activity.this);
                builder.setMessage("加入题录失败");
                builder.setPositiveButton("确定", null);
                builder.show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Success is reported only when resultFlag is ok; a network error and any
                    // other flag show the same failure dialog, while an unparsable body shows
                    // nothing.
                    String resultFlag = jsonObject.getString("resultFlag");
                    if (resultFlag.equals("ok")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PeriodicalDetail1Activity.this);
                        builder.setMessage("加入题录成功");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PeriodicalDetail1Activity.this);
                        builder.setMessage("加入题录失败");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建popupwindow
     *
     * @param view
     */
    private void showPopupWindow_chuandi(View view) {

        // 利用layoutInflater获得View
        View contentView = View.inflate(PeriodicalDetail1Activity.this, R.layout.pop_wenxiancd,
                null);
        // 创建一个PopuWidow对象
        popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // initPop_chuandi starts payment, so the prices appear when PAYMENTINFO_SUCCESS arrives;
        // until then finalfees may still hold 0.
        initPop_chuandi(contentView);
        // 设置popWindow的显示和消失动画
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // 设置popWindow的焦点
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // 设置popuWindow的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置popupWindow显示的位置，参照某个控件
        popWindow.showAtLocation(view, Gravity.BOTTOM, 10, 10);

    }

    private void initPop_chuandi(View view) {
        payment();
        ll_chuandi = (LinearLayout) view.findViewById(R.id.ll_wenxiancd);
        mIB_cd = (ImageButton) view.findViewById(R.id.imagebtn_close);
        mtv_cddet = (TextView) view.findViewById(R.id.tv_cd_dele);
        mtv_feiyong = (TextView) view.findViewById(R.id.tv_cd_feiyong);
        mtv_fuwufei = (TextView) view.findViewById(R.id.tv_cd_fuwufei);
        mtv_total = (TextView) view.findViewById(R.id.tv_cd_total);
        mtv_chuandi = (TextView) view.findViewById(R.id.tv_cd_wenxiancd);
        mtv_cancel = (TextView) view.findViewById(R.id.tv_cd_cancel);

        mIB_cd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
        // Tapping the backdrop, the close button or cancel dismisses the popup.
        ll_chuandi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
        mtv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popWindow.dismiss();
            }
        });
        // Does nothing while the truncated finalfees is 0 or less, e.g. 0.5. Otherwise it stores
        // paymentJournal as 0 and opens OrderConfirmActivity with the id, the title, the truncated
        // total, the paper type and zhifu as yue.
        mtv_chuandi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ((int) finalfees <= 0) {
                    return;
                }
                SPUtils.put(PeriodicalDetail1Activity.this, "paymentJournal", "0");
                if (zhifu == 1) {
                    startActivity(new Intent(PeriodicalDetail1Activity.this, OrderConfirmActivity.class)
                            .putExtra("id", id)
                            .putExtra("title", paperTitle)
                            .putExtra("totalmoeny", "" + (int) finalfees)
                            .putExtra("type", paperType)
                            .putExtra("yue", zhifu)
                            .putExtra("operationType", "searchpaper2delivery"));
                } else {
                    startActivity(new Intent(PeriodicalDetail1Activity.this, OrderConfirmActivity.class)
                            .putExtra("id", id)
                            .putExtra("title", paperTitle)
                            .putExtra("totalmoeny", "" + (int) finalfees)
                            .putExtra("type", paperType)
                            .putExtra("yue", zhifu)
                            .putExtra("operationType", "searchpaper2delivery"));
                }
            }
        });
    }

    /**
     * Forwards results so the share SDK receives the outcome of the activities it starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // no share action exists until the user has shared once
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    /**
     * Requests the price for this paper's language and type, both set by the SEARCHCONTENT case.
     * Success stores the PayMentBean and sends PAYMENTINFO_SUCCESS; an error shows a toast and
     * leaves the popup prices unset.
     */
    private void payment() {
        Log.e("ssss", paperLanguage + "    " + paperType);
        OkHttpUtils.get().url("http://papers.example/knowledgePush/user/docdelivery.htm")
                .addParams("operationType", "CheckCdOrPay").addParams("userId", uuid)
                .addParams("appVersion", "app2").addParams("language", paperLanguage)
                .addParams("paperType", paperType).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("LJLog", String.valueOf(e));
                ToastUtils.showShort(PeriodicalDetail1Activity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("ssss", response);
                payMentBean = new Gson().fromJson(response, PayMentBean.class);
                Message message = mHandler.obtainMessage();
                message.what = PAYMENTINFO_SUCCESS;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Taps are ignored while canClick is false; it is cleared here and restored by the permission
     * callbacks.
     */
    @OnClick(R.id.btn_detail1)
    public void onClick() {
        if (canClick) {
            canClick = false;
            permission();
        }

    }

    /**
     * Set by initPop, cleared when the add-tilu popup is closed through its own buttons, and read
     * by onResume.
     */
    private boolean tilupopflag = false;

    /**
     * Refetches both comment lists each time the screen comes back, e.g. after AnnotationActivity
     * saves an annotation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mycomment(type);
        reportComment(type);
        // Only when an add-tilu popup was opened and not closed through its buttons is the tilu
        // list refetched into the same list object; the existing adapter, if getTiluList created
        // one, is then notified.
        if (popWindow != null) {
            if (tilupopflag) {
                mlist_create.clear();
                OkHttpUtils.get().url("http://papers.example/knowledgePush/user/tilu.htm")
                        .addParams("operationType", "getMyTiluList").addParams("userId", uuid)
                        .addParams("appversion", "app2").tag(this).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            int length = jsonArray.length();
                            Gson gson = new Gson();
                            for (int i = 0; i < length; i++) {
                                MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
                                mlist_create.add(myTiLu);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
