/*
 * Builds a tab ViewPager whose pages are StateFragment instances, one per title string. The title
 * list both creates each page's fragment and labels its tab, so the count and the titles always
 * stay in step. As a FragmentStatePagerAdapter, it can destroy pages that are off-screen and
 * recreate them through getItem.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.StateFragment;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private  List<String> mList_titles;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, List<String> mList_titles) {
        super(fm);
        this.context = context;
        this.mList_titles=mList_titles;
    }


    /**
     * A new fragment is created from the title each time the pager asks, which can happen again
     * after a page has been destroyed.
     */
    @Override
    public Fragment getItem(int position) {
        return StateFragment.newInstance(mList_titles.get(position));
    }

    @Override
    public int getCount() {
        return mList_titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every title lookup is also written to the error log.
        Log.e("ssss",mList_titles.get(position));
        return mList_titles.get(position);
    }

}
