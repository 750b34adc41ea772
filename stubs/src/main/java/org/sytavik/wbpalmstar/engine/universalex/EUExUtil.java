// Stand-in for the hybrid engine that hosts the com.teltavo plug-in (not rebuilt): resource ids by
// name, looked up in the Context of the last plug-in created (set by EUExBase).
package org.sytavik.wbpalmstar.engine.universalex;

import android.content.Context;

public class EUExUtil {
    static Context sContext;

    public static int getResLayoutID(String name) {
        return getId(name, "layout");
    }

    public static int getResIdID(String name) {
        return getId(name, "id");
    }

    private static int getId(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }
}
