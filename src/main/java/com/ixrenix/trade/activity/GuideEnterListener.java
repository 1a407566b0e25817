/*
 * Click handler for the guide's enter button that starts the main activity and finishes the guide,
 * so the guide is not left on the back stack.
 */
package com.ixrenix.trade.activity;

import android.content.Intent;
import android.view.View;

class GuideEnterListener implements View.OnClickListener{

	final GuideActivity guide;
	
	GuideEnterListener(GuideActivity g){
		this.guide=g;
	}
	
	@Override
	public void onClick(View view) {
		guide.intent =  new Intent();
		guide.intent.setClass(guide.context, MainActivity.class);
		guide.startActivity(guide.intent);
		guide.finish();
	}

}
