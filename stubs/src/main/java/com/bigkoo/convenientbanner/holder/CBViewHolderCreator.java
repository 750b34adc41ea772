/* Replacement for ConvenientBanner 2.0 written from this app's callers, over the served support-v4 ViewPager. */
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
