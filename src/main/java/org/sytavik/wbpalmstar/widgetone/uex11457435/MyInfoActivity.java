/*
 * Messages screen with three tabs backed by three fragments. Titles and fragments are added to two
 * parallel lists in the same order, so index 0 pairs the first title with NoticeFragment. Both
 * lists go to one pager adapter, and the tab bar then mirrors that adapter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubscriptionAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.CommentFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.LetterFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.NoticeFragment;

/*
 * 我的消息：通知、私信、评论三个标签页
 */
public class MyInfoActivity extends BaseActivity {
    private TabLayout tablayoutMyinfo;
    private ViewPager viewpagerMyinfo;
    private List<String> mList_titles = new ArrayList<>();
    private List<Fragment> mlist_fragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_my_info);
        getmTextView_title().setText("消息");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        tablayoutMyinfo = (TabLayout) findViewById(R.id.tablayout_myinfo);
        viewpagerMyinfo = (ViewPager) findViewById(R.id.viewpager_myinfo);
        mList_titles.add("通知");
        mList_titles.add("私信");
        mList_titles.add("评论");
        mlist_fragment.add(new NoticeFragment());
        mlist_fragment.add(new LetterFragment());
        mlist_fragment.add(new CommentFragment());
        viewpagerMyinfo.setAdapter(new SubscriptionAdapter(getSupportFragmentManager(), mlist_fragment, mList_titles));
        // 三页都保留视图
        viewpagerMyinfo.setOffscreenPageLimit(2);
        // Tabs are built from the pager's adapter, so this must run after setAdapter; selecting a
        // tab then pages the ViewPager, and swiping moves the tab indicator.
        tablayoutMyinfo.setupWithViewPager(viewpagerMyinfo);
        // Fixed mode gives the three tabs equal width with no horizontal scrolling.
        tablayoutMyinfo.setTabMode(TabLayout.MODE_FIXED);
    }
}
