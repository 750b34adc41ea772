/*
 * Runs the home-tab and account flows as an already logged-in user under Robolectric. Before each
 * test, logIn resets the backend, empties two LitePal tables and writes uuid, email and loginInfo
 * through SPUtils, so every screen opens as that user. Screens are opened straight from intents,
 * or through follow, which takes the next started intent and checks its class. Server answers
 * arrive asynchronously, so tests wait with until, and they check both what each screen shows and
 * what Host.state() recorded (comments, follows, user fields, avatars). click and row keep the
 * main looper idled around taps and layout.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.home;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.State;

import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home and account jobs, as user u1001 (张三) runs them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The application whose preferences, cache directory and started-activity queue the tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        Host.backend().reset();
        // the LitePal stand-in keeps its database between tests (and other areas' tests)
        org.litepal.crud.DataSupport.deleteAll(org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem.class);
        org.litepal.crud.DataSupport.deleteAll(org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean.class);
        // loginInfo is stored as the JSON text of State.view over the user's backend record.
        JsonObject me = State.view(Host.state().user("u1001"));
        SPUtils.put(app, "uuid", "u1001");
        SPUtils.put(app, "email", "zhang@inst.example");
        SPUtils.put(app, "loginInfo", me.toString());
    }

    // ---- helpers

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been issued.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the app has just started, checking which one it is. */
    <T extends Activity> T follow(Class<T> type) {
        // Throws on a null intent if nothing was started, so a missing screen fails here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static void until(Callable<Boolean> cond) throws Exception {
        // The shared wait for this class, bounded at 5000 against Host.idleUntil.
        Host.idleUntil(cond, 5000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at pos of a list, scrolled into view and laid out. */
    static View row(RecyclerView rv, int pos) throws Exception {
        // scrollToPosition only requests a layout; each check idles 20 ms so layout runs, until a
        // view holder is bound to pos.
        rv.scrollToPosition(pos);
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A tap; the looper runs before and after it (ButterKnife's click debouncing is released on it). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(ListView lv, int pos) {
        // Builds the row with the adapter and reports the tap with id equal to pos, which runs the
        // list's item-click listener without a layout pass.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    MainActivity home() throws Exception {
        // Waits until the news list has rows, then empties the started queue, so a test only sees
        // intents that its own taps cause.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ListView news = main.findViewById(R.id.listview_donttai);
        until(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    // ---- the home feed

    @Test
    public void homeFeedShowsBannerNewsExpertsAndReadingLists() throws Exception {
        MainActivity main = home();
        ListView news = main.findViewById(R.id.listview_donttai);
        assertEquals(5, news.getAdapter().getCount());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner has four pages once its answer arrives, and its data is also cached in
        // preferences under data_banner.
        until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        assertTrue(((String) SPUtils.get(app, "data_banner", "")).contains("banner4.htm"));
        ListView tilu = main.findViewById(R.id.listview_tilu);
        assertEquals(2, tilu.getAdapter().getCount());
        LinearLayout one = main.findViewById(R.id.ll_one);
        // the expert cards hold views of the same ids, so the second row is found beside the first
        ViewGroup rows = (ViewGroup) one.getParent();
        ViewGroup two = (ViewGroup) rows.getChildAt(rows.indexOfChild(one) + 1);
        assertEquals(2, one.getChildCount());
        assertEquals(1, two.getChildCount());
        View expert = one.getChildAt(0);
        assertEquals("李四", ((TextView) expert.findViewById(R.id.textView_face4)).getText().toString());

        // The first news row opens its detail with id "901" and type "3" as string extras.
        tapItem(news, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("901", detail.getStringExtra("id"));
        assertEquals("3", detail.getStringExtra("type"));
        tapItem(tilu, 0);
        assertEquals("recommed", shadowOf(app).getNextStartedActivity().getStringExtra("deletetag"));
        // An expert card opens that expert by uuid and also stores the uuid and entity id in
        // preferences under zjuuid and entityId_other.
        click(expert);
        assertEquals("u1002", shadowOf(app).getNextStartedActivity().getStringExtra("uuid"));
        assertEquals("u1002", SPUtils.get(app, "zjuuid", ""));
        assertEquals("bd2002", SPUtils.get(app, "entityId_other", ""));
    }

    // ---- a banner item opens what its first set field names

    @Test
    public void bannerItemOpensByItsFirstSetField() throws Exception {
        MainActivity main = home();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        // One row per banner page, in order: the started class's name suffix, the extra key to
        // read, and its expected value.
        String[][] expect = {{"StateDetailActivity", "id", "901"}, {"SubjectDetailActivity", "ID", "1"},
                {"HotTopicConrtentListActivity", "currentId", "1"},
                {"ReportWebActivity", "url", "http://203.0.113.10/knowledgePush/emeb/banner4.htm"}};
        for (int i = 0; i < expect.length; i++) {
            // Jumping without animation, then idling 50 ms, lets the pager lay out the page now
            // shown.
            banner.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int c = 0; c < banner.getChildCount(); c++) {
                // The pager keeps neighbouring pages as children too; only the one whose left edge
                // equals scrollX is on screen, so only it is clicked.
                if (banner.getChildAt(c).getLeft() == banner.getScrollX()) {
                    click(banner.getChildAt(c));
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // endsWith is used because getClassName returns the full package-qualified name.
            assertTrue(next.getComponent().getClassName().endsWith(expect[i][0]));
            assertEquals(expect[i][2], next.getStringExtra(expect[i][1]));
        }
    }

    // ---- more news, paged

    @Test
    public void moreNewsListPagesAndOpensAnItem() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.imagebtn_state_more1));
        Activity more = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.StateActivity.class);
        RecyclerView list = more.findViewById(R.id.recycler_state);
        // The first page of the more-news list holds 10 items.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("我国科学家在量子通信领域取得新进展",
                ((TextView) row(list, 0).findViewById(R.id.tv_home_state_title1)).getText().toString());
        // Bringing the last row into view and reporting an idle scroll state is what asks the list
        // for its next page; 10 + 2 gives the 12 awaited.
        row(list, 9);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        until(() -> list.getAdapter().getItemCount() == 12);
        // Row 11 comes from the second page: item 912, type "2".
        click(row(list, 11));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("912", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("type"));
    }

    // ---- read a news item, its comments, comment and share

    @Test
    public void readNewsItemCommentOnItAndShareIt() throws Exception {
        Activity d = open(org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity.class,
                new Intent().putExtra("id", "901").putExtra("type", "3"));
        // the comment count comes with its own answer; until then its label shows 最新评论 alone
        until(() -> text(d, R.id.tv_detail_title).length() > 0 && text(d, R.id.tv_detail_pinglun).startsWith("最新评论（"));
        assertEquals("我国科学家在量子通信领域取得新进展", text(d, R.id.tv_detail_title));
        assertEquals("科技日报", text(d, R.id.tv_detail_source));
        // the comments on news item 901 (several areas' seeds hold some)
        long n = Host.state().where("paperComments", "paperId", "901").stream().filter(c -> State.s(c, "type").equals("3")).count();
        assertTrue(n > 0);
        assertEquals("最新评论（" + n + "）", text(d, R.id.tv_detail_pinglun));
        // The report-only block stays hidden for a type "3" news item.
        assertEquals(View.GONE, d.findViewById(R.id.ll_report_detail).getVisibility());
        ListView related = d.findViewById(R.id.listview_atical);
        until(() -> related.getAdapter() != null && related.getAdapter().getCount() == 5);
        tapItem(related, 1);
        assertEquals("902", shadowOf(app).getNextStartedActivity().getStringExtra("id"));

        // A comment of spaces alone is refused with a toast before any request is sent.
        comment(d, "   ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        comment(d, "值得关注");
        // The label rising from n to n + 1 shows the list was reloaded after the comment was
        // saved.
        until(() -> text(d, R.id.tv_detail_pinglun).equals("最新评论（" + (n + 1) + "）"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        ListView comments = d.findViewById(R.id.listview_pinglun);
        // The new comment is first in the list, built fresh through getView.
        View first = comments.getAdapter().getView(0, null, comments);
        assertEquals("值得关注", ((TextView) first.findViewById(R.id.tv_mycomment_content)).getText().toString());
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_mycomment_name)).getText().toString());
        JsonObject mine = Host.state().where("paperComments", "commentContent", "值得关注").get(0);
        // The saved record ties the comment to the user, the item and its type.
        assertEquals("u1001 901 3", State.s(mine, "user") + " " + State.s(mine, "paperId") + " " + State.s(mine, "type"));

        click(d.findViewById(R.id.ll_wx_detail));
        until(() -> "WEIXIN 分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // ShareAction.lastShared holds the last share built, whose URL must end with the report
        // and user ids.
        assertTrue(ShareAction.lastShared.getUrl().endsWith("reportId=901&userId=u1001"));
        click(d.findViewById(R.id.ll_kjq_detail));
        Intent publish = shadowOf(app).getNextStartedActivity();
        // The publish screen gets type as an int extra but id as a string extra.
        assertEquals(3, publish.getIntExtra("type", 0));
        assertEquals("901", publish.getStringExtra("id"));
        click(d.findViewById(R.id.tv_detail_read));
        assertEquals("暂无原文", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps send, types s into the dialog's field and presses its positive button; the result is
     * checked by the caller through toasts and the comment label.
     */
    private static void comment(Activity d, String s) {
        click(d.findViewById(R.id.tv_send));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(s);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // ---- a report, its original text, and its download into the downloads list

    @Test
    public void reportIsReadAndDownloadedIntoTheDownloadsList() throws Exception {
        Activity d = open(org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity.class,
                new Intent().putExtra("id", "912").putExtra("type", "2").putExtra("isreport", true));
        until(() -> text(d, R.id.tv_report_detail_title).length() > 0);
        assertEquals("作者：情报研究部,战略研究组", text(d, R.id.tv_detail_author));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_report_detail_download).getVisibility());
        click(d.findViewById(R.id.tv_detail_laywe));
        assertEquals("版权所有，转载请注明出处", text(d, R.id.tv_detail_laywcontent));
        click(d.findViewById(R.id.tv_detail_read));
        assertEquals("http://203.0.113.10/knowledgePush/emeb/report912.htm",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // Downloading opens the downloads screen, records a DownloadBean and writes the file to
        // external storage as the title plus ".pdf".
        click(d.findViewById(R.id.tv_report_detail_download));
        Activity downloads = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.DownloaderActivity.class);
        RecyclerView list = downloads.findViewById(R.id.recycler_download);
        until(() -> list.getAdapter().getItemCount() == 1);
        String title = "2016年全球科研竞争力报告";
        assertEquals(1, org.litepal.crud.DataSupport.where("title = ?", title)
                .find(org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean.class).size());
        // The written file's body is checked for the report's PDF path to show the right document
        // was fetched.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(
                android.os.Environment.getExternalStorageDirectory(), title + ".pdf").toPath()), "UTF-8").contains("report/912.pdf"));
        // A second download of the same report still opens the downloads screen but shows a toast
        // that it is already downloaded.
        click(d.findViewById(R.id.tv_report_detail_download));
        follow(org.sytavik.wbpalmstar.widgetone.uex11457435.DownloaderActivity.class);
        assertEquals("该文献已下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownNewsItemShowsANetworkError() throws Exception {
        // Item 999 has no record, and the screen answers with a network error toast.
        open(org.sytavik.wbpalmstar.widgetone.uex11457435.StateDetailActivity.class,
                new Intent().putExtra("id", "999").putExtra("type", "2"));
        until(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- more experts, follow and unfollow

    @Test
    public void moreExpertsFollowFlipsOnServerAndScreen() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.imagebtn_recommend_more));
        Activity more = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.activity.MoreExpertActivity.class);
        RecyclerView list = more.findViewById(R.id.xrecycl_moreexpert);
        // The more-experts list holds three experts; row 2 starts in the not-followed state, drawn
        // from fs_gz.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View zhao = row(list, 2);
        assertEquals("赵六", ((TextView) zhao.findViewById(R.id.tv_know_name)).getText().toString());
        assertEquals(R.drawable.fs_gz, shadowOf(zhao.findViewById(R.id.tv_know_atten).getBackground()).getCreatedFromResId());
        click(zhao.findViewById(R.id.tv_know_atten));
        // row(list, 2) is looked up on each check instead of reusing the view found earlier, so
        // the check reads whichever view holds position 2 after the list rebinds.
        until(() -> shadowOf(row(list, 2).findViewById(R.id.tv_know_atten).getBackground()).getCreatedFromResId() == R.drawable.fs_ygz);
        // Following adds one follows record for the target u1004, and the second tap removes it
        // again.
        assertEquals(1, Host.state().where("follows", "target", "u1004").size());
        click(row(list, 2).findViewById(R.id.tv_know_atten));
        until(() -> shadowOf(row(list, 2).findViewById(R.id.tv_know_atten).getBackground()).getCreatedFromResId() == R.drawable.fs_gz);
        assertEquals(0, Host.state().where("follows", "target", "u1004").size());

        // Tapping row 0's name opens that expert and stores the uuid under zjuuid, as the home
        // card does.
        click(row(list, 0).findViewById(R.id.tv_know_name));
        assertEquals("u1002", shadowOf(app).getNextStartedActivity().getStringExtra("uuid"));
        assertEquals("u1002", SPUtils.get(app, "zjuuid", ""));
    }

    // ---- more recommended reading lists and the classification screen

    @Test
    public void moreReadingListsOpenAListAndTheClassification() throws Exception {
        // Saved before home opens so the classification screen's grid has its two channels to
        // show.
        new org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem(1, "人工智能", 1, 1).save();
        new org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem(2, "材料科学", 2, 0).save();
        MainActivity main = home();
        click(main.findViewById(R.id.imagebtn_theme_more));
        Activity more = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.ThemeMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.xrecycler_thememore);
        // Three items: row 0 carries the classification link and the first reading list is at row
        // 1.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View first = row(list, 1);
        assertEquals("深度学习", ((TextView) first.findViewById(R.id.textview_subjecttitle)).getText().toString());
        assertEquals("by 李四", ((TextView) first.findViewById(R.id.textview_subjectby)).getText().toString());
        // The book count of the list is shown as plain text.
        assertEquals("2", ((TextView) first.findViewById(R.id.textview_subject_book)).getText().toString());
        click(first);
        Intent tilu = shadowOf(app).getNextStartedActivity();
        assertEquals("1", tilu.getStringExtra("ID"));
        assertEquals("recommed", tilu.getStringExtra("deletetag"));

        click(row(list, 0).findViewById(R.id.ll_thememore_fenlei));
        Activity fields = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.ClassificationActivity.class);
        android.widget.GridView grid = fields.findViewById(R.id.mygridview_first);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the first channel in the grid reveals the second-level section.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(View.VISIBLE, fields.findViewById(R.id.ll_classify_second).getVisibility());
    }

    // ---- the science-travel page and the news web page

    @Test
    public void menuOpensTheScienceTravelAndNewsWebPages() throws Exception {
        MainActivity main = home();
        RecyclerView menu = main.findViewById(R.id.recycler_homepage);
        // Menu row 4 opens ReportWebActivity under the title 科技查新 with the page below.
        click(row(menu, 4));
        Activity travel = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ReportWebActivity.class);
        assertEquals("科技查新", text(travel, R.id.tv_title_titleName));
        android.webkit.WebView web = webView(travel);
        assertEquals("http://papers.example/knowledgePush/emeb/taxNum/sciTravel.htm", shadowOf(web).getLastLoadedUrl());

        // Menu row 3 opens the news web view, which loads its page with a Cookie header holding
        // auth=.
        click(row(menu, 3));
        Activity news = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.activity.NewsWebViewActivity.class);
        web = webView(news);
        assertEquals("http://news.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().get("Cookie").contains("auth="));
    }

    /** The web view the screen adds to its container. */
    static android.webkit.WebView webView(Activity a) {
        // Returns the first WebView child of the container, or null if there is none.
        ViewGroup box = a.findViewById(R.id.activity_web_view);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof android.webkit.WebView) {
                return (android.webkit.WebView) box.getChildAt(i);
            }
        }
        return null;
    }

    // ---- Mine's header counts, the cached user info, the binding page

    @Test
    public void mineShowsCountsCachesUserInfoAndOpensBinding() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.tab_mine));
        // Waits until the follow count shows "2" and realName is cached, since the counts and the
        // cached user fields come from separate answers.
        until(() -> text(main, R.id.tv_attent).equals("2") && !"".equals(SPUtils.get(app, "realName", "")));
        assertEquals("1", text(main, R.id.tv_dongdai));
        assertEquals("1", text(main, R.id.tv_fensi));
        assertEquals("张三", text(main, R.id.tv_name_mine));
        assertEquals("中国科学院文献情报中心", SPUtils.get(app, "institute", ""));
        assertEquals("upload/head/1001.jpg", SPUtils.get(app, "imgUrl", ""));
        // The cached userinfo JSON records isUserAttention as false.
        assertTrue(((String) SPUtils.get(app, "userinfo", "")).contains("\"isUserAttention\":false"));

        click(main.findViewById(R.id.isv_account_mine));
        Activity bind = follow(org.sytavik.wbpalmstar.widgetone.uex11457435.AccountBindActivity.class);
        assertEquals("账号绑定", text(bind, R.id.tv_title_titleName));
    }

    // ---- view and edit my profile, and a new avatar from the gallery

    /** Mine, then the screen its edit link opens for a result (with the intent that opened it). */
    Object[] profile(MainActivity main, int link) throws Exception {
        // The edit link is started for a result; the intent is returned beside the screen so the
        // caller can later send that result back to main with the same request.
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(link));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity p = open(org.sytavik.wbpalmstar.widgetone.uex11457435.PersonalInfoActivity.class, edit);
        // Waits until the name item has content, which shows the profile answer has been applied.
        until(() -> name(p, R.id.cpiv_name_person).length() > 0);
        return new Object[]{p, edit};
    }

    static String name(Activity a, int id) {
        // Reads the content text of a CustomPersonalItemView row.
        return ((org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomPersonalItemView) a.findViewById(id)).getTvContentPersonal();
    }

    @Test
    public void profileShowsAndSavesIntroductionAndAddress() throws Exception {
        Activity p = (Activity) profile(home(), R.id.tv_edit_mine)[0];
        assertEquals("张三", name(p, R.id.cpiv_name_person));
        assertEquals("zhang@inst.example", name(p, R.id.cpiv_email_person));
        assertEquals("中国科学院文献情报中心", name(p, R.id.cpiv_company_person));
        assertEquals("情报学研究", text(p, R.id.et_introduce_person));
        View save = p.findViewById(R.id.textview_title_enter);
        // The save button stays hidden until a field changes; setting the introduction below makes
        // it visible.
        assertEquals(View.GONE, save.getVisibility());
        ((EditText) p.findViewById(R.id.et_introduce_person)).setText("科技情报与数据分析");
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("保存", text(p, R.id.textview_title_enter));
        click(save);
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving writes the new introduction into the user's backend record.
        assertEquals("科技情报与数据分析", State.s(Host.state().user("u1001"), "introduce"));

        // The address item starts ModifyInformationActivity for a result with the current address
        // in its field.
        click(p.findViewById(R.id.cpiv_location_person));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(p).getNextStartedActivityForResult();
        Activity m = open(org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ModifyInformationActivity.class, asked.intent);
        assertEquals("北京市海淀区", text(m, R.id.et_nicename_change));
        ((EditText) m.findViewById(R.id.et_nicename_change)).setText("上海市浦东新区");
        click(m.findViewById(R.id.textview_title_enter));
        until(m::isFinishing);
        // Confirming finishes the screen with result code 102 after saving the address on the
        // server.
        assertEquals(102, shadowOf(m).getResultCode());
        assertEquals("上海市浦东新区", State.s(Host.state().user("u1001"), "address1"));
        // Separately built activities don't pass results to each other here, so receiveResult
        // hands p the result intent that m set.
        shadowOf(p).receiveResult(asked.intent, 102, shadowOf(m).getResultIntent());
        assertEquals("上海市浦东新区", name(p, R.id.cpiv_location_person));
        // The changed address keeps the save button visible.
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void newAvatarFromTheGalleryIsUploadedAndMineReloadsIt() throws Exception {
        MainActivity main = home();
        Object[] opened = profile(main, R.id.civ_headimage);
        Activity p = (Activity) opened[0];
        click(p.findViewById(R.id.rl_head_image));
        // The gallery button in the photo dialog starts an ACTION_GET_CONTENT request for a
        // result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_tuku_dialog));
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery's part: it hands back a picture
        byte[] picture = "\u0089PNG picture of 张三".getBytes("UTF-8");
        // The bytes are written to a cache file, and its file Uri is returned as the gallery's
        // result.
        java.io.File file = new java.io.File(app.getCacheDir(), "gallery.png");
        java.nio.file.Files.write(file.toPath(), picture);
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waits until the backend has an avatar stored at the user's head path and no OkHttp call
        // is still running; the following idle runs the callbacks that set the image.
        until(() -> Host.state().find("avatars", "path", "upload/head/1001.jpg") != null
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.ImageView) p.findViewById(R.id.image_personal_icon)).getDrawable() != null);

        // Leaving the profile sets result 102 with CHANGE true, which is then delivered to main
        // under its original request intent.
        click(p.findViewById(R.id.linearlayout_base));
        assertEquals(102, shadowOf(p).getResultCode());
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("CHANGE", false));
        shadowOf(main).receiveResult((Intent) opened[1], 102, shadowOf(p).getResultIntent());
        // Mine reloads its header from the avatar's path, which now serves the new picture
        try (java.io.InputStream in = new java.net.URL("http://203.0.113.10/upload/head/1001.jpg").openStream()) {
            // The picture now served at that path must equal the uploaded bytes exactly.
            assertTrue(java.util.Arrays.equals(picture, readAll(in)));
        }
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        // Copies one byte at a time until read returns -1; an empty stream gives an empty array.
        for (int c; (c = in.read()) >= 0; ) {
            b.write(c);
        }
        return b.toByteArray();
    }
}
