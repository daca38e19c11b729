/*
 * Writes the time picked in a TimePickerDialog into the booking screen's returnByTime field as
 * HH:mm:ss, with no comparison against the current time.
 */
package app.outstation.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;

import java.util.Locale;

public final class ReturnByTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final OutstationBookingActivity activity;

    public ReturnByTimeListener(OutstationBookingActivity outstationBookingActivity) {
        this.activity = outstationBookingActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Seconds are fixed at 00 and each part is padded to two digits, e.g. 18:7 becomes
        // 18:07:00.
        this.activity.returnByTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute), 0}));
    }
}
