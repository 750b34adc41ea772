/*
 * Supplies fragments to a ViewPager: the page count and the pages come from the fragment list, and
 * the titles come from a parallel list at the same index.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SubscriptionAdapter extends FragmentPagerAdapter
{

	private List<Fragment> mlist_fragment;
	private List<String> mList_titles;

	public SubscriptionAdapter(FragmentManager manager, List<Fragment> list_fragment, List<String> mList_titles)
	{
		super(manager);
		this.mlist_fragment=list_fragment;
		this.mList_titles=mList_titles;
	}

	@Override
	public Fragment getItem(int position)
	{
		
		return mlist_fragment.get(position);
	}

	@Override
	public int getCount()
	{
		return mlist_fragment.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position)
	{
		
		// mList_titles must hold at least as many entries as mlist_fragment, or a title lookup
		// throws IndexOutOfBoundsException.
		return mList_titles.get(position);
	}

}
