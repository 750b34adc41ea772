/*
 * Drives the paper detail screen under Robolectric against the local backend that TiluBase resets
 * before each test, acting as user u1001. Each test opens the screen through paper(), which waits
 * until every HTTP call and the main looper have settled, so later lookups see the final rows. It
 * then taps likes, reply dialogs, the note screen or the add-to-list popup. It checks both the
 * shown text and the rows the backend stored, read through rows().
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.AnnotationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuListDetailActivity;

import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A paper of a reading list, its comments, a note on it, adding it to a list. */
@RunWith(RobolectricTestRunner.class)
public class PaperTest extends TiluBase {

    /**
     * Opens the paper with list id "101", paper id "P-101" and type "2"; the tests below expect
     * these values in stored rows.
     */
    private static TiLuListDetailActivity paper() throws Exception {
        TiLuListDetailActivity p = open(TiLuListDetailActivity.class,
                new Intent().putExtra("id", "101").putExtra("paperId", "P-101").putExtra("type", "2"));
        // the screen asks for its comments on create and again on resume; each answer re-creates the rows
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // All four conditions are needed: an empty dispatcher alone can hold while a posted answer
        // still waits on the looper, and the title and header text prove both answers were drawn.
        idle(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                && find(root(p), "Deep learning") != null && text(p, R.id.tv_newrecommend).startsWith("最新注释"));
        return p;
    }

    /**
     * Searches under this view find only comment rows, not the paper's header fields.
     */
    private static View list(TiLuListDetailActivity p) {
        return p.findViewById(R.id.recyview_detail1);
    }

    @Test
    public void paperOfList() throws Exception {
        TiLuListDetailActivity p = paper();
        assertNotNull(find(root(p), "期刊名：Nature"));
        assertNotNull(find(root(p), "出版年：2015"));
        assertNotNull(find(root(p), "类型：Journal Article"));
        assertEquals("最新注释(2)", text(p, R.id.tv_newrecommend));
        // row() climbs from the author's name to its list child, so the like count and content are
        // read from the same comment.
        View first = row(find(list(p), "李四"));
        assertEquals("这篇综述值得精读", text(first, R.id.tv_detail_item_pingluncontent));
        assertEquals("1", text(first, R.id.tv_detail_item_zan));
        assertNotNull(find(list(p), "同意，第三节尤其好"));
        // The reply row shows the replied-to author with ": " appended, and find needs the exact
        // text.
        assertNotNull(find(list(p), "李四: "));
    }

    @Test
    public void likeAndReplyToComments() throws Exception {
        TiLuListDetailActivity p = paper();
        row(find(list(p), "李四")).findViewById(R.id.ll_zan).performClick();
        idle(() -> "点赞成功".equals(toast()));
        // The row is found again on each poll because the answer rebuilds the list; a held row
        // would keep the old count of 1.
        idle(() -> find(list(p), "李四") != null && "2".equals(text(row(find(list(p), "李四")), R.id.tv_detail_item_zan)));
        assertEquals(2, rows("commentZans", "commentId", 1201).size());
        row(find(list(p), "李四")).findViewById(R.id.ll_zan).performClick();
        // A second like is refused and the stored like count stays at 2.
        idle(() -> "不能重复点赞".equals(toast()));
        assertEquals(2, rows("commentZans", "commentId", 1201).size());

        row(find(list(p), "李四")).findViewById(R.id.ll_pinglun).performClick();
        confirm();
        // Read straight after the tap with no wait, so the empty check happens on the client
        // before any request.
        assertEquals("内容不能为空", toast());
        row(find(list(p), "李四")).findViewById(R.id.ll_pinglun).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("第四节也不错");
        confirm();
        idle(() -> "最新注释(3)".equals(((TextView) field(p, "tv_new_recommend")).getText().toString()));
        View reply = row(find(list(p), "第四节也不错"));
        assertEquals("张三", text(reply, R.id.tv_detail_item_name));
        assertEquals("这篇综述值得精读", text(reply, R.id.tv_detail_item_huifu));
        // Index 1 skips the reply to comment 1201 that already existed before this test.
        JsonObject saved = rows("paperComments", "replyto", 1201).get(1);
        assertEquals(ME, saved.get("user").getAsString());
        // The stored paperId is the intent's "id" ("101"), not its "paperId" ("P-101").
        assertEquals("101", saved.get("paperId").getAsString());
        assertEquals("2", saved.get("type").getAsString());
    }

