/*
 * Listens for the download manager's completion broadcast and starts WriteDownladDbService with
 * the finished download's id so the service can record it; other actions are ignored.
 */
package com.teltavo;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FileDownloadReceiver extends BroadcastReceiver {
	private static final String TAG="FileDownloadReceiver";
	String action="";
	@Override
	public void onReceive(Context context, Intent intent) {
		action=intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			 // A missing id extra yields 0, which is still passed on to the service.
			 long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			 Log.e(TAG,	"downloadId is: "+downloadId);
			 //启动服务更新下载信息
			 Intent writeDownloadDbService= new Intent(context, WriteDownladDbService.class);
			 writeDownloadDbService.putExtra(WriteDownladDbService.DOWNLOADINFO_ID, downloadId);
			 context.startService(writeDownloadDbService);
	    } 
	}

}
