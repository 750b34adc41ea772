// Stand-in for the UMeng share service (not rebuilt): a thumbnail reference, nothing is loaded.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
