/*
 * Applies the result of a record-list load in CashingRecordActivity. It closes the progress
 * dialog, ends the list's refresh state and, on resultCode 10000, tells the adapter its data
 * changed. Codes 10002 and 10005 log the user out, other codes toast resultMsg, and any msg.what
 * besides 0 goes to ErrorToaster. After every outcome, the empty view is shown or hidden from
 * PagedListStore's item count.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.PagedListStore;

class CashingRecordHandler extends Handler {
    final CashingRecordActivity activity;
    CashingRecordHandler(CashingRecordActivity activity)
    {
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        switch (msg.what) {

            case 0:
                Bundle data = msg.getData();
                // onRefreshComplete() runs on both success and failure so the list never stays in its loading
                // state.
                this.activity.listView.onRefreshComplete();
                if (data.getInt("resultCode") == 10000) {
                    this.activity.adapter.notifyDataSetChanged();
                    // The no-more-data toast is skipped when the store's page is 2; otherwise it
                    // shows when the bundle's no_more flag is 1. A bundle without no_more reads as
                    // 0, so no toast appears.
                    if(PagedListStore.getInstance().getPage() != 2 && data.getInt("no_more")==1) {
                        ToastUtil.showToast(this.activity.context, this.activity.context.getResources().getString(R.string.no_more_data));
                    }
                } else if (data.getInt("resultCode") == 10002 || data.getInt("resultCode") == 10005) {
                    // Unlike CashingBankHandler, this logs out and toasts without finishing the
                    // activity.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(this.activity.context, "" + this.activity.context.getResources().getText(R.string.getlogoutmessage));

                } else {
                    ToastUtil.showToast(this.activity.context, data.getString("resultMsg"));
                }

                break;
            default:
                // Error messages end the refresh too, the same as the case 0 path, so the list
                // does not stay in its loading state.
                this.activity.listView.onRefreshComplete();
                ErrorToaster.showErrorToast(this.activity.context, null, msg.what);
                break;
        }
        // This runs after every branch, so the empty view follows the store's size even when
        // loading failed. With zero items the view is shown; with any items it is set INVISIBLE,
        // which keeps its layout space.
        if(PagedListStore.getInstance().getItems().size()<=0){
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }else{
            this.activity.emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
