/*
 * Holds the text views and the three layout containers of one QuestionDetailAdapter row; the
 * adapter toggles the status and answer layouts by position and status.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class QuestionDetailViewHolder {
    final QuestionDetailAdapter adapter;
    TextView statusText;
    TextView resultText;
    TextView titleText;
    TextView descText;
    TextView answerText;
    LinearLayout statusLayout;
    LinearLayout answerLayout;
    RelativeLayout footerLayout;


    QuestionDetailViewHolder(QuestionDetailAdapter adapter) {
        this.adapter = adapter;
    }

}
