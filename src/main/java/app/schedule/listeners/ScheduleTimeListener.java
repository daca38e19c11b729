package app.schedule.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.fragment.schedule.ScheduleFragment;

import java.text.ParseException;
import java.util.Calendar;

public final class ScheduleTimeListener implements TimePickerDialog.OnTimeSetListener {

	public final ScheduleFragment fragment;

	public ScheduleTimeListener(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTimeSet(TimePicker timePicker, final int hour, final int minute) {
		// The time is checked on the date picked in the fragment, or on today's before one is picked.
		Calendar selected = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		try {
			selected.setTime(BaseActivity.SIMPLE_DATE_FORMAT.parse(this.fragment.date.getText().toString()));
		} catch (ParseException e) {
			// No date picked yet.
		}
		// Seconds and millis are zero on a picked date and left from creation on today's, so
		// picking the current minute is rejected.
		selected.set(Calendar.HOUR_OF_DAY, hour);
		selected.set(Calendar.MINUTE, minute);
		// Only times later than the current moment are accepted
		if (selected.getTimeInMillis() > now.getTimeInMillis()) {
			// Hour and minute are not zero-padded, so 9 and 5 give "9:5".
			this.fragment.time.setText(hour + ":" + minute);
		} else {
			Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.select_valid_time), Toast.LENGTH_SHORT).show();
		}
	}
}
