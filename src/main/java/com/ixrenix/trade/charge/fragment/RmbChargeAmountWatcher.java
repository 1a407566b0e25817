/*
 * Keeps the charge hint in step with the amount typed into accountEdit, appending the fragment's
 * selectedIndex as the decimal part of the amount to transfer.
 */
package com.ixrenix.trade.charge.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.TextChecker;

class RmbChargeAmountWatcher implements TextWatcher {

    final RmbChargeFragment fragment;

    String text;

    RmbChargeAmountWatcher(RmbChargeFragment fragment) {
        this.fragment = fragment;
        text="";
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        text = fragment.accountEdit.getText().toString();
        if (TextChecker.isBlank(text)) {
            fragment.hintText.setText(fragment.context.getResources().
                    getString(R.string.charge_hint_msg_default));
        } else {
            // For input 100 with selectedIndex 3 the hint asks for a transfer of 100.3; blank
            // input restores the default hint instead.
            fragment.hintText.setText("转账时请按照金额" + text + "."
                    + fragment.selectedIndex + "进行转账");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
