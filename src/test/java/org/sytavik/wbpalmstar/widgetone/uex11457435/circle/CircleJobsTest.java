/*
 * Robolectric tests that drive the community screens end to end. They click real views, wait with
 * idle until a condition holds, and check both the screen and the backend rows from Host.state().
 * The tests query that state as tables with where, find and rows, and change it with add and
 * addProperty. setUp resets that backend, stores u1001 as the SP uuid and clears static state, so
 * each test starts from the same data. Helpers find shown text, force RecyclerView rows into
 * existence, and build the Activity a click started, using its real Intent.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.circle;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.JournalDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PeriodicalDetail1Activity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PublishActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AttentActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.DynamicStateActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.FenSiActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuListDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.DynamicStateDetailsActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.HotTopicConrtentListActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.ShowBigImageActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The research community (科研圈), as user u1001 (张三) unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CircleJobsTest {

    private Application app;

    @Before
    public void setUp() {
        Host.backend().reset();
        app = RuntimeEnvironment.getApplication();
        // The uuid stored here is the user the screens act as. A test for another user overwrites
        // it after setUp.
        SPUtils.put(app, "uuid", "u1001");
        SPUtils.put(app, "email", "zhang@inst.example");
        // mList, ht_mList and lastShared are static, so without clearing they would keep the
        // previous test's data and break the size and share checks.
        JsonUtils.mList.clear();
        JsonUtils.ht_mList.clear();
        ShareAction.lastShared = null;
    }

    /**
     * Every wait for an asynchronous result in these tests goes through this one helper, so the
     * waiting policy lives in Host.idleUntil.
     */
    static void idle(Callable<Boolean> c) throws Exception {
        Host.idleUntil(c, 10000);
    }

    /** The shown TextView whose text holds s, or null. */
    static TextView text(View v, String s) {
        return text(v, s, true);
    }

    static TextView text(View v, String s, boolean shown) {
        // EditTexts are skipped so typed input never counts as shown content. With shown false,
        // hidden views match too.
        if (v instanceof TextView && !(v instanceof EditText) && (v.isShown() || !shown)
                && ((TextView) v).getText().toString().contains(s)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first: the first match in child order wins, so a string that
                // occurs twice finds the earlier view.
                TextView t = text(((ViewGroup) v).getChildAt(i), s, shown);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static TextView text(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s);
    }

    /** The row at adapter position pos of a RecyclerView (headers count), scrolled into view. */
    static View card(Activity a, int list, int pos) {
        RecyclerView r = (RecyclerView) a.findViewById(list);
        // scrollToPosition only requests a layout. Measuring and laying out at the current size
        // makes the holder exist now; otherwise findViewHolderForAdapterPosition would return
        // null.
        r.scrollToPosition(pos);
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(String table, String field, Object value) {
        return Host.state().where(table, field, value).size();
    }

    <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity takes the Intent off the queue, so successive calls see
        // successive launches. The assert names the expected screen before it is built.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup runs create, start and resume with the Intent the app sent, so the extras arrive
        // as they would in the app.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @Test
    public void feedShowsPostsAndTopicsLikesFollowsAndReloadsAfterPublishing() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.tab_circle).performClick();
        // Both a post and a topic must appear, so the posts and topics requests have both
        // answered.
        idle(() -> text(main, "周末的学术报告很精彩") != null && text(main, "新材料") != null);
        assertEquals(5, JsonUtils.mList.size());
        // Like 李四's post (one like so far).
        View card = card(main, R.id.xrecycler_dynamic, 1);
        // Adapter position 1 is mList index 0: position 0 is the list header, so position p shows
        // mList[p-1].
        assertNotNull(text(card, "周末的学术报告很精彩"));
        assertEquals("1", ((TextView) card.findViewById(R.id.texttype_dzcount_tv)).getText().toString());
        card.findViewById(R.id.texttype_dianzan_ll).performClick();
        // The count rises on the tap itself, before the server answers; the wait below then checks
        // the backend rows.
        assertEquals("2", ((TextView) card.findViewById(R.id.texttype_dzcount_tv)).getText().toString());
        idle(() -> count("dynZans", "dynId", 7) == 2);
        // 王五 is followed already: the button unfollows him.
        View other = card(main, R.id.xrecycler_dynamic, 2);
        other.findViewById(R.id.texttype_carestatu_tv).performClick();
        // u1001 followed two users; unfollowing one leaves one.
        idle(() -> count("follows", "user", "u1001") == 1);
        // Card 2 shows mList index 1, whose follow flag is cleared locally.
        assertEquals(false, JsonUtils.mList.get(1).isUserAttention);
        // 赵六 is not: the button follows him and stays, to unfollow.
        View zhao = card(main, R.id.xrecycler_dynamic, 4);
        zhao.findViewById(R.id.imagetype_carestate_tv).performClick();
        // After a follow the button stays visible, so the same button can unfollow later.
        assertEquals(View.VISIBLE, zhao.findViewById(R.id.imagetype_carestate_tv).getVisibility());
        idle(() -> Host.state().find("follows", "target", "u1004") != null);
        // Scrolled to its end, the feed loads the older posts.
        card(main, R.id.xrecycler_dynamic, 5);
        ((RecyclerView) main.findViewById(R.id.xrecycler_dynamic)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Position 5 is the last of the five posts. Reporting the scroll as idle there makes the
        // list request the next page, which adds two older posts.
        idle(() -> JsonUtils.mList.size() == 7);
        // Older posts are appended after the first page, so the oldest ends at index 6.
        assertEquals("今天读了一篇关于量子通信的综述，收获很多。", JsonUtils.mList.get(6).content);
        // A post published elsewhere shows once SP dynamic is "1" and the screen resumes.
        JsonObject d = new JsonObject();
        // A row added straight to the backend stands for a post made elsewhere. It is type 0,
        // unlike the type 1 rows that publishing with pictures creates.
        d.addProperty("user", "u1003");
        d.addProperty("type", 0);
        d.addProperty("content", "新的动态");
        d.addProperty("createTime", State.now());
        Host.state().add("dynamics", d);
        // SP dynamic "1" is the flag publishing sets, as publishAReadingListFromItsShareBoard
        // checks; the feed reads it on resume.
        SPUtils.put(main, "dynamic", "1");
        c.pause().resume();
        // The reload replaces the list with the first page again: five posts, with the new one
        // first.
        idle(() -> JsonUtils.mList.size() == 5 && "新的动态".equals(JsonUtils.mList.get(0).content));
        assertNotNull(text(card(main, R.id.xrecycler_dynamic, 1), "新的动态"));
        // After the reload, the screen rewrites the flag to "2".
        assertEquals("2", SPUtils.get(main, "dynamic", ""));
    }

    /** The feed, opened from the launcher's Circle tab. */
    MainActivity circle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // Returns only once the first page of five posts is in.
        idle(() -> JsonUtils.mList.size() == 5);
        return main;
    }

    @Test
    public void postDetailLikesCommentsRepliesAndShowsPictures() throws Exception {
        MainActivity main = circle();
        // Tapping the body of a text card opens that post's details.
        card(main, R.id.xrecycler_dynamic, 1).findViewById(R.id.texttype_parent_ll).performClick();
        DynamicStateDetailsActivity d = next(DynamicStateDetailsActivity.class);
        // the comments and the likers (with the like count) come with separate answers
        idle(() -> text(d, "下次一起去") != null
                && ((AdapterView<?>) d.findViewById(R.id.dynamicstatedetail_dianzanphot_hlv)).getAdapter().getCount() == 1);
        // The one entry in the likers list matches the count of 1 shown before the tap.
        TextView likes = (TextView) d.findViewById(R.id.dynamicstatedetail_dianzanbtn_tv);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        // The new count is awaited on screen, then checked against the backend: post 7 now has two
        // likes.
        idle(() -> "2".equals(likes.getText().toString()));
        assertEquals(2, count("dynZans", "dynId", 7));
        // An empty comment is refused; a written one is sent and listed.
        EditText input = (EditText) d.findViewById(R.id.dynamicstatedetail_plcotent_edt);
        // Sending with an empty input is refused with a toast, and nothing is posted.
        d.findViewById(R.id.dynamicstatedetail_send_tv).performClick();
        assertEquals("输入评论内容", ShadowToast.getTextOfLatestToast());
        input.setText("我也想去");
        d.findViewById(R.id.dynamicstatedetail_send_tv).performClick();
        idle(() -> text(d, "我也想去") != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Reply to the first comment, then like it.
        View first = ((ViewGroup) d.findViewById(R.id.dynamicstatedetail_linglun_lv)).getChildAt(0);
        // Tapping a comment's reply count makes the next send a reply to that comment.
        first.findViewById(R.id.statexqpinglun_pingluncount_tv).performClick();
        // Runs the main-looper tasks the tap posted before the reply is typed.
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("好的");
        d.findViewById(R.id.dynamicstatedetail_send_tv).performClick();
        idle(() -> text(d, "好的") != null);
        // parentId 3 is the id of the first comment, so the text was stored as a reply and not as
        // a new comment.
        assertEquals("3", Host.state().find("dynComments", "content", "好的").get("parentId").getAsString());
        ((ViewGroup) d.findViewById(R.id.dynamicstatedetail_linglun_lv)).getChildAt(0)
                .findViewById(R.id.statexqpinglun_zancount_tv).performClick();
        // Liking the first comment adds one dynCommentZans row for comment 3.
        idle(() -> count("dynCommentZans", "commentId", 3) == 1);
        // The row is looked up again on each check, since the list may rebuild its rows after the
        // answer.
        idle(() -> "1".equals(((TextView) ((ViewGroup) d.findViewById(R.id.dynamicstatedetail_linglun_lv)).getChildAt(0)
                .findViewById(R.id.statexqpinglun_zancount_tv)).getText().toString()));
        // A post with two pictures: the second opens big.
        card(main, R.id.xrecycler_dynamic, 4).findViewById(R.id.imagetype_parent_ll).performClick();
        // Card 4 shows mList index 3, a post with two pictures.
        DynamicStateDetailsActivity p = next(DynamicStateDetailsActivity.class);
        GridView grid = (GridView) p.findViewById(R.id.dynamicstatedetail_image_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Item position 1 is the second picture, so the big view reads 2/2.
        grid.performItemClick(grid, 1, 1);
        ShowBigImageActivity big = next(ShowBigImageActivity.class);
        assertNotNull(text(big, "2/2"));
    }

    /** A like tapped after choosing to reply to a comment goes to the post, not the comment. */
    @Test
    public void postDetailLikeAfterReplyLikesThePost() throws Exception {
        MainActivity main = circle();
        card(main, R.id.xrecycler_dynamic, 1).findViewById(R.id.texttype_parent_ll).performClick();
        DynamicStateDetailsActivity d = next(DynamicStateDetailsActivity.class);
        idle(() -> text(d, "下次一起去") != null);
        ((ViewGroup) d.findViewById(R.id.dynamicstatedetail_linglun_lv)).getChildAt(0)
                .findViewById(R.id.statexqpinglun_pingluncount_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The like is tapped while the reply target is still set; post 7 reaching two likes shows
        // it went to the post.
        d.findViewById(R.id.dynamicstatedetail_dianzanbtn_tv).performClick();
        idle(() -> count("dynZans", "dynId", 7) == 2);
    }

    @Test
    public void topicsListSearchAndOpenWithTheirPostsAndPeople() throws Exception {
        MainActivity main = circle();
        // The topics tab loads its own list, awaited by a known topic title.
        main.findViewById(R.id.radioButton_subinfo).performClick();
        idle(() -> text(main, "人工智能的研究与应用") != null);
        EditText search = (EditText) main.findViewById(R.id.toppic_search_edt);
        search.setText("量子");
        // Each change of the search text filters the topics: the first term matches none and the
        // second matches one.
        idle(() -> ((RecyclerView) main.findViewById(R.id.xrecycler_topic)).getAdapter().getItemCount() == 0);
        search.setText("材料");
        idle(() -> ((RecyclerView) main.findViewById(R.id.xrecycler_topic)).getAdapter().getItemCount() == 1);
        // The topics list is read at position 0, the matching topic's row.
        card(main, R.id.xrecycler_topic, 0).findViewById(R.id.toppicitem_ll).performClick();
        HotTopicConrtentListActivity t = next(HotTopicConrtentListActivity.class);
        // The topic page loads its two posts and its participant count separately, so both must be
        // in.
        idle(() -> JsonUtils.ht_mList.size() == 2 && text(t, "1人参与话题") != null);
        // Position 1 is the first post, below the topic page's header.
        assertNotNull(text(card(t, R.id.xrecycler_hottopiccontent, 1), "石墨烯的转移工艺"));
        // Opened with only its id (as from a banner), the page fetches the topic itself.
        HotTopicConrtentListActivity byId = Robolectric.buildActivity(HotTopicConrtentListActivity.class,
                new Intent(app, HotTopicConrtentListActivity.class).putExtra("currentId", "1")).setup().get();
        // No title extra is passed, so both the title and the participant count come from the
        // page's own fetch.
        idle(() -> text(byId, "人工智能的研究与应用") != null && text(byId, "2人参与话题") != null);
    }

    /** Plays the gallery: answers the activity's pick request with n new pictures. */
    void gallery(Activity a, int n) throws Exception {
        // Reads and removes the pick request the screen started for a result, and checks that it
        // asks for content.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Each picture is a small file in the cache dir; the result carries its file URI.
            File f = new File(app.getCacheDir(), "pic" + i + ".jpg");
            Files.write(f.toPath(), ("picture " + i).getBytes());
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData with the JPEG type and later items are added to
            // it; with n 0 the result carries no clip.
            if (clip == null) {
                clip = new ClipData("pics", new String[]{"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers the answer to the request read above, with RESULT_OK and these pictures.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void publishWithPicturesFromCircleTabShowsInFeed() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.tab_circle).performClick();
        idle(() -> JsonUtils.mList.size() == 5);
        main.findViewById(R.id.ll_fabiao_circle).performClick();
        PublishActivity p = next(PublishActivity.class);
        // Nothing written and no picture: refused.
        p.findViewById(R.id.textview_title_enter).performClick();
        // Pressing publish with no text and no picture shows a refusal toast.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) p.findViewById(R.id.gridView_image);
        // Cell 0 of the picture grid opens a choice dialog; its first entry starts the pick
        // request that gallery() answers.
        grid.performItemClick(grid, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        gallery(p, 2);
        // Two chosen pictures plus one more cell make three grid items.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) p.findViewById(R.id.et_content_publish)).setText("两张图片");
        // Lets the tasks posted by the text change run before publishing.
        shadowOf(Looper.getMainLooper()).idle();
        p.findViewById(R.id.textview_title_enter).performClick();
        // The publish screen closes itself once the post has been accepted.
        idle(p::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        JsonObject d = Host.state().find("dynamics", "content", "两张图片");
        // type 1 marks a post with pictures. picturePath joins one path per picture with ';', and
        // each picture is one uploads row.
        assertEquals(1, d.get("type").getAsInt());
        assertEquals(2, d.get("picturePath").getAsString().split(";").length);
        assertEquals(2, Host.state().rows("uploads").size());
        // Publishing set the SP dynamic flag, so resuming the feed reloads it with the new post
        // first.
        c.pause().resume();
        idle(() -> "两张图片".equals(JsonUtils.mList.get(0).content));
        View card = card(main, R.id.xrecycler_dynamic, 1);
        // The card's own picture grid shows both pictures.
        assertEquals(2, ((GridView) card.findViewById(R.id.dynamestateimgitem_grd)).getAdapter().getCount());
    }

    @Test
    public void publishInATopicReloadsTheTopic() throws Exception {
        // The extras give the topic's id, title and photo.
        HotTopicConrtentListActivity t = Robolectric.buildActivity(HotTopicConrtentListActivity.class,
                new Intent(app, HotTopicConrtentListActivity.class).putExtra("currentId", "2")
                        .putExtra("title", "新材料").putExtra("photo", "http://203.0.113.10/images/topic/2.jpg")).setup().get();
        idle(() -> JsonUtils.ht_mList.size() == 2);
        t.findViewById(R.id.tv_addtopic).performClick();
        // The add button starts the publish screen for a result. That Intent is read here so the
        // publish screen can be built from it and its result sent back.
        ShadowActivity.IntentForResult open = shadowOf(t).getNextStartedActivityForResult();
        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, open.intent).setup().get();
        // The publish screen shows the topic title between # signs.
        assertNotNull(text(p, "#新材料#"));
        ((EditText) p.findViewById(R.id.et_content_publish)).setText("关于新材料的想法");
        p.findViewById(R.id.textview_title_enter).performClick();
        idle(p::isFinishing);
        // The post is stored under topic 2, taken from the extras.
        assertEquals("2", Host.state().find("dynamics", "content", "关于新材料的想法").get("topicId").getAsString());
        // Hands the publish screen's result code and Intent back to the topic screen, which then
        // reloads and shows three posts.
        shadowOf(t).receiveResult(open.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle(() -> JsonUtils.ht_mList.size() == 3);
    }

    /** The Mine tab, then one of its entries. */
    MainActivity mine(int entry) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Lets the Mine tab finish showing before its entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return main;
    }

    @Test
    public void myPostsListAndDelete() throws Exception {
        // Runs as user u1002, who owns three posts.
        SPUtils.put(app, "uuid", "u1002");
        mine(R.id.ll_dongtai_mine);
        ActivityController<DynamicStateActivity> c = Robolectric.buildActivity(DynamicStateActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        DynamicStateActivity a = c.get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.xrecycler_mystate);
        // the screen loads the posts on create and again on resume: both answers are in before a delete
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Also waits for OkHttp's dispatcher to hold no running or queued calls, so no late load
        // can bring back a deleted row.
        idle(() -> list.getAdapter().getItemCount() == 3 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(card(a, R.id.xrecycler_mystate, 0), "周末的学术报告很精彩"));
        // Deleted elsewhere meanwhile: the server refuses, the row stays and the failure shows.
        JsonObject post = Host.state().find("dynamics", "id", 7);
        // Marking the post deleted in the backend makes the delete request fail while the row is
        // still listed.
        post.addProperty("del", 1);
        card(a, R.id.xrecycler_mystate, 0).findViewById(R.id.iv_deleted_dy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves all three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        post.addProperty("del", 0);
        card(a, R.id.xrecycler_mystate, 0).findViewById(R.id.iv_deleted_dy).performClick();
        // A confirmation dialog asks first; only its positive button sends the request.
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除动态？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(() -> list.getAdapter().getItemCount() == 2 && count("dynamics", "user", "u1002") == 2);
        // The post row is gone from the backend, not only hidden.
        assertNull(Host.state().find("dynamics", "id", 7));
        // The 删除 label of a row deletes that post too.
        View shared = card(a, R.id.xrecycler_mystate, 0);
        assertNotNull(text(shared, "人工智能辅助药物研发的最新综述"));
        // Rows of this kind carry their own delete label instead of the icon used above.
        shared.findViewById(R.id.urlonetype_carestate_tv).performClick();
        idle(() -> count("dynamics", "user", "u1002") == 1);
        // After that delete, the other shared post moves up to position 0.
        card(a, R.id.xrecycler_mystate, 0).findViewById(R.id.urltwotype_carestate_tv).performClick();
        idle(() -> count("dynamics", "user", "u1002") == 0);
        // None left: the empty text shows.
        c.pause().resume();
        // Reloading with no posts left shows the empty-state text.
        idle(() -> a.findViewById(R.id.tv_mydynamic).isShown());
    }

    @Test
    public void followsAndFansFollowAndUnfollow() throws Exception {
        MainActivity main = mine(R.id.ll_attent_mine);
        AttentActivity at = next(AttentActivity.class);
        ListView follows = (ListView) at.findViewById(R.id.lv_my_fensi);
        // Waits for the adapter and two laid-out rows, one per followed user.
        idle(() -> follows.getAdapter() != null && follows.getChildCount() == 2);
        assertNotNull(text(follows.getChildAt(0), "李四"));
        follows.getChildAt(0).findViewById(R.id.ib_guanzhu_fensi).performClick();
        // Unfollowing removes both the list row and the backend row, leaving u1001 one follow.
        idle(() -> follows.getAdapter().getCount() == 1 && count("follows", "user", "u1001") == 1);
        assertNotNull(text(at, "王五"));
        // 李四 still follows me: among my fans, shown as not followed back; following him flips it.
        shadowOf(Looper.getMainLooper()).idle();
        // The fans entry is clicked on the same Mine screen after the follows screen.
        main.findViewById(R.id.ll_fensi_mine).performClick();
        FenSiActivity fs = next(FenSiActivity.class);
        ListView fans = (ListView) fs.findViewById(R.id.lv_my_fensi);
        idle(() -> fans.getAdapter() != null && fans.getChildCount() == 1);
        assertNotNull(text(fans.getChildAt(0), "李四"));
        // fs_gz is the icon for a fan not followed back and fs_ygz for one followed back; icon()
        // compares them by resource id.
        assertEquals(R.drawable.fs_gz, icon(fans.getChildAt(0)));
        fans.getChildAt(0).findViewById(R.id.ib_guanzhu_fensi).performClick();
        // Following the fan back swaps the icon in place and keeps the row.
        idle(() -> fans.getChildCount() == 1 && icon(fans.getChildAt(0)) == R.drawable.fs_ygz);
        assertNotNull(Host.state().find("follows", "target", "u1002"));
    }

    static int icon(View row) {
        // Robolectric records the resource id each drawable was created from, so icons are told
        // apart without comparing pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.ib_guanzhu_fensi)).getDrawable()).getCreatedFromResId();
    }

    <T extends Activity> T open(Class<T> cls, Intent extras) {
        // setClass changes the passed Intent itself, so the caller's extras travel with it.
        return Robolectric.buildActivity(cls, extras.setClass(app, cls)).setup().get();
    }

    /** The header view of an XRecyclerView, once it has its adapter. */
    static View header(Activity a, int list) throws Exception {
        RecyclerView r = (RecyclerView) a.findViewById(list);
        // The adapter may be set later than setup, so it is awaited first.
        idle(() -> r.getAdapter() != null);
        RecyclerView.ViewHolder shown = r.findViewHolderForAdapterPosition(0);
        // A list laid out with no height holds no rows: its header is then taken from the adapter.
        return shown != null ? shown.itemView : r.getAdapter().createViewHolder(r, r.getAdapter().getItemViewType(0)).itemView;
    }

    /** Once the page (header of list) shows its loaded value, taps its share button, then WeChat; returns the link. */
    String share(Class<? extends Activity> screen, Intent extras, int list, int shows, String value, String title) throws Exception {
        // The page's value shows in the list header, so it is awaited before sharing.
        View page = header(open(screen, extras), list);
        idle(() -> value.equals(((TextView) page.findViewById(shows)).getText().toString()));
        page.findViewById(R.id.ll_share).performClick();
        // The share board is the latest popup window; the option with id ll_share_wechat is picked
        // and its label checked.
        View wechat = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_wechat);
        assertNotNull(text(wechat, "微信"));
        wechat.performClick();
        // The share result is reported by a toast naming the target.
        idle(() -> "WEIXIN 分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // lastShared holds the last share request and is cleared in setUp, so the title and link
        // come from this share.
        assertEquals(title, ShareAction.lastShared.getTitle());
        return ShareAction.lastShared.getUrl();
    }

    @Test
    public void shareTheAppReadingListsAndPapers() throws Exception {
        // The app share entry opens a list dialog; item 0 shares the app link checked below.
        mine(R.id.isv_share_mine);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(() -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=org.sytavik.wbpalmstar.widgetone.uex11457435",
                ShareAction.lastShared.getUrl());
        // Each call opens a detail screen with the extras it needs, waits for a loaded header
        // value, shares, and compares the link, which carries the item id and the current user
        // u1001.
        assertEquals("http://service.example/knowledgePush/emeb/detailAppTilu.htm?reportId=1&userId=u1001",
                share(SubjectDetailActivity.class, new Intent().putExtra("ID", "1").putExtra("deletetag", "recommed"),
                        R.id.recycler_subject_detail, R.id.tv_zhuafa_count, "2", "深度学习"));
        // The reading list showed 2 forwards before sharing; the share adds one, giving 3.
        idle(() -> Host.state().find("tilus", "id", 1).get("forwardNums").getAsInt() == 3);
        assertEquals("http://app.example/knowledgePush/emeb/detailAppJournal.htm?paperId=501&userId=u1001",
                share(JournalDetailActivity.class, new Intent().putExtra("id", "501").putExtra("type", "1"),
                        R.id.recyview_detail1, R.id.tv_perio_detail1_title, "图神经网络综述", "图神经网络综述"));
        // This link takes its paperId from the detail extra, not from id.
        assertEquals("http://papers.example/knowledgePush/emeb/detailAppPaper.htm?paperId=FETCH-601&userId=u1001",
                share(PeriodicalDetail1Activity.class, new Intent().putExtra("id", "601").putExtra("detail", "FETCH-601")
                        .putExtra("type", "0"), R.id.recyview_detail1, R.id.tv_perio_detail1_title,
                        "Attention is all you need", "Attention is all you need"));
        // This link uses the id extra as reportId, while paperId is passed separately.
        assertEquals("http://app-backend.example/knowledgePush/emeb/detailAppTiluPaper.htm?reportId=101&userId=u1001",
                share(TiLuListDetailActivity.class, new Intent().putExtra("id", "101").putExtra("paperId", "P-101")
                        .putExtra("type", "2"), R.id.recyview_detail1, R.id.tv_perio_detail1_title, "Deep learning", "Deep learning"));
    }

    @Test
    public void publishAReadingListFromItsShareBoard() throws Exception {
        SubjectDetailActivity s = open(SubjectDetailActivity.class, new Intent().putExtra("ID", "2").putExtra("deletetag", "recommed"));
        View header = header(s, R.id.recycler_subject_detail);
        // Reading list 2 starts with zero forwards.
        idle(() -> "0".equals(((TextView) header.findViewById(R.id.tv_zhuafa_count)).getText().toString()));
        header.findViewById(R.id.ll_share).performClick();
        // The ll_share_keyanquan option opens the in-app publish screen instead of an outside
        // share.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_keyanquan).performClick();
        PublishActivity p = next(PublishActivity.class);
        // The publish screen shows the reading list's title.
        assertNotNull(text(p, "二维材料"));
        ((EditText) p.findViewById(R.id.et_content_publish)).setText("值得一读");
        p.findViewById(R.id.textview_title_enter).performClick();
        idle(p::isFinishing);
        JsonObject d = Host.state().find("dynamics", "content", "值得一读");
        // type 2 marks a post sharing a reading list, and tiluId holds its id from the extras.
        assertEquals(2, d.get("type").getAsInt());
        assertEquals("2", d.get("tiluId").getAsString());
        // Publishing sets SP dynamic to "1", the flag the feed checks on resume.
        assertEquals("1", SPUtils.get(p, "dynamic", ""));
    }

    @Test
    public void postDeletedMeanwhileShowsNetworkError() throws Exception {
        MainActivity main = circle();
        // Marking post 7 deleted before it is opened makes the detail requests fail.
        Host.state().find("dynamics", "id", 7).addProperty("del", 1);
        card(main, R.id.xrecycler_dynamic, 1).findViewById(R.id.texttype_parent_ll).performClick();
        next(DynamicStateDetailsActivity.class);
        // The detail screen reports that failure with a toast.
        idle(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
