/*
 * Runs a transparent activity that drives the SangforAuth VPN client for one action taken from the
 * "vpnaction" extra: login, cancel or logout. onCreate initializes the library when its queried
 * state is -1 or 0, and for login it then starts SSL VPN init with the host and port from
 * VpnParam. The library reports progress through vpnCallback, which moves from init success to
 * doVpnLogin and ends in backToActivity. That returns a "result" string with RESULT_OK to the
 * plugin's onActivityResult, and the back key finishes the same way with "back".
 */
package com.teltavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.sangfor.ssl.IVpnDelegate;
import com.sangfor.ssl.SangforAuth;
import com.sangfor.ssl.common.VpnCommon;
import com.sangfor.ssl.service.setting.SystemConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * vpn 登录
 * 
 */
public class LasVpnActivity extends Activity implements IVpnDelegate {

	private static final String TAG = "LasVpnActivity";
	private static Context mContext;
	private VpnParam mVpnParam = new VpnParam();
	/**
	 * Allows one retry of SSL VPN init after a -2 result; a second -2 finishes with "vpninitfail".
	 */
	private boolean mInitRetried = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundColor(Color.TRANSPARENT);
		setContentView(layout);
		initLog();
		// The action is dereferenced directly, so the launching intent must carry the vpnaction
		// extra, as the plugin's three launch methods do.
		String action = getIntent().getStringExtra(EUExLasVpnLogin.VPNACTION);
		Log.e(TAG, "onCreate action: " + action);
		Log.e(TAG, "init vpn time: "+EUExLasVpnLogin.getStartTime());
		int vpnState = getVpnState();
		if (action.equalsIgnoreCase(EUExLasVpnLogin.VPNLOGIN)) {
			mVpnParam =(VpnParam) getIntent().getSerializableExtra(EUExLasVpnLogin.PARAMS);
			Log.e(TAG, "login Vpn start, mVpnParam: " + mVpnParam);
			Log.e(TAG,"onCreate : "+vpnState);
			// -1 is what getVpnState returns when the query throws; both -1 and 0 cause the
			// library to be initialized before it is used.
			if (vpnState == -1||vpnState == 0) {
				initVpn();
			}
			// 5: 已建立 L3VPN 连接
			if (vpnState != 5) {
				initSslVpn();
			}  else if (vpnState == 5) {
				backToActivity("haslogin");
			}
		} else if (action.equalsIgnoreCase(EUExLasVpnLogin.VPNCANCEL)) {
			if (vpnState == -1||vpnState == 0) {
				initVpn();
			}
			// No result is set here; the activity stays open until vpnCallback or the back key
			// finishes it.
			SangforAuth.getInstance().vpnCancelLogin();
		} else if (action.equalsIgnoreCase(EUExLasVpnLogin.VPNLOGOUT)) {
			if (vpnState == -1||vpnState == 0) {
				initVpn();
			}
			SangforAuth.getInstance().vpnLogout();
		}
		Log.e(TAG, "onCreate regist");
	}
		
	private void initLog(){
		// Replaces the process-wide default handler; CrashHandler captures the previous one while
		// being constructed, before this call installs it, so chaining still reaches the old
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
		try {
			com.sangfor.ssl.service.utils.logger.Log.init(this.getApplicationContext());
			com.sangfor.ssl.service.utils.logger.Log.LEVEL = 1;
		} catch (Exception e1) {
			Log.e(TAG, " start level init fail");
			e1.printStackTrace();
		}
	}
	
	private void initVpn() {
		SangforAuth sfAuth = SangforAuth.getInstance();
       
		try {
			
			sfAuth.init(this, this, 1);
			sfAuth.setLoginParam("Auth.Connect.timeout", String.valueOf(5));
			Log.e(TAG, "onActivityCreate init: " + getVpnState());

		} catch (Exception e) {
			Log.e(TAG, "onCreate init error: " + e);
			e.printStackTrace();
		}
	}
	
	
	private void backToActivity(String result) {
		// The plugin's launch intents carry no action, so the reply's action is null; only the
		// "result" extra matters to EUExLasVpnLogin.
		Intent in = new Intent(getIntent().getAction());
		in.putExtra("result", result);
		setResult(Activity.RESULT_OK, in);
		Log.e(TAG, "result: "+result);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The down event is swallowed and the finish happens on key up, so one back press gives a
		// single "back" result with RESULT_OK instead of the default cancel.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToActivity("back");
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * 用参数中的地址和端口初始化 SSL VPN
	 */
	private boolean initSslVpn() {
		SangforAuth sfAuth = SangforAuth.getInstance();
		Log.e(TAG, "================ initSslVpn ===");
		long host = VpnCommon.ipToLong(mVpnParam.geturl());
		int port = mVpnParam.getport();
		Log.e(TAG, "vpn init url: " + mVpnParam.geturl() + " host: " + host
				+ " port: " + port);
		if (!sfAuth.vpnInit(host, port)) {
			Log.d(TAG, "vpn init fail, errno is " + sfAuth.vpnGeterr());
			return false;
		}
		Log.d(TAG, "vpn init success");
		return true;
	}
	
	
	/**
	 * 回调相应的结果
	 */
	public void reloginCallback(int status, int result) {
		
		// Only logs; the relogin outcome is not reported to the plugin. Status 1 with result -1 is
		// logged as success.
		switch(status) {
		case 0:
			Log.e(TAG, "relogin callback start relogin start ...");
			break;
			
		case 1:
			Log.e(TAG, "relogin callback end relogin ...");
			if(result == -1) {
				Log.e(TAG, "relogin callback, relogin success!");
			} else {
				Log.e(TAG, "relogin callback, relogin failed");
			}
			break;
		}
	}

	// VPN 状态回调
	public void vpnCallback(int vpnResult, int authType) {
		SangforAuth sfAuth = SangforAuth.getInstance();
		Log.e(TAG, "vpnCallback: " + vpnResult + " authType: " + authType);
		try {
			// Results 3, 4, -1 and a second -2 always finish the activity, and 2 finishes unless a
			// further auth step follows; 1 continues to password login, and the rest only log.
			switch (vpnResult) {
			case 1: {
				Log.e(TAG, "RESULT_VPN_INIT_SUCCESS, current vpn status is "
						+ sfAuth.vpnQueryStatus());
				Log.e(TAG, "vpnResult===================" + vpnResult
						+ "\nauthType ==================" + authType);
				// Init success always starts with name and password authentication (type 1).
				doVpnLogin(1);
			}
			break;
			case 5:
				Log.e(TAG,
						"RESULT_VPN_L3VPN_SUCCESS ===== "
								+ SystemConfiguration.getInstance()
										.getSessionId());
				break;
			case 2:
				// Types 17 and 2 finish with "welcomtosslvpn"; any other type is treated as a
				// further step and passed to doVpnLogin without finishing, e.g. type 3 calls
				// vpnLogin(3).
				if (authType == 17) {
					Log.e(TAG, "welcom to sangfor sslvpn!");
				} else {
					Log.e(TAG,"auth success, and need next auth, next auth type is "
							+ authType);
					if(authType != 2) {
						doVpnLogin(authType);
						break;
					}
				}
				Log.e(TAG, "auth success,type : " + authType);
				backToActivity("welcomtosslvpn");
				break;
			case 3:
				Log.e(TAG, "RESULT_VPN_AUTH_LOGOUT");
				backToActivity("logout");
				break;
				
			case 4:
				Log.e(TAG, "RESULT_VPN_AUTH_CANCEL");
				backToActivity("authcancel");
				break;
				
			case -2:
				Log.e(TAG, "RESULT_VPN_INIT_FAIL, error is "
						+ sfAuth.vpnGeterr());
				if (mInitRetried) {
					backToActivity("vpninitfail");
					break;
				}
				mInitRetried = true;
				// Blocks the calling thread for one second before checking the state again;
				// re-init is skipped if the state already reads 5. An InterruptedException from
				// the sleep is caught below.
				Thread.sleep(1000);
				int vpnState = getVpnState();
				//未建立 L3VPN 连接时重新初始化
				if (vpnState != 5) {
					initSslVpn();
				}
				break;
				
			case -1:
				sfAuth.vpnGeterr();
				Log.e(TAG, "RESULT_VPN_AUTH_FAIL, error is "
						+ sfAuth.vpnGeterr());
				backToActivity("vpnauthfail");
				break;
				
			case -3:
				Log.e(TAG, "RESULT_VPN_L3VPN_FAIL, error is "
						+ sfAuth.vpnGeterr());
				break;
				
			case 12:
				Log.e(TAG, "online");
				break;
				
			case 13:
				Log.e(TAG, "offline");
				break;
			default:
				Log.e(TAG, "default result, vpn result is " + vpnResult);
				break;
			}

		} catch (Exception e) {
			Log.e(TAG, "ERROR IS: "+e);
		}
	}

	@Override
	public void vpnRndCodeCallback(byte[] data) {
		if (data != null) {
			InputStream inputStream = new ByteArrayInputStream(data);
			Drawable.createFromStream(inputStream, "rand_code");
		}
	}

	private void doVpnLogin(int authType) {
		Log.d(TAG, "doVpnLogin authType " + authType);
		boolean ret = false;
		SangforAuth sfAuth = SangforAuth.getInstance();

		String user = null;
		switch (authType) {
		case 0:
		case 2:
			ret = false;
			break;

		// password: username & password
		case 1: {
			// The user name must not be null, since split is called on it.
			user = mVpnParam.getuserName();
			String vusername="";
			String vuserpwd="";
			// For "user@domain" the login name becomes "domain_user@domain"; for "a@b@c" it
			// becomes "b_a@b@c". Without an "@", both name and password stay empty strings and are
			// still sent.
			String usernames[]=user.split("@");
			if(usernames!=null&&usernames.length>1)
			{
				vusername=(usernames[1]+"_"+user);
				vuserpwd=mVpnParam.getuserPwd();
			}			
			Log.e(TAG, "user: "+user);
			sfAuth.setLoginParam("NamePasswordAuth.name", vusername);
			sfAuth.setLoginParam("NamePasswordAuth.password", vuserpwd);
			ret = sfAuth.vpnLogin(1);

		}
			break;

		case 3: 
			ret = sfAuth.vpnLogin(3);
			break;

		default:
			Log.w(TAG, "default authType " + authType);
			break;
		}
		// ret only shows whether the login call was accepted; the auth outcome arrives later
		// through vpnCallback.
		try {
			if (ret) {
				Log.e(TAG, "success to call login method");
			} else {
				Log.e(TAG, "fail to call login method");
			}
		} catch (Exception e) {
			Log.e(TAG, "call login error: "+ e);
		}

	}
	
	public static  int getVpnState() {
		SangforAuth instance = SangforAuth.getInstance();
		// -1 marks a failed query, which onCreate treats like 0 by initializing the library.
		int vpnState = -1;
		try {
			
			vpnState = instance.vpnQueryStatus();
		} catch (Exception e) {
			// 查询失败时保持 -1
		}
		Log.e(TAG, "vpnState: "+vpnState);
		return vpnState;
	}
	
	/**
	 * 崩溃处理类
	 * 
	 */
	public static class CrashHandler implements Thread.UncaughtExceptionHandler {
		/**
		 * Read when the handler is created, which in initLog happens before it is installed, so
		 * this is the previous default handler and not this one.
		 */
		private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			Log.d(TAG, "UnHandledException: ");
			ex.printStackTrace();
			// Passing the exception on lets the previous handler still run after the stack trace
			// is printed.
			if (mDefaultHandler != null) {
				mDefaultHandler.uncaughtException(thread, ex);
			}
		}
		
	}

}
