/*
 * Shows one web page full screen under a title bar, with a progress dialog while it loads.
 * onCreate reads a VpnParam from the launching intent. When its openUrl is non-empty, onCreate
 * builds the dialog, then the layout and WebView, then starts the load, in that order because
 * loadView uses both. Page progress drives the dialog, links open in the same WebView, and file
 * downloads go to the system DownloadManager with the page's cookies. Back walks the WebView
 * history and otherwise closes the activity through backToActivity.
 */
package com.teltavo;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewWebActivity extends Activity {
	private static final String TAG = "ViewWebActivity";
	private LinearLayout mLayout;
	private WebView mWebView;
	private TextView mTextView;
	private ImageView mImageView;
	private RelativeLayout mTitleLayout;
	ProgressDialog mProgressDialog;
	private Context mContext;
	/**
	 * onCreate replaces this with the object from the intent. The intent must carry one under
	 * EUExLasVpnLogin.PARAMS, because openUrl is read from it straight away.
	 */
	private VpnParam mVpnParam = new VpnParam();
	private String openUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mProgressDialog = new ProgressDialog(this);
		mVpnParam = (VpnParam)getIntent().getSerializableExtra(EUExLasVpnLogin.PARAMS);
		openUrl = mVpnParam.getOpenUrl();
		Log.e(TAG, "onCreate,openUrl: "+openUrl);
		// With no URL nothing is built and mWebView stays null, which is why onPause, onDestroy
		// and onKeyDown test it before use.
		if(openUrl != null && !openUrl.isEmpty()){
			Log.e(TAG, "openUrl"+openUrl);
			initProgressDialog();
			initWebView();
			loadView();
		}else{
			Toast.makeText(getApplicationContext(), "该文章无链接", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The dialog can be cancelled but not by touching outside it. Its back key closes the whole
	 * activity, not only the dialog, so the user can leave a slow load.
	 */
	private void initProgressDialog() {
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setTitle("正在加载");        
		mProgressDialog.setMessage("加载中......");
		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override  
            public boolean onKey(DialogInterface dialog,
                    int keycode, KeyEvent event) {
                boolean eventProcessed = false;
                if (keycode == KeyEvent.KEYCODE_BACK) {
                	eventProcessed = true;
                	backToActivity("ok");
                } 
                return eventProcessed;
            }   
        });
	}
	/**
	 * Shared exit for the dialog's back key and onKeyDown. The dialog is dismissed before finish
	 * so it does not outlive the activity window; the result string is only logged.
	 */
	private void backToActivity(String result) {
		mProgressDialog.dismiss();
		Log.e(TAG, "result: "+result);
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Needs initWebView to have run first. The dialog is shown before loading, and the chrome
	 * client then keeps it in step: at 100 it is dismissed, and below 100 it is shown again if
	 * hidden and set to that value, so a redirect after a finished page brings it back.
	 */
	private void loadView() {
		mWebView.onResume();
		mProgressDialog.show();
		mWebView.clearCache(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					Log.e(TAG, "load finished");
					mProgressDialog.dismiss();
				} else {
					Log.e(TAG, "progress" + newProgress);
					if (!mProgressDialog.isShowing()) {
						mProgressDialog.show();
					}
					mProgressDialog.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		// Every link the page follows loads in this same WebView, and returning true tells WebView
		// the navigation was handled here. Load errors are only logged.
		mWebView.setWebViewClient(new WebViewClient() { 
		    @Override  
		    public boolean shouldOverrideUrlLoading(WebView view, String url) { 
		    	view.loadUrl(url);
		        return true;
		    } 
		    @Override
		    public void onReceivedError(WebView view, int errorCode,
				    String description, String failingUrl) {
		    	Log.e(TAG, "kbb-onReceivedError: " + description+" errorCode: "+errorCode+" failingUrl: "+failingUrl);
	    		super.onReceivedError(view, errorCode, description, failingUrl);
		    }
		});
		mWebView.loadUrl(openUrl);
	}
	@Override
	public void onPause() {
		super.onPause();
		// The dialog is dismissed at pause, stop and destroy alike, so it never stays attached to
		// a window that is going away.
		if(mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
		if (mWebView != null) {
			mWebView.onPause();
		}
	}
	@Override
	public void onStop() {
		if(mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
		super.onStop();
	}
	@Override
	public void onDestroy() {
		if(mProgressDialog.isShowing()){
			mProgressDialog.dismiss();
		}
		// Stops the load and detaches child views before destroy, which comes last because the
		// WebView cannot be used after it.
		if (mWebView != null) {
			mWebView.stopLoading();
			mWebView.removeAllViews();
			mWebView.destroy();
		}
		super.onDestroy();
	}
	private class MyWebViewDownLoadListener implements DownloadListener { 
		@Override 
		public void onDownloadStart(String url, String userAgent, 
				String contentDisposition, String mimetype, 
				long contentLength) { 
			// Queues the file with the system DownloadManager. It is saved to the public Downloads
			// folder under the name from getFileName, which may read the response headers and so
			// runs off the main thread.
			DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE); 
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.addRequestHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			request.addRequestHeader("Accept-Language", "en-us,en;q=0.5");
			request.addRequestHeader("Accept-Encoding", "gzip, deflate");
			request.addRequestHeader("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
			request.addRequestHeader("Cache-Control", "max-age=0");
			//获取cookie并添加
			String host = "";
			try {
				host = new URL(url).getHost();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			// Cookies are looked up by host alone and sent with the download so it shares the
			// page's session. The AcSe=0 pair is added only when a non-blank cookie exists. If the
			// URL is malformed, host keeps its initial value.
			String cookieStr = CookieManager.getInstance().getCookie(host);
			Boolean hasCookie = checkInputValid(cookieStr);
			if(hasCookie){
				cookieStr +="; AcSe=0";
				request.addRequestHeader("Cookie", cookieStr);
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					String fileName = getFileName(url);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName);  
					downloadManager.enqueue(request); 
				}
			}).start();
		} 
		/**
		 * True only for a non-null string with at least one non-whitespace character, so null, ""
		 * and "  " all give false.
		 */
		public Boolean checkInputValid(String inputString) {
			boolean res = false;
			if (inputString != null && inputString.trim().length() > 0) {
				res = true;
			}
			return Boolean.valueOf(res);
		}
		public String getFileName(String path) {
			try {
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				String result = baseName(url.getPath());
				if (result == null || "".equals(result.trim())) {// 如果路径上不存在文件名
					// getHeaderField(i) connects on first use and returns null past the last
					// header, which ends the scan.
					for (int i = 0;; i++) {
						String headerValue = conn.getHeaderField(i);
						if (headerValue == null) {
							// 如果从请求头中也获取不到文件名 则随机生成文件名
							return UUID.randomUUID() + ".tmp";
						}
						if ("content-disposition".equalsIgnoreCase(conn.getHeaderFieldKey(i))) {
							// The header is lowercased before matching, and the greedy pattern
							// takes everything after the last filename=. For attachment;
							// filename=Report.PDF the name becomes report.pdf, and quotes around
							// the value are kept.
							Matcher m = Pattern.compile(".*filename=(.*)").matcher(headerValue.toLowerCase());
							if (m.find()) {
								String headerName = baseName(m.group(1));
								if ("".equals(headerName.trim())) {
									return UUID.randomUUID() + ".tmp";
								}
								return headerName;
							}
						}
					}
				}
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				return UUID.randomUUID() + ".tmp";
			}
		}
		/**
		 * Keeps the text after the last slash or backslash, or the whole string when neither
		 * occurs, since lastIndexOf then gives -1 and the substring starts at 0. For a/b\c.txt it
		 * gives c.txt. A result of . or .. becomes empty.
		 */
		private String baseName(String name) {
			if (name == null) {
				return null;
			}
			String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
			if (".".equals(base.trim()) || "..".equals(base.trim())) {
				return "";
			}
			return base;
		}
	}
	
	/**
	 * Builds the layout in code, a centered title bar above a WebView that fills the rest, and
	 * makes it the content view. The title with the remote-fetch note is used only when the
	 * VpnParam has a non-empty user name.
	 */
	private void initWebView() {
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mTextView = new TextView(this);
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setTextSize(16);
		mTextView.setPadding(0, 20, 0, 20);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setBackgroundColor(0x3266cc);
		String userName = mVpnParam.getuserName();
		if(userName != null && !userName.isEmpty()){
			mTextView.setText("文献详情(远程获取)");
		}else{
			mTextView.setText("文献详情");
		}
		mLayout = new LinearLayout(this);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mLayout.setBackgroundColor(Color.BLUE);
		mWebView = new WebView(this);
		mLayout.addView(mTextView, titleParams);
		mLayout.addView(mWebView, webViewParams);
		// No cache is used, and JavaScript and zoom are turned on. The download listener set below
		// receives links the WebView does not render itself and passes them to DownloadManager.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.setScrollbarFadingEnabled(false);
		mWebView.setDownloadListener(new MyWebViewDownLoadListener());
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		setContentView(mLayout);
	}
	/**
	 * Back with history goes one page back and consumes the event. Any other key, and back with no
	 * history, ends the activity through backToActivity and returns false.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcessed = false;
		if(keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()){
			mWebView.goBack();
			eventProcessed = true;
		}else{
			backToActivity("ok");
		}
		return eventProcessed;
	}
}
