/*
 * Caches the type, status, time and description TextViews of one QuestionRecordAdapter row, stored
 * as that row view's tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.TextView;

class QuestionRecordViewHolder {

    final QuestionRecordAdapter adapter;
    TextView typeText;
    TextView statusText;
    TextView timeText;
    TextView descText;

    QuestionRecordViewHolder(QuestionRecordAdapter adapter) {
        this.adapter = adapter;
    }

}
