// Stand-in for the hybrid engine that hosts the com.teltavo plug-in (not rebuilt): the page's WebView.
package org.sytavik.wbpalmstar.engine;

import android.content.Context;
import android.webkit.WebView;

public class EBrowserView extends WebView {

    public EBrowserView(Context context) {
        super(context);
    }
}
