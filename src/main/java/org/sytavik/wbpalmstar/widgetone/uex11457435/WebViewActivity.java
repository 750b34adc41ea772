/*
 * Shows a full-text page, taken from the "online_access" extra, in a WebView built at runtime,
 * with a progress bar that tracks each load. When the "bookid" extra is present, the header button
 * sends a favorite request. The intent extras are read once in onCreate and kept in fields, and
 * both the favorite request and the download handoff reuse them. Downloads that the page starts
 * are handed to DownloaderActivity along with the URL and title instead of being fetched here.
 * Back presses walk the WebView history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/*
 * 全文阅读的WebView；图书可收藏，页面里的文件交给"我的下载"下载
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; this is the container the runtime-built WebView is
     * added to.
     */
    @BindView(R.id.activity_web_view)
    LinearLayout activityWebView;
    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;
    /**
     * Created in code instead of from the layout; owned by this activity and destroyed in
     * onDestroy.
     */
    private WebView webView;
    /**
     * These four hold the intent extras; getStringExtra gives null for any extra that was not
     * sent.
     */
    private String online_access;
    private String title;
    private String bookid;
    private String ar_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_web_view);
        // ButterKnife.bind looks up the @BindView fields among views already in the window, so it
        // must follow the call that sets the layout.
        ButterKnife.bind(this);
        online_access = getIntent().getStringExtra("online_access");
        title = getIntent().getStringExtra("title");
        bookid = getIntent().getStringExtra("bookid");
        ar_info = getIntent().getStringExtra("ar_info");
        // A null or empty title falls back to the string resource, so the header is never blank.
        if (TextUtils.isEmpty(title)) {
            getmTextView_title().setText(R.string.yuanwenyuedu);
        } else {
            getmTextView_title().setText(title);
        }
        // 只有图书带bookid，可以收藏
        if (TextUtils.isEmpty(bookid)) {
            // INVISIBLE rather than GONE keeps the header button's space, so the title does not
            // shift.
            getmTextView_enter().setVisibility(View.INVISIBLE);
        } else {
            getmTextView_enter().setText("收藏");
            getmTextView_enter().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFavorite();
                }
            });
        }
        webView = new WebView(this);
        // MATCH_PARENT in both directions lets the page fill the container below the progress bar.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activityWebView.addView(webView);
        WebSettings settings = webView.getSettings();
        // Pinch zoom is on, but the on-screen zoom buttons are hidden; the wide viewport together
        // with overview mode fits wide pages to the screen width.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: for example, 40 shows the bar at 40, and only 100
                // hides it, so each new page load shows the bar again.
                if (newProgress == 100) {
                    pbWebview.setVisibility(View.GONE);
                } else {
                    pbWebview.setVisibility(View.VISIBLE);
                    pbWebview.setProgress(newProgress);
                }
            }
        });
        // 由当前WebView自行加载
        webView.setWebViewClient(new WebViewClient());
        // 全文是文件时，交给下载页面下载并记入下载列表
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The page title is passed along with the URL so the download entry gets the same
                // name.
                startActivity(new Intent(WebViewActivity.this, DownloaderActivity.class)
                        .putExtra("downloadUrl", url).putExtra("title", title));
            }
        });
        // Loading starts last, so the clients and the download listener are already in place for
        // the first page.
        webView.loadUrl(online_access);
    }

    // 收藏图书（type=addbookfavorite，收藏列表见 getbookfavorite）
    private void addFavorite() {
        // Sends a GET with the stored uuid and the book fields from the intent; the uuid defaults
        // to "", and + "" turns whatever is stored into a string; tag(this) marks the request with
        // this activity.
        OkHttpUtils.get()
                .url("http://paper.example/knowledgePush/user/user.htm")
                .addParams("type", "addbookfavorite")
                .addParams("uuid", SPUtils.get(this, "uuid", "") + "")
                .addParams("bookid", bookid)
                .addParams("title", title)
                .addParams("online_access", online_access)
                .addParams("ar_info", ar_info)
                .addParams("appversion", "app2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers any transport failure; nothing is retried.
                        ToastUtils.showShort(WebViewActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        try {
                            // Only resultFlag "ok" counts as added, and any other value is shown
                            // as already favorited; a body that is not JSON, or one without
                            // resultFlag, throws JSONException and shows the failure toast.
                            if (new JSONObject(response).getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(WebViewActivity.this, "收藏成功");
                            } else {
                                ToastUtils.showShort(WebViewActivity.this, "您已经收藏");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(WebViewActivity.this, "收藏失败");
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; on the first page it falls through
        // and closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent and stopped before destroy, and the field is
        // cleared so the destroyed view is not kept.
        activityWebView.removeView(webView);
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
