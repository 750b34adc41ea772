package org.sytavik.wbpalmstar.widgetone.uex11457435.scholar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.AnnotationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyInfoActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.FenSiActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48-51: a scholar's page, claiming a scholar identity, private messages, the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class ScholarJobsTest {

    @Before
    public void reset() {
        Host.backend().reset();
    }

    /** Job 51: Mine → 消息 shows notices, private messages and my news comments; a comment is deleted. */
    @Test
    public void messagesScreen() throws Exception {
        login("u1001");
        Activity main = open(MainActivity.class, new Intent().putExtra("pos", 5));
        main.findViewById(R.id.isv_news_mine).performClick();
        Activity info = next(main, MyInfoActivity.class);
        until(() -> shown(info, "赞了你的动态") != null && shown(info, "发给王五的私信") != null
                && shown(info, "量子通信的进展很快。") != null);
        assertNotNull(shown(info, "回复了你的动态"));
        assertNotNull(shown(info, "发给我的私信"));
        assertNull(shown(info, "经典论文，值得精读。"));
        // delete my comment, after confirming
        ((View) shown(info, "量子通信的进展很快。").getParent().getParent()).findViewById(R.id.iv_deleted_dy).performClick();
        confirm();
        until(() -> shown(info, "量子通信的进展很快。") == null);
        assertEquals("1", State.s(Host.state().rows("paperComments").get(0), "del"));
    }

    /** Job 48: another scholar's page (as an expert card opens it): header, counts, tabs; follow undone. */
    @Test
    public void scholarPage() throws Exception {
        login("u1001");
        ScholarActivity page = open(ScholarActivity.class, new Intent().putExtra("uuid", "u1002").putExtra("entityID", "bd2002"));
        until(() -> shown(page, "清华大学") != null && shown(page, "深度学习") != null && shown(page, "1520") != null);
        assertNotNull(shown(page, "李四"));
        assertNotNull(shown(page, "人工智能"));
        assertEquals("1 1 1", text(page, R.id.tv_dongdai) + " " + text(page, R.id.tv_fensi) + " " + text(page, R.id.tv_attent));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_letter_scholar).getVisibility());
        TextView follow = page.findViewById(R.id.tv_attention);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        until(() -> follow.getText().toString().equals("关注"));
        assertEquals("操作成功", toast());
        assertNull(Host.state().find("follows", "target", "u1002"));
        follow.performClick();
        until(() -> follow.getText().toString().equals("已关注"));
        assertEquals("u1001", State.s(Host.state().find("follows", "target", "u1002"), "user"));
        page.findViewById(R.id.ll_fensi).performClick();
        assertEquals("u1002", next(page, FenSiActivity.class).getIntent().getStringExtra("uuid"));
    }

    /** Job 48: my own page from Mine → 学者: no letter or follow button; an empty introduction is written. */
    @Test
    public void ownPageIntroduction() throws Exception {
        Host.state().user("u1002").addProperty("introduce", "");
        login("u1002");
        Activity main = open(MainActivity.class, new Intent().putExtra("pos", 5));
        main.findViewById(R.id.rl_scholar_mine).performClick();
        ScholarActivity page = next(main, ScholarActivity.class);
        until(() -> shown(page, "编辑") != null && shown(page, "深度学习") != null);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_letter_scholar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_attention).getVisibility());
        page.findViewById(R.id.ll_edit).performClick();
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        AnnotationActivity annotation = open(AnnotationActivity.class, edit);
        ((EditText) annotation.findViewById(R.id.et_annotation)).setText("深度学习与药物发现");
        annotation.getmTextView_enter().performClick();
        until(annotation::isFinishing);
        assertEquals("深度学习与药物发现", State.s(Host.state().user("u1002"), "introduce"));
        shadowOf(page).receiveResult(edit, shadowOf(annotation).getResultCode(), shadowOf(annotation).getResultIntent());
        until(() -> shown(page, "深度学习与药物发现") != null);
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signed in as a seed user, as the log-in job leaves it. */
    private static void login(String uuid) {
        JsonObject u = Host.state().user(uuid);
        SPUtils.put(app(), "uuid", uuid);
        SPUtils.put(app(), "email", State.s(u, "email"));
        SPUtils.put(app(), "loginInfo", u.toString());
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        }, 8000);
    }

    /** The shown TextView whose text is exactly text, or null. */
    private static TextView shown(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the positive button of the dialog on screen. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
