/*
 * Books from Main's two tabs in Robolectric. For the outstation tab, the test waits for three car
 * types and checks that starting without a leave date only shows a toast. It then picks tomorrow
 * at 10:30 through the date and time dialogs, confirms two dialogs, and checks the backend's
 * scheduled request. For the rentals tab, it waits for three hour packages, picks the second,
 * confirms two dialogs, and checks the package's hours and that Main goes on to search for a
 * driver. click and confirm settle the looper after each step.
 */
package com.ixtavel.user.ui.activity.outstation;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.rental.RentalActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Main's outstation tab books a trip to leave tomorrow and its rentals tab rents a car for an
 * hour package, each after the backend's estimate is confirmed. Asking the fare before the leave
 * date gets the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class OutstationRentalTest {

    @Test
    public void anOutstationTripAndARentalAreBookedFromMainsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);
        MainActivity main = TestApp.main(app).get();
        Route.set(main, "Museo del Oro", "Jardin Botanico");

        main.rdOutstation.performClick();
        OutstationBookingActivity outstation = Route.next(main, OutstationBookingActivity.class);
        RecyclerView types = outstation.findViewById(R.id.car_type_rv);
        // Starting the service is tried only after the car types have loaded.
        TestApp.waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        click(outstation.findViewById(R.id.start_service));
        assertEquals(app.getString(R.string.please_select_leave_on), ShadowToast.getTextOfLatestToast());
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add carries the day over into the next month or year, so tomorrow is right even
        // at the end of a month.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(outstation.findViewById(R.id.leave_on));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and DatePickerDialog months are both zero-based, so the values pass
        // straight through.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(outstation.findViewById(R.id.leave_on_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(outstation.findViewById(R.id.start_service));
        confirm(app.getString(R.string.confirm_outstation_request));
        confirm(app.getString(R.string.new_outstation_request_created));
        // Requests are picked out by service_required, which keeps the outstation request apart
        // from the rental booked below.
        List<Map<String, Object>> booked = backend.rides.requests.where("service_required", "outstation");
        assertEquals(user.get("id"), booked.get(0).get("user_id"));
        assertEquals("SCHEDULED", booked.get(0).get("status"));
        // %tF prints the calendar's date as year-month-day, so the expected value is tomorrow's
        // date, then the 10:30 picked above, then zero seconds.
        assertEquals(String.format("%tF 10:30:00", tomorrow), booked.get(0).get("schedule_at"));

        main.rdRentals.performClick();
        RentalActivity rental = Route.next(main, RentalActivity.class);
        TestApp.waitFor(() -> rental.rental.getAdapter() != null && rental.rental.getAdapter().getCount() == 3);
        // The package at index 1 is the second one, whose hour value is checked as "4" below.
        rental.rental.setSelection(1);
        rental.findViewById(R.id.start_service).performClick();
        confirm(app.getString(R.string.confirm_rental_request));
        confirm(app.getString(R.string.new_rental_request_created));
        Map<String, Object> rented = backend.rides.requests.where("service_required", "rental").get(0);
        // The request's rental_hours field holds a key into rental_hour_packages, not the number
        // of hours.
        Map<String, Object> hours = backend.table("rental_hour_packages").get(rented.get("rental_hours"));
        assertEquals("4", hours.get("hour"));
        assertEquals(user.get("id"), rented.get("user_id"));
        // A rental is no fare offer: Main searches for a driver.
        TestApp.waitFor(() -> DriversOffersTest.shown(main, SearchingFragment.class) != null);
    }

    /** Clicks the view, then lets the looper run (the binding takes one click at a time). */
    private static void click(android.view.View view) throws InterruptedException {
        view.performClick();
        // Settling after each click lets the screen finish handling one click before the next
        // arrives.
        TestApp.settle(2);
    }

    /** Waits for the dialog with the message and presses its positive button. */
    private static void confirm(String message) throws InterruptedException {
        // Each condition guards the next: the latest dialog must be an AlertDialog, must have a
        // message view, and must show exactly this message; only then are the cast and getText
        // safe to run.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settle lets whatever the positive button starts finish before the next step.
        TestApp.settle(10);
    }
}
