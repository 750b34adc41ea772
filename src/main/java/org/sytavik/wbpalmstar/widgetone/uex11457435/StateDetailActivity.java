/*
 * Detail screen for one news item or report, chosen by the id, type and isreport intent extras.
 * onCreate binds views and picks a default type, then fires three independent requests: the
 * detail, its comments and a page of recommended articles. Each request fills its own part of the
 * screen whenever it returns. Clicks that need the detail wait until reportDetail is non-null,
 * while the comment button works at once. Sharing goes through the share SDK, whose results arrive
 * via onActivityResult. Publishing and downloading hand the loaded title, image and first
 * attachment to other activities.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RecommendBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportDetail;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ReportWebActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

/*
 * 资讯/报告详情：正文、推荐文章、评论、分享，报告可下载附件
 */
public class StateDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills every field below from its layout id; they are null
     * before that call, so any code touching them must run after it.
     */
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_source)
    TextView tvDetailSource;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.webview_detail)
    WebView webviewDetail;
    @BindView(R.id.tv_detail_publishtime)
    TextView tvDetailPublishtime;
    @BindView(R.id.tv_detail_source1)
    TextView tvDetailSource1;
    @BindView(R.id.tv_detail_author)
    TextView tvDetailAuthor;
    @BindView(R.id.tv_detail_laywe)
    TextView tvDetailLaywe;
    @BindView(R.id.tv_detail_laywcontent)
    TextView tvDetailLaywcontent;
    @BindView(R.id.tv_detail_read)
    TextView tvDetailRead;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_detail_atical)
    TextView tvDetailAtical;
    @BindView(R.id.listview_atical)
    MyListView listviewAtical;
    @BindView(R.id.tv_detail_pinglun)
    TextView tvDetailPinglun;
    @BindView(R.id.listview_pinglun)
    MyListView listviewPinglun;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_kjq_detail)
    LinearLayout llKjqDetail;
    @BindView(R.id.ll_wx_detail)
    LinearLayout llWxDetail;
    @BindView(R.id.ll_pyq_detail)
    LinearLayout llPyqDetail;
    @BindView(R.id.ll_qq_detail)
    LinearLayout llQqDetail;
    @BindView(R.id.iv_report_detail)
    ImageView ivReportDetail;
    @BindView(R.id.tv_report_detail_title)
    TextView tvReportDetailTitle;
    @BindView(R.id.tv_report_detail_from)
    TextView tvReportDetailFrom;
    @BindView(R.id.tv_report_detail_time)
    TextView tvReportDetailTime;
    @BindView(R.id.tv_report_detail_download)
    TextView tvReportDetailDownload;
    @BindView(R.id.ll_report_detail)
    LinearLayout llReportDetail;
    @BindView(R.id.view)
    View view;

    /**
     * Item id from the intent; it is sent as id or paperId in the detail and comment requests and
     * is appended to the share link.
     */
    private String id;
    /**
     * Sent with the detail, comment-list and new-comment requests; when the intent has none, it
     * becomes "2" for a report and "3" otherwise.
     */
    private String type;
    /**
     * Chooses the title, whether the report panel and its divider show, and where imageurl comes
     * from.
     */
    private boolean isreport;
    private String uuid;
    /**
     * For reports, read from preferences in onCreate; for news, replaced by the entity image once
     * the detail loads; passed on when publishing.
     */
    private String imageurl;
    /**
     * Null until the detail response is parsed; both click handlers test it before reading from
     * it.
     */
    private ReportDetail reportDetail;
    /**
     * Replaced by initData and sendComment; each request's callbacks dismiss it on both success
     * and error.
     */
    private CustomDialog pbDialog;
    /**
     * Counts taps on the rights label; its parity decides between showing and hiding in
     * onClick(View).
     */
    private int clickCount = 0;
    /**
     * Ids of the recommended articles, index-aligned with the titles shown in listviewAtical.
     */
    private List<String> mList_aticalId = new ArrayList<>();
    /**
     * Prefix of the share link; shared() appends the id and the user id to it.
     */
    private String zixun = "http://app.example/knowledgePush/emeb/detailAppReport.htm?reportId=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_state_detail);
        // Binds after BaseSetContentView has set the layout, since the lookups need the inflated
        // views.
        ButterKnife.bind(this);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Defaults to false, so an intent without this extra opens the news layout.
        isreport = getIntent().getBooleanExtra("isreport", false);
        // 推送打开时没有type：报告按"2"，资讯按"3"
        if (TextUtils.isEmpty(type)) {
            type = isreport ? "2" : "3";
        }
        // The value is cast to String, matching the String default passed; uuid is then sent with
        // every request and in the share link.
        uuid = (String) SPUtils.get(this, "uuid", "");
        getmTextView_title().setText(isreport ? R.string.report : R.string.news);
        // The report panel and the divider view show only for reports; for news, both are removed
        // from the layout.
        llReportDetail.setVisibility(isreport ? View.VISIBLE : View.GONE);
        view.setVisibility(isreport ? View.VISIBLE : View.GONE);
        // The rights text starts hidden, and the first tap on tv_detail_laywe shows it.
        tvDetailLaywcontent.setVisibility(View.GONE);
        if (isreport) {
            // 研究报告列表在打开前存下了报告图片
            imageurl = (String) SPUtils.get(this, "reportimg", "");
            // The gray shape stands in while the image loads and when loading fails.
            Glide.with(this).load(imageurl).placeholder(R.drawable.shape_gray_default)
                    .error(R.drawable.shape_gray_default).into(ivReportDetail);
        }
        listviewAtical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long l) {
                // A tapped recommendation reopens this activity for that article, always with type
                // "2"; isreport is absent, so it opens with the news layout.
                startActivity(new Intent(StateDetailActivity.this, StateDetailActivity.class)
                        .putExtra("id", mList_aticalId.get(position)).putExtra("type", "2"));
            }
        });
        // The three requests run concurrently and do not depend on each other, so comments or
        // recommendations can appear before the detail.
        initData();
        getComment();
        getAtical();
    }

    /**
     * Shows a progress dialog and requests the detail with id, type and user id. On success, the
     * JSON is parsed into reportDetail and drawn by showDetail; on failure, only a toast is shown
     * and reportDetail stays null.
     */
    private void initData() {
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        // 资讯/报告详情（operationType=getReportDetail）
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/report.htm")
                .addParams("operationType", "getReportDetail")
                .addParams("id", id)
                .addParams("type", type)
                .addParams("userId", uuid)
                .addParams("appversion", "app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        pbDialog.dismiss();
                        ToastUtils.showShort(StateDetailActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        pbDialog.dismiss();
                        // Assigned before showDetail, which reads this field rather than taking a
                        // parameter.
                        reportDetail = new Gson().fromJson(response, ReportDetail.class);
                        showDetail();
                    }
                });
    }

    /**
     * Copies the loaded detail into both the news header and the report panel; the panel is filled
     * even for news, where it is hidden.
     */
    private void showDetail() {
        tvDetailTitle.setText(reportDetail.getTitle());
        tvDetailSource.setText(reportDetail.getSourceTitle());
        tvDetailTime.setText(reportDetail.getPublishTimeContent());
        tvDetailPublishtime.setText("出版时间：" + reportDetail.getPublishTimeContent());
        tvDetailSource1.setText(reportDetail.getSubTitle());
        // The author line is set only for a non-empty name list; otherwise the view keeps its
        // layout text.
        if (reportDetail.getAuthorName() != null && reportDetail.getAuthorName().size() > 0) {
            tvDetailAuthor.setText("作者：" + TextUtils.join(",", reportDetail.getAuthorName()));
        }
        // allText fragments are joined with no separator, so ["<p>a</p>", "<p>b</p>"] gives
        // "<p>a</p><p>b</p>"; a null or empty result falls back to the abstract.
        String html = reportDetail.getAllText() != null ? TextUtils.join("", reportDetail.getAllText()) : "";
        if (TextUtils.isEmpty(html)) {
            html = reportDetail.getAbstracts();
        }
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against.
        webviewDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        tvReportDetailTitle.setText(reportDetail.getTitle());
        tvReportDetailFrom.setText(reportDetail.getSourceTitle());
        tvReportDetailTime.setText(reportDetail.getPublishTimeContent());
        // The download label shows only when at least one attachment exists.
        boolean hasFile = reportDetail.getReportAttach() != null && reportDetail.getReportAttach().size() > 0;
        tvReportDetailDownload.setVisibility(hasFile ? View.VISIBLE : View.GONE);
        // For news, the share image is the entity image; reports keep the one read from
        // preferences.
        if (!isreport && reportDetail.getEntrity() != null) {
            imageurl = reportDetail.getEntrity().getImageURL();
        }
    }

    /**
     * 评论列表
     */
    private void getComment() {
        // Fetches the comment list for this id and type; errors are ignored, leaving the previous
        // list and heading in place.
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "commentlist")
                .addParams("userId", uuid)
                .addParams("paperId", id)
                .addParams("type", type)
                .addParams("simple", "0")
                .addParams("appversion", "app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The response is a bare JSON array, so it is wrapped as the value of a
                        // recommend key before parsing; for example, [{...}] becomes
                        // {"recommend":[{...}]}.
                        String json = "{\"recommend\":" + response + "}";
                        List<RecommendBean.Recommend> recommend = new Gson().fromJson(json, RecommendBean.class).recommend;
                        List<Map<String, String>> data = new ArrayList<>();
                        for (RecommendBean.Recommend r : recommend) {
                            // One map per comment; the keys name, content and time pair by
                            // position with the three view ids given to SimpleAdapter.
                            Map<String, String> map = new HashMap<>();
                            map.put("name", r.userName);
                            map.put("content", r.commentContent);
                            map.put("time", r.commentTime);
                            data.add(map);
                        }
                        // The heading shows the parsed count, so it matches the rows set just
                        // below.
                        tvDetailPinglun.setText("最新评论（" + recommend.size() + "）");
                        listviewPinglun.setAdapter(new SimpleAdapter(StateDetailActivity.this, data, R.layout.item_comment,
                                new String[]{"name", "content", "time"},
                                new int[]{R.id.tv_mycomment_name, R.id.tv_mycomment_content, R.id.tv_mycomment_time}));
                    }
                });
    }

    /**
     * 文章推荐：取推荐服务的第一页
     */
    private void getAtical() {
        // Asks for the first page with a page size of five for this user; failures are ignored.
        OkHttpUtils.get()
                .url("http://203.0.113.10/userbasedrecommend/kxreportuserbasedrecommend")
                .addParams("uuid", uuid)
                .addParams("page", "1")
                .addParams("page.size", "5")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        List<String> titles = new ArrayList<>();
                        // Cleared together with the new titles list, so ids and rows stay aligned
                        // on every refresh.
                        mList_aticalId.clear();
                        try {
                            JSONArray reportLists = new JSONObject(response).getJSONArray("reportLists");
                            for (int j = 0; j < reportLists.length(); j++) {
                                JSONObject item = reportLists.getJSONObject(j);
                                // The id is added before the title, so if a JSONException stops
                                // the loop, every title already added still has its id at the same
                                // index, and those rows are still shown.
                                mList_aticalId.add(item.getString("id"));
                                titles.add(item.getString("title"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        listviewAtical.setAdapter(new ArrayAdapter<>(StateDetailActivity.this,
                                android.R.layout.simple_list_item_1, titles));
                    }
                });
    }

    // 发表评论
    private void sendComment(String comment) {
        // Shows a progress dialog and sends the text with uuid, id and type as query parameters;
        // on success, it reloads the comment list through getComment.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get()
                .url("http://app.example/knowledgePush/user/report.htm")
                .addParams("operationType", "papercomment")
                .addParams("uuid", uuid)
                .addParams("paperId", id)
                .addParams("type", type)
                .addParams("commentContent", comment)
                .addParams("appversion", "app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        pbDialog.dismiss();
                        Log.e("ssss", e.toString());
                        ToastUtils.showShort(StateDetailActivity.this, "评论失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        pbDialog.dismiss();
                        ToastUtils.showShort(StateDetailActivity.this, "评论成功");
                        // Reloads so the new comment and the updated count appear.
                        getComment();
                    }
                });
    }

    /**
     * Asks for comment text in an AlertDialog; blank text is rejected with a toast, and anything
     * else is sent and the keyboard closed.
     */
    private void showCommentDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimming first means whitespace-only input counts as empty and is not sent.
                String comment = editText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort(StateDetailActivity.this, "内容不能为空");
                } else {
                    sendComment(comment);
                    KeyBoardUtils.closeKeybord(editText, StateDetailActivity.this);
                }
            }
        });
        builder.setView(dialogView);
        builder.show();
    }

    /**
     * Shares a web link built as prefix + id + "&userId=" + uuid, so id 42 and uuid u1 end the
     * link with 42&userId=u1. The link is titled with the detail title and described with its
     * source. Callers reach it only after the reportDetail null check in onClick(View).
     */
    private void shared(SHARE_MEDIA media) {
        UMWeb umWeb = new UMWeb(zixun + id + "&userId=" + uuid);
        umWeb.setTitle(reportDetail.getTitle());
        umWeb.setDescription(reportDetail.getSourceTitle());
        umWeb.setThumb(new UMImage(this, "http://app.example/knowledgePush/images/icon/scithink.png"));
        // Only success and failure show a toast; start and cancel are silent.
        new ShareAction(this).setPlatform(media).withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort(StateDetailActivity.this, platform + " 分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showShort(StateDetailActivity.this, platform + " 分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }

    /**
     * Handles the rights toggle, the original text, publishing and three share targets; tv_send is
     * handled first because writing a comment does not need the loaded detail.
     */
    @OnClick({R.id.tv_detail_laywe, R.id.tv_detail_read, R.id.tv_send, R.id.ll_kjq_detail, R.id.ll_wx_detail, R.id.ll_pyq_detail, R.id.ll_qq_detail})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            showCommentDialog();
            return;
        }
        // 详情未加载完时不响应
        if (reportDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_detail_laywe:
                // 偶数次显示版权说明，奇数次隐藏
                if (clickCount % 2 == 0) {
                    // For example, the first tap (count 0) shows the text, the second (count 1)
                    // hides it, and the count rises on every tap; a blank rights value gives empty
                    // text.
                    tvDetailLaywcontent.setVisibility(View.VISIBLE);
                    tvDetailLaywcontent.setText(TextUtils.isEmpty(reportDetail.getRightsModelname())
                            ? "" : Html.fromHtml(reportDetail.getRightsModelname()));
                } else {
                    tvDetailLaywcontent.setVisibility(View.GONE);
                }
                clickCount++;
                break;
            case R.id.tv_detail_read:
                // Without a report URL, nothing opens; otherwise the web page gets the URL and the
                // title.
                if (TextUtils.isEmpty(reportDetail.getReportURL())) {
                    ToastUtils.showShort(this, "暂无原文");
                } else {
                    startActivity(new Intent(this, ReportWebActivity.class)
                            .putExtra("url", reportDetail.getReportURL()).putExtra("title", reportDetail.getTitle()));
                }
                break;
            case R.id.ll_kjq_detail:
                // The type extra is the int 3, not a string, and the image passed is whichever
                // imageurl is current.
                startActivity(new Intent(this, PublishActivity.class).putExtra("type", 3)
                        .putExtra("id", id).putExtra("title", reportDetail.getTitle())
                        .putExtra("imageurl", imageurl).putExtra("desc", reportDetail.getSourceTitle()));
                break;
            case R.id.ll_wx_detail:
                shared(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_pyq_detail:
                shared(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_qq_detail:
                shared(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * 下载报告附件：交给"我的下载"页面下载并记入下载列表
     */
    @OnClick(R.id.tv_report_detail_download)
    public void onClick() {
        // Guards against a detail that has not loaded yet as well as a missing or empty attachment
        // list.
        if (reportDetail == null || reportDetail.getReportAttach() == null || reportDetail.getReportAttach().isEmpty()) {
            ToastUtils.showShort(this, "暂无附件");
            return;
        }
        // Only the first attachment's local URL is passed on, together with the title.
        startActivity(new Intent(this, DownloaderActivity.class)
                .putExtra("downloadUrl", reportDetail.getReportAttach().get(0).getLocalurl())
                .putExtra("title", reportDetail.getTitle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK, which needs it to finish shares and call the
        // listener set in shared().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
