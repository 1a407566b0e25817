/*
 * Handles the messages that AllCashActivity's request callbacks post, on the looper of the thread
 * that built it. Because the activity creates it as a field, that is the activity's main thread.
 * Message 1 follows the coin-info response and fills the per-coin ids and names. Message 19
 * follows the wallet-details response and refreshes coin balances or handles login loss. Any other
 * what value is shown through ErrorToaster.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.OrderStore;

class AllCashHandler extends Handler {
	final AllCashActivity activity;

	AllCashHandler(AllCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs for every message, including what 0, so any reply ends the loading dialog opened by
		// requestCoinInfo.
		activity.dismissLoading();
		switch (msg.what) {
			case 0:
				break;
			case 1: {
				Bundle data = msg.getData();
				int resultCode = data.getInt("resultCode");
				switch (resultCode) {
					case 10000:
						if (activity.coinModels != null) {
							for (int i = 0; i < activity.coinModels.size(); i++) {
								ChargeCoinModel coin = activity.coinModels.get(i);
								// Matching is exact and case-sensitive, so coins with other short
								// names are ignored. If a short name repeats, the last entry wins.
								if (coin.getShortname().equals("BTC")) {
									activity.btcId = coin.getId();
									activity.btcName = coin.getName();
								} else if (coin.getShortname().equals("LTC")) {
									activity.ltcId = coin.getId();
									activity.ltcName = coin.getName();
								} else if (coin.getShortname().equals("ETH")) {
									activity.ethId = coin.getId();
									activity.ethName = coin.getName();
								}

							}

							// Defaults the selection to BTC so a record click on a coin page has
							// an id before any tab or swipe sets one.
							activity.selectedCoinId = activity.btcId;
							activity.selectedCoinName = activity.btcName;
						}
						break;

					default:
						String error = data.getString("resultMsg");
						ToastUtil.showToast(activity.activityContext, error);

						break;
				}
				break;
			}
			case 19:

				Bundle data = msg.getData();
				int resultCode = data.getInt("resultCode");
				switch (resultCode) {
					case 10000:
						// Each stored order whose code is BTC, LTC or ETH writes the shared
						// coinTotal and coinFrozen, then refreshes its fragment at once, before
						// the next order overwrites the pair.
						for (int i = 0; i < OrderStore.getInstance().getOrders().size(); i++) {
							if (OrderStore.getInstance().getOrders().get(i).getCode().equals("BTC")) {
								activity.coinTotal = OrderStore.getInstance().getOrders().get(i).getPrice() + "";
								activity.coinFrozen = OrderStore.getInstance().getOrders().get(i).getTotal() + "";
								activity.btcFragment.refreshBalances();

							} else if (OrderStore.getInstance().getOrders().get(i).getCode().equals("LTC")) {
								activity.coinTotal = OrderStore.getInstance().getOrders().get(i).getPrice() + "";
								activity.coinFrozen = OrderStore.getInstance().getOrders().get(i).getTotal() + "";
								activity.ltcFragment.refreshBalances();
							}else if (OrderStore.getInstance().getOrders().get(i).getCode().equals("ETH")) {
								activity.coinFrozen = OrderStore.getInstance().getOrders().get(i).getTotal() + "";
								activity.coinTotal = OrderStore.getInstance().getOrders().get(i).getPrice() + "";
								activity.ethFragment.refreshBalances();
							}
						}
						break;
					default:
						// Codes 10002 and 10005 show the other-login message and end the session
						// through SessionManager.logout.
						if (data.getInt("resultCode") == 10002 || data.getInt("resultCode") == 10005) {
							ToastUtil.showToast(activity.activityContext, activity.getResources().getString(R.string.error_other_login));
							SessionManager.getInstance().logout();
						} else {
							ToastUtil.showToast(activity.activityContext, data.getString("resultMsg"), Toast.LENGTH_SHORT);
						}
						break;
				}
				break;

			default:
				// Any what other than 0, 1 and 19 is passed to ErrorToaster as the error code.
				ErrorToaster.showErrorToast(activity.activityContext, null, msg.what);
				break;

		}
	}
}
