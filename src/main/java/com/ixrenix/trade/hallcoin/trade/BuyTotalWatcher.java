/*
 * Updates the fragment's total label from the quantity and price inputs on every text change,
 * using the same calculation as the other total watchers.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ToastUtil;

class BuyTotalWatcher implements TextWatcher {
    final TradeBSFragment fragment;

    BuyTotalWatcher(TradeBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //根据数量价格计算总价
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text s is ignored; both fields are read again, so either input can drive the
        // update.
        String quantityStr = fragment.quantityInput.getText().toString();
        String priceStr = fragment.priceInput.getText().toString();
        if (quantityStr.length() > 0 && priceStr.length() > 0) {
            try {
                double amout = Double.valueOf(quantityStr);
                double price = Double.valueOf(priceStr);
                // Non-positive values leave the label untouched; for example, quantity 4 and price
                // 0.5 give 2, which String.format("%.4f") renders as 2.0000.
                if (amout > 0 && price > 0) {
                    fragment.lastPriceText.setText(String.format("%.4f",CommonUtil.floorToFourDecimals(amout * price)));
                }
            } catch (Exception e) {
                // Double.valueOf throws on text such as "-" or "1.2.3"; the stack trace is printed
                // and an invalid-number toast shown.
                e.printStackTrace();
                ToastUtil.showToast(fragment.hostContext, fragment.hostContext.getResources().getString(R.string.error_input_num));
            }
        }
    }
}
