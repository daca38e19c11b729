/*
 * Puts the date chosen in a DatePickerDialog into the schedule fragment's date field, formatted
 * with the shared date format from BaseActivity.
 */
package app.schedule.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.fragment.schedule.ScheduleFragment;

import java.util.Calendar;

public final class ScheduleDateListener implements DatePickerDialog.OnDateSetListener {

	public final ScheduleFragment fragment;

	public ScheduleDateListener(ScheduleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
		// The calendar starts at the current moment, so only year, month and day are replaced.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		// DatePicker months are zero-based like Calendar.MONTH, so for example 0 means January and
		// needs no shift.
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		this.fragment.date.setText(BaseActivity.SIMPLE_DATE_FORMAT.format(calendar.getTime()));
	}
}
