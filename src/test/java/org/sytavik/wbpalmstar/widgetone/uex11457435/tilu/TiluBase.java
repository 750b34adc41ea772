package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the reading-list tests: the seed backend, user 张三 (u1001) logged in, finding views. */
abstract class TiluBase {

    static final String ME = "u1001";
    Application app;

    @Before
    public void signedIn() {
        Host.backend().reset();
        app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "uuid", ME);
        SPUtils.put(app, "email", "zhang@inst.example");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Opens the screen the activity started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + next);
        }
        return open(screen, next);
    }

    static void idle(java.util.concurrent.Callable<Boolean> until) throws Exception {
        Host.idleUntil(until, 10000);
    }

    /** A tap; then the main looper runs what it posted (ButterKnife's debounce resets there). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a tall screen so that every list row exists. */
    static <V extends View> V laid(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 320, Math.max(v.getMeasuredHeight(), 1));
        return v;
    }

    /** The shown view whose text equals text (after laying out root), or null. */
    static TextView find(View root, String text) {
        laid(root);
        return search(root, text);
    }

    private static TextView search(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = search(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a list) that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView || v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return text(root(a), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the dialog shown last. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Taps the latest dialog's positive button. */
    static void confirm() {
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static List<JsonObject> rows(String table, String field, Object value) {
        return Host.state().where(table, field, value);
    }
}
