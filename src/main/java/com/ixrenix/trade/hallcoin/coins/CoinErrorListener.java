/*
 * Forwards any Volley failure of the coin request to the owning manager's view through onError;
 * nothing is retried or stored here.
 */
package com.ixrenix.trade.hallcoin.coins;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoinErrorListener implements Response.ErrorListener{
	
	final CoinDataManager owner;
	
	CoinErrorListener(CoinDataManager owner){
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
			owner.listener.onError(error);
	}

}
