/*
 * Loads an external phone-rebinding page in a WebView inside the login layout, with the base title
 * bar hidden and a cover layer that stays until a page finishes. The inline WebViewClient closes
 * the screen when navigation starts on a fixed back address, cancels any page with a certificate
 * error, and hides the cover each time a page finishes. The back key walks the WebView history and
 * closes the screen once there is nothing left to go back to. request fetches login JSON, stores
 * its fields through SPUtils and opens MainActivity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LoginBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class EditPhoneNumActivity extends BaseActivity{

    private WebView webView;
    private FrameLayout layoutFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_login);
        webView = (WebView) findViewById(R.id.webview);
        getRelativeLayout().setVisibility(View.GONE);
        layoutFl = (FrameLayout) findViewById(R.id.fl_cover);
        WebSettings settings = webView.getSettings();
        // setMixedContentMode exists only from Lollipop on; compatibility mode lets the page load
        // some insecure sub-resources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.
                    MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许JavaScript执行
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//支持打开文件操作
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // With caching off and the cache cleared, each visit fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultFontSize(16);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl("https://passport.escience.cn/kexun.do?act=changeBindPhone_validate");
        // The page can call setLoginHtml under this name; the method has no body, so such calls
        // have no effect.
        webView.addJavascriptInterface(new JavaScriptInterface(),
                "javaScriptInterface");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Exact string match, so a URL that differs only in its query or a trailing slash
                // keeps the screen open; reaching this address ends the activity.
                if (url.equals("http://app-server.example/knowledgePush/bindOauth.htm?result=back")){
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                layoutFl.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load on any certificate error rather than showing the
                // page.
                handler.cancel();
            }
        });
    }

    private final class JavaScriptInterface {
        @JavascriptInterface
        public void setLoginHtml(String paramHtml) {

        }
    };

    class MyWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("ssss","aaaaa");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            layoutFl.setVisibility(View.GONE);
            Log.e("ssss","bbbbb");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("ssss", "dssdsd");
            handler.cancel();
        }
    }


    private void request(String url){
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response);
                        // The whole response is saved under loginInfo, and its uuid, email and
                        // entityId under separate keys.
                        LoginBean bean = new Gson().fromJson(response,LoginBean.class);
                        SPUtils.put(getApplicationContext(),"loginInfo",response);
                        SPUtils.put(getApplicationContext(),"uuid",bean.uuid);
                        SPUtils.put(getApplicationContext(),"email",bean.email);
                        // A null or empty entityId is stored as an empty string, so the key is
                        // always written.
                        if (TextUtils.isEmpty(bean.entityId)){
                            SPUtils.put(getApplicationContext(),"entityId","");
                        }else {
                            SPUtils.put(getApplicationContext(),"entityId",bean.entityId);
                        }
                        Intent intent = new Intent();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        // Finishing removes this screen from the back stack once MainActivity
                        // starts.
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class's teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only on press. With history, e.g. after following one
        // link, it returns to the previous page; without history the activity finishes. Both cases
        // consume the event, and other keys go to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else if ((keyCode == KeyEvent.KEYCODE_BACK)&& !webView.canGoBack()){
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
