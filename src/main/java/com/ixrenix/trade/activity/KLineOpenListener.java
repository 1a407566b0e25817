/*
 * Click handler bound to the header's right button on the trade page. It captures one coin's id
 * and name when created and opens the K-line screen with them under the extras coinid and name.
 */
package com.ixrenix.trade.activity;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.hallcoin.trade.KLineActivity;

class KLineOpenListener implements View.OnClickListener{
	
	final MainActivity mainActivity;
	final int coinId;
	final String coinName;
	
	KLineOpenListener(MainActivity ma,int coinId,String coinName){
		this.mainActivity=ma;
		this.coinId=coinId;
		this.coinName=coinName;
	}

	@Override
	public void onClick(View v) {
		mainActivity.intent=new Intent(mainActivity.context, KLineActivity.class);
		mainActivity.intent.putExtra("coinid", coinId);
		mainActivity.intent.putExtra("name", coinName);
		mainActivity.startActivity(mainActivity.intent);
	}

}
