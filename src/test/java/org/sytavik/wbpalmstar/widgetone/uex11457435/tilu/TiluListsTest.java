/*
 * Exercises the reading lists: their counts on the main screen's subscription tab, the list detail
 * screen, collecting, removing papers and lists, list comments, and loading papers page by page.
 * The detail screen is opened with an "ID" and a "deletetag" of "create", "collect" or "recommed",
 * and that tag decides what collect and delete do there. Where a tap should start another screen,
 * the test reads the started Intent instead of opening that screen. Outcomes are checked in the
 * backend's rows as well as on screen.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CreateSubjectActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuListDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuPingLunActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The reading lists on tab 3, a list's detail, its comments and a paper in it. */
@RunWith(RobolectricTestRunner.class)
public class TiluListsTest extends TiluBase {

    @Test
    public void myCollectedAndRecommendedLists() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_subscription).performClick();
        // The three header counts arrive by separate requests, so the wait is on every one showing
        // its count bracket.
        idle(() -> text(main, R.id.textview_sublit_create).contains("（")
                && text(main, R.id.textview_sublit_collect).contains("（") && text(main, R.id.textview_sublit_recommed).contains("（"));
        assertEquals("我创建的题录（1）", text(main, R.id.textview_sublit_create));
        assertEquals("我收藏的题录（1）", text(main, R.id.textview_sublit_collect));
        assertEquals("推荐题录（2）", text(main, R.id.textview_sublit_recommed));
        assertNotNull(find(root(main), "情报分析方法"));
        assertNotNull(find(root(main), "by 李四"));
        assertNotNull(find(root(main), "二维材料"));
        ListView collected = main.findViewById(R.id.listview_mycollect);
        // Tapping the collected list starts the detail screen in "collect" mode for list "1".
        collected.performItemClick(collected.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("collect", detail.getStringExtra("deletetag"));
        assertEquals("1", detail.getStringExtra("ID"));
        // Goes through click() so the looper runs and the button's tap is not dropped.
        click(main.findViewById(R.id.imageBtn_sublit));
        assertEquals(CreateSubjectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static SubjectDetailActivity detail(String id, String tag) throws Exception {
        SubjectDetailActivity d = open(SubjectDetailActivity.class, new Intent().putExtra("ID", id).putExtra("deletetag", tag));
        // Both fields are set only after the detail answer and the paper list answer, so the
        // screen is complete once both are non-null.
        idle(() -> field(d, "detailedBean") != null && field(d, "subjectListAdapter") != null);
        return d;
    }

    @Test
    public void detailCollectAndOpenPaper() throws Exception {
        SubjectDetailActivity d = detail("2", "recommed");
        assertNotNull(find(root(d), "二维材料"));
        assertNotNull(find(root(d), "王五"));
        assertEquals("1", text(d, R.id.tv_wenzhang_count));
        assertEquals("收藏", text(d, R.id.tv_subject_bottom_collect));
        TextView paper = find(root(d), "The rise of graphene");
        // On a list the user does not own, a paper row's delete button is not shown.
        assertFalse(row(paper).findViewById(R.id.tv_subject_list_item_del).isShown());

        d.findViewById(R.id.tv_subject_bottom_collect).performClick();
        idle(() -> "已收藏".equals(text(d, R.id.tv_subject_bottom_collect)));
        assertEquals("收藏成功", toast());
        // Collecting stores one favourite row for list 2, owned by the signed-in user.
        assertEquals(1, rows("tiluFavorites", "tiluId", 2).size());
        assertEquals(ME, rows("tiluFavorites", "tiluId", 2).get(0).get("user").getAsString());

        row(paper).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(TiLuListDetailActivity.class.getName(), next.getComponent().getClassName());
        // The paper opens with the same extras that PaperTest passes: list-entry id, paper id and
        // type "2".
        assertEquals("103", next.getStringExtra("id"));
        assertEquals("P-103", next.getStringExtra("paperId"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void ownerRemovesPaperAndDeletesList() throws Exception {
        // A scholar's page opens others' lists as "create" too: the server keeps them.
        SubjectDetailActivity other = detail("1", "create");
        other.findViewById(R.id.imagebutton_setting).performClick();
        ((PopupWindow) field(other, "popWindow")).getContentView().findViewById(R.id.ll_pop_del).performClick();
        idle(other::isFinishing);
        // Deleting in "create" mode finishes the screen, but list 1, which another user owns,
        // stays stored.
        assertNotNull(Host.state().find("tilus", "id", 1));

        SubjectDetailActivity d = detail("3", "create");
        View paper = row(find(root(d), "Citation analysis as a tool in journal evaluation"));
        paper.findViewById(R.id.tv_subject_list_item_del).performClick();
        // Waits until the removed paper's row is gone from the screen, then checks that list 3 has
        // no stored papers left.
        idle(() -> find(root(d), "Citation analysis as a tool in journal evaluation") == null);
        assertTrue(rows("tiluPapers", "tiluId", 3).isEmpty());

        d.findViewById(R.id.imagebutton_setting).performClick();
        PopupWindow menu = field(d, "popWindow");
        menu.getContentView().findViewById(R.id.ll_pop_del).performClick();
        idle(d::isFinishing);
        // The owner's delete removes list 3 itself.
        assertNull(Host.state().find("tilus", "id", 3));
    }

    @Test
    public void removeCollectedListAndCollectRules() throws Exception {
        SubjectDetailActivity own = detail("3", "create");
        own.findViewById(R.id.tv_subject_bottom_collect).performClick();
        // Collecting one's own list is refused with a dialog, shown at once without waiting.
        assertEquals("不能收藏自己创建的题录", dialog());

        SubjectDetailActivity d = detail("1", "collect");
        assertEquals("已收藏", text(d, R.id.tv_subject_bottom_collect));
        d.findViewById(R.id.tv_subject_bottom_collect).performClick();
        // A list already collected answers the tap with a toast and adds nothing.
        idle(() -> "您已经收藏".equals(toast()));
        d.findViewById(R.id.imagebutton_setting).performClick();
        View menu = ((PopupWindow) field(d, "popWindow")).getContentView();
        // In "collect" mode the menu hides edit; delete only drops the favourite and keeps list 1.
        assertFalse(menu.findViewById(R.id.ll_pop_edit).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.ll_pop_del).performClick();
        idle(d::isFinishing);
        assertTrue(rows("tiluFavorites", "user", ME).isEmpty());
        assertNotNull(Host.state().find("tilus", "id", 1));
    }

    @Test
    public void listComments() throws Exception {
        SubjectDetailActivity d = detail("1", "collect");
        assertEquals("1", text(d, R.id.tv_pinglun_count));
        d.findViewById(R.id.tv_subject_bottom_pinglun).performClick();
        TiLuPingLunActivity c = follow(d, TiLuPingLunActivity.class);
        idle(() -> find(root(c), "很全面的题录，收藏了") != null);
        assertNotNull(find(root(c), "王五"));

        // An empty tap and a blank-only tap come first; the final count of 2 comments shows
        // neither was stored, and click() keeps each tap from being dropped.
        click(c.findViewById(R.id.bt_pinglun));
        ((EditText) c.findViewById(R.id.et_pinglun)).setText("  ");
        click(c.findViewById(R.id.bt_pinglun));
        ((EditText) c.findViewById(R.id.et_pinglun)).setText("请问还会补充吗？");
        click(c.findViewById(R.id.bt_pinglun));
        idle(() -> "评论成功".equals(toast()));
        assertNotNull(find(root(c), "请问还会补充吗？"));
        assertNotNull(find(root(c), "张三"));
        // After posting, the input box is cleared.
        assertEquals("", text(c, R.id.et_pinglun));
        List<JsonObject> comments = rows("tiluComments", "tiluId", 1);
        assertEquals(2, comments.size());
        assertEquals(ME, comments.get(1).get("user").getAsString());
    }

    @Test
    public void papersComePageByPage() throws Exception {
        // Eleven papers are added to list 2, which already holds one, making 12.
        for (int i = 1; i <= 11; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("tiluId", 2);
            p.addProperty("uuid", "u1003");
            p.addProperty("paperId", "P-2" + i);
            p.addProperty("docTitle", "Paper " + i);
            p.addProperty("submitTime", "2017-05-01 10:00:00");
            p.addProperty("del", 0);
            Host.state().add("tiluPapers", p);
        }
        SubjectDetailActivity d = detail("2", "recommed");
        XRecyclerView list = d.findViewById(R.id.recycler_subject_detail);
        // The first page shows 10 papers; the extra 1 is an item the adapter counts besides the
        // papers.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        // Laying out makes the last row visible, so an idle scroll state asks for the next page.
        laid(list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page brings the 2 remaining papers (10 + 2 = 12).
        idle(() -> list.getAdapter().getItemCount() == 1 + 12);
        assertNotNull(find(list, "Paper 11"));
        laid(list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Another idle scroll with nothing left shows the end-of-list toast instead of loading.
        assertEquals("又看完一篇题录，您来创建一个新的吧", toast());
    }
}
