/*
 * Shows a web page in a WebView that is built at runtime and added to the activity_web_view
 * container, with a progress bar driven by load progress. The intent supplies the url, an optional
 * title and an isad flag. When isad is "1", leaving the page opens MainActivity if a uuid is
 * stored, or LoginActivity if not, instead of only closing. Leaving means the title-bar back or
 * the back key once the web history is used up. The WebView is created in onCreate, read by
 * onKeyDown and torn down in onDestroy.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class ReportWebActivity extends BaseActivity {

  @BindView(R.id.pb_webview)
  ProgressBar pbWebview;
  @BindView(R.id.activity_web_view)
  LinearLayout activityWebView;

  private String url;
  private String isad;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseSetContentView(R.layout.activity_web_view);
    ButterKnife.bind(this);
    getmTextView_enter().setVisibility(View.INVISIBLE);

    url = getIntent().getStringExtra("url");
    String title = getIntent().getStringExtra("title");
    isad=getIntent().getStringExtra("isad");
    // Defaulting to "0" keeps the later isad.equals calls from failing on a missing extra; only
    // "1" changes where the user goes on leaving.
    if (TextUtils.isEmpty(isad)){
      isad="0";
    }
    if (TextUtils.isEmpty(title)){
      getmTextView_title().setText(R.string.yuanwenyuedu);
    }else {
      getmTextView_title().setText(title);
    }

    getmLinearlayout_back().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same routing as the back key in onKeyDown: a non-empty stored uuid leads to
        // MainActivity, an empty one to LoginActivity, and this page finishes either way.
        if (isad.equals("1")){
          String loginuuid =  "" + SPUtils.get(ReportWebActivity.this, "uuid", "");
          if (!TextUtils.isEmpty(loginuuid)) {
            Intent intent = new Intent(ReportWebActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
          } else {
            Intent intent = new Intent(ReportWebActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
          }
        }else {
          finish();
        }
      }
    });


//    用于显示网页内容
    webView = new WebView(this);
    //将WebView添加进LinearLayout布局文件中
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(lp);
    // The container comes from the layout through ButterKnife.bind, so the bind call above must
    // run before this line.
    activityWebView.addView(webView);
    WebSettings webSettings = webView.getSettings();
    webView.getSettings().setSupportZoom(true);//支持缩放
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);

    //设置支持缩放
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setUseWideViewPort(true);            //将图片调整到适合webview的大小
    webSettings.setLoadWithOverviewMode(true);       // 缩放至屏幕的大小

    webSettings.setDefaultTextEncodingName("utf-8");            //设置编码格式
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        webView.loadUrl(s);   //当加载网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网络请求
        // Loading the url here and returning true keeps every redirect and link inside this
        // WebView instead of handing it to another app.
        return true;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; any other value, for example 45, shows the bar and sets its
        // progress to 45.
        if (newProgress == 100) {
          pbWebview.setVisibility(View.GONE);
        } else {
          pbWebview.setVisibility(View.VISIBLE);
          pbWebview.setProgress(newProgress);
        }
      }
    });
    webView.loadUrl(url);
  }
//--------------------------监听返回键--------------------------
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the WebView history; it leaves the activity only when there is no earlier
    // page.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();   //goBack()表示返回webView的上一页面
      return true;
    }
    if (keyCode == KeyEvent.KEYCODE_BACK ){

      if (isad.equals("1")){//运营位
        String loginuuid =  "" + SPUtils.get(ReportWebActivity.this, "uuid", "");
        if (!TextUtils.isEmpty(loginuuid)) {
          Intent intent = new Intent(ReportWebActivity.this, MainActivity.class);
          startActivity(intent);
          finish();
        } else {
          Intent intent = new Intent(ReportWebActivity.this, LoginActivity.class);
          startActivity(intent);
          finish();
        }
      }else {
        finish();
      }




    }


    // Also reached after the back branch has finished the activity, and for every other key.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The WebView is detached from its container before it is stopped and destroyed; the field is
    // nulled afterwards, so nothing may touch webView after this point.
    activityWebView.removeView(webView);
    webView.stopLoading();
    webView.removeAllViews();
    webView.destroy();
    webView = null;
  }

  private WebView webView;
}
