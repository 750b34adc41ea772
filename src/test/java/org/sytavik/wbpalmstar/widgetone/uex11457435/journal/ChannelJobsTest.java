/*
 * Drives the 情报 channel screens of MainActivity under Robolectric. It checks that the channels
 * fetched after login become ChannelItem rows and tabs, that each tab's StateFragment lists that
 * channel's news, and that InfoEditActivity changes which channels stay selected. Each test logs
 * in by storing a uuid before building MainActivity, then polls with Host.idleUntil, because tabs
 * and rows appear only after asynchronous answers. The page and rows helpers find a channel's
 * fragment by its ARGS_PAGE argument and read its titles through JournalJobsTest.texts.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.journal;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.InfoEditActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.StateFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubInformationFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.journal.JournalJobsTest.find;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.journal.JournalJobsTest.texts;

/** The information channels (tab 3 → 情报) and editing which of them show. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @Before
    public void setUp() {
        // Both the backend and the local ChannelItem table are cleared, so the selected-row counts
        // asserted below start from no stored channels.
        Host.backend().reset();
        DataSupport.deleteAll(ChannelItem.class);
    }

    /** getMyChannel fills the channel table; 情报 shows a tab per channel, each listing its news; "+" edits which channels show. */
    @Test
    public void informationChannels() throws Exception {
        MainActivity main = login("u1001");
        // Three selected ChannelItem rows mean the channel fetch has filled the table; the tabs
        // are only read after that.
        Host.idleUntil(() -> DataSupport.where("selected=?", "1").find(ChannelItem.class).size() == 3, 5000);
        TabLayout tabs = information(main);
        assertEquals(Arrays.asList("人工智能", "材料科学", "量子通信"), titles(tabs));
        Host.idleUntil(() -> rows(main, "人工智能").equals(Arrays.asList("人工智能辅助药物研发的最新综述")), 5000);
        // Index 2 is the third tab, 量子通信, whose page rows are then awaited.
        tabs.getTabAt(2).select();
        Host.idleUntil(() -> rows(main, "量子通信").equals(Arrays.asList("我国科学家在量子通信领域取得新进展")), 5000);

        main.findViewById(R.id.imagebtn_subinfo_add).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InfoEditActivity.class.getName(), asked.intent.getComponent().getClassName());
        InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class, asked.intent).setup().get();
        ListView list = edit.findViewById(R.id.listview_infoedit);
        assertTrue(list.isItemChecked(0) && list.isItemChecked(1) && list.isItemChecked(2));
        // Clicking position 1 unticks the second channel, 材料科学, leaving positions 0 and 2 checked,
        // so the confirm below leaves 2 selected rows in the table.
        list.performItemClick(list.getChildAt(1), 1, 1);
        edit.getmTextView_enter().performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(2, DataSupport.where("selected=?", "1").find(ChannelItem.class).size());

        // Robolectric does not deliver the result back to the caller by itself, so the test hands
        // MainActivity the RESULT_OK, after which the tabs are expected to shrink to the two
        // still-selected channels.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Host.idleUntil(() -> titles(tabs).equals(Arrays.asList("人工智能", "量子通信")), 5000);
        Host.idleUntil(() -> rows(main, "人工智能").size() == 1, 5000);
    }

    /** Scrolling past a channel's last news asks for the next page; an empty page says there is no more. */
    @Test
    public void noMoreNews() throws Exception {
        MainActivity main = login("u1001");
        // Here all ChannelItem rows are counted, not only the selected ones; three means the fetch
        // has finished.
        Host.idleUntil(() -> DataSupport.findAll(ChannelItem.class).size() == 3, 5000);
        information(main);
        Host.idleUntil(() -> rows(main, "人工智能").size() == 1, 5000);
        RecyclerView list = page(main, "人工智能").getView().findViewById(R.id.recycler_statefragment);
        // Calling onScrollStateChanged with SCROLL_STATE_IDLE directly runs the list's
        // end-of-scroll handling without a real fling; with a single row, the last row is already
        // on screen.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Advancing the main looper by one second lets delayed work posted from the scroll
        // handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.idleUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The empty page adds nothing, so the single row from the first page is still the only
        // one.
        assertEquals(1, rows(main, "人工智能").size());
    }

    /**
     * The uuid has to be in the preferences before setup() builds the activity; the click then
     * opens the subscription tab, under which 情报 lives.
     */
    private static MainActivity login(String uuid) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "uuid", uuid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_subscription).performClick();
        return main;
    }

    /**
     * Each wait is needed because the 情报 radio button exists only after the subscription fragment
     * inflates, and the TabLayout only after the information fragment does.
     */
    private static TabLayout information(MainActivity main) throws Exception {
        Host.idleUntil(() -> main.findViewById(R.id.radioButton_subinfo) != null, 5000);
        main.findViewById(R.id.radioButton_subinfo).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.tablayout_subinfo) != null, 5000);
        return main.findViewById(R.id.tablayout_subinfo);
    }

    /**
     * String.valueOf turns a tab with null text into "null" instead of throwing.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The channel's page (a StateFragment made for that channel name). */
    private static StateFragment page(MainActivity main, String channel) {
        // Searches the whole fragment tree for the information fragment, then only its child
        // fragments. A page is returned only once its view exists, so callers can read its
        // RecyclerView; null means the tab's page has not been created or laid out yet.
        SubInformationFragment info = find(main.getSupportFragmentManager(), SubInformationFragment.class);
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f instanceof StateFragment && channel.equals(f.getArguments().getString(StateFragment.ARGS_PAGE)) && f.getView() != null) {
                return (StateFragment) f;
            }
        }
        return null;
    }

    /**
     * An empty list instead of null lets idleUntil conditions keep polling until the page appears.
     */
    private static List<String> rows(MainActivity main, String channel) {
        StateFragment page = page(main, channel);
        return page == null ? new ArrayList<>() : texts(page.getView().findViewById(R.id.recycler_statefragment), R.id.tv_home_state_title1);
    }
}
