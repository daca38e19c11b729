/*
 * Books two rides for later directly in the backend and checks the upcoming tab of
 * YourTripActivity. The one scheduled earlier must come first even though it was created second.
 * It must open a detail showing its pickup address and formatted time. Cancelling the other must
 * mark it CANCELLED with the change_of_plans reason, leaving one trip and no error layout.
 */
package com.ixtavel.user.ui.fragment.upcoming_trip;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.upcoming_trip_detail.UpcomingTripDetailActivity;
import com.ixtavel.user.ui.activity.your_trips.YourTripActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The rides booked for later list in the upcoming tab; one opens, one is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTripsTest {

    /** A ride booked for later, as the book-later request leaves it. */
    private static Map<String, Object> booked(Backend backend, Map<String, Object> user, String at) {
        // A normal request row is changed in place to SCHEDULED with its schedule_at, so no
        // separate booking call is made.
        Map<String, Object> ride = DriversOffersTest.requestRide(backend, user, "normal");
        ride.put("status", "SCHEDULED");
        ride.put("schedule_at", at);
        return ride;
    }

    @Test
    public void bookedRidesListOneOpensAndOneIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> later = booked(backend, user, "2030-05-03 09:30:00");
        // This ride is created after later yet scheduled before it, so finding it at position 0
        // shows the list is ordered by schedule_at, not by creation.
        Map<String, Object> sooner = booked(backend, user, "2030-05-02 08:00:00");
        MainActivity main = TestApp.main(app).get();

        main.findViewById(R.id.nav_your_trips).performClick();
        YourTripActivity trips = DriversOffersTest.open(main, YourTripActivity.class);
        trips.tabs.getTabAt(1).select();
        TestApp.settle(5);
        UpcomingTripFragment upcoming = (UpcomingTripFragment) trips.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpcomingTripFragment).findFirst().get();
        TestApp.waitFor(() -> upcoming.trips.size() == 2);
        assertEquals(sooner.get("id"), upcoming.trips.get(0).getId());
        RecyclerView list = upcoming.upcomingTripRv;
        // The list is measured and laid out so the RecyclerView builds view holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        UpcomingTripDetailActivity detail = DriversOffersTest.open(trips, UpcomingTripDetailActivity.class);
        assertEquals(sooner.get("s_address"), detail.source.getText().toString());
        // The detail's time must read as the fragment's own formatScheduleAt makes it.
        assertEquals(UpcomingTripFragment.formatScheduleAt("2030-05-02 08:00:00"), detail.scheduleAt.getText().toString());

        // Position 1 holds later, and the alert's positive button confirms the cancel.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "CANCELLED".equals(later.get("status")));
        // The reason sent is the change_of_plans string.
        assertEquals(app.getString(R.string.change_of_plans), later.get("cancel_reason"));
        TestApp.waitFor(() -> upcoming.trips.size() == 1);
        assertEquals("SCHEDULED", sooner.get("status"));
        // With one trip left, the error layout stays hidden.
        assertEquals(View.GONE, upcoming.errorLayout.getVisibility());
    }
}
