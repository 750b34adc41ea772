/*
 * Drives the journal screens under Robolectric: the subscribed-journal grid and its search,
 * ZtjsActivity's edit mode that unsubscribes ticked journals, the journal library with title and
 * category filters, a journal's issue page with subscribe toggling, back issues through
 * LookbackActivity, and a paper's detail. Setup resets the backend and stores a uuid and an email;
 * the same email keys the journalSubs records read back through Host.state(). Each test acts, then
 * polls with Host.idleUntil for up to 5000 ms, since lists fill from asynchronous answers. The
 * static helpers find and texts are also used by ChannelJobsTest, so changing them affects both
 * classes.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.journal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.LookbackActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ZtjsActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubperiodicalContentFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubperiodicalContentFragment1;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscribed journals, the journal library, an issue's papers, back issues, a paper. */
@RunWith(RobolectricTestRunner.class)
public class JournalJobsTest {

    /**
     * Written into the preferences at setup and also used to query journalSubs, so both sides must
     * use this one constant.
     */
    static final String EMAIL = "zhang@inst.example";

    @Before
    public void setUp() {
        Host.backend().reset();
        // Both preferences are written before any activity is built, because each test's setup()
        // call runs the activity's lifecycle straight away.
        SPUtils.put(RuntimeEnvironment.getApplication(), "uuid", "u1001");
        SPUtils.put(RuntimeEnvironment.getApplication(), "email", EMAIL);
    }

