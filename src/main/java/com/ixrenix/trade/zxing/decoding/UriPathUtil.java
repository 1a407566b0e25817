package com.ixrenix.trade.zxing.decoding;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path of a picked image: file Uri, storage or media document Uri, or content Uri with a
 * data column. Null when none is known.
 */
public class UriPathUtil {

	public static String getPath(Context context, Uri uri) {
		// A file Uri already carries the path.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] selectionArgs = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// 文档 id 形如 "primary:DCIM/a.png" 或 "image:12"
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			// An id without a colon has no second part, so no path is known.
			if (split.length < 2) {
				return null;
			}
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// A storage document maps straight to a path: "primary:DCIM/a.png" becomes
				// <external storage>/DCIM/a.png.
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
			// Any other document is looked up as an image by its id: "image:12" queries _ID = 12.
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			selection = MediaStore.Images.Media._ID + "=?";
			selectionArgs = new String[] { split[1] };
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, selection, selectionArgs, null);
		// The query can return null, for example when the provider is unavailable; there is then
		// no path.
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			// The cursor is closed on every path, including when reading throws.
			cursor.close();
		}
	}
}
