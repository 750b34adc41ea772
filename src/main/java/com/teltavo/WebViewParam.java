package com.teltavo;

import java.io.Serializable;

/**
 * The page's JSON argument to openWebView/addWebView: top is the view's top margin in pixels.
 */
public class WebViewParam implements Serializable {

    private float top;
    private String openUrl;
    private String ziyuanTitle;

    public float getTop() {
        return top;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getZiyuanTitle() {
        return ziyuanTitle;
    }
}
