/*
 * Handler created with the main activity that receives the parsed version response as message 24
 * with a bundle. A dialog appears only when all of these hold: resultCode is 10000, isupdate is
 * not blank, the offered version differs from the installed version name, and the main activity is
 * not finishing.
 */
package com.ixrenix.trade.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.b.DialogHelper;
import com.ixrenix.trade.util.TextChecker;

class VersionMessageHandler extends Handler{

	final MainActivity mainActivity;
	
	VersionMessageHandler(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 24:
			Bundle bundle=msg.getData();
			String fileName=bundle.getString("version");
			String updateFlag=bundle.getString("isupdate");
			if (bundle.getInt("resultCode")==10000) {
				if (updateFlag!=null && !TextChecker.isBlank(updateFlag)) {
					// An isupdate of "1" shows the forced-update dialog, and any other non-blank
					// value shows the optional one. For example, "0" with an offered version that
					// differs from the installed one gives the optional dialog.
					if (bundle.getString("isupdate").equals("1")) {
						if (MainActivity.instance.isFinishing()==false&&!fileName.equals(mainActivity.versionName)) {
							DialogHelper.showDialog(mainActivity.context,
									mainActivity.context.getResources().getString(R.string.update_latest)+bundle.getString("version"),
									mainActivity.getResources().getString(R.string.upgrade_cancel), 
									mainActivity.getResources().getString(R.string.version_update), 
									mainActivity.getResources().getString(R.string.please_update), 
									2, new ForcedUpdateDialogListener(this, fileName));
						}
					}else{
						if (!fileName.equals(mainActivity.versionName)&&MainActivity.instance.isFinishing()==false) {
							DialogHelper.showDialog(mainActivity.context,
									mainActivity.getResources().getString(R.string.update_latest)+bundle.getString("version"),
									mainActivity.getResources().getString(R.string.version_latest),
									mainActivity.getResources().getString(R.string.version_update),
									mainActivity.getResources().getString(R.string.update_description), 
									1, new OptionalUpdateDialogListener(this, fileName));
						}
					} 
				}
			}
			
			break;
		default:
			break;
		}
	}

}
