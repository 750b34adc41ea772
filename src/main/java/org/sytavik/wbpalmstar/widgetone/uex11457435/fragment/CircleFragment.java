/*
 * Hosts two child fragments in one frame, switched by a radio group, plus two buttons that start
 * AddAttentionActivity and PublishActivity. onCreateView binds the views and recovers any child
 * fragments the child FragmentManager already holds under their tags, then shows tab 1.
 * showFragment hides every existing child and then shows or adds the chosen one, all in one
 * transaction. onCheckedChanged maps the two radio buttons to tabs 1 and 2.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.sytavik.wbpalmstar.widgetone.uex11457435.PublishActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AddAttentionActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.AutoRadioGroup;

public class CircleFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.imagebtn_circle_atten)
    ImageButton imagebtnCircleAtten;
    @BindView(R.id.radioGroup_subscription)
    AutoRadioGroup radioGroupSubscription;
    @BindView(R.id.frameLayout_circle)
    FrameLayout frameLayoutCircle;
    @BindView(R.id.ll_fabiao_circle)
    LinearLayout llFabiaoCircle;
    private FragmentManager fragmentManager;
    private DynamicStateFragment dynamicStateFragment;

    private TopicFragment topicFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        // After recreation, looking children up by tag lets restored fragments be reused instead
        // of a second copy being added on top; these tags must match the ones used in
        // showFragment.
        dynamicStateFragment = (DynamicStateFragment) fragmentManager.findFragmentByTag("dynamicState");
        topicFragment = (TopicFragment) fragmentManager.findFragmentByTag("topic");
        radioGroupSubscription.setOnCheckedChangeListener(this);
        //默认显示第一个页面
        showFragment(1);
        return view;
    }
    /**
     * Only switches the frame to tab 1; the checked radio button is left as it is.
     */
    public void update(){
        showFragment(1);
    }

    /**
     * tab selects the tab: 1 for DynamicStateFragment, 2 for TopicFragment, and any other value only
     * hides both. Each tab is added once and then reused through show and hide, so its state
     * survives switching.
     */
    private void showFragment(int tab) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //每次都把fragment隐藏起来
        hide(fragmentTransaction);
        switch (tab) {
            case 1:
                if (dynamicStateFragment != null) {
                    fragmentTransaction.show(dynamicStateFragment);
                } else {
                    dynamicStateFragment = new DynamicStateFragment();
                    // This tag is the one onCreateView searches for, which ties a restored child
                    // back to its field.
                    fragmentTransaction.add(R.id.frameLayout_circle, dynamicStateFragment, "dynamicState");
                }
                break;
            case 2:
                if (topicFragment != null) {
                    fragmentTransaction.show(topicFragment);
                } else {
                    topicFragment = new TopicFragment();
                    fragmentTransaction.add(R.id.frameLayout_circle, topicFragment, "topic");
                }

                break;
            default:
                break;
        }
        // commit schedules the transaction, so the child is not yet attached when this method
        // returns.
        fragmentTransaction.commit();
    }

    private void hide(FragmentTransaction fragmentTransaction) {
        if (dynamicStateFragment != null) {
            fragmentTransaction.hide(dynamicStateFragment);
        }
        if (topicFragment != null) {
            fragmentTransaction.hide(topicFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the frame unchanged.
        switch (checkedId){
            case R.id.radioButton_sublit:
                showFragment(1);
                break;
            case R.id.radioButton_subinfo:
                showFragment(2);
                break;
        }
    }

    @OnClick({R.id.imagebtn_circle_atten, R.id.ll_fabiao_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagebtn_circle_atten:
                startActivity(new Intent(getActivity(), AddAttentionActivity.class));
                break;
            case R.id.ll_fabiao_circle:
                // PublishActivity receives the extra type = 1.
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("type",1));
                break;
        }
    }
}
