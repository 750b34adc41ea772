/*
 * Exercises the ways of making a reading list against the local backend: by hand with keywords,
 * from theme words, by editing an existing list, and by importing folders after a web sign-in.
 * Screens are opened and followed with the helpers of TiluBase. Each flow ends by returning to
 * MainActivity and reading the rows the backend stored, so the assertions cover both the messages
 * the UI shows and the saved fields. In the two form flows the keyword screen is reached as an
 * activity for result, and keywords() plays both sides of that exchange.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CreateSubjectActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.CustomTitlesActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.EditTiluActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.EndnoteThemeActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.KeyWordActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.MendeleyThemeActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SubTitlesActivity2;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SubscriptionTitlesActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Making a reading list by hand, by theme words, editing one, importing from Mendeley. */
@RunWith(RobolectricTestRunner.class)
public class CreateTest extends TiluBase {

    /**
     * Built with an empty intent, so the screen starts with no extras.
     */
    private static CreateSubjectActivity create() {
        return open(CreateSubjectActivity.class, new Intent());
    }

    /** Adds each word on a keyword screen (the add row, then 添加). */
    private static void type(Activity screen, String... words) {
        for (String w : words) {
            // Per word, the add row is clicked before the edit field is filled and saved;
            // keywordRules depends on each save being separate so the duplicate and count limits
            // apply.
            click(screen.findViewById(R.id.rl_add_keyword));
            ((EditText) screen.findViewById(R.id.edit)).setText(w);
            click(screen.findViewById(R.id.bt_save_keyword));
        }
    }

    /** The keyword screen a form opened for a result: words typed there, 确定, and the result back in the form. */
    private static void keywords(Activity form, String... words) {
        // Consumes the form's pending start for result; the form asks with request code 101.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        KeyWordActivity kw = open(KeyWordActivity.class, asked.intent);
        type(kw, words);
        kw.getmTextView_enter().performClick();
        assertTrue(kw.isFinishing());
        // receiveResult delivers the keyword screen's result code and intent to the form's
        // onActivityResult, as the system would after the finish.
        shadowOf(form).receiveResult(asked.intent, shadowOf(kw).getResultCode(), shadowOf(kw).getResultIntent());
    }

    /**
     * Takes live rows to be in insertion order, so the last is the list the test just saved.
     */
    private static JsonObject newest() {
        List<JsonObject> all = Host.state().live("tilus");
        return all.get(all.size() - 1);
    }

    @Test
    public void createListByHand() throws Exception {
        CreateSubjectActivity c = create();
        click(c.findViewById(R.id.ll_custom_subject));
        CustomTitlesActivity form = follow(c, CustomTitlesActivity.class);
        click(form.findViewById(R.id.bt_ok));
        // Saving with no title shows this toast and leaves the form open, so the same form is
        // filled in below.
        assertEquals("请填写标题", toast());

        ((EditText) form.findViewById(R.id.et_title)).setText("科学计量学");
        click(form.findViewById(R.id.ll_keyword));
        keywords(form, "引文分析", "h指数");
        // The form shows the chosen keywords in Java list form.
        assertEquals("[引文分析, h指数]", text(form, R.id.tv_keyword));
        ((EditText) form.findViewById(R.id.et_introduce)).setText("计量方法的论文");
        ((CheckBox) form.findViewById(R.id.cb_select_titles)).setChecked(true);
        click(form.findViewById(R.id.bt_ok));
        idle(() -> "保存成功".equals(toast()));
        follow(form, MainActivity.class);
        JsonObject t = newest();
        assertEquals("科学计量学", t.get("name").getAsString());
        // Keywords are stored joined by $$$ in the order they were typed.
        assertEquals("引文分析$$$h指数", t.get("keywords").getAsString());
        assertEquals("计量方法的论文", t.get("introduce").getAsString());
        assertEquals(ME, t.get("owner").getAsString());
        assertEquals(1, t.get("publicFlag").getAsInt());
        // A checked titles box stored publicFlag 1; a list made by hand carries sourceFlag 3, as
        // the edited one does, while a theme-word list gets 0 and an imported one 1.
        assertEquals(3, t.get("sourceFlag").getAsInt());
    }

    @Test
    public void keywordRules() {
        KeyWordActivity kw = open(KeyWordActivity.class, new Intent());
        // The second "a" is refused with the duplicate toast, and the button keeps its add label.
        type(kw, "a", "a");
        assertEquals("关键词不能重复", toast());
        assertEquals("添加", text(kw, R.id.bt_save_keyword));
        // With "a" kept, b to e make five; "f" would be the sixth and is refused, so "e" is on
        // screen and the result has no "f".
        type(kw, "b", "c", "d", "e", "f");
        assertEquals("最多添加五个关键词", toast());
        assertNotNull(find(root(kw), "e"));
        kw.getmTextView_enter().performClick();
        // The result extra under CustomTitlesActivity.KEYWORD lists the five kept words in order.
        assertEquals("[a, b, c, d, e]", shadowOf(kw).getResultIntent().getStringArrayListExtra(CustomTitlesActivity.KEYWORD).toString());
    }

