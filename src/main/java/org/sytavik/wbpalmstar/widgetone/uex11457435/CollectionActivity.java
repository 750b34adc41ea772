/*
 * Shows the user's favorites as three swipeable tabs for news, books and reports. Each tab is a
 * BasePager whose root view is built up front. MyAdapter only adds those views to the ViewPager
 * and removes them again, and the TabLayout takes its labels from titles. The optional int extra
 * "from" picks the tab shown first.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.BasePager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.BooksPager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.InformationPager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.ReportPager;

@SuppressWarnings("all")
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_view_collection)
    ViewPager vpViewCollection;
    private String[] titles = null;

    /**
     * These values are also page indexes, so they must match the order in which the pagers are
     * added to lists.
     */
    public static final int FROM_NEWS = 0;   // 新闻页
    public static final int FROM_BOOK = 1;  // 书籍页
    public static final int FROM_REPORT = 2;// 报告页

    private int from = FROM_NEWS;

    private  MyAdapter adapter;

    public ArrayList<BasePager> lists ;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        // titles[i] labels lists.get(i), so both must be kept in the same order.
        titles = new String[]{getString(R.string.news), getString(R.string.books), getString(R.string.report)};

        getmTextView_title().setText(getString(R.string.myfavorites));
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // 处理intent
        if (getIntent().hasExtra("from")) {
            // Without the extra the first tab is shown; otherwise the value goes to setCurrentItem
            // unchanged.
            from = getIntent().getIntExtra("from", FROM_NEWS);
        }
        lists = new ArrayList<>();
        lists.add(new InformationPager(this));
        lists.add(new BooksPager(this));
        lists.add(new ReportPager(this));
        adapter = new MyAdapter();
        vpViewCollection.setAdapter(adapter);
        // This is called after setAdapter so that the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(vpViewCollection);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//固定的
        vpViewCollection.setCurrentItem(from);

    }


    class MyAdapter extends PagerAdapter{

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The pager's existing root view is added and also used as the page key, so
         * isViewFromObject compares by identity. destroyItem only detaches the view, and the pager
         * object kept in lists holds it for reuse.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BasePager basePager = lists.get(position);
            View view = basePager.mRootView;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
