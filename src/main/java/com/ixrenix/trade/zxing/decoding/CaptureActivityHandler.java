package com.ixrenix.trade.zxing.decoding;

import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.ixrenix.trade.wallet.activity.MipcaCaptureActivity;

import java.util.Vector;

/**
 * Handler of the capture screen. The camera is a stand-in, so no preview frames are decoded; it
 * only draws the viewfinder when scanning starts.
 */
public final class CaptureActivityHandler extends Handler {

	public CaptureActivityHandler(MipcaCaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		// Drawing the viewfinder is this handler's only work. It posts no messages itself.
		activity.drawViewfinder();
	}

	public void quit() {
		// A null token removes every pending callback and message on this handler.
		removeCallbacksAndMessages(null);
	}
}
