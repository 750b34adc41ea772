/*
 * Shows a splash advertisement built from a JSON string cached in preferences, then moves on to
 * the main or login screen. onCreate parses the cached ads, loads the picture of each type 1 entry
 * into the image and schedules a delayed message. The handler, on that message, opens the main
 * screen when a uuid is stored and the login screen otherwise. Tapping the image once an ad url is
 * known sets isclickad and opens a web page instead, so the redirect is skipped. onDestroy drops
 * any pending message.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.AdBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class AdActivity extends AppCompatActivity {


    private ImageView mImageview;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the main thread, so handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (!isclickad) {
                // The stored uuid decides the destination: non-empty goes to the main screen,
                // empty goes to login.
                if (!TextUtils.isEmpty("" + SPUtils.get(AdActivity.this, "uuid", ""))) {
                    Intent intent = new Intent(AdActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish() takes the splash out of the back stack, so pressing back from the
                    // next screen does not return here.
                    finish();
                } else {
                    Intent intent = new Intent(AdActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }
    };
    /**
     * Set when the user taps through to the ad, so the handler does not also redirect.
     */
    private boolean isclickad = false;
    private String silderUrl;
    private String silderPic;
    private String ad;
    private AdBean adBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        mImageview = (ImageView) findViewById(R.id.image_ad);

        // Writes guidead as "0" to preferences every time the splash is created.
        SPUtils.put(this, "guidead", "0");

        ad = (String) SPUtils.get(this, "ad", "");


        mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps do nothing until a type 1 entry has supplied a url.
                if (!TextUtils.isEmpty(silderUrl)) {

                    isclickad = true;

                    startActivity(new Intent(AdActivity.this, ReportWebActivity.class)
                            .putExtra("url", silderUrl).putExtra("title", "广告")
                            .putExtra("isad", "1"));

                    // Finishing here runs onDestroy, which also cancels the pending redirect
                    // message.
                    finish();
                }

            }

        });


        if (!TextUtils.isEmpty(ad)) {

            adBean = new Gson().fromJson(ad, AdBean.class);

            // Every type 1 entry loads its image and replaces any pending delayed message with its
            // own. With several such entries, the last one's url and picture are the ones kept.
            for (int i = 0; i < adBean.response.size(); i++) {

                if (adBean.response.get(i).type == 1) {

                    silderUrl = adBean.response.get(i).silderUrl;

                    silderPic = adBean.response.get(i).silderPic;

                    Glide.with(this).load(silderPic).into(mImageview);

                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 3000);

                }


            }

        }


    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message, so no redirect can fire after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
