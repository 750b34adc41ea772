package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The page count and the titles come from mList_titles. getItem reads the given mlist_fragment at
 * the same position, so that list must hold at least as many fragments as there are titles.
 */
public class SubperContentFragmentPagerAdapter extends FragmentStatePagerAdapter
{

	private Context context;
	private List<String> mList_titles;
	private List<Fragment> mlist_fragment;

	public SubperContentFragmentPagerAdapter(FragmentManager manager, Context context, List<Fragment> list_fragment, List<String> mList_titles)
	{
		super(manager);
		
		this.context=context;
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
		return mList_titles.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position)
	{
		return mList_titles.get(position);
	}

}