    @Test
    public void createListByThemeWords() throws Exception {
        CreateSubjectActivity c = create();
        click(c.findViewById(R.id.ll_subscribe_subject));
        SubscriptionTitlesActivity words = follow(c, SubscriptionTitlesActivity.class);
        // Confirming before any theme word is added only shows this toast.
        words.getmTextView_enter().performClick();
        assertEquals("请填写主题词", toast());
        type(words, "知识图谱", "信息抽取");
        words.getmTextView_enter().performClick();
        SubTitlesActivity2 form = follow(words, SubTitlesActivity2.class);
        ((EditText) form.findViewById(R.id.et_title)).setText("知识图谱");
        // This form saves from the title-bar confirm, not from a bt_ok button.
        form.getmTextView_enter().performClick();
        idle(() -> "保存成功".equals(toast()));
        follow(form, MainActivity.class);
        JsonObject t = newest();
        assertEquals("知识图谱", t.get("name").getAsString());
        assertEquals("知识图谱$$$信息抽取", t.get("keywords").getAsString());
        assertEquals(0, t.get("sourceFlag").getAsInt());
        // No box was set here, so the list is stored with publicFlag 0.
        assertEquals(0, t.get("publicFlag").getAsInt());
    }

    @Test
    public void editMyList() throws Exception {
        // List 3 is opened with deletetag create; the edit entry used below comes from this
        // screen's popup.
        SubjectDetailActivity d = open(SubjectDetailActivity.class, new Intent().putExtra("ID", "3").putExtra("deletetag", "create"));
        // The detail loads through a server reply, so the looper is idled until the private
        // detailedBean field is filled.
        idle(() -> field(d, "detailedBean") != null);
        d.findViewById(R.id.imagebutton_setting).performClick();
        ((PopupWindow) field(d, "popWindow")).getContentView().findViewById(R.id.ll_pop_edit).performClick();
        EditTiluActivity form = follow(d, EditTiluActivity.class);
        assertEquals("情报分析方法", text(form, R.id.et_title));
        assertEquals("[文献计量]", text(form, R.id.tv_keyword));
        assertTrue(((CheckBox) form.findViewById(R.id.cb_select_titles)).isChecked());

        ((EditText) form.findViewById(R.id.et_title)).setText("情报分析方法与工具");
        click(form.findViewById(R.id.ll_keyword));
        // The keyword screen starts from the existing word, so the added one is appended:
        // 文献计量$$$社会网络分析.
        keywords(form, "社会网络分析");
        ((CheckBox) form.findViewById(R.id.cb_select_titles)).setChecked(false);
        click(form.findViewById(R.id.bt_ok));
        idle(() -> "保存成功".equals(toast()));
        follow(form, MainActivity.class);
        JsonObject t = Host.state().find("tilus", "id", 3);
        assertEquals("情报分析方法与工具", t.get("name").getAsString());
        assertEquals("文献计量$$$社会网络分析", t.get("keywords").getAsString());
        assertEquals(0, t.get("publicFlag").getAsInt());
        assertEquals(3, t.get("sourceFlag").getAsInt());
        // A total of 3 live lists after the save is the check that the edit did not add a row.
        assertEquals(3, Host.state().live("tilus").size());
    }

    @Test
    public void importFromMendeley() throws Exception {
        CreateSubjectActivity c = create();
        click(c.findViewById(R.id.ll_Mendeledy));
        MendeleyThemeActivity signIn = follow(c, MendeleyThemeActivity.class);
        WebView web = signIn.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // The page's host is reached through the JVM proxy setting, so fetching it below hits the
        // local backend.
        assertEquals("http://portal.example/knowledgePush/oauthMendeley.htm", page);
        // The host's part: the sign-in page, where 张三 signs in and it redirects to the app's address.
        String html;
        try (InputStream in = new URL(page).openStream()) {
            // The \A delimiter makes Scanner return the whole body as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The link text is the seed user's name; the captured href is the redirect address.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">张三<").matcher(html);
        assertTrue(link.find());
        // Robolectric's WebView loads nothing, so the client's onPageStarted is called directly
        // with that address, as a real navigation would; the screen reacts by starting the folder
        // screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, link.group(1), null);
        idle(() -> shadowOf(signIn).peekNextStartedActivity() != null);

        EndnoteThemeActivity folders = follow(signIn, EndnoteThemeActivity.class);
        folders.getmTextView_enter().performClick();
        // Confirming with no folder chosen shows this dialog and starts nothing.
        assertEquals("题录不能为空", dialog());
        ((CheckBox) find(root(folders), "组会文献")).setChecked(true);
        ((CheckBox) find(root(folders), "待读论文")).setChecked(true);
        assertEquals("选中题录（2）", text(folders, R.id.tv_endnote_checknum));
        // The folders are gone from the account meanwhile: the server imports none, and says so.
        List<JsonObject> accountFolders = Host.state().live("mendeleyFolders");
        // The rows are the backend's live objects, so setting del to 1 hides the folders from the
        // server at once, without another call.
        accountFolders.forEach(f -> f.addProperty("del", 1));
        folders.getmTextView_enter().performClick();
        idle(() -> "导入失败".equals(dialog()));
        // A failed import starts no screen.
        assertNull(shadowOf(folders).peekNextStartedActivity());
        // Restoring del to 0 makes the same two folders importable on the next confirm.
        accountFolders.forEach(f -> f.addProperty("del", 0));
        folders.getmTextView_enter().performClick();
        idle(() -> shadowOf(folders).peekNextStartedActivity() != null);
        follow(folders, MainActivity.class);
        List<JsonObject> mine = rows("tilus", "owner", ME);
        // The owner now holds three lists: the one held before and one per imported folder, in
        // import order, so indexes 1 and 2 are the imports.
        assertEquals(3, mine.size());
        assertEquals("组会文献", mine.get(1).get("name").getAsString());
        assertEquals(1, mine.get(1).get("sourceFlag").getAsInt());
        // The first folder brought two papers into its list, the second one.
        assertEquals(2, rows("tiluPapers", "tiluId", mine.get(1).get("id")).size());
        assertEquals("待读论文", mine.get(2).get("name").getAsString());
        assertEquals(1, rows("tiluPapers", "tiluId", mine.get(2).get("id")).size());
    }
}
