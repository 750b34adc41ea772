/*
 * Full-screen image pager built from the "picpaths" list extra, opened at the "index" extra. The
 * title shows the current page as position/total. Each page is a plain ImageView loaded by Glide,
 * and tapping it closes the activity.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/*
 * 查看大图：左右滑动浏览，点击图片关闭
 */
public class ShowBigImageActivity extends BaseActivity {
    private ViewPager viewpagerBigimage;
    private List<String> picpaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_show_big_image);
        // The header's right button has no use here.
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // Unchecked cast: the extra must be a serialized List of String paths.
        picpaths = (List<String>) getIntent().getSerializableExtra("picpaths");
        // With no index extra, the pager opens on the first picture.
        int index = getIntent().getIntExtra("index", 0);
        viewpagerBigimage = (ViewPager) findViewById(R.id.viewpager_bigimage);
        viewpagerBigimage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes straight from the path list.
                return picpaths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object returned by instantiateItem is the page view itself, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView built when ViewPager asks for it; destroyItem
                // removes it when it leaves the kept range.
                ImageView imageView = new ImageView(ShowBigImageActivity.this);
                // FIT_CENTER shows the whole picture scaled to fit, keeping its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 路径里的 '\' 换成 '/'，与列表里显示时一致
                Glide.with(ShowBigImageActivity.this).load(picpaths.get(position).replace("\\", "/"))
                        .error(R.drawable.icon_book_default).into(imageView);
                // Tapping anywhere on the picture closes the viewer.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpagerBigimage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0: page 2 of 5 pictures shows "3/5".
                getmTextView_title().setText((position + 1) + "/" + picpaths.size());
            }
        });
        viewpagerBigimage.setCurrentItem(index);
        // Sets the title for the starting page directly, instead of relying on the page-change
        // listener.
        getmTextView_title().setText((index + 1) + "/" + picpaths.size());
    }
}
