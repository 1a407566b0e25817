/*
 * Rewinds the media player to the start each time playback finishes, so the same sound can be
 * played again.
 */
package com.ixrenix.trade.wallet.activity;

import android.media.MediaPlayer;

class BeepCompletionListener implements
		MediaPlayer.OnCompletionListener {
	final MipcaCaptureActivity activity;
	BeepCompletionListener(MipcaCaptureActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
