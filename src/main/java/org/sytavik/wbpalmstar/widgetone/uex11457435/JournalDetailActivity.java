/*
 * Shows one journal paper's details and lets the user annotate it, like and reply to comments,
 * share it, add it to a tilu and open or order its full text. onCreate reads the paper id and type
 * from the Intent, starts the detail and comment requests through initData, and fills a header
 * view placed above the comment list. Most network callbacks store their result in fields and post
 * a message code to mHandler, whose switch updates the views. The like, reply and new-annotation
 * paths end by posting a code that re-runs reportComment, so the list refreshes. The full-text
 * button runs permission, whose result picks between a WebViewActivity and a delivery popup priced
 * by payment, and three popups share the one popWindow field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.JournalDetailBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PayMentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RecommendBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.CustomTitlesActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderConfirmActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.LiteratureListViewAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.PeriodicalDetail1Adapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * Screen state lives in instance fields that the asynchronous callbacks write and the mHandler
 * switch later reads, so the order of requests and messages matters more than the order of the
 * methods below.
 */
public class JournalDetailActivity extends BaseActivity{

    // 文章详情
    @BindView(R.id.ll_periodicaldetail)
    LinearLayout llPeriodicaldetail;
    /**
     * Comment list; the paper details are not separate views but a header view added to it in
     * onCreate, and its adapter is only set once the comment list arrives.
     */
    @BindView(R.id.recyview_detail1)
    XRecyclerView recyviewDetail1;
    /**
     * Full-text button; its ButterKnife click handler starts the permission check, and the
     * delivery popup is anchored to it.
     */
    @BindView(R.id.btn_detail1)
    Button btnDetail1;
    /**
     * Rebuilt from scratch on every RECOMMENDLIST_SUCCESS message, so any reference held elsewhere
     * goes stale after a refresh.
     */
    PeriodicalDetail1Adapter periodicalDetail1Adapter;
    // 文章分享
    private ShareAction mShareAction;
    /**
     * Each share creates a new listener; the listener holds the activity only weakly.
     */
    private CustomShareListener mShareListener;
    private LinearLayout mll_share;
    private LinearLayout mll_share_keyq;
    private LinearLayout mll_share_wechat;
    private LinearLayout mll_share_pyq;
    private LinearLayout mll_share_qq;
    private ImageButton mImageButton_close;

    /**
     * One shared field for every progress dialog; each request assigns a new dialog here, and
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    private CustomDialog pbDialog;
    private ScrollView mScrollView;
    private TextView tvPerioDetail1Title;
    private TextView tvPerioDetail1Auth;
    private TextView tvPerioDetail1Content;
    private TextView tvPerioDetail1name;
    private TextView tvPerioDetail1year;
    private TextView tvPerioDetail1from;
    private LinearLayout ll_chuchu;
    private TextView tvPeriodetailiss;
    private TextView tvPeriodetailvo;
    private TextView tvPeriodetailpage;
    private TextView tvPerioDetail1type;
    private TextView tvPeriodetailzhushi;
    private LinearLayout llAddtilu;
    /**
     * Backing list for MyAdapter; nothing in this class adds to it, so the count stays at whatever
     * it holds.
     */
    private List<String>  mlist = new ArrayList<>();
    private LinearLayout llWritezhushi;
    private LinearLayout llShare;
    private LinearLayout zhushiLayout;

    private LinearLayout ll_dianzan;
    private LinearLayout ll_pinglun;



    /**
     * Paper id from the Intent extra "id"; sent as paperId, articleid or part of the search
     * expression by almost every request here.
     */
    private String id;

    /**
     * Null until the detail request succeeds; SEARCHCONTENT and allintoTilu read its fields
     * directly.
     */
    private JournalDetailBean journalDetailBean;

    /**
     * Message codes for mHandler; each callback sets one as Message.what and the switch in
     * handleMessage picks the UI step. ISOPENADDTILU and ONLINEACCESS_TILU only log.
     */
    private static final int SEARCHCONTENT = 1;
    private static final int NETERROR = 2;
    private static final int ONLINEACCESS = 3;
    private static final int PAYMENTINFO_SUCCESS = 4;
    private static final int ISOPEN = 5;
    private static final int RECOMMENDLIST_SUCCESS = 6;
    private static final int RECOMMEND_SUCCESS = 7;
    private static final int DIANZAN_SUCCESS =8;
    private static final int ONLINEACCESS_TILU = 9;
    private static final int ISOPENADDTILU = 10;

