/*
 * Drives a Mendeley authorization in a WebView and forwards the result. onCreate shows a loading
 * dialog, clears cookies and cache, and opens the Mendeley authorization page on the portal, and a
 * progress listener dismisses the dialog once loading passes halfway. When a page starts whose
 * address, cut at the first '=', equals the Mendeley callback with a code, the WebView stops and
 * request fetches that full URL. The JSON reply becomes a MendeleyBean, which is handed to
 * EndnoteThemeActivity as an extra.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MendeleyBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class MendeleyThemeActivity extends BaseActivity {

    private static final int LANJIESUCCESS = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
            }
        }
    };
    /**
     * Shown in onCreate before the page loads, and closed by the progress listener.
     */
    private CustomDialog customDialog;
    /**
     * Filled from the latest successful response and sent on as the mendeleyBean extra.
     */
    private MendeleyBean mendeleyBean;
    private String uuid;
    private WebView webView;
    private String accesstoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_mendeley_theme);
        webView = (WebView) findViewById(R.id.webview);
        getmTextView_title().setText(R.string.daorutilu);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        uuid = (String) SPUtils.get(MendeleyThemeActivity.this, "uuid", "");
        customDialog = new CustomDialog(MendeleyThemeActivity.this, R.style.CustomDialog);
        customDialog.show();
        clearWebViewCache();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSupportZoom(true); //设置支持缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDefaultFontSize(16); //设置默认字体大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//默认打开新窗口
        String url = "http://portal.example/knowledgePush/oauthMendeley.htm";
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JavaScriptInterface(),
                "javaScriptInterface");//注册一个js方法
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Fires on every progress update, so dismiss can run several times, for example at
                // 50, 80 and 100.
                if (newProgress >= 50) {
                    customDialog.dismiss();
                }

            }
        });
    }

    /**
     * 清除Webview缓存数据
     */
    @SuppressWarnings("deprecation")
    public void clearWebViewCache() {
        // 清除cookie
        CookieSyncManager.createInstance(getApplicationContext());
        // Cookies are dropped so the authorization page does not reuse an earlier session.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first steps through WebView history, and closes the screen only when no history
            // is left.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { // 表示按返回键
                // 时的操作
                webView.goBack(); // 后退
                return true; // 已处理
            } else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
                this.finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private final class JavaScriptInterface {

        @JavascriptInterface
        public void setLoginHtml(String loginhtml) {

        }
    }

    /**
     * GETs the intercepted callback URL. A failure only shows a toast and leaves this screen on
     * the web page.
     */
    private void request(String url) {

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MendeleyThemeActivity.this, "导入失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mendeleyBean = new Gson().fromJson(response, MendeleyBean.class);
                        // Reads list, so a reply without a list throws here and no screen is
                        // opened.
                        mendeleyBean.list.size();
                        Intent intent = new Intent(MendeleyThemeActivity.this, EndnoteThemeActivity.class);
                        // This putExtra overload needs MendeleyBean to be Serializable or
                        // Parcelable.
                        intent.putExtra("mendeleyBean",mendeleyBean);
                        // This activity is not finished, so back from the next screen returns
                        // here.
                        startActivity(intent);
                    }
                });
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Matching happens when a page starts rather than before navigation, so the callback
            // load has already begun; stopLoading cuts it off before request repeats it with
            // OkHttp. Example: a URL ending in loginMendeley.htm?code=xyz splits to one ending in
            // loginMendeley.htm?code.
            String pageUrl = url.split("=")[0];

            if (TextUtils.equals("http://203.0.113.10/knowledgePush/loginMendeley.htm?code", pageUrl)) {
                webView.stopLoading();
                request(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
