/*
 * Runs a login flow inside a WebView. onCreate clears cookies and caches, picks the authorization
 * page from the saved language or the device locale, and loads it. MyWebViewClient watches
 * navigations; when one reaches the login callback carrying a code, it stops the WebView and hands
 * the full URL to request. request fetches that URL with OkHttp, stores the returned login fields
 * in SPUtils and replaces this screen with MainActivity. A cover layout hides the page until a
 * load finishes, and the back key walks the WebView history before closing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LoginBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class LoginActivity extends BaseActivity {

    private FrameLayout layoutFl;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_login);
        webView = (WebView) findViewById(R.id.webview);
        getRelativeLayout().setVisibility(View.GONE);
        layoutFl = (FrameLayout) findViewById(R.id.fl_cover);
        // Cookies are removed before the first load, so the authorization page starts without an
        // earlier session.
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
        // A saved language choice wins over the device locale, and when neither gives zh, ar or en
        // the en_US page stays. Example: with no saved value and device language fr, the first URL
        // is kept.
        String savedLanguage = (String) SPUtils.get(LoginActivity.this, "language","");
        String url = "http://portal.example/knowledgePush/authorize.htm?locale=en_US";
        if (TextUtils.isEmpty(savedLanguage)){
            if (TextUtils.equals("zh", Locale.getDefault().getLanguage())){
                url = "http://portal.example/knowledgePush/authorize.htm?&locale=zh_CN&theme=kexun";
            }
            else if (TextUtils.equals("ar", Locale.getDefault().getLanguage())){
                url = "http://portal.example/knowledgePush/authorize.htm?locale=ar_AE&theme=kexun";
            }
            else if (TextUtils.equals("en", Locale.getDefault().getLanguage())){
                url = "http://portal.example/knowledgePush/authorize.htm?locale=en_US&theme=kexun";
            }
        }
        else {
            if (TextUtils.equals("zh", savedLanguage)){
                url = "http://portal.example/knowledgePush/authorize.htm?&locale=zh_CN";
            }
            else if (TextUtils.equals("ar", savedLanguage)){
                url = "http://portal.example/knowledgePush/authorize.htm?locale=ar_AE";
            }
            else if (TextUtils.equals("en", savedLanguage)){
                url = "http://portal.example/knowledgePush/authorize.htm?locale=en_US";
            }
        }
        // Every branch gets the theme parameter appended here, whatever locale was chosen.
        url = url +"&theme=kexun";
        webView.loadUrl(url);
        // Exposes an object to page scripts under the name javaScriptInterface; its only method,
        // setLoginHtml, does nothing.
        webView.addJavascriptInterface(new JavaScriptInterface(),
                "javaScriptInterface");//注册一个js方法
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * 截取code
     *
     * @param url
     */
    private void request(String url) {

        // Issues a GET to the intercepted callback URL with the code still in it, and the server's
        // JSON reply is the login result. On failure only a toast is shown, and the login page
        // stays open.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The raw body is stored under loginInfo as well as the parsed uuid and
                        // email fields.
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        SPUtils.put(LoginActivity.this.getApplicationContext(), "loginInfo", response);
                        SPUtils.put(LoginActivity.this.getApplicationContext(), "uuid", loginBean.uuid);
                        SPUtils.put(LoginActivity.this.getApplicationContext(), "email", loginBean.email);
                        // A null or empty entityId is stored as an empty string, so the key always
                        // exists after a successful login.
                        if (TextUtils.isEmpty(loginBean.entityId)) {
                            SPUtils.put(LoginActivity.this.getApplicationContext(), "entityId", "");
                        } else {
                            SPUtils.put(LoginActivity.this.getApplicationContext(), "entityId", loginBean.entityId);
                        }
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this.getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so back from
                        // MainActivity does not return here.
                        LoginActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 清除Webview缓存数据
     */
    @SuppressWarnings("deprecation")
    public void clearWebViewCache() {
        // 清除cookie
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
    }

    private final class JavaScriptInterface {

        @JavascriptInterface
        public void setLoginHtml(String loginhtml) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled. Back goes back one page of WebView history if there is
        // one, and otherwise closes the activity. Both cases consume the event, and every other
        // key goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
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

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, so the cover is hidden once the first page is ready
            // and stays hidden.
            layoutFl.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Keeps the text before the first '='. For a callback like
            // .../loginOauth.htm?code=abc&state=x this gives .../loginOauth.htm?code, which is
            // compared below.
            String pageUrl = url.split("=")[0];

            System.out.println("yqtest, shouldOverrideUrlLoading, url: " + pageUrl);

            // Returning true stops the WebView from loading the callback itself; request performs
            // that GET instead, using the full unsplit URL.
            if (TextUtils.equals("http://portal.example/knowledgePush/loginOauth.htm?code", pageUrl)) {
                webView.stopLoading();
                request(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

}
