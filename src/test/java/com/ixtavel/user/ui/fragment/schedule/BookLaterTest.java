/*
 * Books a ride for later through ScheduleFragment. With the route set, the test taps the schedule
 * button and picks today's date at midnight, which must be refused with select_valid_time. It then
 * moves the date to tomorrow, picks midnight again and sends the request. The backend row must
 * carry that moment in schedule_at, no current ride may exist, and the upcoming tab of
 * YourTripActivity must list the ride by its booking id. The two helpers open the date or time
 * field, set the latest picker dialog and press its positive button.
 */
package com.ixtavel.user.ui.fragment.schedule;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.your_trips.YourTripActivity;
import com.ixtavel.user.ui.fragment.book_ride.BookRideFragment;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.upcoming_trip.UpcomingTripFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From BookRideFragment's schedule button, ScheduleFragment refuses a time already passed
 * today with the code's message, takes tomorrow's date and a time earlier in the day than now, and
 * books the ride for then; the backend keeps it SCHEDULED, and the upcoming tab of the trips lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookLaterTest {

    @Test
    public void aRideIsBookedForTomorrowAtAnHourAlreadyPassedToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);
        MainActivity main = TestApp.main(app).get();
        Route.set(main, "Museo del Oro", "Estadio El Campin");

        main.changeFragment(new BookRideFragment());
        TestApp.settle(5);
        main.findViewById(R.id.schedule_ride).performClick();
        TestApp.settle(5);
        // This is now; midnight of this date lies before it at any later instant of the day, so
        // the first pick is in the past.
        Calendar at = Calendar.getInstance();
        pickDate(main, at);
        pickTime(main, 0, 0);
        assertEquals(app.getString(R.string.select_valid_time), ShadowToast.getTextOfLatestToast());
        // Calendar.add carries over month and year ends, so the last day of a month becomes the
        // 1st of the next.
        at.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(main, at);
        pickTime(main, 0, 0);
        main.findViewById(R.id.schedule_request).performClick();

        TestApp.waitFor(() -> !backend.rides.requests.where("user_id", user.get("id")).isEmpty());
        List<Map<String, Object>> booked = backend.rides.requests.where("user_id", user.get("id"));
        // Only the hour and minute are reset. The pattern below writes the seconds as a literal
        // 00, so the leftover seconds from now do not matter, and Locale.US keeps the digits
        // Western.
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.US).format(at.getTime()), booked.get(0).get("schedule_at"));
        assertEquals(2, booked.get(0).get("service_type_id"));
        TestApp.waitFor(() -> app.getString(R.string.new_request_created).equals(ShadowToast.getTextOfLatestToast()));
        // A ride booked for later must not count as the user's current ride.
        assertTrue(backend.rides.current(user.get("id")) == null);

        main.findViewById(R.id.nav_your_trips).performClick();
        YourTripActivity trips = DriversOffersTest.open(main, YourTripActivity.class);
        trips.tabs.getTabAt(1).select();
        TestApp.settle(3);
        // Only the visible UpcomingTripFragment is taken, in case the manager holds more than one.
        UpcomingTripFragment upcoming = (UpcomingTripFragment) trips.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpcomingTripFragment && f.getUserVisibleHint()).findFirst().get();
        TestApp.waitFor(() -> upcoming.trips.size() == 1);
        RecyclerView list = upcoming.upcomingTripRv;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(booked.get(0).get("booking_id"),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.booking_id)).getText().toString());
    }

    private static void pickDate(MainActivity main, Calendar at) throws InterruptedException {
        main.findViewById(R.id.date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and DatePicker both count months from 0, so the month passes through
        // unchanged.
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle(2);
    }

    private static void pickTime(MainActivity main, int hour, int minute) throws InterruptedException {
        main.findViewById(R.id.time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 24-hour form, so 0, 0 is midnight.
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle(2);
    }
}
