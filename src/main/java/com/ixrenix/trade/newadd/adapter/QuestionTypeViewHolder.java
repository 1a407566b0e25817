/*
 * Caches the single value TextView of one QuestionTypeAdapter row for reuse.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.TextView;

class QuestionTypeViewHolder {
    final QuestionTypeAdapter adapter;
    TextView valueText;

    QuestionTypeViewHolder(QuestionTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