    /**
     * Result text of the subscription check, "true" meaning the user's email domain has access;
     * written by permission and permission_addtilu and read in the ONLINEACCESS and ISOPEN cases.
     */
    private String result;
    /**
     * Email and user id are read once from SPUtils in onCreate, with "" as the default when
     * nothing is stored.
     */
    private String email;
    /**
     * Full-text link; first set from the detail's uri and overwritten by OnlineAccess with the
     * link it finds.
     */
    private String online_access;
    private String uuid;
    private String abstractText;
    private String paperTitle;
    private String paperTitle1;
    private String issue;
    private String detail;
    private String paperLanguage;
    private String paperType;
    /**
     * Paper type from the Intent, passed through to the comment requests, AnnotationActivity and
     * the reply request.
     */
    private String type;
    private AlertDialog.Builder builder;
    private EditText editText1;
    private EditText editText;
    private String zixun = "http://app.example/knowledgePush/emeb/detailAppReport.htm?reportId=";
    /**
     * Set by OnlineAccess when a matching entry is marked "DOA"; in the ISOPEN case it opens the
     * link even when result is not "true".
     */
    private boolean isDOA = false;
    private boolean hasLink = false;
    /**
     * Tilu list shown in the add-to-tilu popup; cleared before each reload so entries are not
     * appended twice, and indexed by list position on item click.
     */
    private List<MyTiLu> mlist_create = new ArrayList<>();
    private LiteratureListViewAdapter adapter;
    /**
     * The one PopupWindow reference for the share, tilu and delivery popups; opening any of them
     * replaces it, and their close handlers dismiss whichever popup is current.
     */
    private PopupWindow popWindow;
    private TextView mTextView_addtilu;
    private LinearLayout ll_addtilu;
    private ListView myListView;
    /**
     * Payment mode from the payment response, -1 until it arrives; only forwarded to
     * OrderConfirmActivity as the extra "yue".
     */
    private int zhifu = -1;
    private double serviceCharge;
    /**
     * Amount to pay, 0 until payment info arrives; the delivery button does nothing while its int
     * part is 0 or below.
     */
    private double finalfees = 0;
    private ImageButton mIB_cd;
    private LinearLayout ll_chuandi;
    private TextView mtv_cddet;
    private TextView mtv_feiyong;
    private TextView mtv_fuwufei;
    private TextView mtv_total;
    private TextView mtv_chuandi;
    private TextView mtv_cancel;
    private LinearLayout ll_addtilu_shown;
    private TextView tv_new_recommend;
    /**
     * Comment list from reportComment; replaced by each response, and the item click handlers read
     * it by position at click time.
     */
    private List<RecommendBean.Recommend> recommend = new ArrayList<>();
    private double totalOrder;
    private boolean isfirstload = true;
    /**
     * Order matters: the layout and ButterKnife binding must be in place before the title and
     * button fields are used, and email and uuid must be read before initData, whose requests send
     * uuid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_periodical_detail1);
        ButterKnife.bind(this);
        getmTextView_title().setText(getString(R.string.title_qikan_detail));
        getmTextView_enter().setVisibility(View.INVISIBLE);
        email = (String) SPUtils.get(JournalDetailActivity.this, "email","");
        uuid = (String) SPUtils.get(JournalDetailActivity.this, "uuid","");
        // Starts the detail and comment requests before the header views below are looked up; the
        // handler cases and comment callbacks that write to those views depend on arriving after
        // this method has finished.
        initData();
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyviewDetail1.setLayoutManager(layout);
        recyviewDetail1.setPullRefreshEnabled(false);
        recyviewDetail1.setLoadingMoreEnabled(false);
        // Inflated with the content view as parent but not attached, so its root layout params are
        // resolved; XRecyclerView then owns it as a header.
        View headview = LayoutInflater.from(this).inflate(R.layout.activity_periodical_detail1_header, (ViewGroup) findViewById(android.R.id.content), false);
        tvPerioDetail1Title = (TextView) headview.findViewById(R.id.tv_perio_detail1_title);
        tvPerioDetail1Auth = (TextView) headview.findViewById(R.id.tv_perio_detail1_auth);
        tvPerioDetail1Content = (TextView) headview.findViewById(R.id.tv_perio_detail1_content);
        tvPerioDetail1name = (TextView) headview.findViewById(R.id.tv_perio_detail1_name);
        tvPerioDetail1year = (TextView) headview.findViewById(R.id.tv_perio_detail1_year);
        tvPerioDetail1from = (TextView) headview.findViewById(R.id.tv_perio_detail1_from);
        ll_chuchu = (LinearLayout) headview.findViewById(R.id.ll_chuchu);
        tvPeriodetailiss = (TextView) headview.findViewById(R.id.tv_perio_detail1_iss);
        tvPeriodetailvo = (TextView) headview.findViewById(R.id.tv_perio_detail1_vo);
        tvPeriodetailpage = (TextView) headview.findViewById(R.id.tv_perio_detail1_page);
        tvPerioDetail1type = (TextView) headview.findViewById(R.id.tv_perio_detail1_type);
        tvPeriodetailzhushi = (TextView) headview.findViewById(R.id.tv_detail_myzhushi);
        llAddtilu = (LinearLayout) headview.findViewById(R.id.ll_addtilu);
        llWritezhushi = (LinearLayout) headview.findViewById(R.id.ll_writezhushi);
        llShare = (LinearLayout) headview.findViewById(R.id.ll_share);
        zhushiLayout = (LinearLayout) headview.findViewById(R.id.ll_zhushi);
        ll_dianzan = (LinearLayout) headview.findViewById( R.id.ll_search_zan);
        ll_pinglun = (LinearLayout) headview.findViewById(R.id.ll_search_pinglun);
        tv_new_recommend = (TextView) headview.findViewById(R.id.tv_newrecommend);
        recyviewDetail1.addHeaderView(headview);
        // The like and comment rows in the header have empty handlers; liking and replying happen
        // per comment through the adapter listeners set in RECOMMENDLIST_SUCCESS.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llAddtilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        llWritezhushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the annotation currently shown in the header, which is "" or the default
                // text if mycomment has not filled it yet, so AnnotationActivity can prefill it.
                String zhushi = tvPeriodetailzhushi.getText().toString();
                startActivity(new Intent(JournalDetailActivity.this, AnnotationActivity.class).putExtra("annotation",zhushi).putExtra("id",id).putExtra("type",type));
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share popup is built fresh on every tap, replacing popWindow.
                showPopupWindowShare(v);
            }
        });
    }
    /**
     * Shows text in the given view, cutting anything longer than LENGTH and appending a tappable
     * link; tapping the link replaces the text with the full string. With 600 characters the view
     * shows characters 0 to 449 plus the 6-character link text, and both spans cover positions 450
     * to 456. Text of exactly 450 characters is not longer than LENGTH and is shown whole with no
     * link.
     */
    private void textmode(String detail, TextView tvPerioDetail1Content) {
        SpannableStringBuilder builder  = new SpannableStringBuilder();
        int length = LENGTH;
        if (detail.length()>length) {
            String substring = detail.substring(0, length);
            String showmode = substring + "更多详情>>";
            String substring2 = detail.substring(length, detail.length());
            builder.append(showmode);
            // The span captures the full text and the view, so the expanded text is whatever was
            // passed in, not what the view shows; the shortened text is not restored afterwards.
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tvPerioDetail1Content.setText(detail);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    // Enlarges the link text only; the value is in pixels as TextPaint takes it,
                    // so its on-screen size varies with density.
                    ds.setTextSize(32);
                }
            };
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3da0f8")),length,showmode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color span and the click span both start at the cut point, so only the appended
            // link text is colored and tappable.
            builder.setSpan(click,length,showmode.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPerioDetail1Content.setText(builder);
            // Without LinkMovementMethod a ClickableSpan inside a TextView does not receive taps.
            tvPerioDetail1Content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvPerioDetail1Content.setText(detail);

        }
    }

    /**
     * Cut point, in chars, used by textmode for both the author list and the abstract.
     */
    public final static int LENGTH = 450;
    /**
     * Reads the extras, shows the progress dialog, requests the paper detail with 30-second
     * timeouts, then fires the two comment requests; the three requests run in parallel and finish
     * in any order.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        detail = getIntent().getStringExtra("detail");
        type = getIntent().getStringExtra("type");
        pbDialog = new CustomDialog(JournalDetailActivity.this, R.style.CustomDialog);
        // Dismissed in the SEARCHCONTENT or NETERROR case; a later request that replaces pbDialog
        // before then leaves this dialog without a dismiss from those cases.
        pbDialog.show();
        // 获取文章详情
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/journal.htm")
                .addParams("operationType", "getpaperdetails")
                .addParams("paperId", id)
                .tag(this)
                .build()
                .connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = NETERROR;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Keeps the whole bean for SEARCHCONTENT and allintoTilu, and copies out
                        // the values later sent by permission (issue as journalISSN,
                        // publicationName as journalName) and the uri used as the first full-text
                        // link.
                        journalDetailBean = new Gson().fromJson(response, JournalDetailBean.class);
                        issue = journalDetailBean.issue;
                        paperTitle1 = journalDetailBean.publicationName;
                        online_access = journalDetailBean.uri;
                        Message msg = new Message();
                        msg.what = SEARCHCONTENT;
                        mHandler.sendMessage(msg);
                    }

                });
       // Both comment requests depend only on the id, type and uuid fields, which are already set
       // by this point.
       mycomment(type);
        reportComment(type);
    }

    /**
     * Loads only the latest annotation (simple=1): if the list is not empty its first item's text
     * is shown in the header and its layout made visible, otherwise the layout is hidden.
     */
    private void mycomment(String type) {
        // 获取最新的我的注释
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "commentlist")
                .addParams("userId", uuid)
                .addParams("paperId",id)
                .addParams("simple","1")
                .addParams("type",type)
                .addParams("appversion","app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        // The service answers with a bare JSON array; wrapping it as the value of
                        // "recommend" lets Gson map it onto RecommendBean.recommend. For a
                        // response of [] the JSON becomes {"recommend":[]} and the layout is
                        // hidden.
                        String json = "{\"recommend\":"+response+"}";
                        RecommendBean recommendBean = new Gson().fromJson(json, RecommendBean.class);
                        List<RecommendBean.Recommend> recommends = recommendBean.recommend;
                        if (!recommends.isEmpty()) {
                            RecommendBean.Recommend data = recommends.get(0);
                            String zhushi = data.commentContent;
                            tvPeriodetailzhushi.setText(zhushi);
                            zhushiLayout.setVisibility(View.VISIBLE);
                        }else {
                            zhushiLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }
    /**
     * 注释列表
     */
    private void reportComment(String type) {
        Log.e("ssss","type::"+type+"paperid::"+id);
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "commentlist")
                .addParams("userId", uuid)
                .addParams("paperId",id)
                .addParams("type",type)
                .addParams("simple","0")
                .addParams("appversion","app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        String json = "{\"recommend\":"+response+"}";
                        RecommendBean recommendBean = new Gson().fromJson(json, RecommendBean.class);
                        recommend = recommendBean.recommend;
                            // Hides the "latest" label when there are no comments; its text still
                            // shows the count, e.g. 3 comments gives the label with (3).
                            if (recommend.size()==0) {
                                tv_new_recommend.setVisibility(View.GONE);
                            }else {
                                tv_new_recommend.setVisibility(View.VISIBLE);
                            }
                        tv_new_recommend.setText("最新注释("+recommend.size()+")");


                        Message message = mHandler.obtainMessage();
                        message.what = RECOMMENDLIST_SUCCESS;

                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Created on the thread that constructs the activity, so messages are handled on the main
     * looper; all view updates from network results pass through this switch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what){
                case SEARCHCONTENT:
                    // Runs once the detail bean is stored; abstractText and paperType are saved
                    // here because sharing and payment read them later.
                    llPeriodicaldetail.setVisibility(View.GONE);
                    String author_text = journalDetailBean.author;
                    abstractText = journalDetailBean.abstractEn;
                    paperType = journalDetailBean.documentType;
                    // Trims one trailing separator per pattern in a fixed order: comma,
                    // comma-space, semicolon, semicolon-space, then removes every "<br>". "A, B,"
                    // becomes "A, B"; "A;," loses the comma and then the semicolon to give "A";
                    // "A; B; " only matches the last check and becomes "A; B".
                    if (!TextUtils.isEmpty(author_text)) {
                        if (author_text.endsWith(",")) {
                            author_text = author_text.substring(0, author_text.length() - 1);
                        }
                        if (author_text.endsWith(", ")) {
                            author_text = author_text.substring(0, author_text.length() - 2);
                        }
                        if (author_text.endsWith(";")) {
                            author_text = author_text.substring(0, author_text.length() - 1);
                        }
                        if (author_text.endsWith("; ")) {

                            author_text = author_text.substring(0, author_text.length() - 2);
                        }
                        if(author_text.contains("<br>")){
                            author_text = author_text.replace("<br>", "");
                        }
                        textmode(author_text,tvPerioDetail1Auth);

                    } else {
                        tvPerioDetail1Auth.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(abstractText)) {
                        textmode(abstractText,tvPerioDetail1Content);
                    } else {
                        tvPerioDetail1Content.setVisibility(View.GONE);
                    }
                    paperTitle = journalDetailBean.titleCn;
                    tvPerioDetail1Title.setText(paperTitle);
                    if (!TextUtils.isEmpty(journalDetailBean.publicationName)) {
                        tvPerioDetail1name.setVisibility(View.VISIBLE);
                        tvPerioDetail1name.setText("期刊名："+journalDetailBean.publicationName);
                    } else {
                        tvPerioDetail1name.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(journalDetailBean.publicationYear)) {
                        tvPerioDetail1year.setVisibility(View.GONE);
                    } else {
                        tvPerioDetail1year.setVisibility(View.VISIBLE);
                        tvPerioDetail1year.setText("出版年："+journalDetailBean.publicationYear);
                    }
                    // Pages need both start and end, so a missing end page hides the page view
                    // even when a start page exists.
                    if (TextUtils.isEmpty(journalDetailBean.startPage)||TextUtils.isEmpty(journalDetailBean.endPage)) {
                        tvPeriodetailpage.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(journalDetailBean.issue)) {
                        tvPeriodetailiss.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(journalDetailBean.volume)) {
                        tvPeriodetailvo.setVisibility(View.GONE);
                    }
                    // The source container is hidden only when pages, issue and volume are all
                    // missing; otherwise each missing part was hidden one by one above.
                    if((TextUtils.isEmpty(journalDetailBean.startPage)||TextUtils.isEmpty(journalDetailBean.endPage)) && TextUtils.isEmpty(journalDetailBean.issue)&& TextUtils.isEmpty(journalDetailBean.volume)){
                        ll_chuchu.setVisibility(View.GONE);
                    }
                    
                    // Texts are set whether or not the views were hidden above; hidden views stay
                    // hidden.
                    tvPeriodetailiss.setText(journalDetailBean.issue+"期");
                    tvPeriodetailvo.setText(journalDetailBean.volume+"卷");
                    tvPeriodetailpage.setText(journalDetailBean.startPage+"-"+journalDetailBean.endPage+"页");
                    // Type view visibility only changes when a type exists, so with no type it
                    // keeps whatever visibility the layout gives it.
                    if (!TextUtils.isEmpty(journalDetailBean.documentType)){
                        tvPerioDetail1type.setVisibility(View.VISIBLE);
                        tvPerioDetail1type.setText("类型："+journalDetailBean.documentType);
                    }
                    pbDialog.dismiss();

                    break;
                case NETERROR:
                    pbDialog.dismiss();
                    ToastUtils.showShort(JournalDetailActivity.this,"网络错误");
                    break;
                // Both this case and ONLINEACCESS_TILU only log; no UI follows from them.
                case ISOPENADDTILU:
                    Log.e("ssss","权限2");
                    break;
                // Reached after permission parses the check: "true" opens the full-text link in
                // WebViewActivity, any other value opens the delivery popup anchored to the
                // button. This case is the one that dismisses the dialog permission showed.
                case ONLINEACCESS:
                    Log.e("ssss",result);
                    pbDialog.dismiss();
                    if (result.equals("true")) {
                        startActivity(new Intent(JournalDetailActivity.this,WebViewActivity.class).putExtra("online_access",online_access).putExtra("title",paperTitle));
                    } else {

                        Log.e("ssss","支付");
                        showPopupWindow_chuandi(btnDetail1);
                    }
                    break;
                // Fills the delivery popup's price rows, whose views initPop_chuandi found before
                // this message could run. When the service charge truncates to 0, the original
                // price (order total plus 5) and the 5 fee are both shown struck through; e.g. a
                // total of 12.7 shows 17 and 5 struck through and the fee row as 12. Otherwise the
                // total and the fee of 5 are shown plain.
                case PAYMENTINFO_SUCCESS:
                    zhifu = payMentBean.getZhifu();
                    Log.e("ssss","支付方式"+zhifu);
                    serviceCharge = payMentBean.getServiceCharge();
                    int i = (int) serviceCharge;
                    Log.e("ssss",""+i);
                    if (i==0) {
                        mtv_cddet.setText("¥"+(((int)payMentBean.getTotalOrder()+5))+"元 ");
                        mtv_feiyong.setText("¥"+((int)payMentBean.getTotalOrder())+"元 ");
                        mtv_fuwufei.setText("¥5元 ");
                        mtv_fuwufei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
                        mtv_cddet.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        mtv_feiyong.setText("¥"+((int)payMentBean.getTotalOrder())+"元 ");
                        mtv_fuwufei.setText("¥5元 ");
                    }
                    // The amount to pay comes from the response rather than from the rows above,
                    // and is shown as its int part: 19.8 shows 19.
                    finalfees = payMentBean.getFinalfees();
                    mtv_total.setText("¥"+(int)finalfees+"元 ");

                    break;
                // Without a link the delivery popup opens; with one, the link opens in
                // WebViewActivity when the subscription result is "true" or the entry was marked
                // DOA, and otherwise the popup opens.
                case ISOPEN:
                    if (TextUtils.isEmpty(online_access)) {
                        showPopupWindow_chuandi(btnDetail1);
                    }else {
                        if (result.equals("true")||isDOA) {
                            startActivity(new Intent(JournalDetailActivity.this,WebViewActivity.class).putExtra("online_access",online_access).putExtra("title",paperTitle));
                        }else {
                            Log.e("ssss","支付");
                            showPopupWindow_chuandi(btnDetail1);
                        }
                    }


                    break;
                // A new adapter is built over the current recommend list each time; both listeners
                // read recommend by position when tapped, which stays aligned because the adapter
                // and the listeners use the same list.
                case RECOMMENDLIST_SUCCESS:
//        设置适配器的点击监听
                    periodicalDetail1Adapter = new PeriodicalDetail1Adapter(recommend);
                    recyviewDetail1.setAdapter(periodicalDetail1Adapter);
                    periodicalDetail1Adapter.setOnItemClickListener(new PeriodicalDetail1Adapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Likes the tapped comment by its id; on success the list is reloaded
                            // through DIANZAN_SUCCESS.
                            dianzan(recommend.get(position).id+"");
                        }
                    });
                    periodicalDetail1Adapter.setPinglunOnItemClickListener(new PeriodicalDetail1Adapter.PinglunOnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            showReplyDialog(recommend.get(position).id+"");
                        }
                    });
                    break;
                // A new annotation, a like or a reply all end here and reload the whole comment
                // list instead of patching one row.
                case RECOMMEND_SUCCESS:
                    reportComment(type);
                        break;
                case DIANZAN_SUCCESS:
                    reportComment(type);
                    break;
                case ONLINEACCESS_TILU:
                    Log.e("ssss","权限1");
                    break;
            }
        }
    };
    /**
     * Guards the full-text button against repeat taps; cleared on every exit from permission:
     * empty email, network error, response, or parse failure.
     */
    private boolean canClick = true;



    /**
     * Asks for annotation text; empty or whitespace-only input only shows a toast, otherwise
     * recommendArtical posts it and the keyboard is closed. The shared builder and editText1
     * fields are reassigned on every call.
     */
    private void showMydialog(){

        View view = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        editText1 = (EditText) view.findViewById(R.id.et);
        builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = editText1.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(JournalDetailActivity.this,"内容不能为空");
                }else {
                    recommendArtical(text);
                    KeyBoardUtils.closeKeybord(editText1, JournalDetailActivity.this);
                }

            }
        });
        builder.setView(view);
        builder.show();
    }
    /**
     * Same dialog as showMydialog, but the text goes to huifupinglun as a reply to the comment
     * whose id is captured in commid.
     */
    private void showReplyDialog(final String commid){

        View view = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        editText = (EditText) view.findViewById(R.id.et);
        builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(JournalDetailActivity.this,"内容不能为空");
                }else {
                    huifupinglun(text,commid);
                    KeyBoardUtils.closeKeybord(editText, JournalDetailActivity.this);
                }

            }
        });
        builder.setView(view);
        builder.show();
    }

    /**
     * Posts a reply to one comment, sending the paper id as articleid and the paper type as ptype,
     * then reuses DIANZAN_SUCCESS so the list reloads; the response body is not checked. On error
     * only the dialog is dismissed.
     */
    private void huifupinglun(String text, String commid) {
        pbDialog = new CustomDialog(JournalDetailActivity.this, R.style.CustomDialog);
        pbDialog.show();
        Log.e("ssss","回复评论的评论："+uuid+"  "+id+"  "+text+"  "+commid);
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "repapercomment")
                .addParams("uuid", uuid)
                .addParams("articleid", id)
                .addParams("ptype", type)
                .addParams("commentContent", text)
                .addParams("commenttoid",commid)
                .addParams("appversion","app2")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss","回复评论的评论："+e.toString());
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

    //      评论笔记（论文注释）
    private void recommendArtical(String text) {
        pbDialog = new CustomDialog(JournalDetailActivity.this, R.style.CustomDialog);
        pbDialog.show();
        Log.e("ssss",uuid+"  "+id+"  "+text);
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "papercomment")
                .addParams("uuid", uuid)
                .addParams("paperId", id)
                .addParams("commentContent", text)
                .addParams("appversion","app2")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pbDialog.dismiss();
                        Log.e("ssss",e.toString());
                        ToastUtils.showShort(JournalDetailActivity.this,"发表失败");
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
    //  点赞
    private void dianzan(String commentId) {
        pbDialog = new CustomDialog(JournalDetailActivity.this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "zancomment")
                .addParams("uuid", uuid)
                .addParams("commentid", commentId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pbDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        // The dialog is dismissed before parsing, so a parse failure still clears
                        // it.
                        pbDialog.dismiss();
                        try {
                            JSONObject josnobject = new JSONObject(response);
                            String result = josnobject.getString("result");
                            if (result.equals("ok")) {
                                ToastUtils.showShort(JournalDetailActivity.this,"点赞成功");
                                Message message = mHandler.obtainMessage();
                                message.what = DIANZAN_SUCCESS;
                                mHandler.sendMessage(message);
                            } else if (result.equals("haszan")) {
                                ToastUtils.showShort(JournalDetailActivity.this,"不能重复点赞");
                            }
                            else {
                                ToastUtils.showShort(JournalDetailActivity.this,"点赞失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Looks the paper up on the library service and takes the full-text link from the "re" array,
     * then posts ISOPEN. Each entry with a non-empty link overwrites online_access, and the loop
     * stops at the first entry whose light is "DOA", setting isDOA. For entries with links "x"
     * (light Gold) then "y" (light DOA), the link ends as "y" with isDOA true.
     */
    private void OnlineAccess() {
        OkHttpUtils.get()
                .url("http://library.example/jsoninterface.do")
                .addParams("action","onlySummonOnline")
                .addParams("expression","id:"+id)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pbDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        pbDialog.dismiss();
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            JSONArray re = jsonobject.getJSONArray("re");
                            if (re != null || re.length() > 0) {
                                for (int i = 0; i < re.length(); i++) {
                                    JSONObject jsonObject = re.getJSONObject(i);
                                    String online_access = jsonObject.optString("onlineAccessLink");
                                    if (!TextUtils.isEmpty(online_access)) {
                                        JournalDetailActivity.this.online_access = online_access;
                                        // getString throws when "light" or "journal" is missing;
                                        // the catch below then skips the ISOPEN message, so no
                                        // screen opens.
                                        String light = jsonObject.getString("light");
                                        String journal = jsonObject.getString("journal");
                                        if (light != null && light.equals("DOA")) {
                                            isDOA = true;
                                            break;
                                        } else if (journal != null && journal.equals("Encyclo") &&journal.equals("Britannica")) {
                                            isDOA = true;
                                            break;
                                        }
                                    }

                                }
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = ISOPEN;
                            mHandler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    private void permission() {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this,"别点了，邮箱是空",Toast.LENGTH_LONG);
            canClick = true;
            return;
        }
        String  emailSuffix = "";
        String[] split = email.split("@");
        if (split!=null&&split.length==2) {
            emailSuffix = split[1];
        }
        // Stays open until the ONLINEACCESS case, the error callback or a parse failure dismisses
        // it.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get()
                .url("http://library.example/jsoninterface.do")
                .addParams("action","JournalisOrderByEmail")
                .addParams("emailSuffix", emailSuffix)
                .addParams("ipInfo","")
                .addParams("journalName", paperTitle1)
                .addParams("journalISSN", issue)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        canClick = true;
                        pbDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Stored in the shared result field before the message is posted,
                            // because the handler reads the field, not the message.
                            result = jsonObject.getString("result");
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
    /**
     * Runs the same subscription query as permission but posts ONLINEACCESS_TILU, whose case only
     * logs; it also writes the shared result field, which ISOPEN and ONLINEACCESS read.
     */
    private void permission_addtilu() {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this,"别点了，邮箱是空",Toast.LENGTH_LONG);
            return;
        }
        String  emailSuffix = "";
        String[] split = email.split("@");
        if (split!=null&&split.length==2) {
            emailSuffix = split[1];
        }
        Log.e("详情界面",emailSuffix+"title"+paperTitle1+"ISSN"+issue);
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get()
                .url("http://library.example/jsoninterface.do")
                .addParams("action","JournalisOrderByEmail")
                .addParams("emailSuffix", emailSuffix)
                .addParams("ipInfo","")
                .addParams("journalName", paperTitle1)
                .addParams("journalISSN", issue)
                .tag(this)
                .build()
                .execute(new StringCallback() {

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
                            Log.e("ssss",result);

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

    /**
     * Opens the share popup full screen from the bottom of the given view; the background drawable
     * together with outside touch lets a tap outside or back close it.
     */
    private void showPopupWindowShare(View v) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        final View contentView = View.inflate(this, R.layout.periodical_popu_share, null);
        popWindow = new PopupWindow(contentView, width, height, true);
        initPopShare(contentView);

        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
    }

    /**
     * The first share row is hidden, so only the WeChat, moments and QQ rows reach the shared
     * listener; tapping the root layout or the close button dismisses the popup.
     */
    private void initPopShare(View contentView) {
        mll_share = (LinearLayout) contentView.findViewById(R.id.ll_share);
        mImageButton_close = (ImageButton) contentView.findViewById(R.id.imagebtn_close);
        mll_share_keyq = (LinearLayout) contentView.findViewById(R.id.ll_share_keyanquan);
        mll_share_wechat = (LinearLayout) contentView.findViewById(R.id.ll_share_wechat);
        mll_share_pyq = (LinearLayout) contentView.findViewById(R.id.ll_share_pengyouquan);
        mll_share_qq = (LinearLayout) contentView.findViewById(R.id.ll_share_qq);

        mll_share_keyq.setVisibility(View.GONE);
        mll_share_keyq.setOnClickListener(listener);
        mll_share_wechat.setOnClickListener(listener);
        mll_share_pyq.setOnClickListener(listener);
        mll_share_qq.setOnClickListener(listener);
        mll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // 点击关闭按钮的时候，消失弹出的popupwindow
        mImageButton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Shares a web page whose URL carries the paper id and user id, titled with the paper title
     * and described by the abstract, both null until the detail has loaded.
     */
    private void shared(SHARE_MEDIA media_) {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this);
        String url = "http://app.example/knowledgePush/emeb/detailAppJournal.htm?paperId="+id+"&userId="+uuid;
        mShareAction.setPlatform(media_).withMedia(getUMWeb(url,paperTitle,abstractText)).setCallback(mShareListener).share();
    }
    /**
     * Builds the share card with a fixed remote thumbnail image.
     */
    private UMWeb getUMWeb(String url,String name,String description) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(name);
        umWeb.setDescription(description);
        UMImage image = new UMImage(this,"http://app.example/knowledgePush/images/icon/scithink.png");
        umWeb.setThumb(image);
        return umWeb;
    }

    /**
     * Maps the share rows to platforms by view id; any other id, including the hidden first row,
     * does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_share_wechat:// 微信分享
                    shared(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_share_pengyouquan:// 朋友圈分享
                    shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.ll_share_qq:// qq分享
                    shared(SHARE_MEDIA.QQ);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Share callback holding the activity through a WeakReference, so a pending share does not
     * keep a finished activity alive; every callback returns early once the activity is gone.
     */
    public static class CustomShareListener implements UMShareListener {
        private WeakReference<JournalDetailActivity> mActivity;

        private CustomShareListener(JournalDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mActivity.get() == null) {
                return;
            }
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(),platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                if (platform!= SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS && platform!= SHARE_MEDIA.EMAIL && platform!= SHARE_MEDIA.FLICKR && platform!= SHARE_MEDIA.FOURSQUARE && platform!= SHARE_MEDIA.TUMBLR && platform!= SHARE_MEDIA.POCKET && platform!= SHARE_MEDIA.PINTEREST && platform!= SHARE_MEDIA.INSTAGRAM && platform!= SHARE_MEDIA.GOOGLEPLUS && platform!= SHARE_MEDIA.YNOTE && platform!= SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(),platform + " 分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mActivity.get() == null) {
                return;
            }
            // Same platform set as onResult, so those platforms show neither a success nor a
            // failure toast.
            if (platform!= SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS && platform!= SHARE_MEDIA.EMAIL && platform!= SHARE_MEDIA.FLICKR && platform!= SHARE_MEDIA.FOURSQUARE && platform!= SHARE_MEDIA.TUMBLR && platform!= SHARE_MEDIA.POCKET && platform!= SHARE_MEDIA.PINTEREST && platform!= SHARE_MEDIA.INSTAGRAM && platform!= SHARE_MEDIA.GOOGLEPLUS && platform!= SHARE_MEDIA.YNOTE && platform!= SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(),platform + " 分享失败", Toast.LENGTH_SHORT).show();
            }
            }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Opens the add-to-tilu popup; initPop sets tilupopflag so onResume knows to reload the list
     * while this popup is up.
     */
    private void showPopupWindow(View v) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        final View contentView = View.inflate(this, R.layout.periodical_popu_addtilu, null);
        popWindow = new PopupWindow(contentView, width, height, true);
        initPop(contentView);
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
    }
    private boolean tilupopflag = false;
    /**
     * Clears the tilu list before fetching it again so entries from a popup opened earlier are not
     * shown twice. A tapped row's position indexes mlist_create to get the tilu id for
     * allintoTilu.
     */
    private void initPop(View contentView) {
        tilupopflag = true;
        ll_addtilu = (LinearLayout) contentView.findViewById(R.id.ll_addtilu);
        myListView = (ListView) contentView.findViewById(R.id.listview_popu);
        mlist_create.clear();
        getTiluList();

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id_) {
                int tiluId = mlist_create.get(position).getId();
                allintoTilu(tiluId);
            }
        });
        // 点击关闭按钮的时候，消失弹出的popupwindow
        mImageButton_close = (ImageButton) contentView.findViewById(R.id.imagebtn_close);
        ll_addtilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tilupopflag = false;
                popWindow.dismiss();
            }
        });
        mImageButton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tilupopflag = false;
                popWindow.dismiss();
            }
        });
        mTextView_addtilu = (TextView) contentView.findViewById(R.id.tv_popu_addtilu);
        mTextView_addtilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tilu is created there and the user comes back, onResume reloads the list
                // while tilupopflag is still set.
                startActivity(new Intent(JournalDetailActivity.this,CustomTitlesActivity.class));
            }
        });

    }

    /**
     * Parses the response as a JSON array of MyTiLu, appends each to mlist_create, then sets a new
     * adapter on the popup list; a response that is not an array is only printed, leaving the list
     * empty.
     */
    private void getTiluList() {

        OkHttpUtils
                .get()
                .url("http://app.example/knowledgePush/user/tilu.htm")
                .addParams("operationType","getMyTiluList")
                .addParams("userId",uuid)
                .addParams("appversion","app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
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
                            adapter = new LiteratureListViewAdapter(JournalDetailActivity.this, mlist_create);
                            myListView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }
    /**
     * Adds this paper to the chosen tilu. Each optional detail field is sent as "" when it is null
     * or empty; online_access is sent both as arInfo and as URL, and type is fixed to "0". It
     * reads journalDetailBean directly, so it needs the detail request to have succeeded.
     */
    private void allintoTilu(int tiluId) {
        String docAuthor = journalDetailBean.author;
        if (TextUtils.isEmpty(journalDetailBean.author)) {
            docAuthor = "";
        }
        String abstractC = journalDetailBean.abstractEn;
        if (TextUtils.isEmpty(journalDetailBean.abstractEn)) {
            abstractC = "";
        }
        String publicationYear = journalDetailBean.publicationYear;
        if (TextUtils.isEmpty(journalDetailBean.publicationYear)) {
            publicationYear = "";
        }
        String documentType = journalDetailBean.documentType;
        if (TextUtils.isEmpty(journalDetailBean.documentType)) {
            documentType = "";
        }
        String issue_ = journalDetailBean.issue;
        if (TextUtils.isEmpty(issue_)) {
            issue_ = "";
        }
        String volume = journalDetailBean.volume;
        if (TextUtils.isEmpty(volume)) {
            volume = "";
        }
        String journal = journalDetailBean.publicationName;
        if (TextUtils.isEmpty(journal)) {
            journal = "";
        }
        String isn = journalDetailBean.isn;
        if (TextUtils.isEmpty(isn)) {
            isn = "";
        }

        Log.e("ssss",id+"    "+online_access);
        OkHttpUtils
                .get()
                .url("http://app.example/knowledgePush/user/tilu.htm")
                .addParams("operationType","saveTiluPaper")
                .addParams("userId",uuid)
                .addParams("appversion","app2")
                .addParams("paperId",id)
                .addParams("arInfo",online_access)
                .addParams("arTitle",paperTitle)
                .addParams("tiluId",tiluId+"")
                .addParams("type","0")
                .addParams("docAuthor",docAuthor)
                .addParams("source","")
                .addParams("abstractC",abstractC)
                .addParams("docYear",publicationYear)
                .addParams("paperType",documentType)
                .addParams("volumeNo",volume)
                .addParams("issue",issue_)
                .addParams("journal",journal)
                .addParams("URL",online_access)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resultFlag = jsonObject.getString("resultFlag");
                            // "ok" shows a success dialog; any other resultFlag is shown as the
                            // dialog's message text as it is.
                            if (resultFlag.equals("ok")) {
                                AlertDialog.Builder build = new AlertDialog.Builder(JournalDetailActivity.this);
                                build.setMessage("加入题录成功");
                                build.setPositiveButton("确定",null);
                                build.show();
                            } else {
                                AlertDialog.Builder build = new AlertDialog.Builder(JournalDetailActivity.this);
                                build.setMessage(resultFlag);
                                build.setPositiveButton("确定",null);
                                build.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ssss",e.toString());
                        AlertDialog.Builder build = new AlertDialog.Builder(JournalDetailActivity.this);
                        build.setMessage("加入题录失败");
                        build.setPositiveButton("确定",null);
                        build.show();

                    }
                });
    }

    /**
     * Opens the delivery popup; its price rows are filled only when the payment response arrives,
     * so they show layout defaults until then.
     */
    private void showPopupWindow_chuandi(View v) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height =  ViewGroup.LayoutParams.MATCH_PARENT;
        final View contentView = View.inflate(this, R.layout.pop_wenxiancd, null);
        popWindow = new PopupWindow(contentView, width, height, true);
        initPop_chuandi(contentView);

        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
    }
    private void initPop_chuandi(View contentView) {
        // Starts the request first, but its result is handled in mHandler on the main thread,
        // which cannot run until this method returns, so the row views below are always found
        // before PAYMENTINFO_SUCCESS writes to them.
        payment();


        ll_chuandi= (LinearLayout) contentView.findViewById(R.id.ll_wenxiancd);
        mIB_cd = (ImageButton) contentView.findViewById(R.id.imagebtn_close);
        mtv_cddet = (TextView) contentView.findViewById(R.id.tv_cd_dele);
        mtv_feiyong = (TextView) contentView.findViewById(R.id.tv_cd_feiyong);
        mtv_fuwufei = (TextView) contentView.findViewById(R.id.tv_cd_fuwufei);
        mtv_total = (TextView) contentView.findViewById(R.id.tv_cd_total);
        mtv_chuandi = (TextView) contentView.findViewById(R.id.tv_cd_wenxiancd);
        mtv_cancel = (TextView) contentView.findViewById(R.id.tv_cd_cancel);
        // 点击关闭按钮的时候，消失弹出的popupwindow
        mIB_cd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        ll_chuandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        mtv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Orders delivery only when finalfees truncates above 0: 0.6 returns here, 19.8 goes ahead
        // with totalmoeny "19". It stores "paymentJournal" as "1" in SPUtils first; both branches
        // send the same extras, with zhifu passed as yue.
        mtv_chuandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int)finalfees <=0) {
                    return;
                }
                SPUtils.put(JournalDetailActivity.this,"paymentJournal",1+"");
                if (zhifu==1) {
                    startActivity(new Intent(JournalDetailActivity.this, OrderConfirmActivity.class).putExtra("id",id).putExtra("title",paperTitle).putExtra("totalmoeny",(int)finalfees+"").putExtra("type",paperType).putExtra("yue",zhifu).putExtra("operationType","paper2delivery"));
                } else {
                    startActivity(new Intent(JournalDetailActivity.this, OrderConfirmActivity.class).putExtra("id",id).putExtra("title",paperTitle).putExtra("totalmoeny",(int)finalfees+"").putExtra("type",paperType).putExtra("yue",zhifu).putExtra("operationType","paper2delivery"));
                }

            }
        });
    }
    @OnClick(R.id.btn_detail1)
    public void onClick() {
        if (canClick) {
            canClick = false;
            permission();
        }
    }
    /**
     * Asks for the delivery price and payment mode for the paper's language and type, stores the
     * bean and posts PAYMENTINFO_SUCCESS; errors are ignored, so the popup keeps its default rows
     * and finalfees stays at its last value.
     */
    private void payment() {

        Log.e("ssss","支付"+paperLanguage+"    "+paperType);
        OkHttpUtils
                .get()
                .url("http://app.example/knowledgePush/user/docdelivery.htm")
                .addParams("operationType", "CheckCdOrPay")
                .addParams("userId", uuid)
                .addParams("appVersion", "app2")
                .addParams("language",paperLanguage)
                .addParams("paperType",paperType)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        payMentBean = new Gson().fromJson(response, PayMentBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = PAYMENTINFO_SUCCESS;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Written by the payment callback and read only in PAYMENTINFO_SUCCESS, which runs after it
     * has been assigned.
     */
    private PayMentBean payMentBean;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results back to the share SDK so platform share callbacks can reach
        // CustomShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 未分享过时没有 ShareAction
        if (mShareAction != null) {
            mShareAction.close();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mycomment(type);
        reportComment(type);
        // While the add-to-tilu popup is up, the list is emptied and the adapter notified at once,
        // then refilled from the server into the same list so the existing adapter shows it.
        if (popWindow != null) {
            if (tilupopflag) {
                mlist_create.clear();
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
                OkHttpUtils
                        .get()
                        .url("http://app.example/knowledgePush/user/tilu.htm")
                        .addParams("operationType","getMyTiluList")
                        .addParams("userId",uuid)
                        .addParams("appversion","app2")
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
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
                                    if (adapter!=null) {
                                        adapter.notifyDataSetChanged();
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


        }



    }

    /**
     * Every row is a new inflation of the same layout with no data bound and convertView not
     * reused; the count and items follow mlist.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            return View.inflate(JournalDetailActivity.this, R.layout.fragment_sublit_content_item_white, null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
