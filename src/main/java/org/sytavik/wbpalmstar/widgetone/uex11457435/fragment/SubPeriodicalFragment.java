/*
 * Shows two tabs over a swipeable pager. onCreateView binds the tab layout and pager. initView
 * then fills parallel title and page lists, hands them to a SubscriptionAdapter, and links the
 * tabs to the pager so tapping or swiping keeps them in step.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubscriptionAdapter;

public class SubPeriodicalFragment extends Fragment {
    @BindView(R.id.tablayout_subperi)
    TabLayout tablayoutSubperi;
    @BindView(R.id.viewpager_subperi)
    ViewPager viewpagerSubperi;
    /**
     * The title at index i labels the page at index i of mlist_fragment, so both lists must change
     * together.
     */
    private List<String> mList_titles = new ArrayList<>();
    private List<Fragment> mlist_fragment = new ArrayList<>();
    SubscriptionAdapter subscriptionAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subperiodical, container, false);
        ButterKnife.bind(this, view);
        initView();
        Log.e("订阅界面","期刊");
        return view;
    }

    private void initView() {
        initData();
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        subscriptionAdapter = new SubscriptionAdapter(getChildFragmentManager(), mlist_fragment, mList_titles);
        viewpagerSubperi.setAdapter(subscriptionAdapter);
        //为viewpager关联tablayout
        tablayoutSubperi.setupWithViewPager(viewpagerSubperi);
        // Fixed mode gives each of the two tabs an equal share of the width.
        tablayoutSubperi.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initData() {
        // The lists are cleared because onCreateView runs again whenever the view is recreated;
        // without this, both tabs would be appended a second time.
        mList_titles.clear();
        mlist_fragment.clear();
        mList_titles.add("订阅期刊");
        mList_titles.add("期刊库");
        mlist_fragment.add(new SubperiodicalContentFragment());
        mlist_fragment.add(new SubperiodicalContentFragment1());

    }
}
