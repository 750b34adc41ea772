/* Replacement for okhttputils 2.6 written from this app's callers, over OkHttp 3.14.9. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    /** A null value is sent as an empty one. */
    public T addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return (T) this;
    }

    /** A bad url is not thrown here: it reaches the callback's onError. */
    public RequestCall build() {
        try {
            Request.Builder builder = new Request.Builder().tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            return new RequestCall(buildRequest(builder));
        } catch (RuntimeException e) {
            return new RequestCall(e);
        }
    }

    protected abstract Request buildRequest(Request.Builder builder);
}
