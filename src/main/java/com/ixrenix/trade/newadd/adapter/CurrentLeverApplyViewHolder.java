/*
 * Keeps the seven child views of one CurrentLeverApplyAdapter row, namely the type, time, hint,
 * button and three amount texts, so that rebinding a recycled row skips findViewById.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.Button;
import android.widget.TextView;

class CurrentLeverApplyViewHolder {
    final CurrentLeverApplyAdapter adapter;
    TextView typeText;
    TextView timeText;
    TextView actionHint;
    Button actionButton;
    TextView repayText;
    TextView poundageText;
    TextView rateText;

    CurrentLeverApplyViewHolder(CurrentLeverApplyAdapter adapter) {
        this.adapter = adapter;
    }

}
