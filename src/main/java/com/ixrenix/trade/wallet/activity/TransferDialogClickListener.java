/*
 * Handles the order button of the dialog opened by MatterItemClickListener. The row position is
 * mapped to a WalletStore item. Only when the user's platform-address flag is nonzero are the
 * typed amount and password checked against the wallet balance. If they pass, a buy request is
 * queued through BalanceApi and a loading toast is shown.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.DialogInterface;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.data.TransactionRecord;
import com.ixrenix.trade.wallet.dialog.InputDialog;
import com.ixrenix.trade.wallet.model.WalletStore;
import com.ixrenix.trade.wallet.request.BalanceApi;

class TransferDialogClickListener implements DialogInterface.OnClickListener {
	final MatterItemClickListener itemListener;
	final int position;

	TransferDialogClickListener(MatterItemClickListener itemListener, int position) {
		this.itemListener = itemListener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfo info = SessionManager.getInstance().getUserInfo();
		// List rows sit two places ahead of WalletStore items, so position 3 selects item 1; this
		// lookup runs before any check, on every path.
		TransactionRecord record = ((TransactionRecord) WalletStore
				.getInstance().getItems().get(this.position - 2));
		// A flag of 0 places no order: the dialog closes and a toast explains why.
		if (info.getAddressIsPlatform() == 0) {
			dialog.dismiss();
			ToastUtil.showToast(this.itemListener.activity.context,
					this.itemListener.activity.getResources().getString(
							R.string.dialog_msg_ordinary_credit));
		} else {
			String amount = ((InputDialog) dialog).getAmountInput()
					.getText().toString();
			String password = ((InputDialog) dialog).getPasswordInput()
					.getText().toString();
			// Empty fields or a zero or negative amount keep the dialog open for correction.
			// Length is checked first, so Double.valueOf only sees non-empty text, and it throws
			// NumberFormatException on text it cannot parse.
			if (amount.length() <= 0
					|| password.length() <= 0
					|| Double.valueOf(amount) <= 0) {
				ToastUtil.showToast(this.itemListener.activity.context,
						this.itemListener.activity.getResources().getString(
								R.string.wrong_amount_input));
				return;
			}

			// An amount above the balance also leaves the dialog open, while an amount equal to
			// the balance is accepted.
			if (WalletStore.getInstance().getWalletInfo()
					.getBalance() < Double.valueOf(amount)) {
				ToastUtil
						.showToast(this.itemListener.activity.context, this.itemListener.activity
								.getResources().getString(
										R.string.insufficient_balance));
			} else {
				dialog.dismiss();
				double amountDouble = Double.valueOf(amount);

				// needsAnimation is set before the buy request is queued, and the loading toast is
				// shown only after queuing.
				this.itemListener.activity.needsAnimation = true;

				// Add order to server
				this.itemListener.activity
						.addToQueue(BalanceApi
								.getInstance()
								.requestToBuy(
										((MgeFiclMattersActivity) this.itemListener.activity.context)
												.getHandler(),
										password, record.getStatus(), amountDouble));
				this.itemListener.activity.showLoadToast(this.itemListener.activity
						.getResources().getString(
								R.string.loading_purchase));
			}
		}
	}
}
