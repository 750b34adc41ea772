/*
 * Exercises the literature search, book, report and people screens under Robolectric against the
 * backend that Host exposes. setUp resets that backend, deletes the saved search history and puts
 * a uuid and e-mail into preferences. Tests build each activity from the intent the previous
 * screen started, since Robolectric does not launch it. They then wait with Host.idleUntil until a
 * list adapter reaches the expected count before reading rows. Popups and fragments kept in
 * private fields are reached by reflection through field(), and rows get views by laying the
 * RecyclerView out at a fixed size.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.search;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BookScanActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PeriodicalDetail1Activity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.ResearchReportActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SearchResultActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.WebViewActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.SearchHistory;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AddAttentionActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.KnowPeopleActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.RenShiActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Literature search and its history, paper detail, books, reports, people to follow. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Set in setUp; started intents and preferences are read through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // The data is reset because tests such as findPeopleAndFollow change follow rows that the
        // counts depend on.
        Host.backend().reset();
        app = RuntimeEnvironment.getApplication();
        // History rows are deleted so that the exact counts of saved rows below start from zero.
        DataSupport.deleteAll(SearchHistory.class);
        // Default user for every test; fullTextNeedsSubscriptionOrOpenAccess switches it partway
        // through.
        login("u1001", "zhang@inst.example");
    }

    private void login(String uuid, String email) {
        // Only writes preferences; nothing is sent to the backend.
        SPUtils.put(app, "uuid", uuid);
        SPUtils.put(app, "email", email);
    }

    // ---- search from the Search tab, history saved, hits listed, paging
    @Test
    public void literatureSearchListsHitsSavesHistoryAndPages() throws Exception {
        View tab = searchTab();
        ((AdapterView<?>) tab.findViewById(R.id.mygridview_search)).performItemClick(null, 1, 1); // 期刊论文
        ((TextView) tab.findViewById(R.id.et_search_search)).setText("learning");
        // Pressing search saves a history row and starts the result screen; the row is listed at
        // once, before any result loads.
        tab.findViewById(R.id.tv_searchfragment_search).performClick();

        // Exactly one row, because setUp emptied the table.
        List<SearchHistory> saved = DataSupport.findAll(SearchHistory.class);
        assertEquals(1, saved.size());
        assertEquals("期刊论文", saved.get(0).getChannel());
        assertEquals("learning", saved.get(0).getContent());
        assertEquals(1, ((AdapterView<?>) tab.findViewById(R.id.mylistview_search)).getAdapter().getCount());

        // The started intent carries the word and channel; the activity is built from it because
        // Robolectric does not launch it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("learning", next.getStringExtra("channel_content"));
        assertEquals("期刊论文", next.getStringExtra("channel_title"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(R.id.recycler_searchresult);
        // Hits arrive asynchronously, and the first page holds four.
        Host.idleUntil(() -> count(list) == 4, 10000);
        assertEquals("1.Deep learning", text(row(list, 0), R.id.periodicaldetail_item_title));
        assertEquals("LeCun Y", text(row(list, 0), R.id.periodicaldetail_item_autho));

        // Scrolling to the last row and then reporting an idle scroll state makes the list ask for
        // the next page, which adds the fifth hit.
        row(list, 3); // the user scrolls to the end
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Host.idleUntil(() -> count(list) == 5, 10000);
        assertEquals("5.Learning to rank for information retrieval", text(row(list, 4), R.id.periodicaldetail_item_title));
    }

    // ---- a channel picked from the label row in English sends and saves the fixed channel name
    @Test
    public void labelRowChannelInEnglishSearchesThatChannel() throws Exception {
        // In English the labels show English names, but the channel that is saved and sent stays
        // the fixed Chinese name. The shown name travels separately as channel_title_shown.
        SPUtils.put(app, "language", "en");
        View tab = searchTab();
        ((ViewGroup) tab.findViewById(R.id.lineBreakLayout)).getChildAt(1).performClick(); // Journal papers
        ((TextView) tab.findViewById(R.id.et_search_search)).setText("learning");
        tab.findViewById(R.id.tv_searchfragment_search).performClick();

        assertEquals("期刊论文", DataSupport.findAll(SearchHistory.class).get(0).getChannel());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("期刊论文", next.getStringExtra("channel_title"));
        assertEquals("Journal papers", next.getStringExtra("channel_title_shown"));
    }

    // ---- rules: category, field, sort and facet filters narrow the hits; an empty query is refused
    @Test
    public void searchFiltersNarrowTheHits() throws Exception {
        SearchResultActivity result = searchAll("learning");
        RecyclerView list = result.findViewById(R.id.recycler_searchresult);
        Host.idleUntil(() -> count(list) == 4, 10000);

        // Each filter button opens a PopupWindow kept in popWindow, and picking a label in it runs
        // the search again.
        result.findViewById(R.id.tv_report_search).performClick(); // 分类: 期刊论文
        label(popup(result), R.id.lineBreakLayout, 1).performClick();
        // The count alone cannot show the new answer, since it is 4 both before and after. The
        // first row's title does show it, and rowText gives "" while that row has no view.
        Host.idleUntil(() -> count(list) == 4 && rowText(list, 0, R.id.periodicaldetail_item_title).startsWith("1.Deep"), 10000);
        assertEquals("期刊论文", ((TextView) result.findViewById(R.id.tv_report_search)).getText().toString());

        result.findViewById(R.id.tv_result_paixu).performClick(); // 排序: 期刊影响力
        label(popup(result), R.id.lineBreakLayout, 2).performClick();
        // Sorting keeps the same four hits but reorders them, so the wait looks at the last row's
        // title.
        Host.idleUntil(() -> count(list) == 4 && rowText(list, 3, R.id.periodicaldetail_item_title).startsWith("4.Learning phrase"), 10000);

        result.findViewById(R.id.tv_report_shaixuan).performClick(); // 筛选: 关键词 "deep learning"
        View panel = popup(result);
        LineBreakLayout keywords = panel.findViewById(R.id.lb_one);
        // The first keyword facet is checked by its text before it is tapped, so index 0 is the
        // intended one.
        assertEquals("deep learning", ((TextView) keywords.getChildAt(0)).getText().toString());
        keywords.getChildAt(0).performClick();
        // The chosen facet is applied by the panel's enter button.
        panel.findViewById(R.id.tv_popu_report_enter).performClick();
        Host.idleUntil(() -> count(list) == 2, 10000);

        // The field popup opens first and the word is typed before the author label is picked;
        // picking it runs the search with the typed word.
        result.findViewById(R.id.tv_result_ziduan).performClick(); // 字段: 作者, word "Mnih"
        ((EditText) result.findViewById(R.id.et_searchresult_search)).setText("Mnih");
        label(popup(result), R.id.lineBreakLayout, 2).performClick();
        Host.idleUntil(() -> count(list) == 1, 10000);
        assertEquals("Mnih V", text(row(list, 0), R.id.periodicaldetail_item_autho));

        ((EditText) result.findViewById(R.id.et_searchresult_search)).setText("");
        // An emptied box is refused with a toast.
        result.findViewById(R.id.tv_searchresult_search).performClick();
        assertEquals("关键词不能为空", ShadowToast.getTextOfLatestToast());
    }

    // ---- a new search shows its own keyword facets in the filter panel
    @Test
    public void newSearchRefreshesFacets() throws Exception {
        // A fresh graphene search gives the facets the panel is expected to show.
        SearchResultActivity fresh = searchAll("graphene");
        RecyclerView freshList = fresh.findViewById(R.id.recycler_searchresult);
        Host.idleUntil(() -> count(freshList) == 1, 10000);
        fresh.findViewById(R.id.tv_report_shaixuan).performClick();
        // Joined into one string, so a single comparison checks both the order and the texts.
        String expected = labels(popup(fresh).findViewById(R.id.lb_one));

        // A learning search is then narrowed to graphene from the result screen's own box. Its
        // panel must match the fresh search's facets, not the ones left from learning.
        SearchResultActivity result = searchAll("learning");
        RecyclerView list = result.findViewById(R.id.recycler_searchresult);
        Host.idleUntil(() -> count(list) == 4, 10000);
        ((EditText) result.findViewById(R.id.et_searchresult_search)).setText("graphene");
        result.findViewById(R.id.tv_searchresult_search).performClick();
        Host.idleUntil(() -> count(list) == 1, 10000);
        result.findViewById(R.id.tv_report_shaixuan).performClick();
        assertEquals(expected, labels(popup(result).findViewById(R.id.lb_one)));
    }

    // ---- a history row runs its search again; 删除 clears the history
    @Test
    public void historyRowRerunsAndDeleteClears() throws Exception {
        // Two rows saved in this order; the list's row 0 shows the second one, so position 1 below
        // is the graphene entry.
        new SearchHistory("期刊论文", "graphene", 1).save();
        new SearchHistory("全部类型", "learning", 0).save();
        View tab = searchTab();
        AdapterView<?> history = tab.findViewById(R.id.mylistview_search);
        assertEquals(2, history.getAdapter().getCount());
        View first = history.getAdapter().getView(0, null, (ViewGroup) history);
        assertEquals("#全部类型", text(first, R.id.tv_searchitem));

        // Clicking the row reruns its channel and content.
        history.performItemClick(history.getAdapter().getView(1, null, (ViewGroup) history), 1, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("期刊论文", next.getStringExtra("channel_title"));
        assertEquals("graphene", next.getStringExtra("channel_content"));

        // The queue is cleared so that the check below can only see an intent from the blank
        // search.
        shadowOf(app).clearNextStartedActivities();
        ((TextView) tab.findViewById(R.id.et_search_search)).setText("  ");
        // Input made only of spaces counts as empty, giving a toast and starting no screen.
        tab.findViewById(R.id.tv_searchfragment_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // 删除 empties the table and the adapter, and the empty image is shown.
        tab.findViewById(R.id.tv_searchfrgment_del).performClick();
        assertEquals(0, DataSupport.findAll(SearchHistory.class).size());
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_empty).getVisibility());
    }

    // ---- a hit opens the paper detail; 全文 opens the full text the institution subscribes to
    @Test
    public void hitOpensPaperDetailAndFullText() throws Exception {
        // openHit searches for the title and opens the single hit; opening it stores the article
        // id in preferences.
        PeriodicalDetail1Activity detail = openHit("Deep learning");
        assertEquals("FETCH-201", SPUtils.get(app, "articleid", ""));
        // The header views are private fields read by reflection.
        assertEquals("期刊名：Nature", header(detail, "tvPerioDetail1name"));
        assertEquals("出版年：2015", header(detail, "tvPerioDetail1year"));

        // The web screen's start is awaited rather than read at once.
        detail.findViewById(R.id.btn_detail1).performClick();
        Intent web = waitForStart(WebViewActivity.class);
        assertEquals("http://fulltext.example/201.pdf", web.getStringExtra("online_access"));
        assertEquals("Deep learning", web.getStringExtra("title"));
    }

    // ---- rules: open access without a subscription; neither leads to delivery; no e-mail is refused
    @Test
    public void fullTextNeedsSubscriptionOrOpenAccess() throws Exception {
        login("u1002", "li@univ.example");
        // As u1002, an open-access paper still opens its full text.
        PeriodicalDetail1Activity open = openHit("Representation learning");
        open.findViewById(R.id.btn_detail1).performClick();
        assertEquals("http://fulltext.example/203.pdf", waitForStart(WebViewActivity.class).getStringExtra("online_access"));

        // A paper that is neither subscribed nor open shows the popup and starts no screen.
        PeriodicalDetail1Activity closed = openHit("Learning phrase");
        closed.findViewById(R.id.btn_detail1).performClick();
        // popWindow stays null until the screen creates it, hence the null check before isShowing.
        Host.idleUntil(() -> field(closed, "popWindow") != null && ((PopupWindow) field(closed, "popWindow")).isShowing(), 10000);
        assertNull(shadowOf(app).getNextStartedActivity());

        login("u1002", "");
        PeriodicalDetail1Activity noMail = openHit("Representation learning");
        noMail.findViewById(R.id.btn_detail1).performClick();
        // With an empty e-mail the press is refused with a toast at once, without any wait.
        assertEquals("别点了，邮箱是空", ShadowToast.getTextOfLatestToast());
    }

    // ---- recommended books, a search narrowed by a facet, a cover opens the full text
    @Test
    public void bookBrowsingSearchFilterAndOpen() throws Exception {
        BookScanActivity books = Robolectric.buildActivity(BookScanActivity.class).setup().get();
        RecyclerView grid = books.findViewById(R.id.recycler_subperiodicalcontent);
        // Built with no intent, the book screen shows four recommended books.
        Host.idleUntil(() -> count(grid) == 4, 10000);
        assertEquals("机器学习", text(row(grid, 0), R.id.tv_content_name));

        EditText box = books.findViewById(R.id.edittext_subper1_search);
        box.setText("学习");
        // The search runs on the keyboard's search action; the screen has no search button for it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idleUntil(() -> count(grid) == 3, 10000);

        books.findViewById(R.id.tv_report_shaixuan).performClick(); // 筛选: 语种 英语
        View panel = popup(books);
        LineBreakLayout language = panel.findViewById(R.id.lb_six);
        // Index 1 of lb_six is checked as 英语 before it is tapped.
        assertEquals("英语", ((TextView) language.getChildAt(1)).getText().toString());
        language.getChildAt(1).performClick();
        panel.findViewById(R.id.tv_popu_report_enter).performClick();
        Host.idleUntil(() -> count(grid) == 1, 10000);

        row(grid, 0).performClick();
        // Tapping a cover starts WebViewActivity at once, so the intent is read without waiting.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://fulltext.example/book/3103", web.getStringExtra("online_access"));
        assertEquals("http://library.example/ns/OR_BOOK/3103", web.getStringExtra("bookid"));

        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An emptied box is refused with a toast.
        assertEquals("检索词不能为空", ShadowToast.getTextOfLatestToast());
    }

    // ---- reports newest first, narrowed to downloadable ones; a row opens the report
    @Test
    public void researchReportsFilterAndOpen() throws Exception {
        ResearchReportActivity reports = Robolectric.buildActivity(ResearchReportActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recycler_subperiodicalcontent);
        Host.idleUntil(() -> count(list) == 4, 10000);
        // Newest first, so row 0 is the latest issue.
        assertEquals("科技动态监测快报：信息科技（第5期）", text(row(list, 0), R.id.tv_state_title1));

        reports.findViewById(R.id.tv_report_shaixuan).performClick(); // 筛选: 下载 可下载
        View panel = popup(reports);
        LineBreakLayout download = panel.findViewById(R.id.lb_two);
        // In this panel lb_two holds the download labels, and index 0 is 可下载.
        assertEquals("可下载", ((TextView) download.getChildAt(0)).getText().toString());
        download.getChildAt(0).performClick();
        panel.findViewById(R.id.tv_popu_report_enter).performClick();
        Host.idleUntil(() -> count(list) == 2, 10000);
        assertEquals("2017年人工智能产业发展报告", text(row(list, 1), R.id.tv_state_title1));

        row(list, 1).performClick();
        // The report's id and the isreport flag are passed to StateDetailActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StateDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("id"));
        assertTrue(next.getBooleanExtra("isreport", false));
        StateDetailActivity detail = Robolectric.buildActivity(StateDetailActivity.class, next).setup().get();
        // The detail loads asynchronously, so the source text is awaited before the other fields
        // are checked.
        Host.idleUntil(() -> text(detail, R.id.tv_report_detail_from).length() > 0, 10000);
        assertEquals("中国科学院文献情报中心", text(detail, R.id.tv_report_detail_from));
        assertEquals("作者：人工智能情报研究组", text(detail, R.id.tv_detail_author));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_report_detail_download).getVisibility());
    }

    // ---- counts, a name search and follow, the expert list, people I know and unfollow
    @Test
    public void findPeopleAndFollow() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // The circle tab's view appears only after the tap has been handled, so the follow button
        // is awaited.
        Host.idleUntil(() -> main.findViewById(R.id.imagebtn_circle_atten) != null, 5000);
        main.findViewById(R.id.imagebtn_circle_atten).performClick();
        Intent next = waitForStart(AddAttentionActivity.class);
        AddAttentionActivity add = Robolectric.buildActivity(AddAttentionActivity.class, next).setup().get();
        // The wait covers the first count; the other two are then read directly.
        Host.idleUntil(() -> text(add, R.id.tv_atten_renshu).equals("2"), 10000);
        assertEquals("1", text(add, R.id.tv_atten_ysrenshu));
        assertEquals("2", text(add, R.id.tv_atten_zjrenshu));

        EditText box = add.findViewById(R.id.et_search_search);
        // Searching with an empty box is refused with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("赵");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = add.findViewById(R.id.recycler_searchpeople);
        Host.idleUntil(() -> count(found) == 1, 10000);
        assertEquals("赵六", text(row(found, 0), R.id.tv_know_name));
        row(found, 0).findViewById(R.id.tv_know_atten).performClick();
        // Following from the search row writes a follow from u1001 to u1004 into the backend.
        Host.idleUntil(() -> follows("u1001", "u1004"), 10000);

        add.findViewById(R.id.ll_atten_zhuanjia).performClick();
        next = shadowOf(app).getNextStartedActivity();
        // The expert entry passes operationType zhuanjialist to KnowPeopleActivity.
        assertEquals("zhuanjialist", next.getStringExtra("operationType"));
        KnowPeopleActivity experts = Robolectric.buildActivity(KnowPeopleActivity.class, next).setup().get();
        RecyclerView expertList = experts.findViewById(R.id.recycler_knowpeople);
        Host.idleUntil(() -> count(expertList) == 2, 10000);
        assertEquals("李四", text(row(expertList, 0), R.id.tv_know_name));
        // Tapping the second expert's image opens the scholar page for u1004.
        row(expertList, 1).findViewById(R.id.iv_know_image).performClick();
        Intent scholar = shadowOf(app).getNextStartedActivity();
        assertEquals(ScholarActivity.class.getName(), scholar.getComponent().getClassName());
        assertEquals("u1004", scholar.getStringExtra("uuid"));

        add.findViewById(R.id.ll_atten_know).performClick();
        // The people-I-know entry opens RenShiActivity, built from the next started intent.
        RenShiActivity known = Robolectric.buildActivity(RenShiActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView knownList = known.findViewById(R.id.recycler_knowpeople);
        Host.idleUntil(() -> count(knownList) == 3, 10000);
        assertEquals("王五", text(row(knownList, 1), R.id.tv_know_name));
        row(knownList, 1).findViewById(R.id.tv_know_atten).performClick(); // already followed: unfollow
        Host.idleUntil(() -> !follows("u1001", "u1003"), 10000);
    }

    // ---- helpers

    /** The launcher's main screen with its Search tab tapped: the tab's view. */
    private View searchTab() throws Exception {
        // The fragment's view exists only some time after the tab tap, so both the fragment and
        // its view are awaited.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_search).performClick();
        Host.idleUntil(() -> field(main, "mSearchFragment") != null
                && ((android.support.v4.app.Fragment) field(main, "mSearchFragment")).getView() != null, 5000);
        return ((android.support.v4.app.Fragment) field(main, "mSearchFragment")).getView();
    }

    /**
     * Expects exactly one hit for the title. The wait on the header title's prefix shows the
     * detail has loaded.
     */
    private PeriodicalDetail1Activity openHit(String title) throws Exception {
        SearchResultActivity result = searchAll(title);
        RecyclerView list = result.findViewById(R.id.recycler_searchresult);
        Host.idleUntil(() -> count(list) == 1, 10000);
        row(list, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PeriodicalDetail1Activity.class.getName(), next.getComponent().getClassName());
        PeriodicalDetail1Activity detail = Robolectric.buildActivity(PeriodicalDetail1Activity.class, next).setup().get();
        Host.idleUntil(() -> header(detail, "tvPerioDetail1Title").startsWith(title), 10000);
        return detail;
    }

    private Intent waitForStart(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        // Takes the first started intent of any kind, so an earlier one left unconsumed would be
        // taken and fail the class check.
        Host.idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    private boolean follows(String user, String target) {
        // Reads the user's follow rows and looks for the target; a row without a target would
        // throw on getAsString.
        for (com.google.gson.JsonObject f : Host.state().where("follows", "user", user)) {
            if (f.get("target").getAsString().equals(target)) {
                return true;
            }
        }
        return false;
    }

    private static int count(RecyclerView list) {
        // Gives -1 while no adapter is set, so a wait for a count never matches a list that has
        // none yet.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row's view, once the list is scrolled to it and laid out (null while the list is stale). */
    private static View row(RecyclerView list, int position) {
        // Scrolling and an explicit 480×2000 layout give the row a view holder. The lookup still
        // gives null while the row is unbound, for example with adapter changes not yet laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // "" instead of null lets wait conditions call startsWith without a null check.
        return row == null ? "" : text(row, id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String header(Activity activity, String name) throws Exception {
        // Reads a private TextView field of the activity by name.
        return ((TextView) field(activity, name)).getText().toString();
    }

    /** The result screen of an all-types search for word, as the search tab opens it. */
    private SearchResultActivity searchAll(String word) {
        // Builds the result screen directly with the extras the search tab sends, with channel_id
        // 0 for 全部类型.
        return Robolectric.buildActivity(SearchResultActivity.class, new Intent(app, SearchResultActivity.class)
                .putExtra("channel_title", "全部类型").putExtra("channel_content", word).putExtra("channel_id", 0)).setup().get();
    }

    private static String labels(ViewGroup group) {
        // Each label's text ends with ';', so labels "a" and "b" give "a;b;".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.append(((TextView) group.getChildAt(i)).getText()).append(';');
        }
        return names.toString();
    }

    private static View label(View popup, int id, int index) {
        // The child at index of the layout with the given id inside the popup.
        return ((ViewGroup) popup.findViewById(id)).getChildAt(index);
    }

    private static View popup(Activity activity) throws Exception {
        // Valid only once a filter button has created popWindow; before that the field is null and
        // this throws.
        return ((PopupWindow) field(activity, "popWindow")).getContentView();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared on
        // the concrete activity, not a superclass.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
