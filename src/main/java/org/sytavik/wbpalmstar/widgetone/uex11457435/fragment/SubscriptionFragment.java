/*
 * Shows one of three child fragments inside a frame, switched by a radio group, and refreshes the
 * locally stored channel list from the server. onCreateView binds the views, starts the channel
 * request and shows the first child, and update repeats those last two steps. showFragment runs
 * one child transaction: it hides every child already created, then shows or lazily adds the
 * chosen one. At most one child is visible, and each is created at most once per instance of this
 * fragment. The channel request is asynchronous, and its response replaces all stored ChannelItem
 * rows with the server's list.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.IntelligenceSubBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubscriptionAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.StringUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.AutoRadioGroup;

public class SubscriptionFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreateView and stay null until
     * then.
     */
    @BindView(R.id.subscription_tablayout)
    TabLayout subscriptionTablayout;
    @BindView(R.id.viewpager_subscription)
    ViewPager viewpagerSubscription;
    @BindView(R.id.radioGroup_subscription)
    AutoRadioGroup radioGroupSubscription;
    @BindView(R.id.frameLayout_subscription)
    FrameLayout frameLayoutSubscription;
    SubscriptionAdapter subscriptionAdapter;
    /**
     * Children are created on first use by showFragment and cached here; null means the child was
     * never added, which both showFragment and hide test.
     */
    private SubLiteratureFragment subLiteratureFragment;
    private SubInformationFragment subInformationFragment;
    private SubPeriodicalFragment subPeriodicalFragment;
    /**
     * The child fragment manager ties the sub-fragments to this fragment's lifecycle rather than
     * to the hosting activity's.
     */
    private FragmentManager fragmentManager;
    private List<Fragment> mlist_fragment = new ArrayList<>();
    private List<String> mList_titles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        // Binding must come before the listener is set, because radioGroupSubscription is null
        // until bound.
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        radioGroupSubscription.setOnCheckedChangeListener(this);
        getMySubscribe();
        // The first child is shown whatever the radio group's checked state is.
        showFragment(1);
        return view;
    }

    /**
     * Re-fetches channels and returns to the first child; if that child exists already it is
     * simply shown again, not recreated.
     */
    public void update() {
        getMySubscribe();   //每次更新。
        showFragment(1);
    }

    public void getMySubscribe() {
        System.out.println("kaishi");
        // The user id is read from SPUtils under "uuid", defaulting to an empty string, and
        // concatenated with "" so a String is always sent.
        OkHttpUtils.get()
                .url("http://api.example/knowledgePush/user/user.htm")
                .addParams("type", "getMyChannel")
                .addParams("userId", SPUtils.get(getContext(), "uuid", "") + "")
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the previously stored channels stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The raw response goes through StringUtils.addListsJson before Gson
                        // parses it, and only the bean's lists field is used afterwards.
                        String rslt = StringUtils.addListsJson(s);
                        Gson gson = new Gson();
                        IntelligenceSubBean intelligenceSubBean = gson.fromJson(rslt, IntelligenceSubBean.class);
                        List<IntelligenceSubBean.Lists> lists = intelligenceSubBean.lists;
                        // An empty list returns before the delete, so an empty answer keeps the
                        // old rows instead of wiping the table.
                        if (lists.size() == 0) {
                            return;
                        }

                        // All rows are deleted before the loop saves the new ones, so the table
                        // holds exactly the server's list in server order.
                        DataSupport.deleteAll(ChannelItem.class);

                        // j and k both start at 1 and rise together, so the third channel is saved
                        // as ChannelItem(3, name, 3, 1); the last argument is always 1.
                        int j = 1;
                        int k = 1;
                        for (IntelligenceSubBean.Lists subBean : lists) {
                            ChannelItem channelItem = new ChannelItem(k, subBean.channleName, j, 1);
                            j++;
                            k++;
                            channelItem.save();
                        }

                    }
                });
    }

    /**
     * 控制Fragment显示
     */
    private void showFragment(int tabId) {
        // Hiding and the show or add happen in one transaction, so the switch is applied as a
        // single step.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        // A tabId outside 1 to 3 matches no case, and the committed transaction then only hides
        // the children.
        switch (tabId) {
            case 1:
                if (subLiteratureFragment != null) {
                    transaction.show(subLiteratureFragment);
                } else {
                    subLiteratureFragment = new SubLiteratureFragment();
                    // A newly added child is visible straight away; it is hidden only by a later
                    // call to hide.
                    transaction.add(R.id.frameLayout_subscription, subLiteratureFragment);
                }
                break;
            case 2:
                if (subInformationFragment != null) {
                    transaction.show(subInformationFragment);
                } else {
                    subInformationFragment = new SubInformationFragment();
                    transaction.add(R.id.frameLayout_subscription, subInformationFragment);
                }
                break;
            case 3:
                if (subPeriodicalFragment != null) {
                    transaction.show(subPeriodicalFragment);
                } else {
                    subPeriodicalFragment = new SubPeriodicalFragment();
                    transaction.add(R.id.frameLayout_subscription, subPeriodicalFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread instead of running it at once.
        transaction.commit();
    }

    /**
     * 隐藏Fragement
     */
    private void hide(FragmentTransaction transaction) {
        // Only children that were created are hidden; null ones were never added to the manager.
        if (subLiteratureFragment != null) {
            transaction.hide(subLiteratureFragment);
        }
        if (subInformationFragment != null) {
            transaction.hide(subInformationFragment);
        }
        if (subPeriodicalFragment != null) {
            transaction.hide(subPeriodicalFragment);
        }
    }

    private void initData() {
        mList_titles.add(getString(R.string.wenxian));
        mList_titles.add(getString(R.string.qingbao));
        mList_titles.add(getString(R.string.qikan));
        mlist_fragment.add(new SubLiteratureFragment());
        mlist_fragment.add(new SubInformationFragment());
        mlist_fragment.add(new SubPeriodicalFragment());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio ids map in order to children 1, 2 and 3, and any other id is ignored.
        switch (checkedId) {
            case R.id.radioButton_sublit:
                showFragment(1);
                break;
            case R.id.radioButton_subinfo:
                showFragment(2);
                break;
            case R.id.radioButton_subperio:
                showFragment(3);
                break;
        }
    }
}
