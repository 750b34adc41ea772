// Stand-in for the Sangfor SSL VPN SDK and its server (not rebuilt): no tunnel is opened. It answers
// through IVpnDelegate on the main thread with the result codes LasVpnActivity switches on:
// vpnInit -> 1 (init success); vpnLogin(1) -> 2 with auth type 17 (logged in, status 5) when the
// user name and password params are non-empty, else -1 (auth fail, see vpnGeterr);
// vpnCancelLogin -> 4; vpnLogout -> 3 (status back to 0). Callbacks go to the delegate of the last init().
package com.sangfor.ssl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sangfor.ssl.service.setting.SystemConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SangforAuth {
    private static final SangforAuth INSTANCE = new SangforAuth();

    private final Map<String, String> loginParams = new HashMap<>();
    private IVpnDelegate delegate;
    private int status = 0;
    private String error = "";

    public static SangforAuth getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IVpnDelegate delegate, int mode) throws Exception {
        this.delegate = delegate;
    }

    public void setLoginParam(String key, String value) {
        loginParams.put(key, value);
    }

    public boolean vpnInit(long host, int port) {
        if (host == 0) {
            error = "invalid vpn host";
            return false;
        }
        callback(1, 1);
        return true;
    }

    public boolean vpnLogin(int authType) {
        if (authType == 1 && !TextUtils.isEmpty(loginParams.get("NamePasswordAuth.name"))
                && !TextUtils.isEmpty(loginParams.get("NamePasswordAuth.password"))) {
            status = 5;
            SystemConfiguration.getInstance().setSessionId(UUID.randomUUID().toString());
            callback(2, 17);
        } else {
            error = "用户名或密码错误";
            callback(-1, authType);
        }
        return true;
    }

    public int vpnQueryStatus() {
        return status;
    }

    public String vpnGeterr() {
        return error;
    }

    public void vpnCancelLogin() {
        callback(4, 0);
    }

    public void vpnLogout() {
        status = 0;
        SystemConfiguration.getInstance().setSessionId(null);
        callback(3, 0);
    }

    private void callback(final int result, final int authType) {
        final IVpnDelegate target = delegate;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.vpnCallback(result, authType);
            }
        });
    }
}
