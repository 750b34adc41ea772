package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

public class StringUtils {

    /**
     * 把返回的 JSON 数组包成对象，好让 Gson 读成带 lists 字段的 bean，
     * 例如 [..] 变成 {"lists":[..]}。
     */
    public static String addListsJson(String json) {
        return "{\"lists\":" + json + "}";
    }
}
