// Stand-in for the UMeng share service (not rebuilt): a share-board entry; mShowWord is the platform name.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
