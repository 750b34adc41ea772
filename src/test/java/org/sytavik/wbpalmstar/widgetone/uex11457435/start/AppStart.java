/*
 * Walks the app's start-up chain in one Robolectric test. It resolves the launcher activity from
 * the manifest and builds it, then runs the main looper in 100 ms steps until the screen starts
 * another activity or 10 s of looper time pass. Each screen is then saved and the started one
 * built next, for at most 10 screens. Host.backend() runs first so every request in the chain
 * reaches the local server.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the backend replacement, the launcher activity from the
 * manifest, then each activity the app starts, with a PNG of each screen in target/screens/.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Called only for its side effects: the server and the proxy properties must be in place
        // before the first activity sends a request.
        Host.backend();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(next, 0);
        // The first launcher match is used; with none, get(0) throws and the test fails.
        next.setClassName(app, launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends when a screen starts no explicit activity within the wait, or after the tenth
        // screen.
        for (int n = 1; next != null && n <= 10; n++) {
            String name = next.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            next = null;
            // Up to 10 s of the app's time, while the server replies, or until it starts a screen.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                for (Intent started; next == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Intents with no component, such as implicit views, are consumed and skipped
                    // so the loop keeps looking.
                    next = started.getComponent() != null ? started : null;
                }
            }
            // For example, n = 3 and a.b.MainActivity give 03-MainActivity.png.
            String file = String.format("%02d-%s.png", n, name.substring(name.lastIndexOf('.') + 1));
            shot(activity, new File(dir, file));
            System.out.println("screen " + file);
        }
    }

    private static void shot(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in native graphics mode.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