    /** Tab 3 → 期刊 → 订阅期刊 lists the user's journals; typing searches them; a row opens the journal. */
    @Test
    public void subscribedJournals() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = periodicals(main, SubperiodicalContentFragment.class);
        RecyclerView grid = page.findViewById(R.id.recycler_subperiodicalcontent);
        // The two subscribed journals appear in the order the backend returns them.
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("Nature", "软件学报")), 5000);

        ((EditText) page.findViewById(R.id.edittext_subper_search)).setText("软件");
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("软件学报")), 5000);

        // After filtering, child 0 is 软件学报, so the extras are its issn, its title and a cover URL
        // built from the issn.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JournalListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000-9825", next.getStringExtra("issn"));
        assertEquals("软件学报", next.getStringExtra("title"));
        assertEquals("http://journals.example/journal_cover/1000-9825.gif", next.getStringExtra("imageurl"));
    }

    /** Editing the subscribed journals (Home → 期刊订阅): 删除 with nothing ticked only leaves edit mode; ticked journals are unsubscribed. */
    @Test
    public void editDeletesTickedJournals() throws Exception {
        ZtjsActivity ztjs = Robolectric.buildActivity(ZtjsActivity.class).setup().get();
        RecyclerView grid = ztjs.findViewById(R.id.recycler_subperiodicalcontent);
        // The same TextView switches between 编辑 and 删除, and its text is how the test tells which
        // mode is on.
        TextView edit = ztjs.getmTextView_enter();
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).size() == 2, 5000);

        edit.performClick();
        assertEquals("删除", edit.getText().toString());
        Host.idleUntil(() -> grid.getChildAt(0).findViewById(R.id.item_checkbox).getVisibility() == View.VISIBLE, 5000);
        // A second click with nothing ticked only returns to 编辑 and hides the checkboxes; the
        // backend still holds both subscriptions.
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        Host.idleUntil(() -> grid.getChildAt(0).findViewById(R.id.item_checkbox).getVisibility() == View.GONE, 5000);
        assertEquals(2, Host.state().where("journalSubs", "email", EMAIL).size());

        edit.performClick();
        Host.idleUntil(() -> grid.getChildAt(0).findViewById(R.id.item_checkbox).getVisibility() == View.VISIBLE, 5000);
        // Ticks the first journal; the following 删除 removes it, leaving only the one with issn
        // 1000-9825 on screen and in the backend.
        grid.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
        edit.performClick();
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("软件学报")), 5000);
        assertEquals("编辑", edit.getText().toString());
        List<JsonObject> left = Host.state().where("journalSubs", "email", EMAIL);
        assertEquals(1, left.size());
        assertEquals("1000-9825", left.get(0).get("issn").getAsString());
    }

    /** 期刊库 lists journals by impact factor; a title search, then a category, narrow it; a row opens the journal. */
    @Test
    public void journalLibrary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = periodicals(main, SubperiodicalContentFragment1.class);
        TabLayout tabs = main.findViewById(R.id.tablayout_subperi);
        // Tab index 1 is the library page whose view periodicals already waited for.
        tabs.getTabAt(1).select();
        RecyclerView grid = page.findViewById(R.id.recycler_subperiodicalcontent);
        // Expected in the backend's impact-factor order, so any change in sorting breaks this
        // list.
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList(
                "Nature", "Nature Materials", "Neural Computation", "软件学报", "计算机学报")), 5000);

        EditText box = page.findViewById(R.id.edittext_subper1_search);
        box.setText("nature");
        // The search runs on the editor action; the lowercase "nature" still matches both
        // capitalised titles.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("Nature", "Nature Materials")), 5000);

        TextView category = page.findViewById(R.id.tv_subper1_search);
        category.performClick();
        // The category picker opens as a popup window, found as the latest one the application has
        // shown.
        Host.idleUntil(() -> popup() != null && popup().isShowing(), 5000);
        LineBreakLayout labels = popup().getContentView().findViewById(R.id.lineBreakLayout);
        assertEquals("全部", ((TextView) labels.getChildAt(0)).getText().toString());
        // Child 0 is 全部 and child 3 is 材料. Picking it relabels the category view and narrows the
        // already-searched list to one journal, so the category combines with the title search
        // rather than replacing it.
        labels.getChildAt(3).performClick();
        assertEquals("材料", category.getText().toString());
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("Nature Materials")), 5000);

        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JournalListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1476-1122", next.getStringExtra("issn"));
        // The title extra keeps the font markup that highlights the matched word, so
        // JournalListActivity receives marked-up text.
        assertEquals("<font color='CC0033'>Nature</font> Materials", next.getStringExtra("title"));
    }

    /** A journal's latest issue and paper count; 订阅 subscribes (it then shows in the subscribed list), 已订阅 unsubscribes. */
    @Test
    public void issuePapersAndSubscribe() throws Exception {
        // The title is passed with its markup, as a library click would pass it; the header
        // asserted below shows it without tags.
        JournalListActivity list = journal("1476-1122", "<font color='CC0033'>Nature</font> Materials");
        RecyclerView papers = list.findViewById(R.id.recyclerview_periodical);
        // the header's button and counts are filled by separate answers, once the list lays the header out
        Host.idleUntil(() -> texts(papers, R.id.periodicaldetail_item_title).equals(Arrays.asList("石墨烯的崛起"))
                && list.findViewById(R.id.textview_perio_sub) != null
                && ((TextView) list.findViewById(R.id.textview_perio_sub)).getText().toString().equals("订阅")
                && ((TextView) list.findViewById(R.id.textview_perio_content)).length() > 0
                && ((TextView) list.findViewById(R.id.tv_periodical_newest)).length() > 0, 5000);
        // Fetched only after the wait, because the header views exist only once the list has laid
        // the header out.
        TextView sub = list.findViewById(R.id.textview_perio_sub);
        assertEquals("Nature Materials", this.<TextView>view(list, R.id.textview_periodical_title).getText().toString());
        assertEquals("2007年 6卷 第3期", this.<TextView>view(list, R.id.tv_periodical_newest).getText().toString());
        assertEquals("1", this.<TextView>view(list, R.id.textview_perio_content).getText().toString());
        assertEquals(Arrays.asList("Geim A K"), texts(papers, R.id.periodicaldetail_item_autho));

        // The first click subscribes. The dialog text and the new journalSubs record confirm it,
        // and the record stores the email and the plain title.
        sub.performClick();
        Host.idleUntil(() -> sub.getText().toString().equals("已订阅"), 5000);
        assertEquals("订阅成功", dialogMessage());
        JsonObject kept = Host.state().where("journalSubs", "issn", "1476-1122").get(0);
        assertEquals(EMAIL, kept.get("email").getAsString());
        assertEquals("Nature Materials", kept.get("journalTitle").getAsString());
        // A fresh ZtjsActivity lists the new journal after the two already subscribed.
        ZtjsActivity ztjs = Robolectric.buildActivity(ZtjsActivity.class).setup().get();
        RecyclerView grid = ztjs.findViewById(R.id.recycler_subperiodicalcontent);
        Host.idleUntil(() -> texts(grid, R.id.tv_content_name).equals(Arrays.asList("Nature", "软件学报", "Nature Materials")), 5000);

        // Clicking the same view again unsubscribes, and the record for that issn is removed.
        sub.performClick();
        Host.idleUntil(() -> sub.getText().toString().equals("订阅"), 5000);
        assertEquals("取消订阅成功", dialogMessage());
        assertTrue(Host.state().where("journalSubs", "issn", "1476-1122").isEmpty());
    }

    /** A journal with no papers: the list says so. */
    @Test
    public void journalWithoutPapers() throws Exception {
        // A journal with no papers gives no rows; the toast is the only sign.
        journal("0254-4164", "计算机学报");
        Host.idleUntil(() -> "暂未查到数据".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** 往期 lists the years and a year's issues (an entry with neither issue nor volume is left out); the chosen issue reloads the papers. */
    @Test
    public void backIssues() throws Exception {
        JournalListActivity list = journal("0028-0836", "Nature");
        RecyclerView papers = list.findViewById(R.id.recyclerview_periodical);
        // Two rows means the latest issue's papers have loaded.
        Host.idleUntil(() -> texts(papers, R.id.periodicaldetail_item_title).size() == 2, 5000);

        // The 往期 button starts LookbackActivity for a result, which is then built by hand from
        // that intent.
        view(list, R.id.textview_perio_after).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LookbackActivity.class.getName(), asked.intent.getComponent().getClassName());
        LookbackActivity back = Robolectric.buildActivity(LookbackActivity.class, asked.intent).setup().get();
        ListView years = back.findViewById(R.id.listview_left);
        ListView issues = back.findViewById(R.id.listview_right);
        // Waits until both adapters are set, with three years on the left.
        Host.idleUntil(() -> issues.getAdapter() != null && years.getAdapter().getCount() == 3, 5000);
        assertEquals(Arrays.asList("2017年", "2016年", "2015年"), texts(years, R.id.tv_listview_data));
        // The first year listed shows one issue on the right.
        assertEquals(1, issues.getAdapter().getCount());

        // Position 2 is 2015年. Its issues show a single entry because the entry with neither issue
        // nor volume is left out.
        years.performItemClick(years.getChildAt(2), 2, 2);
        Host.idleUntil(() -> texts(issues, R.id.tv_listview_data1).equals(Arrays.asList("第7553期第521卷")), 5000);
        // Choosing an issue finishes the activity with RESULT_OK and a result intent carrying the
        // year.
        issues.performItemClick(issues.getChildAt(0), 0, 0);
        assertTrue(back.isFinishing());
        Intent chosen = shadowOf(back).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertEquals("2015", chosen.getStringExtra("year"));

        // The result is handed back by hand, as in ChannelJobsTest. The papers then reload to the
        // chosen issue's single paper, and the header shows its year, volume and issue.
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        Host.idleUntil(() -> texts(papers, R.id.periodicaldetail_item_title).equals(Arrays.asList("深度学习")), 5000);
        assertEquals("2015年 521卷 第7553期", this.<TextView>view(list, R.id.tv_periodical_newest).getText().toString());
    }

    /** A paper row opens its detail: title, journal, year, pages and the annotations' count. */
    @Test
    public void paperDetail() throws Exception {
        JournalListActivity list = journal("0028-0836", "Nature");
        RecyclerView papers = list.findViewById(R.id.recyclerview_periodical);
        Host.idleUntil(() -> texts(papers, R.id.periodicaldetail_item_title).size() == 2, 5000);

        // Child 1 is the second paper; its id and type travel as string extras.
        papers.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(JournalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
        JournalDetailActivity detail = Robolectric.buildActivity(JournalDetailActivity.class, next).setup().get();
        Host.idleUntil(() -> detail.findViewById(R.id.tv_perio_detail1_title) != null
                && "量子纠缠的远距离分发".equals(this.<TextView>view(detail, R.id.tv_perio_detail1_title).getText().toString()), 5000);
        assertEquals("期刊名：Nature", this.<TextView>view(detail, R.id.tv_perio_detail1_name).getText().toString());
        assertEquals("出版年：2017", this.<TextView>view(detail, R.id.tv_perio_detail1_year).getText().toString());
        assertEquals("143-147页", this.<TextView>view(detail, R.id.tv_perio_detail1_page).getText().toString());
        // The recommendation view stays hidden for this paper.
        assertEquals(View.GONE, view(detail, R.id.tv_newrecommend).getVisibility());
    }

    /** Tab 3 → 期刊, then the page of the given class. */
    static View periodicals(MainActivity main, Class<? extends Fragment> page) throws Exception {
        // Clicks tab 3, then the 期刊 radio button once it exists. It then waits until the requested
        // fragment exists anywhere in the tree and has a view, and returns that view.
        main.findViewById(R.id.tab_subscription).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.radioButton_subperio) != null, 5000);
        main.findViewById(R.id.radioButton_subperio).performClick();
        Host.idleUntil(() -> find(main.getSupportFragmentManager(), page) != null
                && find(main.getSupportFragmentManager(), page).getView() != null, 5000);
        return find(main.getSupportFragmentManager(), page).getView();
    }

    /**
     * Depth-first search that checks each fragment before its children and returns the first
     * match, or null. Child managers are searched only for added fragments.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Builds the same extras a grid click sends, with the cover URL derived from the issn; setup()
     * runs the whole lifecycle, so loading starts at once.
     */
    static JournalListActivity journal(String issn, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JournalListActivity.class).putExtra("issn", issn)
                .putExtra("imageurl", "http://journals.example/journal_cover/" + issn + ".gif").putExtra("title", title);
        return Robolectric.buildActivity(JournalListActivity.class, intent).setup().get();
    }

    /** The text of the TextView with that id in each row of the list, as the user sees it when scrolling (rows without it, such as headers, are skipped). */
    @SuppressWarnings("unchecked")
    static List<String> texts(ViewGroup list, int id) {
        // Binds each adapter position into a freshly created row instead of reading on-screen
        // children, so rows scrolled out of view still count. Only RecyclerView and AdapterView
        // lists are read; any other ViewGroup gives an empty list.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : null;
        Adapter b = list instanceof AdapterView ? ((AdapterView) list).getAdapter() : null;
        // The count comes from whichever adapter is present, or 0 when none is set yet, so an
        // unfilled list yields an empty result and polling continues.
        for (int i = 0; i < (a != null ? a.getItemCount() : b != null ? b.getCount() : 0); i++) {
            View row;
            if (a != null) {
                RecyclerView.ViewHolder holder;
                try {
                    // Skipped positions add nothing, so a header plus two paper rows yields two
                    // titles.
                    holder = a.createViewHolder(list, a.getItemViewType(i));
                } catch (IllegalStateException header) { // a header view, already in the list
                    continue;
                }
                a.bindViewHolder(holder, i);
                row = holder.itemView;
            } else {
                // Passing null as the convertView makes the adapter build a new row for every
                // position.
                row = b.getView(i, null, list);
            }
            TextView t = row.findViewById(id);
            // Rows without the id, such as other item types, are left out rather than added as
            // null.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * The generic return lets callers choose the type, as in this.<TextView>view(...); a wrong
     * choice fails with ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    <T extends View> T view(Activity a, int id) {
        return (T) a.findViewById(id);
    }

    /**
     * Null until some popup window has been shown in the application.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Reads the standard message view of the most recently shown dialog; it throws if no dialog
     * was shown or the dialog has no such view.
     */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
