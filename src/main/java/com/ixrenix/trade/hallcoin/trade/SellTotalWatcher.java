/*
 * Refreshes the fragment's total label from the current quantity and price on every keystroke in
 * the watched field.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ToastUtil;

class SellTotalWatcher implements TextWatcher {
    final TradeBSFragment fragment;

    SellTotalWatcher(TradeBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both values are read again from the fragment, so the changed text s is not needed.
        String quantityStr = fragment.quantityInput.getText().toString();
        String priceStr = fragment.priceInput.getText().toString();
        if (quantityStr.length() > 0 && priceStr.length() > 0) {
            try {
                double amout = Double.valueOf(quantityStr);
                double price = Double.valueOf(priceStr);
                // The label changes only when both values are positive; for example, quantity 10
                // and price 0.25 give 2.5, shown as 2.5000.
                if (amout > 0 && price > 0) {
                    fragment.lastPriceText.setText(String.format("%.4f",CommonUtil.floorToFourDecimals(amout * price)));
                }
            } catch (Exception e) {
                // Unparseable text, such as "1.2.3", makes Double.valueOf throw; the trace is
                // printed and an invalid-number toast shown.
                e.printStackTrace();
                ToastUtil.showToast(fragment.hostContext, fragment.hostContext.getResources().getString(R.string.error_input_num));
            }
        }
    }
}
