package org.sytavik.wbpalmstar.widgetone.uex11457435.plugin;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltavo.EUExLasVpnLogin;
import com.teltavo.LasVpnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.sytavik.wbpalmstar.engine.EBrowserView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The VPN plug-in as its host, the hybrid engine, drives it. The test does the engine's
 * part: it hosts the plug-in in an activity, starts the screen that the plug-in asks for, and hands
 * that screen's result back to the plug-in. The README shows the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnPluginTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final EBrowserView page = new EBrowserView(host);
    private final EUExLasVpnLogin plugin = new EUExLasVpnLogin(host, page);

    /** Runs the screen that the plug-in started and returns the JavaScript that it called back. */
    private String runVpnScreen() {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        LasVpnActivity vpn = Robolectric.buildActivity(LasVpnActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        plugin.onActivityResult(started.requestCode, shadowOf(vpn).getResultCode(), shadowOf(vpn).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void logoutCancelLoginAndTheWebView() throws Exception {
        plugin.logoutVpn(new String[0]);
        assertEquals("javascript:if(uexLasVpnLogin.cbLogoutVpn){uexLasVpnLogin.cbLogoutVpn('{\"result\":\"logout\"}');}", runVpnScreen());
        plugin.cancelLoginVpn(new String[0]);
        assertEquals("javascript:if(uexLasVpnLogin.cbCancelLoginVpn){uexLasVpnLogin.cbCancelLoginVpn('{\"result\":\"authcancel\"}');}", runVpnScreen());
        // the password is the one the page gives: none given, no login
        plugin.loginVpn(new String[]{"{\"url\":\"127.0.0.1\",\"port\":443,\"userName\":\"reader@lib\",\"userPwd\":\"\"}"});
        assertEquals("javascript:if(uexLasVpnLogin.cbLoginVpn){uexLasVpnLogin.cbLoginVpn('{\"result\":\"vpnauthfail\"}');}", runVpnScreen());
        plugin.loginVpn(new String[]{"{\"url\":\"127.0.0.1\",\"port\":443,\"userName\":\"reader@lib\",\"userPwd\":\"x\"}"});
        assertEquals("javascript:if(uexLasVpnLogin.cbLoginVpn){uexLasVpnLogin.cbLoginVpn('{\"result\":\"welcomtosslvpn\"}');}", runVpnScreen());

        plugin.addWebView(new String[]{"{\"top\":40,\"openUrl\":\"http://library.example/paper/1\",\"ziyuanTitle\":\"论文\"}"});
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = host.findViewById(R.id.plugin_uexlasvpnlogin_papertitle);
        assertEquals("论文", title.getText().toString());
        // a file link with no name in its path: the name comes from the reply's headers, else a random one
        Host.backend();
        WebView web = host.findViewById(R.id.plugin_uexlasvpnlogin_laswebview);
        shadowOf(web).getDownloadListener().onDownloadStart("http://library.example/paper/", "", "", "application/pdf", 0);
        Host.idleUntil(() -> shadowOf(page).getLastLoadedUrl().contains("cbOnDownloadCallback"), 10000);
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(".*\"filename\":\"[0-9a-f-]+\\.tmp\\.pdf\".*"));
        plugin.getWebinfo(new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:if(uexLasVpnLogin.cbGetWebinfo){uexLasVpnLogin.cbGetWebinfo('yes');}", shadowOf(page).getLastLoadedUrl());
        plugin.removeWebView(new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.findViewById(R.id.plugin_uexlasvpnlogin_papertitle));
        plugin.getWebinfo(new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:if(uexLasVpnLogin.cbGetWebinfo){uexLasVpnLogin.cbGetWebinfo('no');}", shadowOf(page).getLastLoadedUrl());
    }
}
