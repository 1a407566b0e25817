/*
 * Callbacks for the dialog that VersionMessageHandler shows when the server marks an update as
 * required. Confirming passes an APK address built from the offered version to DownloadHelper and
 * shows a notice toast. Declining finishes the main activity and then kills the app's own process,
 * so the app cannot go on without updating.
 */
package com.ixrenix.trade.activity;

import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.b.DialogCallback;
import com.ixrenix.trade.util.DownloadHelper;
import com.ixrenix.trade.util.ToastUtil;

class ForcedUpdateDialogListener extends DialogCallback{

	final VersionMessageHandler parent;
	final String version;
	
	ForcedUpdateDialogListener(VersionMessageHandler vmh,String v){
		this.parent=vmh;
		this.version=v;
	}
	
	@Override
	public void onConfirm() {
		super.onConfirm();
		DownloadHelper.startDownload(parent.mainActivity, "http://app-download.example/android/trade_"+version+".apk", parent.mainActivity.getResources().getString(R.string.update_download), version);
		ToastUtil.showToast(parent.mainActivity.context, parent.mainActivity.getResources().getString(R.string.update_disclaimer), Toast.LENGTH_SHORT);
	}

	@Override
	public void onNegative() {
		super.onNegative();
		parent.mainActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
