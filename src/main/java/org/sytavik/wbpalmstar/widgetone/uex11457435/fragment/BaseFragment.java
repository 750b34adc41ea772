package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.support.v4.app.Fragment;

/**
 * 懒加载的 Fragment：作为 ViewPager 的页面，页面可见时调用 lazyLoad()。
 * 子类在 onCreateView 里置 isPrepared / isFirstLoad，并在 lazyLoad() 里只在
 * isPrepared && isVisible && isFirstLoad 时加载数据。
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isFirstLoad = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }
}
