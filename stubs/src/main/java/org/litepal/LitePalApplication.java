/* Replacement for LitePal 1.x written from this app's callers, over android.database.sqlite. */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /** Falls back to the running Application when the manifest names another Application class. */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                sContext = ((Application) app).getApplicationContext();
            } catch (Exception e) {
                throw new IllegalStateException("LitePalApplication has no context", e);
            }
        }
        return sContext;
    }
}
