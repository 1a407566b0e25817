// Stand-in for the device camera (this host has none): opening and closing the driver do nothing, no preview runs.
package com.ixrenix.trade.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
	private static CameraManager cameraManager;

	/**
	 * The first call creates the instance; later calls keep it. The Context is not stored.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		// Null until init has run.
		return cameraManager;
	}

	/**
	 * Does nothing: no preview is started and no IOException is thrown.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
	}

	public void closeDriver() {
	}
}
