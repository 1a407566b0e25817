/*
 * Hands a file download to the system DownloadManager. The notification stays visible after
 * completion. The file is saved in the public Downloads folder under the URL's last path segment.
 */
package com.ixrenix.trade.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 新版本安装包交给系统下载
 */
public class DownloadHelper {

	public static void startDownload(Context context, String url, String title, String version) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(title);
		request.setDescription(version);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// For example, a URL ending in /app.apk is saved as Downloads/app.apk.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
