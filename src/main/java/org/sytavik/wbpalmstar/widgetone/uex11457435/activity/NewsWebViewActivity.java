/*
 * Shows a web page from the "url" intent extra in a WebView that is created in code and added to
 * the activity_web_view layout, with a progress bar driven by the page's load progress. Before the
 * first load and on each link the page follows, a fixed auth cookie is stored for news.example and
 * read back from CookieManager. It is sent as a Cookie header only when the target host is
 * news.example, alongside a Referer header. The back key walks the WebView's history before
 * leaving the activity, and onDestroy detaches and destroys the WebView.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/*
 * 资讯的WebView
 */
public class NewsWebViewActivity extends BaseActivity {
    /**
     * Created in onCreate rather than bound from the layout, so onDestroy can take it out of its
     * parent and destroy it.
     */
    private WebView webView;
    @BindView(R.id.pb_webview)
    ProgressBar pbWebview;
    private WebViewClient client;
    // webview要加载的地址
    private String url;
    @BindView(R.id.activity_web_view)
    LinearLayout activityWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText(R.string.title_jcr);
        // A missing extra leaves url null, which isNewsHost treats as not the news host.
        url = getIntent().getStringExtra("url");
        webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        activityWebView.addView(webView);
        WebSettings settings = webView.getSettings();

        //放大缩小（但是也会显示放大缩小的+-按钮）
        webView.getSettings().setSupportZoom(true);
        //设置是否应该使用用于显示页面上的放大控制的内置缩放机制
        settings.setBuiltInZoomControls(true);
        //设置是否显示缩放控件
        settings.setDisplayZoomControls(false);
        //缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // 可支持页面中的js
        settings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 低版本需要先创建CookieSyncManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //android版本低于21
            CookieSyncManager.createInstance(this);
        }

        // 写入并获取cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("news.example", "auth=AUTH_TOKEN_PLACEHOLDER");
        // Reads back the full cookie string now stored for that host, which is the value put in
        // the Cookie header.
        String cookie = cookieManager.getCookie("news.example");
        // 配置请求头
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (isNewsHost(url)) {
            extraHeaders.put("Cookie", cookie);
        }
        // The first load always uses this fixed Referer; later navigations use the target URL
        // itself.
        extraHeaders.put("Referer", "http://news.example/Default/List?q=data");
        Log.d("ddd", cookie != null ? "cookie present" : "no cookie");
        // 显示加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar hides; any lower value shows it and sets its progress, so it
                // reappears for each new page load.
                if (newProgress == 100) {
                    pbWebview.setVisibility(View.GONE);
                } else {
                    pbWebview.setVisibility(View.VISIBLE);
                    pbWebview.setProgress(newProgress);
                }
            }
        });        //map key:"Cookie",value:cookie写入webview
        webView.loadUrl(url, extraHeaders);
        // 如果需要在webView跳转后还需要保留头文件中的信息的话，那么就需要重写WebViewClient
        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         // Each navigation repeats the cookie write and read, so
                                         // the header carries whatever CookieManager holds at that
                                         // moment.
                                         CookieManager cookieManager = CookieManager.getInstance();
                                         // 写入并获取cookies
                                         cookieManager.setCookie("news.example", "auth=AUTH_TOKEN_PLACEHOLDER");
                                         String cookie = cookieManager.getCookie("news.example");
                                         // 带上cookie和Referer重新加载
                                         Map<String, String> extraHeaders = new HashMap<String, String>();
                                         if (isNewsHost(url)) {
                                             extraHeaders.put("Cookie", cookie);
                                         }
                                         extraHeaders.put("Referer", url);
                                         Log.d("ddd", cookie != null ? "cookie present" : "no cookie");
                                         // Loading here and returning true replaces the WebView's
                                         // own navigation, so the extra headers go out on every
                                         // followed link.
                                         view.loadUrl(url, extraHeaders);
                                         // 由当前WebView自行加载
                                         return true;
                                     }
                                 }
        );
    }

    /**
     * Compares only the host part, ignoring case; null input or a URL without a host, such as
     * about:blank, gives false.
     */
    private static boolean isNewsHost(String target) {
        if (target == null) {
            return false;
        }
        String host = Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase("news.example");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only when it has none does
        // the key reach the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of the layout and stopped before destroy() frees it, and the
        // field is nulled so the destroyed instance is not used again.
        activityWebView.removeView(webView);
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

}
