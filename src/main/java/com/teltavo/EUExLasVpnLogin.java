/*
 * Bridges script calls from the hosting browser view to native screens. loginVpn, cancelLoginVpn
 * and logoutVpn each start LasVpnActivity for a result with an action extra and a distinct request
 * code. onActivityResult then turns the returned "result" extra into a JSON string and passes it
 * to the script callback matching that code. openWebView starts ViewWebActivity the same way,
 * while addWebView and removeWebView place and remove a single WebViewView overlay in the current
 * window. Context, browser view, latest instance and overlay are static, so the most recently
 * constructed instance and one overlay are shared by every caller.
 */
package com.teltavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.engine.DataHelper;
import org.sytavik.wbpalmstar.engine.EBrowserView;
import org.sytavik.wbpalmstar.engine.universalex.EUExBase;

public class EUExLasVpnLogin extends EUExBase{

	private static final String TAG = "EUExLasVpnLogin";
	
	/*广播*/
	public final static String BROADCAST_DOWNLOADINFO="com.teltavo.LasVpnActivity";
	/**
	 * Extra key under which the parsed VpnParam travels to LasVpnActivity and ViewWebActivity.
	 */
	public final static String PARAMS = "vpnParams";
	public final static String DOWNLOADCALLBACK = "uexLasVpnLogin.cbOnDownloadCallback";
	public final static String CALLBACK_DOWNLOADIFO = "uexLasVpnLogin.cbOnDownloadInfo";
	
	/**
	 * Extra key whose value, one of the three action strings below, LasVpnActivity reads in
	 * onCreate to choose login, cancel or logout.
	 */
	public final static String VPNACTION = "vpnaction";	
	public final static String VPNCANCEL = "vpncancel";
	public final static String VPNLOGIN = "vpnlogin";	
	public final static String VPNLOGOUT = "vpnlogout";
	
	public static final int MODE_LOGIN = 0;
	public static final int MODE_CANCEL = 1;
	public static final int MODE_LOGOUT = 2;
	
	/* 静态变量 */
	public static 		EBrowserView 				mEbrowserView;
	public static 		Context 					mContext;
	public static 		EUExLasVpnLogin 			mLasLogin;
	private VpnParam 	mVpnParam =new VpnParam();
	private static		View						mAddView;
	/**
	 * Static, so it counts launches across all plugin instances; each of loginVpn, cancelLoginVpn
	 * and logoutVpn adds one, and LasVpnActivity reads it through getStartTime for logging.
	 */
	public static 		int 						mStartTime = 0; //启动vpn的次数
	public int 			mDefaultMode = 0;	//不同LasVpnActivity的启动模式 0:登录 1:取消 2:登出
	private 			WebViewParam 				mWebViewData;
	
	/* 响应请求码 */ 
	static final		int							requestCodeLogin = 11;	//登录
	static final		int							requestCodeCancel = 22; //取消
	static final		int							requestCodeLogout = 33; //登出
	static final		int							requestCodewebView = 44; //页面跳转
	
	/* 响应返回页面结果 */
	static final		String						func_login_callback = "uexLasVpnLogin.cbLoginVpn";
	static final		String						func_logincancel_callback ="uexLasVpnLogin.cbCancelLoginVpn";
	static final		String						func_loginout_callback ="uexLasVpnLogin.cbLogoutVpn";
	static final		String						func_webview_callback = "uexLasVpnLogin.cbOpenWebView";
	private final static String 					func_webviewstate_callback = "uexLasVpnLogin.cbGetWebinfo";
	
	public static EBrowserView getEBrowserView() {
		return mEbrowserView;
	}
	
	public static Context getContext() {
		return mContext;
	}
	
	/**
	 * Every construction overwrites the static context, view and instance, so the static getters
	 * return the latest plugin's values.
	 */
	public EUExLasVpnLogin(Context context, EBrowserView view) {
		super(context, view);
		mContext = context;
		mEbrowserView = view;
		mLasLogin = this;
	}
	
	@Override
	protected boolean clean() {
		return true;
	}
	
