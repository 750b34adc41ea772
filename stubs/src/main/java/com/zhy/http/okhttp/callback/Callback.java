/* Replacement for okhttputils 2.6 written from this app's callers, over OkHttp 3.14.9. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Download progress (0..1) on the main thread; total is the body length in bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on a background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
