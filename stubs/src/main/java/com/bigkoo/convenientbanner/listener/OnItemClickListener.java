/* Replacement for ConvenientBanner 2.0 written from this app's callers, over the served support-v4 ViewPager. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
