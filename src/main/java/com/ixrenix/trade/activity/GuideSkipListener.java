/*
 * Click handler that leaves the guide for the main activity and finishes the guide, storing the
 * intent in the guide's shared field.
 */
package com.ixrenix.trade.activity;

import android.content.Intent;
import android.view.View;

class GuideSkipListener implements View.OnClickListener{
	final GuideActivity guide;
	
	GuideSkipListener(GuideActivity g){
		this.guide=g;
	}

	@Override
	public void onClick(View view) {
		guide.intent = new Intent();
		guide.intent.setClass(guide, MainActivity.class);
		guide.startActivity(guide.intent);
		guide.finish();
	}

}
