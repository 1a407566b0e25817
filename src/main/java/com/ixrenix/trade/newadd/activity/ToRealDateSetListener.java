/*
 * Stores the date chosen in the picker on the activity and writes it into birthText as
 * year-month-day.
 */
package com.ixrenix.trade.newadd.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ToRealDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ToRealActivity activity;

    ToRealDateSetListener(ToRealActivity activity) {
        this.activity = activity;
    }

    private void updateDateText() {
        // The picker's month is zero-based, so month 0 is shown through pad(1); the day is written
        // as given.
        activity.birthText.setText(activity.year + "-"  + activity.pad(activity.month+1) + "-" + activity.day);
    }

    @Override
    public void onDateSet(DatePicker arg0, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        updateDateText();
    }
}
