/*
 * Drives the scholar screens under Robolectric against the backend that Host exposes. Each test
 * signs a user in, builds a screen, taps views and waits for asynchronous answers, then checks
 * both the views and the rows read back through Host.state(). Robolectric does not launch the
 * screens the app starts. started() pulls the next started intent, and next() builds that activity
 * from it, so each hop between screens is explicit. Results that a screen expects from one it
 * started for a result are handed back by hand with receiveResult. Every wait goes through
 * until(), which advances the main looper in 20 ms steps.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.scholar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BaiduInfoBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyInfoActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.FenSiActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ResearchDirActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarLoginActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SelectScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SixinActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scholar's page, claiming a scholar identity, private messages, the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class ScholarJobsTest {

    @Before
    public void reset() {
        // The data is reset before each test because the tests change follow, message, comment and
        // user rows that other tests count or look up.
        Host.backend().reset();
    }

    /** Mine → 消息 shows notices, private messages and my news comments; a comment is deleted. */
    @Test
    public void messagesScreen() throws Exception {
        Host.signIn("u1001");
        Activity main = open(MainActivity.class, new Intent().putExtra("pos", 5));
        click(main.findViewById(R.id.isv_news_mine));
        Activity info = next(MyInfoActivity.class);
        // The three texts come from separate lists, so all of them are awaited before the absence
        // check below. Checked earlier, that absence could pass only because nothing had loaded
        // yet.
        until(() -> shown(info, "赞了你的动态") != null && shown(info, "发给王五的私信") != null
                && shown(info, "低成本的制备方法很实用。") != null);
        assertNotNull(shown(info, "回复了你的动态"));
        assertNotNull(shown(info, "发给我的私信"));
        // This comment text must not be listed; the check means something only because the wait
        // above already saw the lists filled.
        assertNull(shown(info, "经典论文，值得精读。"));
        // delete my comment, after confirming
        click(((View) shown(info, "低成本的制备方法很实用。").getParent().getParent()).findViewById(R.id.iv_deleted_dy));
        // Deleting asks first, and nothing is removed until the dialog's positive button is
        // pressed.
        confirm();
        until(() -> shown(info, "低成本的制备方法很实用。") == null);
        // The comment row is still in the backend with del set to "1", so it is looked up by id
        // 4801 and its flag is checked.
        assertTrue(Host.state().rows("paperComments").stream()
                .anyMatch(c -> State.s(c, "id").equals("4801") && State.s(c, "del").equals("1")));
        // a notice's author opens their scholar page
        click(((View) shown(info, "赞了你的动态").getParent()).findViewById(R.id.tv_name_notice));
        Intent scholar = started();
        assertEquals(ScholarActivity.class.getName(), scholar.getComponent().getClassName());
        // Joining both extras into one string lets a single assertion report both values on
        // failure.
        assertEquals("u1002 bd2002", scholar.getStringExtra("uuid") + " " + scholar.getStringExtra("entityID"));
    }

    /** Another scholar's page (as an expert card opens it): header, counts, tabs; follow undone. */
    @Test
    public void scholarPage() throws Exception {
        Host.signIn("u1001");
        ScholarActivity page = open(ScholarActivity.class, new Intent().putExtra("uuid", "u1002").putExtra("entityID", "bd2002"));
        // the header, the two tabs and the counts come with separate answers
        until(() -> shown(page, "清华大学") != null && shown(page, "深度学习") != null && shown(page, "1520") != null
                && text(page, R.id.tv_attent).length() > 0);
        // These header texts are read only after the wait above has seen every part of the page
        // arrive.
        assertNotNull(shown(page, "李四"));
        assertNotNull(shown(page, "人工智能"));
        State s = Host.state();
        // The page's three counts must equal the backend's rows: dynamics posted by u1002, follows
        // targeting u1002 (fans) and follows made by u1002. Joined with spaces, counts of 3, 2 and
        // 1 would compare as "3 2 1".
        assertEquals(s.where("dynamics", "user", "u1002").size() + " " + s.where("follows", "target", "u1002").size() + " "
                + s.where("follows", "user", "u1002").size(),
                text(page, R.id.tv_dongdai) + " " + text(page, R.id.tv_fensi) + " " + text(page, R.id.tv_attent));
        // On another scholar's page the letter row is visible; ownPageIntroduction checks the
        // opposite case.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_letter_scholar).getVisibility());
        TextView follow = page.findViewById(R.id.tv_attention);
        // u1001 already follows u1002 in the reset data, so the first tap unfollows.
        assertEquals("已关注", follow.getText().toString());
        click(follow);
        until(() -> follow.getText().toString().equals("关注"));
        assertEquals("操作成功", toast());
        // Unfollowing removes the follow row, so find returns null.
        assertNull(Host.state().find("follows", "target", "u1002"));
        click(follow);
        until(() -> follow.getText().toString().equals("已关注"));
        // The second tap recreates the row with u1001 as its user.
        assertEquals("u1001", State.s(Host.state().find("follows", "target", "u1002"), "user"));
        // The fans count opens FenSiActivity for the page's user; class name and uuid are checked
        // together.
        click(page.findViewById(R.id.ll_fensi));
        Intent fans = started();
        assertEquals(FenSiActivity.class.getName() + " u1002", fans.getComponent().getClassName() + " " + fans.getStringExtra("uuid"));
    }

    /** My own page from Mine → 学者: no letter or follow button; an empty introduction is written. */
    @Test
    public void ownPageIntroduction() throws Exception {
        // The introduction is blanked before sign-in, so the edit flow starts from an empty text.
        Host.state().user("u1002").addProperty("introduce", "");
        Host.signIn("u1002");
        Activity main = open(MainActivity.class, new Intent().putExtra("pos", 5));
        click(main.findViewById(R.id.rl_scholar_mine));
        // For u1002, who has a scholar identity, the tap opens ScholarActivity directly;
        // claimScholar shows the other path.
        ScholarActivity page = next(ScholarActivity.class);
        // the edit button, the research tabs and the profile (with the follow button) come with separate answers
        until(() -> page.findViewById(R.id.ll_edit).getVisibility() == View.VISIBLE && shown(page, "深度学习") != null
                && text(page, R.id.tv_name_mine).length() > 0);
        // On one's own page the letter row is INVISIBLE and the follow button GONE; the assertions
        // pin these exact values.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.rl_letter_scholar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_attention).getVisibility());
        click(page.findViewById(R.id.ll_edit));
        // The edit screen is started for a result, so its intent comes from the for-result queue,
        // and its result is returned by hand below.
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        AnnotationActivity annotation = open(AnnotationActivity.class, edit);
        ((EditText) annotation.findViewById(R.id.et_annotation)).setText("深度学习与药物发现");
        click(annotation.getmTextView_enter());
        // The backend's introduce field is read only after the edit screen has finished.
        until(annotation::isFinishing);
        assertEquals("深度学习与药物发现", State.s(Host.state().user("u1002"), "introduce"));
        // Robolectric does not deliver the edit screen's result to the page, so it is passed in
        // here; only then does the page show the new text.
        shadowOf(page).receiveResult(edit, shadowOf(annotation).getResultCode(), shadowOf(annotation).getResultIntent());
        until(() -> shown(page, "深度学习与药物发现") != null);
    }

    /** A private letter from another scholar's page; an empty one is not sent; the receiver reads it. */
    @Test
    public void privateLetter() throws Exception {
        Host.signIn("u1001");
        // entityID is given as empty, and the page still loads the name and title for u1003.
        ScholarActivity page = open(ScholarActivity.class, new Intent().putExtra("uuid", "u1003").putExtra("entityID", ""));
        // the letter takes the name from the user-info answer, which also titles the page
        until(() -> shown(page, "王五") != null && text(page, R.id.tv_zhuanjianame).equals("王五的学者主页"));
        click(page.findViewById(R.id.rl_letter_scholar));
        SixinActivity sixin = next(SixinActivity.class);
        assertEquals("To 王五", text(sixin, R.id.tv_sixin));
        assertEquals("发送", text(sixin, R.id.bt_commit_sixin));
        // This press comes before any text is set, so the message found below can only come from
        // the second press.
        click(sixin.findViewById(R.id.bt_commit_sixin));
        ((EditText) sixin.findViewById(R.id.et_content_sixin)).setText("王老师好，想请教石墨烯的制备。");
        click(sixin.findViewById(R.id.bt_commit_sixin));
        until(sixin::isFinishing);
        assertEquals("发送成功", toast());
        assertEquals(3, Host.state().live("messages").size());
        JsonObject sent = Host.state().find("messages", "commentContent", "王老师好，想请教石墨烯的制备。");
        // The sender is the signed-in user and the receiver is the page's user.
        assertEquals("u1001 u1003", State.s(sent, "sender") + " " + State.s(sent, "receiver"));

        // Signing in as the receiver and building MyInfoActivity directly shows the same letter on
        // the other side.
        Host.signIn("u1003");
        MyInfoActivity info = open(MyInfoActivity.class, new Intent());
        until(() -> shown(info, "王老师好，想请教石墨烯的制备。") != null);
        // In a letter row the name and label views sit in the text's direct parent.
        View row = (View) shown(info, "王老师好，想请教石墨烯的制备。").getParent();
        assertEquals("张三 发给我的私信", text(row, R.id.tv_name_letter) + " " + text(row, R.id.tv_include_letter));
    }

    /** Mine → 学者 without a scholar identity: domain, search, choice; my own page opens. */
    @Test
    public void claimScholar() throws Exception {
        // u1004 has no scholar identity, so 学者 leads first to choosing a research direction.
        Host.signIn("u1004");
        Activity main = open(MainActivity.class, new Intent().putExtra("pos", 5));
        // The main screen stores the real name in preferences, and the scholar form below shows
        // that same name in edit_name.
        until(() -> "赵六".equals(SPUtils.get(main, "realName", "")));
        click(main.findViewById(R.id.rl_scholar_mine));
        ResearchDirActivity dir = next(ResearchDirActivity.class);
        // Confirming before any subject is picked is refused with a toast.
        click(dir.findViewById(R.id.text_confirm));
        assertEquals("请选择一级学科", toast());
        // Picking the first-level subject loads its second level, which is awaited before it is
        // tapped.
        until(() -> shown(dir, "生命科学") != null);
        click(shown(dir, "生命科学"));
        until(() -> shown(dir, "病毒学") != null);
        click(shown(dir, "病毒学"));
        click(dir.findViewById(R.id.text_confirm));
        ScholarLoginActivity login = next(ScholarLoginActivity.class);
        // Confirming writes the chosen domain onto the user as domainId 1402 before the form
        // opens.
        assertEquals("1402", State.s(Host.state().user("u1004"), "domainId"));
        assertEquals("赵六", text(login, R.id.edit_name));
        assertEquals("中国科学院武汉病毒研究所", text(login, R.id.edit_company));
        click(login.findViewById(R.id.text_confirm));
        // The form asks for confirmation before it searches.
        confirm();
        SelectScholarActivity select = next(SelectScholarActivity.class);
        // Pressing enter with no candidate chosen is refused with a toast.
        click(select.getmTextView_enter());
        assertEquals("请确认你的身份", toast());
        until(() -> shown(select, "中国科学院武汉病毒研究所") != null);
        // A candidate from another unit must not be listed.
        assertNull(shown(select, "武汉大学"));
        // A candidate is chosen by tapping the parent of its unit text.
        click(((View) shown(select, "中国科学院武汉病毒研究所").getParent()));
        click(select.getmTextView_enter());
        Intent own = started();
        // Choosing a candidate stores the entity id in preferences and on the user, together with
        // the unit, and opens the user's own page with both ids.
        assertEquals("bd1004", SPUtils.get(select, "entityId", ""));
        assertEquals(ScholarActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("u1004 bd1004", own.getStringExtra("uuid") + " " + own.getStringExtra("entityID"));
        JsonObject u = Host.state().user("u1004");
        assertEquals("bd1004 中国科学院武汉病毒研究所", State.s(u, "entityId") + " " + State.s(u, "baiduInst"));
        // Building that page shows the chosen subject and a count the backend holds for bd1004.
        ScholarActivity mine = open(ScholarActivity.class, own);
        until(() -> shown(mine, "病毒学") != null && shown(mine, "860") != null);
    }

    /** The scholar form checks the unit, finds no one elsewhere, and uploads a photo from the gallery. */
    @Test
    public void scholarFormWithPhoto() throws Exception {
        Host.signIn("u1004");
        // The real name goes into preferences directly because this test skips the main screen
        // that stores it.
        SPUtils.put(app(), "realName", "赵六");
        ScholarLoginActivity form = open(ScholarLoginActivity.class, new Intent());
        EditText company = form.findViewById(R.id.edit_company);
        // An empty unit is refused before any dialog appears.
        click(form.findViewById(R.id.text_confirm));
        assertEquals("单位不能为空", toast());
        company.setText("北京大学");
        click(form.findViewById(R.id.text_confirm));
        confirm();
        // A unit with no candidates ends in a toast, and the form stays open for another try.
        until(() -> "没有查到信息".equals(toast()));
        // the photo, picked in the gallery (the host's part)
        click(form.findViewById(R.id.image_header));
        // The photo dialog's gallery button starts a GET_CONTENT pick for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_tuku_dialog));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8×8 PNG is written to the cache directory so the form has a real file behind the
        // returned uri.
        File photo = new File(form.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's result is handed back by hand, carrying the file's uri.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        company.setText("中国科学院武汉病毒研究所");
        click(form.findViewById(R.id.text_confirm));
        confirm();
        // The candidates travel to SelectScholarActivity as a serializable extra.
        BaiduInfoBean found = (BaiduInfoBean) next(SelectScholarActivity.class).getIntent().getSerializableExtra("baiduinfo");
        // The user's personImgUrl must match a stored avatar row, which shows the photo was
        // uploaded.
        assertNotNull(Host.state().find("avatars", "path", State.s(Host.state().user("u1004"), "personImgUrl")));
        assertEquals(2, found.getData().getAuthorList().size());
    }

    // ---- helpers ----

    private static String text(View v, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the decor view, so views in the whole window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs the activity through to resumed and visible, with the given intent as its own.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Idles until the app starts a screen (other intents, e.g. the system's, are passed over). */
    private static Intent started() throws Exception {
        // A one-slot array lets the lambda keep the intent it finds between looper steps.
        Intent[] got = new Intent[1];
        until(() -> {
            // Drains the application's queue of started screens until one with a component turns
            // up. Intents without one are dropped and the next is tried. When the queue is empty
            // the loop stops, and until() idles and tries again.
            for (Intent i; got[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                got[0] = i.getComponent() != null ? i : null;
            }
            return got[0] != null;
        });
        return got[0];
    }

    /**
     * Fails unless the started screen is the expected class, then builds it from that same intent
     * so that its extras arrive.
     */
    private static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        // Each check first advances the main looper by 20 ms so posted and delayed work runs; the
        // overall limit passed on is 8000 ms.
        Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        }, 8000);
    }

    /** The shown TextView whose text is exactly text, or null. */
    private static TextView shown(Activity a, String text) {
        // Searches the whole window, dialogs excluded.
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // Depth-first in child order, so the first visible match wins. isShown checks the whole
        // ancestor chain, so text inside a hidden container counts as absent.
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

    /** A tap, then the main looper idles (ButterKnife lets one click through per looper turn). */
    private static void click(View v) {
        // performClick runs the listener directly, without touch events.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog on screen. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog of another type fails the cast, and with no dialog at all getButton is called
        // on null.
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String toast() {
        // The latest toast is kept until a newer one appears, so an earlier message can still
        // match here.
        return ShadowToast.getTextOfLatestToast();
    }
}
