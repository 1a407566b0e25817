/*
 * Caches one bank row's child views so recycled rows skip findViewById.
 */
package com.ixrenix.trade.charge.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	 TextView bankName,userName, cardNum;
	 ImageView logo;
	LinearLayout background;

}