    @Test
    public void noteOnPaper() throws Exception {
        TiLuListDetailActivity p = paper();
        // Before writing, the own-note panel is hidden.
        idle(() -> p.findViewById(R.id.ll_zhushi).getVisibility() == View.GONE); // no note of mine yet
        p.findViewById(R.id.ll_writezhushi).performClick();
        AnnotationActivity note = follow(p, AnnotationActivity.class);
        assertEquals("注释", note.getmTextView_title().getText().toString());
        note.getmTextView_enter().performClick();
        assertEquals("内容不能为空", toast());
        ((EditText) note.findViewById(R.id.et_annotation)).setText("第二节的推导可以复现");
        note.getmTextView_enter().performClick();
        // The note screen finishes only after the save answer, so its finishing marks the row as
        // stored.
        idle(note::isFinishing);
        List<JsonObject> mine = rows("paperComments", "user", ME);
        // Keeps only this paper's rows, so the check counts exactly the new note.
        mine.removeIf(c -> !c.get("paperId").getAsString().equals("101"));
        assertEquals(1, mine.size());
        assertEquals("2", mine.get(0).get("type").getAsString());

        // A fresh screen shows the note loaded from the backend, and the header rises from 2 to 3
        // because the note counts as a comment.
        TiLuListDetailActivity again = paper();
        idle(() -> "第二节的推导可以复现".equals(text(again, R.id.tv_detail_myzhushi)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_zhushi).getVisibility());
        assertEquals("最新注释(3)", text(again, R.id.tv_newrecommend));
    }

    @Test
    public void addPaperToMyList() throws Exception {
        TiLuListDetailActivity p = paper();
        p.findViewById(R.id.ll_addtilu).performClick();
        View popup = ((PopupWindow) field(p, "popWindow")).getContentView();
        ListView lists = popup.findViewById(R.id.listview_popu);
        // The popup lists the user's own lists, filled by a request; one list is expected.
        idle(() -> lists.getAdapter() != null && lists.getAdapter().getCount() == 1);
        assertNotNull(find(popup, "情报分析方法"));
        lists.performItemClick(null, 0, 0);
        idle(() -> "加入题录成功".equals(dialog()));
        List<JsonObject> papers = rows("tiluPapers", "tiluId", 3);
        assertEquals(2, papers.size());
        // The saved row uses the intent's "paperId", unlike comments, which use "id"; title and
        // journal come from the shown paper.
        assertEquals("P-101", papers.get(1).get("paperId").getAsString());
        assertEquals("Deep learning", papers.get(1).get("docTitle").getAsString());
        assertEquals("Nature", papers.get(1).get("journal").getAsString());

        lists.performItemClick(null, 0, 0);
        // Adding the same paper again is refused, and the list keeps 2 papers.
        idle(() -> "该文献已在此题录中".equals(dialog()));
        assertEquals(2, rows("tiluPapers", "tiluId", 3).size());
    }

    @Test
    public void noteOnJournalPaperShowsThere() throws Exception {
        // A journal paper carries type "1" and no "paperId" extra.
        Intent journalPaper = new Intent().putExtra("id", "J-7").putExtra("type", "1");
        JournalDetailActivity j = open(JournalDetailActivity.class, journalPaper);
        ((View) field(j, "llWritezhushi")).performClick();
        AnnotationActivity note = follow(j, AnnotationActivity.class);
        ((EditText) note.findViewById(R.id.et_annotation)).setText("方法部分值得参考");
        note.getmTextView_enter().performClick();
        idle(note::isFinishing);
        assertEquals("1", rows("paperComments", "paperId", "J-7").get(0).get("type").getAsString());

        JournalDetailActivity again = open(JournalDetailActivity.class, journalPaper);
        idle(() -> "方法部分值得参考".equals(((TextView) field(again, "tvPeriodetailzhushi")).getText().toString()));
    }
}
