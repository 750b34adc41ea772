/*
 * Parses JSON with a single shared Gson instance, either as one object or as a top-level array of
 * objects. It also holds two static lists that screens read and write in common.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;

/**
 * Gson 解析，以及圈子动态列表（mList）和热议话题帖子列表（ht_mList），供列表页和详情页共用。
 */
public class JsonUtils {
    /**
     * Static and mutable: a change from one screen is seen by every other screen that reads these
     * lists.
     */
    public static List<CircleBean.Hottopiclist> mList = new ArrayList<>();
    public static List<CircleBean.Hottopiclist> ht_mList = new ArrayList<>();

    private static final Gson gson = new Gson();

    public static <T> T getObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * 把 JSON 数组解析成 List，每个元素按 cls 解析。
     */
    public static <T> List<T> getListObject(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The top-level value must be an array, or getAsJsonArray throws; "[]" gives an empty
        // list, and each element is parsed separately as cls.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
