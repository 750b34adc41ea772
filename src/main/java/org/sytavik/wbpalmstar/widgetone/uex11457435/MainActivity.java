/*
 * Hosts the app's five bottom tabs, each a TextView tied to one fragment in a shared FrameLayout.
 * onClick maps the tapped tab to a position from 1 to 5 and calls showFragment. That method hides
 * every existing fragment, marks the matching tab selected via updateBottom, then shows the tab's
 * fragment or creates and adds it on first use, recording it in curFragment. The activity also
 * asks for storage-read permission at start, needs a second back press within two seconds to exit,
 * prepares a share board for the mine tab, and forwards activity results to the share SDK.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.CircleFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.HomepageFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.MineFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SearchFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubscriptionFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    @BindView(R.id.tab_home)
    TextView btn1;
    @BindView(R.id.tab_search)
    TextView btn2;
    @BindView(R.id.tab_subscription)
    TextView btn3;
    @BindView(R.id.tab_circle)
    TextView btn4;
    @BindView(R.id.tab_mine)
    TextView btn5;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    /**
     * Fragment shown last; comparing it with the tapped tab's fragment tells showFragment that the
     * current tab was tapped again.
     */
    private Fragment curFragment;
    /**
     * Each tab fragment is null until its tab is first shown; after that it is kept and only
     * hidden or shown.
     */
    private HomepageFragment mHomepageFragment;
    private CircleFragment mCircleFragment;
    private SearchFragment mSearchFragment;
    private SubscriptionFragment mSubscriptionFragment;
    private MineFragment mMineFragment;
    /**
     * Tabs in bottom-bar order; index i belongs to position i + 1, which updateBottom relies on.
     */
    private List<TextView> listTv = new ArrayList<>();
    /**
     * Set only by initShare, so it stays null until the mine tab is first shown.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation the manager restores fragments that the null fields above don't refer to;
        // removing them all keeps them from lying under the newly added ones.
        if (savedInstanceState != null && fragmentManager.getFragments() != null) {
            FragmentTransaction restored = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null) {
                    restored.remove(fragment);
                }
            }
            restored.commit();
        }
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        listTv.add(btn1);
        listTv.add(btn2);
        listTv.add(btn3);
        listTv.add(btn4);
        listTv.add(btn5);
        // Tab to open first, 1 by default; only 1 and 5 are handled, so any other value leaves no
        // fragment shown until a tab is tapped.
        int pos = getIntent().getIntExtra("pos", 1);
        if (pos == 1) {
            showFragment(1);
        } else if (pos == 5) {
            showFragment(5);
        }
        permissionStorage();
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    public long time = 0;

    //再按一次退出APP
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press more than 2000 ms after the last hint records the time and is consumed; one
        // within 2000 ms falls through to default handling. E.g. presses at 10000 and 11500 ms:
        // the first shows the hint, the second goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - time > 2000) {
            time = System.currentTimeMillis();
            ToastUtils.show(this, "再按一次回退键，退出", Toast.LENGTH_SHORT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void permissionStorage() {
        // Requests the permission only when it is not yet granted, so an app that already has it
        // sees no prompt.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 其中的requestCode参数是我们在发起请求时自己定义的权限请求码，用来区别是哪一次请求的。
        switch (requestCode) {
            // Any outcome other than a first-slot grant shows the refusal toast; the case returns,
            // so super is not called for this code.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //表示用户允许了该权限请求
                    ToastUtils.showShort(this, "读取内存卡权限允许");
                } else {
                    //表示用户拒绝了该权限请求
                    ToastUtils.showShort(this, "读取内存卡权限被禁止");
                }
                return;
            }
        }
        // Only request codes other than the storage one reach here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from tab clicks, from onCreate, and from the home fragment's button with position 2.
     * A position outside 1 to 5 still hides every fragment and clears all tab selections, then
     * commits a transaction with nothing shown.
     */
    public void showFragment(int pos) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Because every existing fragment is hidden first, the switch only has to show or add one.
        hide(transaction);
        updateBottom(pos);
        switch (pos) {
            case 1:
                if (mHomepageFragment != null) {
                    transaction.show(mHomepageFragment);
                } else {
                    mHomepageFragment = new HomepageFragment();
                    transaction.add(R.id.frameLayout, mHomepageFragment);
                    // Attached once, when the fragment is created; the button switches to the
                    // search tab.
                    mHomepageFragment.setOnButtonClick(new HomepageFragment.OnButtonClick() {
                        @Override
                        public void onClick(View view) {
                            showFragment(2);
                        }
                    });
                }
                // True only when the home tab is tapped while it is already shown; then the
                // fragment refreshes itself via update.
                if (curFragment == mHomepageFragment) {
                    Log.d("LJLog", "cur=1");
                    mHomepageFragment.update();
                }
                curFragment = mHomepageFragment;
                break;
            case 2:
                if (mSearchFragment != null) {
                    transaction.show(mSearchFragment);
                } else {
                    mSearchFragment = new SearchFragment();
                    transaction.add(R.id.frameLayout, mSearchFragment);
                }
                // Same re-tap check, and search also refreshes; tabs 3 to 5 only log on a re-tap.
                if (curFragment == mSearchFragment) {
                    mSearchFragment.update();
                    Log.d("LJLog", "cur=2");
                }
                curFragment = mSearchFragment;
                break;
            case 3:
                if (mSubscriptionFragment != null) {
                    transaction.show(mSubscriptionFragment);
                } else {
                    mSubscriptionFragment = new SubscriptionFragment();
                    transaction.add(R.id.frameLayout, mSubscriptionFragment);
                }
                if (curFragment == mSubscriptionFragment) {
                    Log.d("LJLog", "cur=3");
                }
                curFragment = mSubscriptionFragment;
                break;
            case 4:
                if (mCircleFragment != null) {
                    transaction.show(mCircleFragment);
                } else {
                    mCircleFragment = new CircleFragment();
                    transaction.add(R.id.frameLayout, mCircleFragment);
                }
                if (curFragment == mCircleFragment) {
                    Log.d("LJLog", "cur=4");
                }
                curFragment = mCircleFragment;
                break;
            case 5:
                if (mMineFragment != null) {
                    transaction.show(mMineFragment);
                } else {
                    // Runs only here, the first time tab 5 is shown, so mShareAction exists before
                    // the fragment's share listener can fire.
                    initShare();
                    mMineFragment = new MineFragment(new ShareListener() {
                        @Override
                        public void onShare() {
                            if (mShareAction != null) {
                                mShareAction.open();
                            }
                        }
                    });
                    transaction.add(R.id.frameLayout, mMineFragment);
                }
                if (curFragment == mMineFragment) {
                    Log.d("LJLog", "cur=5");
                }
                curFragment = mMineFragment;
                break;
            default:
                break;
        }
        // One commit per call, so all hide, show and add steps apply together.
        transaction.commit();
    }

    private void hide(FragmentTransaction transaction) {

        if (mHomepageFragment != null) {
            transaction.hide(mHomepageFragment);
        }
        if (mCircleFragment != null) {
            transaction.hide(mCircleFragment);
        }
        if (mSearchFragment != null) {
            transaction.hide(mSearchFragment);
        }
        if (mSubscriptionFragment != null) {
            transaction.hide(mSubscriptionFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    public void onClick(View view) {
        // 0 marks a view that is none of the tabs, and it is ignored.
        int pos = 0;
        if (view == btn1) {
            pos = 1;
        } else if (view == btn2) {
            pos = 2;
        } else if (view == btn3) {
            pos = 3;
        } else if (view == btn4) {
            pos = 4;
        } else if (view == btn5) {
            pos = 5;
        }


        if (pos != 0) {
            showFragment(pos);
        }
    }

    /**
     * Callback given to MineFragment so it can open the share board without holding the
     * ShareAction.
     */
    public interface ShareListener {
        void onShare();
    }


    /**
     * Builds a share board listing five platforms. Clicking the copy-text or copy-link entry,
     * matched by its show-word key, only shows a toast. Any other entry builds a web link with
     * title, description and thumbnail, shares it straight to the chosen platform and reports
     * through mShareListener.
     */
    public void initShare() {
        //执行分享意图
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                    Toast.makeText(MainActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    Toast.makeText(MainActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                } else {
                    String url = "http://a.app.qq.com/o/simple.jsp?pkgname=org.sytavik.wbpalmstar.widgetone.uex11457435";
                    UMWeb web = new UMWeb(url);
                    web.setTitle("文献助手");
                    web.setDescription("文献移动获取第一平台");
                    web.setThumb(new UMImage(MainActivity.this, "http://journal-service.example/knowledgePush/images/icon/icon.png"));
                    new ShareAction(MainActivity.this).withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result forwarded to receive the outcome of share flows it
        // started in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Selects only the tab at index pos - 1 and clears the rest; e.g. pos 3 selects btn3, while
     * pos 0 or 6 selects none.
     */
    public void updateBottom(int pos) {
        for (int i = 0; i < listTv.size(); i++) {
            if (i == pos - 1) {
                listTv.get(i).setSelected(true);
            } else {
                listTv.get(i).setSelected(false);
            }
        }
    }

    /**
     * Static and holding a weak reference, so a share callback that arrives after the activity is
     * gone neither keeps it in memory nor touches it; each callback returns early once the
     * reference is cleared.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<MainActivity> mActivity;

        private CustomShareListener(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MainActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Favorites get their own saved toast; other platforms get the success toast unless
            // listed below, and listed ones get no toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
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
                    Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MainActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Same exclusion list as onResult: those platforms get no failure toast.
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
                Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

}
