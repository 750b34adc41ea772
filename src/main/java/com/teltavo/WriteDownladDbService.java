/*
 * Runs on the IntentService worker thread, one intent at a time. For each intent it asks the
 * system download manager for the row with the given id. Only when that download has finished
 * successfully does it write the title, local path and source url as a new DownloadBean row.
 */
package com.teltavo;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean;

/**
 * Records a finished system download (id in DOWNLOADINFO_ID) as a DownloadBean, so that it is
 * listed among the downloads.
 */
public class WriteDownladDbService extends IntentService {
    private static final String TAG = "WriteDownladDbService";
    public static final String DOWNLOADINFO_ID = "downloadinfo_id";

    public WriteDownladDbService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives -1, which matches no download row, so the method logs and returns
        // without writing anything.
        long downloadId = intent.getLongExtra(DOWNLOADINFO_ID, -1);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            // An empty cursor (unknown id) and any status other than successful, such as running
            // or failed, both end here.
            if (!cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                Log.e(TAG, "download " + downloadId + " not finished");
                return;
            }
            Uri localUri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            // The web view's downloads carry no title: the file name stands for it.
            if (TextUtils.isEmpty(title)) {
                title = localUri.getLastPathSegment();
            }
            DownloadBean downloadBean = new DownloadBean();
            downloadBean.setTitle(title);
            downloadBean.setPath(localUri.getPath());
            downloadBean.setUrl(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            // save inserts a new row for this new bean, so handling the same id twice lists the
            // file twice.
            downloadBean.save();
        } finally {
            // Closing in finally releases the cursor on the early return and on any exception.
            cursor.close();
        }
    }
}
