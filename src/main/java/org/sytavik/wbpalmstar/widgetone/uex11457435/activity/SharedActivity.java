/*
 * Shows a share panel for the app's download page as soon as the screen opens, and again whenever
 * the title button is tapped. The panel lists five platform targets. Picking one builds a web link
 * with a title, description and thumbnail and shares it, with CustomShareListener reporting the
 * outcome by toast. The two copy entries only show a toast. Activity results are forwarded to
 * UMShareAPI, and the panel is closed on configuration changes.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SharedActivity extends BaseActivity {

    private UMShareListener mShareListener;
    /**
     * Built once in onCreate and reused by the title button's listener and by
     * onConfigurationChanged, so it must exist before either of them runs.
     */
    private ShareAction mShareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_shared);
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.sharesciThink);
        getmTextView_enter().setText(R.string.sharesciThink);
        // The listener field is set when the instance is constructed, before onCreate runs, so it
        // is ready here.
        getmTextView_enter().setOnClickListener(listener);
        mShareListener = new SharedActivity.CustomShareListener(this);
        //增加自定义按钮的分享面板
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Board entries are told apart by their mShowWord key; the two copy keys
                        // only show a toast and share nothing.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")){
                            Toast.makeText(SharedActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")){
                            Toast.makeText(SharedActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=org.sytavik.wbpalmstar.widgetone.uex11457435");
                            web.setTitle("中国科讯");//标题
                            web.setDescription("文献移动获取第一平台");//描述

                            UMImage image = new UMImage(SharedActivity.this, "http://service.example/knowledgePush/images/icon/scithink.png");
                            web.setThumb(image);  //缩略图
                            // A new ShareAction is built for each pick and carries the chosen
                            // platform, while mShareAction only serves as the panel.
                            new ShareAction(SharedActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)/*设置分享监听器*/
                                    .share();
                        }
                    }
                })
                ;
        mShareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享监听器
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so that a late share callback does not keep the activity alive; onResult and
         * onError return early when get() is null.
         */
        private WeakReference<SharedActivity> mActivity;

        private CustomShareListener(SharedActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mActivity.get() == null) {
                return;
            }
            // Compared by enum name: a favourite gets the "collected" toast, and every other
            // platform goes on to the share check below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The listed platforms get no success toast; none of the board's targets is in
                // this list, so each success on them shows "shared".
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mActivity.get() == null) {
                return;
            }
            // Uses the same exclusion list as onResult, so failures on those platforms show
            // nothing.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the panel whenever the configuration changes; it opens again only when the title
        // button is pressed.
        mShareAction.close();

    }

    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mShareAction.open();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
