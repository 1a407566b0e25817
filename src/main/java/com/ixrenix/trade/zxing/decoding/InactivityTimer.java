/*
 * Posts itself on a Handler bound to the creating thread's looper and reschedules on each
 * onActivity call, so at most one finish is pending. Shutdown must run when the screen goes away,
 * or the queued run still finishes the activity later.
 */
package com.ixrenix.trade.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

/**
 * Finishes the capture screen after five minutes without a scan.
 */
public final class InactivityTimer implements Runnable {
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
	private final Handler handler = new Handler();
	private final Activity activity;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public void onActivity() {
		handler.removeCallbacks(this);
		handler.postDelayed(this, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
