// Stand-in for the hybrid engine that hosts the com.teltavo plug-in (not rebuilt): its shared Gson.
package org.sytavik.wbpalmstar.engine;

import com.google.gson.Gson;

public class DataHelper {
    public static Gson gson = new Gson();
}
