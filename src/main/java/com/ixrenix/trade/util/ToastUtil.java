/*
 * Shows a toast immediately with the given text, short by default or with an explicit Toast
 * duration constant.
 */
package com.ixrenix.trade.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context context, String message) {
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}
}
