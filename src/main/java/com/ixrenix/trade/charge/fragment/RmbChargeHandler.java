/*
 * Applies bank-list and charge results to the RMB charge fragment after closing any showing
 * loading dialog. What 0 with code 10000 selects the first entry of bankInfoList, or, when the
 * list is empty, disables the submit button and bank chooser. Codes 10002 or 10005 log out and
 * close the activity, and other codes toast resultMsg. What 1 with code 10000 opens
 * RemittanceActivity with the card details and tab type, and other what values are ignored.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.activity.RemittanceActivity;
import com.ixrenix.trade.wallet.model.BankInfosModel;

class RmbChargeHandler extends Handler {

    final RmbChargeFragment fragment;

    RmbChargeHandler(RmbChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    // An empty list greys out submit and clears the chooser text, so this response
                    // sets no bankId.
                    if (fragment.bankInfoList.size() <= 0) {
                        fragment.submitButton.setEnabled(false);
                        fragment.submitButton.setBackgroundColor(fragment.getResources().getColor(R.color.dark_gray));
                        fragment.chooseBankText.setText("");
                        fragment.chooseBankText.setEnabled(false);
                    } else {
                        // The first bank becomes the default choice, and its id is kept as a
                        // string in bankId.
                        fragment.bankId = ((BankInfosModel) fragment.bankInfoList.get(0)).getId() + "";
                        fragment.chooseBankText.setText(((BankInfosModel) fragment.bankInfoList.get(0)).getBankName());
                        fragment.submitButton.setEnabled(true);
                        fragment.chooseBankText.setEnabled(true);
                        fragment.submitButton.setBackgroundResource(R.drawable.shape_selector_button_bg);
                    }
                    // With selectedIndex 3 this shows ".3", the same decimal tail that the amount
                    // hint appends.
                    fragment.limitText.setText("." + fragment.selectedIndex);
                } else if (bundle.getInt("resultCode") == 10002
                        || bundle.getInt("resultCode") == 10005) {
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(fragment.context, fragment.getResources().getText(R.string.token_login_error) + "");
                    fragment.getActivity().finish();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            case 1:
                bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    // The card details go in as a Serializable under CARD_MSG_KEY, and the tab
                    // type as a separate extra under CARD_TYPE_KEY.
                    fragment.chargeIntent = new Intent(fragment.context, RemittanceActivity.class);
                    fragment.bundle = new Bundle();
                    fragment.bundle.putSerializable(RmbChargeFragment.CARD_MSG_KEY, fragment.bankMessage);
                    fragment.chargeIntent.putExtras(fragment.bundle);
                    fragment.chargeIntent.putExtra(RmbChargeFragment.CARD_TYPE_KEY, fragment.tabType);
                    fragment.startActivity(fragment.chargeIntent);
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            default:
                break;
        }
    }
}
