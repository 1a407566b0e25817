/*
 * Turns a server reply into stored coins or a server message. resultCode 10000 means success:
 * archiveCoins runs first, then "resultMsg" is parsed as a JSON array. Each element becomes a
 * HallCoinInfo added to the store, and onDataLoaded is called once, after all of them. For 10001,
 * the raw "resultMsg" text is passed on through onServerMessage. Intermediate values live in the
 * owner's fields.
 */
package com.ixrenix.trade.hallcoin.coins;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class CoinResponseListener implements Response.Listener<JSONObject>{
	
	final CoinDataManager owner;
	
	CoinResponseListener(CoinDataManager owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
			try {

				owner.resultCode = response.getInt("resultCode");
				switch (owner.resultCode) {
				case 10000://数据请求成功resultCode = 10000
					// 清除STORE
					owner.coinStore.archiveCoins();
					// 获取数组数据
					owner.tokenizer = new JSONTokener(response.getString("resultMsg"));
					// resultMsg arrives as a string holding JSON text, so it is tokenized a second
					// time. If that text is not an array, the cast throws and the catch below ends
					// the handling.
					owner.coinArray = (JSONArray) owner.tokenizer.nextValue();
					// 遍历数组数据并存储
					for (int i = 0; i < owner.coinArray.length(); i++) {
						// 抓取数据
						owner.coinObject = owner.coinArray.getJSONObject(i);
						int id = owner.coinObject.getInt("id");
						owner.coinName = owner.coinObject.getString("name");
						owner.shortName = owner.coinObject.getString("shortname");
						owner.last = owner.coinObject.getDouble("last");
						owner.high = owner.coinObject.getDouble("high");
						owner.low = owner.coinObject.getDouble("low");
						owner.vol = owner.coinObject.getDouble("vol");
						owner.result = owner.coinObject.getDouble("result");
						owner.url = owner.coinObject.getString("url");
						// The flag is inverted relative to the JSON: "isshare": true stores 0 and
						// false stores 1.
						if (owner.coinObject.getBoolean("isshare")) {
							owner.shareFlag = 0;
						} else {
							owner.shareFlag = 1;
						}
						// 存储
						owner.coinStore.addCoin(new HallCoinInfo(id, owner.coinName, owner.shortName,
								owner.last, owner.high, owner.low, owner.vol, owner.result, owner.shareFlag, owner.url));
					}

					// 通知刷新
					owner.listener.onDataLoaded(new Bundle());

					break;
				case 10001://服务器返回信息resultCode = 10001
					// 通知刷新
					owner.bundle = new Bundle();
					owner.bundle.putString("resultMsg",response.getString("resultMsg"));
					owner.listener.onServerMessage(owner.bundle);
					break;
				// Any other result code is ignored, and the view gets no callback.
				default:
					break;
				}

			} catch (Exception e) {
				// A missing key, a wrong type or a bad cast lands here, and the view is never
				// notified. Coins already added before the failure remain in the store.
				e.printStackTrace();
			}
	}
}
