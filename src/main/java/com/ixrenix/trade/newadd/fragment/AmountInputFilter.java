/*
 * Input filter for a borrowing amount field.
 */
package com.ixrenix.trade.newadd.fragment;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 借款金额: 只收数字和一个小数点, 最多四位小数
 */
class AmountInputFilter implements InputFilter {
	final LeverApplyFragment leverApplyFragment;

	AmountInputFilter(LeverApplyFragment fragment) {
		leverApplyFragment = fragment;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Builds the text as it would read after the edit and keeps the edit (null) only if it
		// matches. "12.3456" passes; "12.34567" and "1.2" followed by "." are rejected by
		// replacing the input with nothing.
		String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
		return result.matches("\\d*(\\.\\d{0,4})?") ? null : "";
	}
}
