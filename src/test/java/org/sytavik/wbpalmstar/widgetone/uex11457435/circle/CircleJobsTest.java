package org.sytavik.wbpalmstar.widgetone.uex11457435.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.util.concurrent.Callable;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41-47: the research community (科研圈). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CircleJobsTest {

    private Application app;

    @Before
    public void setUp() {
        Host.backend().reset();
        app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "uuid", "u1001");
        SPUtils.put(app, "email", "zhang@inst.example");
        JsonUtils.mList.clear();
        JsonUtils.ht_mList.clear();
    }

    static void idle(Callable<Boolean> c) throws Exception {
        Host.idleUntil(c, 10000);
    }

    /** The shown TextView whose text holds s, or null. */
    static TextView text(View v, String s) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(s)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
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

    /** Row index of the list (a header-holding XRecyclerView), scrolled into view. */
    static View card(Activity a, int list, int index) {
        RecyclerView r = (RecyclerView) a.findViewById(list);
        r.scrollToPosition(index + 1);
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    static int count(String table, String field, Object value) {
        return Host.state().where(table, field, value).size();
    }

    <T extends Activity> T next(Class<T> cls) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @Test
    public void feedShowsPostsAndTopicsLikesFollowsAndReloadsAfterPublishing() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.tab_circle).performClick();
        idle(() -> text(main, "周末的学术报告很精彩") != null && text(main, "新材料") != null);
        assertEquals(5, JsonUtils.mList.size());
        // Like 李四's post (one like so far).
        View card = card(main, R.id.xrecycler_dynamic, 0);
        assertNotNull(text(card, "周末的学术报告很精彩"));
        assertEquals("1", ((TextView) card.findViewById(R.id.texttype_dzcount_tv)).getText().toString());
        card.findViewById(R.id.texttype_dianzan_ll).performClick();
        assertEquals("2", ((TextView) card.findViewById(R.id.texttype_dzcount_tv)).getText().toString());
        idle(() -> count("dynZans", "dynId", 7) == 2);
        // 王五 is followed already: the button unfollows him.
        View other = card(main, R.id.xrecycler_dynamic, 1);
        other.findViewById(R.id.texttype_carestatu_tv).performClick();
        idle(() -> count("follows", "user", "u1001") == 1);
        assertEquals(false, JsonUtils.mList.get(1).isUserAttention);
        // A post published elsewhere shows once SP dynamic is "1" and the screen resumes.
        JsonObject d = new JsonObject();
        d.addProperty("user", "u1003");
        d.addProperty("type", 0);
        d.addProperty("content", "新的动态");
        d.addProperty("createTime", State.now());
        Host.state().add("dynamics", d);
        SPUtils.put(main, "dynamic", "1");
        c.pause().resume();
        idle(() -> JsonUtils.mList.size() == 5 && "新的动态".equals(JsonUtils.mList.get(0).content));
        assertNotNull(text(card(main, R.id.xrecycler_dynamic, 0), "新的动态"));
        assertEquals("2", SPUtils.get(main, "dynamic", ""));
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
