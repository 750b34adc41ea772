/* Replacement for ConvenientBanner 2.0 written from this app's callers, over the served support-v4 ViewPager. */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view and fills it with that page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
