/*
 * Writes the date picked in a DatePickerDialog into the booking screen's returnBy field, formatted
 * with the shared BaseActivity.SIMPLE_DATE_FORMAT.
 */
package app.outstation.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;

import java.util.Calendar;
import java.util.Objects;

public final class ReturnByDateListener implements DatePickerDialog.OnDateSetListener {
    public final OutstationBookingActivity activity;

    public ReturnByDateListener(OutstationBookingActivity outstationBookingActivity) {
        this.activity = outstationBookingActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OutstationBookingActivity outstationBookingActivity = this.activity;
        Objects.requireNonNull(outstationBookingActivity);
        // Starting from now keeps the current time of day in the Calendar; only the date part is
        // replaced.
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it is set unchanged: March arrives as 2.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        outstationBookingActivity.returnBy.setText(BaseActivity.SIMPLE_DATE_FORMAT.format(instance.getTime()));
    }
}
