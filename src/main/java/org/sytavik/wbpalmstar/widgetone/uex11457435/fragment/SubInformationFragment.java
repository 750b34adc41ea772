/*
 * Hosts a tabbed ViewPager with one tab for each channel stored with selected = "1" in the LitePal
 * database. initData loads those channels and their names, then initView builds a new pager
 * adapter over the names and attaches the tabs. The tabs are rebuilt when InfoEditActivity returns
 * RESULT_OK for request code 1, and on resume once a "DINGYUE" broadcast has set isFresh. The
 * receiver is registered with the activity in onCreateView and unregistered in onDestroyView.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.InfoEditActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.MyFragmentPagerAdapter;

public class SubInformationFragment extends Fragment {

    @BindView(R.id.tablayout_subinfo)
    TabLayout tablayoutSubinfo;
    @BindView(R.id.viewpager_subscription)
    ViewPager viewpagerSubscription;
    @BindView(R.id.imagebtn_subinfo_add)
    ImageButton imagebtnSubinfoAdd;
    MyFragmentPagerAdapter myFragmentPagerAdapter;
    private int mCount;
    /**
     * Tab titles, in the same order as channelitem_selected; this list is passed to the pager
     * adapter.
     */
    private List<String> mList_titles = new ArrayList<>();
    /**
     * Replaced, not filled in place, by the query in initData.
     */
    public List<ChannelItem> channelitem_selected = new ArrayList<>();
    /**
     * Set only by FreashReciver; onResume reads it to decide whether to rebuild the tabs.
     */
    private Boolean isFresh=false;
    private FreashReciver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subinformation, container, false);
        ButterKnife.bind(this, view);
        // initData must run before initView so that the adapter is built over the freshly loaded
        // titles.
        initData();
        initView();
        receiver = new FreashReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DINGYUE");
        // Registered with the hosting activity, so it must be unregistered there when the view
        // goes away.
        getActivity().registerReceiver(receiver,filter);
        return view;
    }

    private void initView() {
        // A new adapter is made on each call, so a rebuild replaces every page instead of updating
        // the old adapter.
        myFragmentPagerAdapter =new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity(),mList_titles);
        viewpagerSubscription.setAdapter(myFragmentPagerAdapter);
        tablayoutSubinfo.setupWithViewPager(viewpagerSubscription);
        tablayoutSubinfo.setTabMode(TabLayout.MODE_SCROLLABLE);//设置可滚动的模式
    }

    private void initData() {
        //从数据库中拿出有多少频道被选中
        channelitem_selected.clear();
        mList_titles.clear();
        // The query result replaces the list object, so the clear above only empties the previous
        // list.
        channelitem_selected = DataSupport.where("selected=?", "1").find(ChannelItem.class);
        for (int i = 0; i < channelitem_selected.size(); i++) {
            mList_titles.add(channelitem_selected.get(i).getName());
            Log.e("ssss", "频道：：："+channelitem_selected.get(i).getName());
        }
    }


    @OnClick(R.id.imagebtn_subinfo_add)
    public void onClick() {
        Intent intent = new Intent(getActivity(), InfoEditActivity.class);
        // Request code 1 is the one that onActivityResult checks.
        startActivityForResult(intent,1);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFresh) {
            initData();
            initView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 that ends with RESULT_OK rebuilds the tabs; a cancelled edit leaves them
        // as they are.
        if(requestCode==1){
            if(resultCode==getActivity().RESULT_OK){
                initData();
                initView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null keep the receiver from being unregistered twice.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public class FreashReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action with the single action the filter registers.
            if (intent.getAction().equals("DINGYUE")) {
                isFresh=true;
            }

        }
    }

}
