/*
 * Fetches the coin list from the server and exposes the stored result. refresh asks a
 * CoinInfoRequestFactory for a request, attaches a CoinResponseListener and a CoinErrorListener
 * that both point back at this manager, and queues the request on Volley. The response listener
 * parses into this object's package fields and fills the HallCoinStorage singleton. It then
 * reports to the CoinListView given at construction, and getCoins reads the list back from that
 * store.
 */
package com.ixrenix.trade.hallcoin.coins;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.hallcoin.HallCoinStorage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CoinDataManager implements CoinDataSource {

	/**
	 * Scratch state with no logic of its own here: CoinResponseListener overwrites these per
	 * response and per parsed coin, so their values only reflect the latest parse.
	 */
	Bundle bundle = null;
	int resultCode;
	JSONTokener tokenizer = null;

	JSONArray coinArray = null;
	JSONObject coinObject = null;

	String coinName = null;
	String shortName = null;
	Double last = null;
	Double high = null;
	Double low = null;
	Double vol = null;
	Double result = null;
	String url = null;
	int shareFlag = 0;

	CoinListView listener;
	HallCoinStorage coinStore;

	private JsonRequest<JSONObject> request;
	private RequestQueue requestQueue;
	private Context context;
	private RequestFactory requestFactory;

	public CoinDataManager(final CoinListView listener, final Context context) {

		this.listener = listener;
		this.requestFactory = new CoinInfoRequestFactory();
		this.context = context;
		// Each manager gets its own Volley queue bound to the given context, and every refresh
		// adds to it.
		this.requestQueue = Volley.newRequestQueue(context);
		coinStore = HallCoinStorage.getInstance();

	}

	@Override
	public void refresh() {

		// 创建请求
		request = requestFactory.createRequest(new CoinResponseListener(this),
				new CoinErrorListener(this));
		ErrorHandler.applyRetryPolicy(request);
		// 发起请求
		requestQueue.add(request);

	}

	@Override
	public List getCoins() {

		return coinStore.getCoins();

	}

}
