/*
 * Hosts two tabbed pages in a ViewPager. The first page is a SubperiodicalContentFragment that
 * receives the title bar's right-hand button, and the second is a SubperiodicalContentFragment1.
 * Tapping that button toggles edit mode in the first fragment through its listener and relabels
 * the button from the state returned. initData must run before the adapter is built, because it
 * fills the title and fragment lists the adapter receives, matched by index.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubscriptionAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubperiodicalContentFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.SubperiodicalContentFragment1;

/**
 * 推荐订阅模块
 */

public class ZtjsActivity extends BaseActivity{
    @BindView(R.id.tablayout_subperi)
    TabLayout tablayoutSubperi;
    @BindView(R.id.viewpager_subperi)
    ViewPager viewpagerSubperi;
    private List<String> mList_titles = new ArrayList<>();
    private List<Fragment>mlist_fragment = new ArrayList<>();
    private SubperiodicalContentFragment fragment;
    private boolean isEdit=false;
    SubscriptionAdapter subscriptionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanciaState) {
        super.onCreate(savedInstanciaState);
        BaseSetContentView(R.layout.activity_ztjs);
        ButterKnife.bind(this);

        getmTextView_title().setText(R.string.qikandingyue);
        getmTextView_enter().setText("编辑");
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until the fragment exists and has provided a listener.
                if(null != fragment) {
                    if (null != fragment.getListener()) {
                        // onEdit returns the new state: true relabels the button as delete, false
                        // as edit.
                        boolean isEditing = fragment.getListener().onEdit();
                        if(!isEditing){
                            getmTextView_enter().setText("编辑");
                        }else{
                            getmTextView_enter().setText("删除");
                        }
                    }
                }
            }
        });
        initView();
    }

    private  void  initView(){
        initData();
        subscriptionAdapter=new SubscriptionAdapter(getSupportFragmentManager(), mlist_fragment, mList_titles);
        viewpagerSubperi.setAdapter(subscriptionAdapter);
        tablayoutSubperi.setupWithViewPager(viewpagerSubperi);
        // MODE_FIXED gives each of the two tabs an equal share of the width.
        tablayoutSubperi.setTabMode(TabLayout.MODE_FIXED);
    }

    private  void initData(){
        mList_titles.add("已订阅");
        mList_titles.add("期刊库");

        // The fragment is kept in a field so the title-button click can reach its listener.
        fragment = new SubperiodicalContentFragment(getmTextView_enter());
        mlist_fragment.add(fragment);
        mlist_fragment.add(new SubperiodicalContentFragment1());

        // ViewPager does not call onPageSelected for the starting page, so the button keeps its
        // initial visibility until the page changes; page 0 shows it and page 1 hides it.
        viewpagerSubperi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i == 0){
                    getmTextView_enter().setVisibility(View.VISIBLE);
                }else{
                    getmTextView_enter().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
