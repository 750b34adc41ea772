/*
 * Finds the five views that DownloaderActivity reads and updates during a download and stores them
 * in its fields, and unbind nulls them again. The one-argument constructor searches the window's
 * decor view. Each lookup checks that the view exists and has the expected type, and on failure
 * raises an error naming the field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloaderActivity_ViewBinding implements Unbinder {
    private DownloaderActivity target;

    @UiThread
    public DownloaderActivity_ViewBinding(DownloaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloaderActivity_ViewBinding(DownloaderActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        target.recyclerDownload = Utils.findRequiredViewAsType(source, R.id.recycler_download, "field 'recyclerDownload'", RecyclerView.class);
        target.downItemTv = Utils.findRequiredViewAsType(source, R.id.tv_download_item, "field 'downItemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloaderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw, and the field assignments that follow
        // release the activity's view references.
        this.target = null;

        target.progressBar = null;
        target.tvNum = null;
        target.rlProgress = null;
        target.recyclerDownload = null;
        target.downItemTv = null;
    }
}
