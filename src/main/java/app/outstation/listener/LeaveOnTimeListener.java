/*
 * Checks a departure time picked in a TimePickerDialog on the outstation booking screen. It builds
 * a Calendar from the picked hour and minute and moves it to the activity's chosen date, if one is
 * set. It then compares that Calendar with the current moment, writing accepted times to
 * leaveOnTime and otherwise showing a long toast.
 */
package app.outstation.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class LeaveOnTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final OutstationBookingActivity activity;

    public LeaveOnTimeListener(OutstationBookingActivity outstationBookingActivity) {
        this.activity = outstationBookingActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        OutstationBookingActivity outstationBookingActivity = this.activity;
        Objects.requireNonNull(outstationBookingActivity);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-M-yyyy");
        Calendar instance = Calendar.getInstance();
        String charSequence = outstationBookingActivity.leaveOn.getText().toString();
        try {
            instance.setTime(simpleDateFormat.parse(charSequence));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both calendars start at the current instant, so selectedTime keeps the current seconds
        // and milliseconds after its hour and minute are replaced.
        Calendar selectedTime = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        // The Calendar field constants used here are 11 for HOUR_OF_DAY and 12 for MINUTE, and
        // below them 1, 2 and 5 for YEAR, MONTH and DAY_OF_MONTH.
        selectedTime.set(11, hourOfDay);
        selectedTime.set(12, minute);
        // A selectedDay of 0 leaves today's date in place. For example, at 14:30 with no day
        // chosen, picking 14:00 is rejected.
        if (outstationBookingActivity.selectedDay != 0) {
            selectedTime.set(1, outstationBookingActivity.selectedYear);
            selectedTime.set(2, outstationBookingActivity.selectedMonth);
            selectedTime.set(5, outstationBookingActivity.selectedDay);
        }
        // Only accept a departure time that is not in the past
        if (selectedTime.getTimeInMillis() >= currentTime.getTimeInMillis()) {
            // Seconds are always written as 00 and each part is padded to two digits, e.g. hour 9
            // and minute 5 give 09:05:00.
            outstationBookingActivity.leaveOnTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute), 0}));
            return;
        }
        Toast.makeText(outstationBookingActivity.getApplicationContext(), outstationBookingActivity.getString(R.string.select_valid_time), Toast.LENGTH_LONG).show();
    }
}
