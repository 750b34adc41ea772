/*
 * Hosts a web page inside a plugin view. The constructor parses the JSON string into a
 * WebViewParam, inflates the layout, sets the paper title, wires the close image, builds the
 * progress dialog and then loads openUrl, in that order because loadView needs the dialog. Load
 * progress and download requests both leave through EUExLasVpnLogin.mLasLogin.downloadcallback as
 * a one-element JSON array of DownloadInfo. The dialog field doubles as a flag: once the close
 * image sets it to null, progress events stop the load and page starts no longer show it.
 */
package com.teltavo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sytavik.wbpalmstar.engine.DataHelper;
import org.sytavik.wbpalmstar.engine.universalex.EUExUtil;

public class WebViewView extends FrameLayout{
	private String TAG = "WebViewView";
	private Context mContext;
	private View mRootView;
	private WebView mWebView;
	private WebViewParam mWebViewData;
	private String openUrl;
	private String ziyuanTitle;
	private ProgressDialog mProgressDialog;
	private EUExLasVpnLogin.OnImageClick mListener;
	private String mData;

	/**
	 * listener may be null. In that case the close image and back key only stop the load and drop
	 * the dialog.
	 */
	public WebViewView(Context context,String data, EUExLasVpnLogin.OnImageClick listener) {
		super(context);
		mContext = context;
		mData = data;
		mListener = listener;
		Log.e(TAG, "mRootView: "+mRootView);
		initView();
	}
	private void initView() {
		mWebViewData = DataHelper.gson.fromJson(mData,WebViewParam.class);
		openUrl = mWebViewData.getOpenUrl();
		ziyuanTitle = mWebViewData.getZiyuanTitle();
		Log.e(TAG, "openUrl: "+openUrl);
		LayoutInflater.from(mContext).inflate(EUExUtil.getResLayoutID("plugin_uexlasvpnlogin_web"), this, true);
		TextView papertitle = (TextView)findViewById(EUExUtil.getResIdID("plugin_uexlasvpnlogin_papertitle"));
		papertitle.setText(ziyuanTitle);
		ImageView image = (ImageView)findViewById(EUExUtil.getResIdID("plugin_uexlasvpnlogin_image"));
		// Both branches stop the load, dismiss the dialog and set it to null. Only the branch with
		// a listener also calls onImageClick.
		image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(TAG, "onClick");
				if (mListener != null) {
					if(mProgressDialog != null){
						mProgressDialog.dismiss();
					}
					mProgressDialog = null;
					mWebView.stopLoading();
					mListener.onImageClick();
				}else {
					mWebView.stopLoading();
					if(mProgressDialog != null){
						mProgressDialog.dismiss();
					}
					mProgressDialog = null;
				}
			}
		});
		initProgress();
		loadView();
	}

	/**
	 * Back while the dialog shows dismisses it but leaves the field set, so the next page start
	 * shows it again and loading goes on. The close image instead sets the field to null.
	 */
	private void initProgress() {
		mProgressDialog = new ProgressDialog(mContext);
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
                	if(mProgressDialog != null){
						mProgressDialog.dismiss();
					}
    				Log.e(TAG, "back click");
                } 
                return eventProcessed;
            }   
        });
		// Cancelling, for example with the button added in loadView, only logs; the field stays
		// set.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Log.e(TAG, "onCancel");
			}
		});
	}
	/**
	 * Must run after initProgress, because it adds a button to the dialog.
	 */
	private void loadView() {
		Log.e(TAG, "loadView");
		mWebView = (WebView)findViewById(EUExUtil.getResIdID("plugin_uexlasvpnlogin_laswebview"));
		mWebView.onResume();
		mWebView.setOnTouchListener(new OnTouchListener() {
			
			// Down and up move focus to the WebView so typed input reaches page fields. Returning
			// false lets the WebView still handle the touch itself.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_CANCEL:
						break;
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						if (!v.hasFocus()) {
							v.requestFocus();
						}
						break;

					default:
						break;
				}
				return false;
			}
		});
		mProgressDialog.setButton("取消进度条显示", new CancelDialogListener());
		mWebView.requestFocusFromTouch();
		mWebView.clearCache(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.setScrollbarFadingEnabled(false);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// Page databases are stored in a folder private to the app, obtained through getDir.
		String dir = mWebView.getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setDatabasePath(dir);
		mWebView.setDownloadListener(new MyWebViewDownLoadListener());
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if(mProgressDialog != null){
					if (newProgress == 100) {
						Log.e(TAG, "load finished");
					} else {
						mProgressDialog.setProgress(newProgress);
						List<DownloadInfo> downInfos = new ArrayList<>();
						DownloadInfo downloadInfo = new DownloadInfo();
						downloadInfo.setProgress(newProgress);
						downInfos.add(downloadInfo);
						Gson gson = new Gson();
						String gsonStr = gson.toJson(downInfos);
						String[] gsonArr = new String[1];
						gsonArr[0] = gsonStr;
						EUExLasVpnLogin.mLasLogin.downloadcallback(gsonArr);
					}
				}
				else {
					mWebView.stopLoading();
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.e(TAG, "onPageFinished URL"+url);
				if(mProgressDialog != null){
					mProgressDialog.dismiss();
				}
				super.onPageFinished(view, url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.i(TAG, "onPageStarted view"+ view.getUrl());
				Log.e(TAG, "onPageStart url: "+url);
				// Shows the dialog on each new page start unless it is null or already showing, so
				// a back-key dismissal is undone by the next navigation.
				if(mProgressDialog != null && !mProgressDialog.isShowing()){
					mProgressDialog.show();
				}
				super.onPageStarted(view, url, favicon);
			}
			@Override  
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e(TAG, "shouldOverrideUrlLoading url: "+url);
				view.stopLoading();
				view.loadUrl(url);
				return true;
			} 
			// Any certificate error cancels that load, so such pages do not open.
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
				    SslError error) {
				handler.cancel();
			}
			@Override
			public void onLoadResource(WebView view, String url) {
				
				super.onLoadResource(view, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Log.e(TAG, "kbb-onReceivedError: " + description+" errorCode: "+errorCode+" failingUrl: "+failingUrl);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		Log.e(TAG, "load url");
		mWebView.loadUrl(openUrl);
	}
	/**
	 * A back key-down stops the load, dismisses the dialog, calls the listener if one is set, and
	 * is always consumed, so the WebView's own history is never walked back from here. Back key-up
	 * and all other keys go on to normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Log.e(TAG, "dispatchKeyEvent: "+event);
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			mWebView.stopLoading();
			if(mProgressDialog != null){
				mProgressDialog.dismiss();
			}
			if (mListener != null) {
				mListener.onImageClick();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	private class MyWebViewDownLoadListener implements DownloadListener { 
		@Override 
		public void onDownloadStart(String url, String userAgent, 
				String contentDisposition, String mimetype, 
				long contentLength) { 
			Log.e(TAG, "DOWNLOADURL: "+url+"--userAgent: "+userAgent+"--contentDisposition: "+contentDisposition
					+"--mimetype: "+mimetype);
			// The file is not fetched here. The name lookup may read the response headers, so it
			// runs off the main thread. The URL and the chosen name go to downloadcallback as a
			// one-element JSON array.
			mWebView.stopLoading();
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<DownloadInfo> downInfos = new ArrayList<>();
					DownloadInfo downloadInfo = new DownloadInfo();
					downloadInfo.setFileurl(url);
					String fileName = getFileName(url,mimetype);
					downloadInfo.setFilename(fileName);
					downInfos.add(downloadInfo);
					Gson gson = new Gson();
					String gsonStr = gson.toJson(downInfos);
					String[] gsonArr = new String[1];
					gsonArr[0] = gsonStr;
					EUExLasVpnLogin.mLasLogin.downloadcallback(gsonArr);
					Log.e(TAG, "has call downloadcallback");
				}
			}).start();
		} 
		public Boolean checkInputValid(String inputString) {
			boolean res = false;
			if (inputString != null && inputString.trim().length() > 0) {
				res = true;
			}
			return Boolean.valueOf(res);
		}
		public String getFileName(String path,String mimetype) {
			try {
				Log.e(TAG, "path0: "+path);
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				Uri uri = Uri.parse(path);
				String result = uri.getPath();
				result = baseName(result);
				String queryFileName = baseName(uri.getQueryParameter("FILENAME"));
				if (queryFileName != null && queryFileName.length() > 0) {
					result = queryFileName;
				} 
				if (result == null || "".equals(result.trim())) {// 如果路径上不存在文件名
					// getHeaderField(i) connects on first use and returns null after the last
					// header. The random .tmp name is then used, and the .pdf rule below still
					// applies to it.
					for (int i = 0;; i++) {
						String headerValue = conn.getHeaderField(i);
						if (headerValue == null) {
							// 如果从请求头中也获取不到文件名 则随机生成文件名
							result = UUID.randomUUID() + ".tmp";
							break;
						}
						if ("content-disposition".equalsIgnoreCase(conn.getHeaderFieldKey(i))) {
							// The lowercased header is matched with a greedy pattern, so the name
							// is the text after the last filename=, lowercased and with any quotes
							// kept.
							Matcher m = Pattern.compile(".*filename=(.*)").matcher(headerValue.toLowerCase());
							if (m.find()) {
								String headerName = baseName(m.group(1));
								if ("".equals(headerName.trim())) {
									headerName = UUID.randomUUID() + ".tmp";
								}
								if (mimetype.equals("application/pdf")) {
									headerName += ".pdf";
								}
								Log.e(TAG, "filename2: "+result);
								return headerName;
							}
						}
					}
				}
				if (mimetype.equals("application/pdf")) {
					result += ".pdf";
				}
				Log.e(TAG, "filename: "+result);
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}
		/**
		 * Keeps the text after the last slash or backslash, or the whole string if there is none;
		 * . or .. becomes empty, which sends getFileName on to the header scan.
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
	 * Handler for the dialog's button. cancel() dismisses the dialog and fires the
	 * OnCancelListener set in initProgress, which only logs.
	 */
	private class CancelDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.cancel();

        }
    }

}