	/**
	 * 跳转web 页面
	 * @param parm
	 */
	private void openWebView(final String[] parm) {
		Log.e("EUExLasVpnLogin", "openWebView");
		// Replaces the stored VpnParam with the JSON in parm[0]; openWeb later sends whatever
		// value this or loginVpn stored last.
		mVpnParam = DataHelper.gson.fromJson(parm[0], VpnParam.class);
		try {
			Intent intent = new Intent();
			intent.setClass(mContext, ViewWebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(PARAMS, mVpnParam);
			intent.putExtras(bundle);
			// The result comes back through onActivityResult with code 44 and is reported through
			// cbOpenWebView.
			startActivityForResult(intent,requestCodewebView );
		} catch (Exception e) {
			Log.e(TAG, "eee: " + e);
		}
	 }
	
	
	/**
	 * Starts ViewWebActivity without asking for a result, so no script callback follows.
	 */
	private void openWeb() {
		try {
			Intent intent = new Intent(mContext,ViewWebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(PARAMS, mVpnParam);
			intent.putExtras(bundle);
			startActivity(intent);
			Log.e(TAG,"openwebview");
		} catch (Exception e) {
			Log.e(TAG, "eee: " + e);
		}
	}
	
	public void addWebView(String[] parm) {
		if (parm.length < 1) {
			return;
		}
		
		// If parsing yields null, the call returns without touching an overlay that is already
		// shown.
		mWebViewData = DataHelper.gson.fromJson(parm[0], WebViewParam.class);
		if (mWebViewData == null) {
			return;
		}
		 
		// Only one overlay is kept: an existing one is removed from the window before the new one
		// replaces it.
		if (mAddView != null) {
			removeWebView(null);
		}
		
		mAddView = null;
		// The view gets the raw JSON string and onImageClick, so tapping its image removes the
		// overlay and notifies the script.
		mAddView = new WebViewView(mContext, parm[0], onImageClick);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		lp.leftMargin = 0;
		// The overlay fills the window below a top margin taken from the parsed top value, cast to
		// int.
		lp.topMargin = (int) mWebViewData.getTop();

		mAddView.requestFocus();
		mAddView.clearFocus();
		addViewToCurrentWindow(mAddView, lp);
	}
	
	/**
	 * 清除焦点
	 * @param params
	 */
	public void clearWebViewFocus(final String[] params) {
		Log.e(TAG, "clearWebViewFocus");
		if (mAddView != null) {
			mAddView.clearFocus();
		}
	}

	/**
	 * 移除界面
	 * @param params
	 */
	public void removeWebView(final String[] params) {

		// Accepts null params and does nothing when no overlay exists; clearing the field makes
		// getWebinfo report "no" afterwards.
		Log.e(TAG, "removeWebView, mAddView:" + mAddView);
		if (mAddView != null) {
			removeViewFromCurrentWindow(mAddView);
			mAddView = null;
		}
	}
	
	/**
	 * Reports whether an overlay is shown: cbGetWebinfo receives "yes" when mAddView is set and
	 * "no" otherwise.
	 */
	public void getWebinfo(final String[] parm) {
		Log.e(TAG, "----getWebViewState----");
		String result  = "no";
		try {
			if(mAddView == null)
			{
				result = "no";
			}else
			{
				result = "yes";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e(TAG, "JSON: "+result);
		callBackPluginJs(func_webviewstate_callback, result);	
	}
	
	/**
	 * Handed to each WebViewView; on an image tap the overlay is removed first, then
	 * cbOnImageClick fires with an empty string.
	 */
	OnImageClick onImageClick = new OnImageClick() {
		@Override
		public void onImageClick() {
			removeWebView(null);
			callBackPluginJs(CALLBACK_ON_VIEW_IMAGE_CLICK, "");
		}
	};
	
	public static interface OnImageClick {
		void onImageClick();
	}
	
	OnButtonClick onViewButtonClick = new OnButtonClick() {
		
		@Override
		public void onButtonClick() {
			callBackPluginJs(CALLBACK_ON_VIEW_BUTTON_CLICK, "");
		}
	};
	
	public static interface OnButtonClick {
		void onButtonClick();
	}
	
	private static final String CALLBACK_ON_VIEW_IMAGE_CLICK 		= 	"uexLasVpnLogin.cbOnImageClick";
	private static final String CALLBACK_ON_VIEW_BUTTON_CLICK 		= 	"uexLasVpnLogin.cbOnViewButtonClick";
	
	/**
	 * 登录vpn
	 * @param parm parm[0] 中的参数分别为 url,port,userName,userPwd
	 */
	public void loginVpn(final String[] parm) {
		// The counter rises before parsing, so it counts attempts even when launching fails.
		mStartTime ++;
		// parm[0] must be a JSON object of VpnParam fields; the same object is stored for openWeb
		// and sent to the activity.
		mVpnParam =DataHelper.gson.fromJson(parm[0], VpnParam.class);
		Log.e(TAG, "login Vpn start, mVpnParam: " + mVpnParam);
		Intent intent = new Intent();
		intent.setClass(mContext,LasVpnActivity.class);
		mDefaultMode = MODE_LOGIN;
		try {
			Bundle bundle = new Bundle();
			bundle.putSerializable(PARAMS, mVpnParam);
			intent.putExtra(VPNACTION, VPNLOGIN);
			intent.putExtras(bundle);
			Log.e(TAG, "start loginVpn");
			// With CLEAR_TOP, a LasVpnActivity already on the stack is cleared along with anything
			// above it, so repeated calls don't pile up several copies.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent,requestCodeLogin);
		} catch (Exception e) {
			Log.e(TAG, "login : " + e);
		}
	}
	
	/**
	 * 停止登录vpn
	 */
	public void cancelLoginVpn(final String[] parm) {
		// Reads no parameters; the activity only asks the VPN library to cancel a login in
		// progress.
		mStartTime ++;
		Log.e(TAG, "cancelLoginVpn");
		Intent intent = new Intent();
		intent.setClass(mContext,LasVpnActivity.class);
		mDefaultMode = MODE_CANCEL;
		try {
			intent.putExtra(VPNACTION, VPNCANCEL);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent,requestCodeCancel);
		} catch (Exception e) {
			Log.e(TAG, "cancle : " + e);
		}		
	}
	
	/**
	 * 登出vpn
	 */
	public void logoutVpn(final String[] parm) {
		mStartTime ++;
		Log.e(TAG, "logoutVpn");
		Intent intent = new Intent();
		intent.setClass(mContext,LasVpnActivity.class);
		mDefaultMode = MODE_LOGOUT;
		try {
			intent.putExtra(VPNACTION, VPNLOGOUT);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent,requestCodeLogout);
		} catch (Exception e) {
			Log.e(TAG, "logout : " + e);
		}
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(TAG, "requestcode: " + requestCode + " resultCode: " + resultCode);
		Log.e(TAG, "requestcode: " + requestCode + " resultCode: " + resultCode);
		JSONObject jsonObject = new JSONObject();
		try {
			// Only RESULT_OK carries the activity's "result" extra, e.g. "haslogin" or "back"; any
			// other result code is reported as "cancel".
			if (resultCode == Activity.RESULT_OK) {
				String ret = data.getStringExtra("result");
				jsonObject.put("result", ret);
			} else {
				jsonObject.put("result", "cancel");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request code picks the callback: a login ending with "welcomtosslvpn" calls
		// cbLoginVpn('{"result":"welcomtosslvpn"}'), and unknown codes produce no callback.
		switch (requestCode) {
		case requestCodeLogin:
			callBackPluginJs(func_login_callback, jsonObject.toString());
			break;
		case requestCodeCancel:
			callBackPluginJs(func_logincancel_callback, jsonObject.toString());
			break;
		case requestCodeLogout:
			callBackPluginJs(func_loginout_callback, jsonObject.toString());
			break;
		case requestCodewebView:
			callBackPluginJs(func_webview_callback, jsonObject.toString());
			break;

		default:
			break;
		}
	}
	
	private void callBackPluginJs(String methodName, String jsonData) {
		// The guard makes the call do nothing when the page hasn't defined the function. The data
		// is inserted verbatim between single quotes, e.g. cbGetWebinfo with "yes" gives
		// javascript:if(uexLasVpnLogin.cbGetWebinfo){uexLasVpnLogin.cbGetWebinfo('yes');}.
		String js = "javascript:" + "if(" + methodName + "){"
				+ methodName + "('" + jsonData
				+ "');}";
		Log.e(TAG, "JS: " + js);
		onCallback(js);
	}
	
	public static int getStartTime() {
		return mStartTime;
	}
	
	/**
	 * Forwards parm[0] to cbOnDownloadCallback; with no argument, string concatenation turns null
	 * into the text 'null' seen by the script.
	 */
	public void downloadcallback(String[] parm) {
		Log.e(TAG, "downloadcallback: "+(parm.length > 0 ? parm[0] : null));
		if (parm.length > 0) {
			callBackPluginJs(DOWNLOADCALLBACK, parm[0]);
		} else {
			callBackPluginJs(DOWNLOADCALLBACK, null);
		}
	}

}
