/*
 * Thin wrappers that pass a tag and message to Android's debug and info logs.
 */
package com.ixrenix.trade.util;

import android.util.Log;

public class DebugLog {

	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}
}
