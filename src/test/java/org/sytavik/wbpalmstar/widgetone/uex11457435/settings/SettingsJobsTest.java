/*
 * Drives the settings jobs under Robolectric against the local backend. Each test starts from a
 * reset backend and a stored uuid and email, so the app behaves as signed in. Screens are reached
 * either by clicking a row on the Mine tab of MainActivity or by building them directly. Results
 * are checked three ways: the next started intent, the latest toast, and the rows the backend
 * recorded. The push tests send the notification-opened broadcast to the app's own package and
 * read the activity its receiver starts, which depends on the payload type and on whether a uuid
 * is stored.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.FeedbackActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.LanguageSetdActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AboutActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SpashActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Language, feedback, about, and a tapped push notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Host.backend() starts the shared server on first use, routes the app's HTTP through it
        // and, for a new application, cancels calls left over from the last test; reset() then
        // runs on that instance before any session data is written.
        Host.backend().reset();
        // A non-empty uuid is what the push routing treats as logged in;
        // pushTapRoutesByTypeAndLogin clears it later to reach the logged-out branch.
        SPUtils.put(app, "uuid", "u1001");
        SPUtils.put(app, "email", "zhang@library.example");
        // Granted before any screen is built, so a screen that checks this permission finds it
        // held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the Mine tab of the main screen, taps a row and creates the screen it starts. */
    private <T extends Activity> T fromMine(int row, Class<T> screen) throws Exception {
        // Extra pos 5 opens the main screen on the tab holding the Mine rows; setup() takes the
        // activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("pos", 5)).setup().get();
        // The rows may exist only after posted work runs, so the looper is idled until the row
        // appears, for up to 5 s.
        Host.idleUntil(() -> main.findViewById(row) != null, 5000);
        // A zero height means the row was never laid out; failing here is clearer than a click
        // that reaches nothing.
        assertTrue(main.findViewById(row).getHeight() > 0);
        main.findViewById(row).performClick();
        // Click handlers may post the start, so the looper is flushed before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent; it is kept and reused so the new screen gets
        // the same extras the app sent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String title(BaseActivity screen) {
        return screen.getmTextView_title().getText().toString();
    }

    @Test
    public void languageIsSavedAndLaterScreensUseIt() throws Exception {
        LanguageSetdActivity setting = fromMine(R.id.isv_setting_mine, LanguageSetdActivity.class);
        // Choosing this option stores the locale code "ar" and restarts MainActivity with
        // CLEAR_TASK, both checked below.
        setting.findViewById(R.id.rb_language_alb).performClick();
        assertEquals("ar", SPUtils.get(app, "language", ""));
        Intent restart = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masked because the intent may carry other flags next to CLEAR_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Built after the change while the config qualifier is still zh-rCN, so an Arabic title
        // shows the app applies the stored language itself, not the device locale.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("حول", title(about));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = fromMine(R.id.isv_message_mine, FeedbackActivity.class);
        EditText advice = feedback.findViewById(R.id.et_content_feedback);
        assertEquals("zhang@library.example", ((EditText) feedback.findViewById(R.id.et_email_feedback)).getText().toString());
        advice.setText("希望增加专利检索");
        feedback.findViewById(R.id.bt_commit_feedback).performClick();
        Host.idleUntil(() -> "提交成功，我们继续努力".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // On success the content field is emptied, and the text arrives in the backend's
        // suggestions rows for user u1001.
        assertEquals("", advice.getText().toString());
        assertEquals("希望增加专利检索", Host.state().where("suggestions", "user", "u1001").get(0).get("advice").getAsString());
    }

    @Test
    public void feedbackWithEmptyAdviceSendsNothing() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content_feedback)).setText("   ");
        feedback.findViewById(R.id.bt_commit_feedback).performClick();
        // With a condition that is already true and a zero timeout, this idles the looper once,
        // flushing the click's posted work.
        Host.idleUntil(() -> true, 0);
        assertEquals("问题或邮箱不能为空", ShadowToast.getTextOfLatestToast());
        // Gives any request that did go out time to reach the backend before checking that no
        // suggestion row exists.
        Thread.sleep(200);
        assertTrue(Host.state().live("suggestions").isEmpty());
    }

    @Test
    public void feedbackCallButtonOpensTheDialler() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.bt_call_feedback).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in; nothing is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
    }

    @Test
    public void aboutOpensFromMine() throws Exception {
        AboutActivity about = fromMine(R.id.isv_about_mine, AboutActivity.class);
        // With no language stored, the zh-rCN qualifier decides the title, unlike the Arabic one
        // after the language change.
        assertEquals("关于我们", title(about));
    }

    /** Plays the push service: the broadcast it sends when the user taps a notification. */
    private Intent tapNotification(String payload) {
        // Category and package are both the app's own package, so only the app's receivers get the
        // broadcast.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, payload));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Read from the application's shadow because the receiver starts activities from the
        // application context, not from an activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushTapOpensTheReport() {
        Intent open = tapNotification("{\"type\":\"2\",\"id\":\"7\"}");
        assertEquals(StateDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("id"));
        assertTrue(open.getBooleanExtra("isreport", false));
    }

    @Test
    public void pushTapRoutesByTypeAndLogin() {
        Intent news = tapNotification("{\"type\":\"1\",\"id\":\"3\"}");
        // The default true makes this fail if a type 1 payload leaves the extra out, not only if
        // it sets it true.
        assertFalse(news.getBooleanExtra("isreport", true));
        Intent tilu = tapNotification("{\"type\":\"5\",\"id\":\"2\"}");
        assertEquals(SubjectDetailActivity.class.getName(), tilu.getComponent().getClassName());
        // This screen takes its id under the upper-case key "ID", unlike the report screen's "id".
        assertEquals("2", tilu.getStringExtra("ID"));
        Intent broken = tapNotification("not json");
        // A payload that is not JSON falls back to the splash screen instead of a detail screen.
        assertEquals(SpashActivity.class.getName(), broken.getComponent().getClassName());
        SPUtils.put(app, "uuid", "");
        Intent loggedOut = tapNotification("{\"type\":\"2\",\"id\":\"7\"}");
        assertEquals(SpashActivity.class.getName(), loggedOut.getComponent().getClassName());
        // Logged out, the payload reaches the splash screen unchanged under the same extra key.
        assertEquals("{\"type\":\"2\",\"id\":\"7\"}", loggedOut.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }
}
