/*
 * Shows three full-screen guide pictures in a ViewPager and leaves for LoginActivity when the user
 * keeps dragging past the last one. initView fills mImageViewList from imageid and attaches
 * GuideAdapter, which hands those same ImageViews to the pager. The page listener's callbacks
 * share isLastPage, isDragPage and canJumpPage: onPageSelected and onPageScrollStateChanged set
 * the first two, and onPageScrolled reads them to decide the jump. Before leaving, it stores the
 * showguide and guidead flags through SPUtils.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.GuideBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class GuideActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<ImageView> mImageViewList = new ArrayList<ImageView>();
    /**
     * Guide pictures in display order; initView's loop bound of 3 must match this array's length.
     */
    private int[] imageid = {
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3,
    };
    private boolean isLastPage = false;
    private boolean isDragPage = false;
    /**
     * Guards the jump so it happens once, because onPageScrolled keeps firing during a drag.
     */
    private boolean canJumpPage = true;

    private static final int DOWNLOADIMG = 1;

    private List<GuideBean.Response> response1;
    private String silderPic;


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

            }
        }
    };


    private void initView() {
        //初始化引导页图片
        for (int i = 0; i < 3; i++) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setBackgroundResource(imageid[i]);

            mImageViewList.add(view);
        }
        GuideAdapter guideAdapter = new GuideAdapter();
        viewpager.setAdapter(guideAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Jumps only when the last page is showing, the finger is dragging and the pager
                // reports no offset, as when pulling past the end where the pager cannot scroll
                // further.
                if (isLastPage && isDragPage && positionOffsetPixels == 0) {

                    if (canJumpPage) {
                        canJumpPage = false;
                        // The flags are written before LoginActivity starts, and finish closes the
                        // guide so Back does not return to it.
                        SPUtils.put(GuideActivity.this, "showguide", "1");
                        SPUtils.put(GuideActivity.this, "guidead", "1");

                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }


                }

            }

            @Override
            public void onPageSelected(int position) {

                // With three pages, only position 2 counts as last, since 2 == 3 - 1.
                isLastPage = position == mImageViewList.size() - 1;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // True while the user is dragging the page.
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        initView();

    }

    private void initdate() {


        OkHttpUtils
                .get()
                .url("http://203.0.113.10/knowledgePush/user/user.htm?type=getSliderPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!response.equals("{}")) {

                            String wrappedJson = "{response:" + response + "}";
                            SPUtils.put(GuideActivity.this, "ad", wrappedJson);
                            SPUtils.put(GuideActivity.this, "firstad", "1");
                        }
                    }
                });

    }


    /**
     * Serves the prebuilt ImageViews instead of creating new ones. Each page's key object is the
     * view itself, which is why isViewFromObject compares by identity and destroyItem can cast it
     * back to a View.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(mImageViewList.get(position));
            return mImageViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
