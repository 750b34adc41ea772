/*
 * Serves a fixed list of ready-made page Views to a ViewPager. Each page's own View is its key: it
 * is added to the container when instantiated and removed when destroyed.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以一组现成的 View 为页面的 PagerAdapter。
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public MyViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list is held by reference, so changes to it show after notifyDataSetChanged. A View
        // that still has a parent makes addView throw.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * notifyDataSetChanged() 后重新添加各页，页面里的列表随之重新绑定数据。
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
