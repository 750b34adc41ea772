/*
 * Splash screen that waits two seconds and then sends the user on. It goes to GuideActivity until
 * the "showguide" preference is "1". After that it goes to AdActivity, MainActivity or
 * LoginActivity, depending on the stored ad data, the "guidead" flag and whether a "uuid" is
 * stored. Meanwhile it fetches the slider picture list, caches it under "ad", and sets toad when a
 * type-1 entry's picture differs from the cached one. MyHandler makes the routing decision when
 * the delayed message arrives, holding the activity only weakly.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.AdBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class SpashActivity extends Activity {

    private String ad;
    private AdBean adBean;
    /**
     * Picture of the last type-1 entry in the cached ad data, or empty when nothing is cached; the
     * network reply is compared against it to spot a new ad.
     */
    private String silderPic = "";
    /**
     * Set only by the network reply, so it changes routing only if that reply arrives within the
     * two-second delay.
     */
    private boolean toad = false;
    private boolean haveAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        ad = (String) SPUtils.get(SpashActivity.this, "ad", "");
        initdate();

        if (!TextUtils.isEmpty(ad)) {
            adBean = new Gson().fromJson(ad, AdBean.class);
            // When several entries have type 1, the last one wins.
            for (int i = 0; i < adBean.response.size(); i++) {
                if (adBean.response.get(i).type == 1) {
                    silderPic = adBean.response.get(i).silderPic;
                }
            }
        }
        MyHandler myHandler = new MyHandler(SpashActivity.this);
        Message message = Message.obtain();
        // The two-second delay is the splash's display time and also the window in which
        // initdate's reply can still set toad.
        myHandler.sendMessageDelayed(message, 2000);
    }

    private void initdate() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1/knowledgePush/user/user.htm?type=getSliderPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply of "{}" means no pictures and leaves the cache untouched. Any
                        // other reply is wrapped as {response:...} so that Gson reads it into
                        // AdBean's response field.
                        if (!response.equals("{}")) {
                            String ad = "{response:" + response + "}";
                            // Cached for every reply other than "{}", whether or not the picture
                            // changed.
                            SPUtils.put(SpashActivity.this, "ad", ad);
                            AdBean adBean = new Gson().fromJson(ad, AdBean.class);
                            for (int i = 0; i < adBean.response.size(); i++) {
                                if (adBean.response.get(i).type == 1) {
                                    haveAd = true;
                                    String silderPic1 = adBean.response.get(i).silderPic;
                                    // For example, a cached picture "a.png" and a reply with
                                    // "b.png" sets toad. On first launch silderPic is "", so any
                                    // type-1 picture counts as new.
                                    if (!silderPic.equals(silderPic1)) {
                                        Log.e("ssss", "引导页广告更新");
                                        SPUtils.put(SpashActivity.this, "ad", ad);
                                        toad = true;
                                    }
                                }
                            }
                        }
                    }
                });
    }


    public static class MyHandler extends Handler {

        private final WeakReference<SpashActivity> mActivity;

        public MyHandler(SpashActivity activity) {
            mActivity = new WeakReference<SpashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SpashActivity activity = mActivity.get();
            if (activity != null) {
                String showguide = "" + SPUtils.get(activity, "showguide", "");
                // showguide is read as text, so its stored type does not matter; any value other
                // than "1" sends the user to the guide.
                if (showguide.equals("1")) {
                    if (TextUtils.isEmpty((String) SPUtils.get(activity, "ad", ""))) {
                        if (!TextUtils.isEmpty("" + SPUtils.get(activity, "uuid", ""))) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        }
                    } else {
                        // The ad screen opens only when the reply reported a changed picture in
                        // time and "guidead" is "1". Otherwise a stored uuid leads to MainActivity
                        // and an empty one to LoginActivity.
                        if (activity.toad && ("" + SPUtils.get(activity, "guidead", "")).equals("1")) {
                            Intent intent = new Intent(activity, AdActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (!TextUtils.isEmpty("" + SPUtils.get(activity, "uuid", ""))) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                            }
                        }

                    }
                } else {
                    Intent intent = new Intent(activity, GuideActivity.class);
                    activity.startActivity(intent);
                }
                // The splash finishes after starting any of its four targets, so the back button
                // does not return to it.
                activity.finish();
            }
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
