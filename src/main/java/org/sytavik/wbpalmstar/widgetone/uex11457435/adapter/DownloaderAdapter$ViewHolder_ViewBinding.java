/*
 * Binds the four text views of a download row to the matching fields of a
 * DownloaderAdapter.ViewHolder when constructed, and unbind sets those fields back to null. The
 * target reference is kept only so unbind can reach the holder, and the first unbind clears it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DownloaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloaderAdapter.ViewHolder target;

  @UiThread
  public DownloaderAdapter$ViewHolder_ViewBinding(DownloaderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a TextView with that id inside source. The quoted field name only labels
    // the error raised when there is none.
    target.tvDownloadItem = Utils.findRequiredViewAsType(source, R.id.tv_download_item, "field 'tvDownloadItem'", TextView.class);
    target.tvDownloadOpen = Utils.findRequiredViewAsType(source, R.id.tv_download_open, "field 'tvDownloadOpen'", TextView.class);
    target.tvDownloadSend = Utils.findRequiredViewAsType(source, R.id.tv_download_send, "field 'tvDownloadSend'", TextView.class);
    target.tvDownloadDele = Utils.findRequiredViewAsType(source, R.id.tv_download_dele, "field 'tvDownloadDele'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloaderAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadItem = null;
    target.tvDownloadOpen = null;
    target.tvDownloadSend = null;
    target.tvDownloadDele = null;
  }
}
