package org.sytavik.wbpalmstar.widgetone.uex11457435.support;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import backend.Backend;
import backend.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests: the backend replacement, started once and reached through the JVM
 * proxy setting, and idling the main looper while the server replies.
 */
public final class Host {

    private static Backend backend;
    private static Object application;

    private Host() {
    }

    /**
     * Starts the backend once and points http.proxyHost/http.proxyPort at it, and the payment
     * library's gateway address (Constant.IP, whose client takes no proxy setting).
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (application != org.robolectric.RuntimeEnvironment.getApplication()) {
            application = org.robolectric.RuntimeEnvironment.getApplication();
            freshStart();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        com.welmebex.up.lib.utils.Constant.IP = "http://127.0.0.1:" + backend.port();
        return backend;
    }

    /**
     * A new test is a fresh start of the app: ButterKnife re-enables clicks through a post that the
     * last test's looper may have dropped, and calls that the last test left in flight must not
     * reach this test's state.
     */
    private static void freshStart() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        for (int i = 0; i < 200 && calls.runningCallsCount() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Signed in as a seed user, as the log-in job leaves it. */
    public static void signIn(String uuid) {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        com.google.gson.JsonObject u = state().user(uuid);
        SPUtils.put(c, "uuid", uuid);
        SPUtils.put(c, "email", State.s(u, "email"));
        SPUtils.put(c, "loginInfo", State.view(u).toString());
    }

    public static State state() {
        return backend().state;
    }

    /** Idles the main looper until the condition holds; fails after timeoutMs. */
    public static void idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            Thread.sleep(10);
        }
    }
}
