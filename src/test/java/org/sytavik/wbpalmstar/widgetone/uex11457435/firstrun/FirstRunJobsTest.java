/*
 * Drives the app's first-run flows under Robolectric: the launcher's routing, the guide pager, the
 * ad screen, login through the web page, logout, and the update check. Each test sets routing
 * flags through SPUtils with put, moves time forward by idling the main looper, and reads which
 * screen opened from the application's queue of started intents through started(). Anything that
 * issues an HTTP call must be followed by replies() before asserting, so the response callback has
 * run. launch() chains creating the splash, replies() and the two-second timer, and returns the
 * next intent.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.firstrun;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AdActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.GuideActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.LoginActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ReportWebActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SpashActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide, the splash and its ad, log in, log out, the update check. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobsTest {

    /**
     * The application whose preferences and started-activity queue every helper reads;
     * getNextStartedActivity consumes intents in order, so each started() call takes the next one
     * or null.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, since tests change Host.state() (marking ads deleted, raising
        // the app version) and later tests expect the data they seed from.
        Host.backend().reset();
    }

    /** The first launch shows the three-page guide; dragging past the last page opens login. */
    @Test
    public void guideOnFirstLaunchLeadsToLogin() throws Exception {
        // No flags are set here, so sp("showguide") is the default "" and the splash routes to the
        // guide.
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Two drags move the pager from page 0 to page 2; started() being null then shows that
        // reaching the last page alone opens nothing, and only the third drag, past the end,
        // starts login.
        drag(pager);
        drag(pager);
        assertEquals(2, pager.getCurrentItem());
        assertNull(started());
        drag(pager);
        assertStarted(LoginActivity.class, started());
        // The guide leaves both flags at "1", which is the state the next tests preset to skip the
        // guide and allow the ad.
        assertEquals("1", sp("showguide"));
        assertEquals("1", sp("guidead"));
        assertTrue(guide.isFinishing());
    }

    /** After the guide, a launch caches the server's ad as `ad`, shows it, then goes on to login. */
    @Test
    public void splashCachesAndShowsTheAd() throws Exception {
        put("showguide", "1");
        put("guidead", "1");
        Intent next = launch();
        assertStarted(AdActivity.class, next);
        JsonObject ad = Host.state().rows("ads").get(0);
        // The cached value is the ad response text, checked by its start and by holding the first
        // ad row's picture.
        assertTrue(sp("ad").startsWith("{response:[{"));
        assertTrue(sp("ad").contains(ad.get("silderPic").getAsString()));
        Robolectric.buildActivity(AdActivity.class, next).setup();
        // Showing the ad sets guidead back to "0", so a later launch goes past the ad, as
        // splashRoutesByGuideAdAndUuid relies on.
        assertEquals("0", sp("guidead"));
        // Three seconds cover the ad screen's timer, after which it starts login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarted(LoginActivity.class, started());
    }

    /** Tapping the ad opens its page (its timer then starts nothing more); leaving the page goes on to login. */
    @Test
    public void tappingTheAdOpensItsPage() throws Exception {
        put("showguide", "1");
        put("guidead", "1");
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, launch()).setup().get();
        // The tap comes before the timer fires; the null started() after idling three seconds
        // shows the timer starts no second screen.
        ad.findViewById(R.id.image_ad).performClick();
        Intent page = started();
        assertStarted(ReportWebActivity.class, page);
        assertEquals(Host.state().rows("ads").get(0).get("silderUrl").getAsString(), page.getStringExtra("url"));
        assertEquals("广告", page.getStringExtra("title"));
        // The page gets isad "1", and leaving it through linearlayout_base then leads to login
        // instead of back to the ad.
        assertEquals("1", page.getStringExtra("isad"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started());
        Robolectric.buildActivity(ReportWebActivity.class, page).setup().get().findViewById(R.id.linearlayout_base).performClick();
        assertStarted(LoginActivity.class, started());
    }

    /** Pressing back during the ad's three seconds leaves it: nothing opens afterwards. */
    @Test
    public void backOnTheAdOpensNothing() throws Exception {
        put("showguide", "1");
        put("guidead", "1");
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, launch()).setup();
        // Back is pressed and the activity torn down before its timer is due; idling the full
        // three seconds afterwards checks that the pending timer opens nothing.
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started());
    }

    /** The splash's other routes: the ad only once and only when new; main with a uuid; no ad on the server. */
    @Test
    public void splashRoutesByGuideAdAndUuid() throws Exception {
        put("showguide", "1");
        put("guidead", "0");
        // With guidead "0" the ad was already shown, so the splash goes straight to login.
        assertStarted(LoginActivity.class, launch());
        put("guidead", "1");
        put("uuid", "u1001");
        // A stored uuid sends the launch to main even though guidead is "1" again.
        assertStarted(MainActivity.class, launch());
        for (JsonObject ad : Host.state().rows("ads")) {
            // Setting del to 1 on every ad row leaves the server with no ad to return.
            ad.addProperty("del", 1);
        }
        put("ad", "");
        put("uuid", "");
        assertStarted(LoginActivity.class, launch());
        // With no ad returned, the cleared cache stays empty.
        assertEquals("", sp("ad"));
    }

    /** The web page's redirect to loginOauth saves the session and opens main on its home tab. */
    @Test
    public void loginThroughTheWebPageOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView web = (WebView) login.findViewById(R.id.webview);
        // The login page is fetched over HTTP and the first link whose URL ends in code=zhang is
        // taken as the sign-in redirect.
        Matcher link = Pattern.compile("href=\"([^\"]+code=zhang)\"").matcher(fetch(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        // True means the app handles this loginOauth URL itself instead of letting the web view
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        // Handling the redirect issues a server call; its callback is what saves the session and
        // starts main.
        replies();
        Intent next = started();
        assertStarted(MainActivity.class, next);
        assertEquals("u1001", sp("uuid"));
        assertEquals("zhang@inst.example", sp("email"));
        // The session saves entityId, here as an empty string.
        assertEquals("", sp("entityId"));
        assertTrue(sp("loginInfo").contains("\"realName\":\"张三\""));
        assertTrue(login.isFinishing());

        // Main is built from the very intent login started, so it opens as the saved session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_search, R.id.tab_subscription, R.id.tab_circle, R.id.tab_mine};
        for (int tab : tabs) {
            assertTrue(main.findViewById(tab).isShown());
        }
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // The home lists are filled by further server calls made while main starts.
        replies();
        ListView news = (ListView) main.findViewById(R.id.listview_donttai);
        assertEquals(5, news.getAdapter().getCount());
        // getView with a null convertView has the adapter build row 0 fresh, so its title can be
        // read without laying out the list.
        assertEquals("我国科学家在量子通信领域取得新进展", text(news.getAdapter().getView(0, null, news), R.id.tv_home_state_title1));
        ListView tilus = (ListView) main.findViewById(R.id.listview_tilu);
        assertEquals(2, tilus.getAdapter().getCount());
        assertEquals("深度学习", text(tilus.getAdapter().getView(0, null, tilus), R.id.textview_subjecttitle));
        // The three experts are split 2 and 1 across the rows ll_one and ll_two.
        LinearLayout experts = (LinearLayout) main.findViewById(R.id.ll_one);
        assertEquals(2, experts.getChildCount());
        assertEquals("李四", text(experts.getChildAt(0), R.id.textView_face4));
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.ll_two)).getChildCount());
    }

    /** Sign-in refuses an unknown or empty code; pages other than loginOauth stay in the web view. */
    @Test
    public void signInRefusesUnknownCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView web = (WebView) login.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The page loaded first is not a loginOauth URL, so the client returns false and the web
        // view keeps it.
        assertFalse(client.shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl()));
        // Both codes are intercepted, yet after each reply no screen starts, uuid stays empty and
        // login stays open.
        for (String code : new String[]{"nobody", ""}) {
            assertTrue(client.shouldOverrideUrlLoading(web, "http://portal.example/knowledgePush/loginOauth.htm?code=" + code));
            replies();
        }
        assertNull(started());
        assertEquals("", sp("uuid"));
        assertFalse(login.isFinishing());
    }

    /** Mine → 退出 clears only uuid and shows login. */
    @Test
    public void logoutClearsUuidAndShowsLogin() throws Exception {
        // A logged-in session is written directly instead of going through login.
        put("uuid", "u1001");
        put("email", "zhang@inst.example");
        put("loginInfo", Host.state().user("u1001").toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab loads its header from the server before its exit button is used.
        main.findViewById(R.id.tab_mine).performClick();
        replies();
        main.findViewById(R.id.tv_exit_mine).performClick();
        // Logout clears uuid while email is kept.
        assertEquals("", sp("uuid"));
        assertEquals("zhang@inst.example", sp("email"));
        assertStarted(LoginActivity.class, started());
        assertTrue(main.isFinishing());
    }

    /** A newer server version offers 升级 on the home tab. */
    @Test
    public void newerVersionOffersUpgrade() throws Exception {
        // Raises the server's version to 2, above the app's 1 checked in sameVersionOffersNothing,
        // which makes main offer the upgrade.
        Host.state().root.getAsJsonObject("app").addProperty("version", 2);
        put("uuid", "u1001");
        Robolectric.buildActivity(MainActivity.class).setup();
        replies();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("升级", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The message is read from the dialog's decor view through the platform id
        // android.R.id.message.
        assertEquals("修复了若干问题", text(dialog.getWindow().getDecorView(), android.R.id.message));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage
        // Clearing the queue means started() afterwards sees only what the upgrade click starts.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(Environment.getExternalStorageDirectory(), "中国科讯.apk");
        // Waits, with a bound of 10000, until a newer dialog has replaced the upgrade dialog and
        // is no longer showing.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog && !ShadowDialog.getLatestDialog().isShowing(), 10000);
        // ISO-8859-1 maps each byte to one char, so the file can be checked for the "PK" that
        // begins a zip archive, which an APK is.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").startsWith("PK")); // the update file, written
        assertNull(started()); // the app's package check refuses it: no installer opens
    }

    /** The same version as the app's offers nothing. */
    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Guards the precondition: the server's version equals the app's, so no upgrade should be
        // offered.
        assertEquals(1, Host.state().root.getAsJsonObject("app").get("version").getAsInt());
        put("uuid", "u1001");
        Robolectric.buildActivity(MainActivity.class).setup();
        replies();
        // A null latest dialog means no dialog was created at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Creates the launcher, lets its ad request return, then its 2 s timer fire; returns the screen it starts. */
    private Intent launch() throws Exception {
        // With no intent, the splash starts as the launcher would.
        Robolectric.buildActivity(SpashActivity.class).setup();
        replies();
        // Two seconds covers the splash's timer, which starts the next screen; the result is null
        // if none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started();
    }

    /** Idles the main looper until every server call has returned and its callback has run. */
    private static void replies() throws Exception {
        // The dispatcher of OkHttpUtils' shared client; running plus queued calls reaching 0 means
        // no request is still in flight.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Host.idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0, 10000);
        // Callbacks of finished calls are posted to the main looper, so it is idled once more to
        // run them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging the pager from right to left. */
    private static void drag(View pager) {
        // Presses 10 px from the right edge, then makes ten moves of width/12 each, 10 ms apart,
        // and lifts at x = 10; for a 1200 px pager the moves end at 1190 - 10·100 = 190, a drag
        // long and fast enough to turn the page.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    pager.getWidth() - 10 - i * pager.getWidth() / 12f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        // One second lets the pager settle on its new page before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        // A null intent is compared as null, so a missing screen fails the assertion with the
        // expected name instead of throwing.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String fetch(String url) throws Exception {
        // The "\\A" delimiter matches only the start of input, so next() returns the whole body as
        // one token; both resources close on exit.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private void put(String key, String value) {
        SPUtils.put(app, key, value);
    }

    private String sp(String key) {
        // Missing keys read as "", so tests compare against "" for cleared values; the cast
        // assumes a String was stored under the key.
        return (String) SPUtils.get(app, key, "");
    }
}
