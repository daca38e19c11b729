/*
 * Holds the helpers that the other ride tests share, and one test of the fare-offer screen.
 * requestRide creates a request on the backend the way the app would, open builds the next
 * activity from the intents an activity started, and shown finds a fragment in Main. In the test,
 * two drivers are online near the user, and the screen's slider is capped by the stored estimated
 * maximum. An offer no higher than the current one is refused on screen, while a higher one
 * updates the user's single offer on the backend. Offers from both drivers are listed; one is
 * rejected and the other accepted, which starts the ride with that driver and replaces the offers
 * screen.
 */
package com.ixtavel.user.ui.fragment.offers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drivers' offers on a fare-offer ride, a counter-offer, one rejected and one accepted. */
@RunWith(RobolectricTestRunner.class)
public class DriversOffersTest {

    /**
     * A ride of the user from the device's position to a point 2 km north, as the app requests it
     * (no addresses; a fare offer of 13400).
     */
    public static Map<String, Object> requestRide(Backend backend, Map<String, Object> user, String type) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("service_type_id", backend.rides.serviceType("TAXI").get("id"));
        fields.put("s_latitude", TestApp.LATITUDE);
        fields.put("s_longitude", TestApp.LONGITUDE);
        // One degree of latitude is about 111 km, so 0.018 degrees is about 2 km north; the
        // longitude stays the same.
        fields.put("d_latitude", TestApp.LATITUDE + 0.018);
        fields.put("d_longitude", TestApp.LONGITUDE);
        fields.put("type", type);
        // Only fare-offer rides carry a fare, so a normal request sends no offer at all.
        if ("fare_offer".equals(type)) {
            fields.put("fare_offer", 13400);
        }
        fields.put("payment_mode", "CASH");
        return backend.rides.createRequest(user, fields);
    }

    /** Opens the activity of that class that the one given started (skipping others it started). */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        // Each call takes the intent off the started-activity queue, so any intent skipped here is
        // lost to later calls, and at least one matching intent must have been started.
        Intent started = shadowOf(from).getNextStartedActivity();
        while (!type.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(from).getNextStartedActivity();
        }
        // The activity is built from the started intent itself, so it receives that intent's
        // extras.
        T next = Robolectric.buildActivity(type, started).setup().get();
        TestApp.settle(5);
        return next;
    }

    /** The fragment of that class in Main's container, or null. */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // isInstance means a subclass also matches, and the first match in the fragment
            // manager's order is returned.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void counterOfferThenRejectOneDriverAndAcceptTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        // Luis is placed 0.004 degrees north and Marta 0.004 degrees west, so both count as nearby
        // drivers.
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE + 0.004, TestApp.LONGITUDE);
        Map<String, Object> marta = backend.rides.driverOnline("Marta", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE - 0.004);
        Map<String, Object> user = TestApp.signIn(app);
        // The route's estimates, as the service screen keeps them.
        SharedHelper.putKey(app, "estimated_min", 11000.0);
        // The stored maximum becomes the slider's upper end, which the assertion on 17000 checks.
        SharedHelper.putKey(app, "estimated_max", 17000.0);
        MainActivity main = TestApp.main(app).get();
        Map<String, Object> ride = requestRide(backend, user, "fare_offer");
        TestApp.waitFor(() -> shown(main, DriversOffersFragment.class) != null);
        DriversOffersFragment offers = shown(main, DriversOffersFragment.class);
        // The 13400 offer prints with German grouping as $13.400.
        assertEquals("$13.400", offers.offerCostTextview.getText().toString());
        assertEquals(17000, offers.slider.getValueTo(), 0);

        // An offer not above the current one is refused by the screen itself.
        offers.bottomLinearLayout.findViewById(R.id.update_button).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_offer_error), ((TextView) refused.findViewById(R.id.alert_textview)).getText().toString());
        refused.dismiss();
        TestApp.settle(12);
        offers.slider.setValue(14000);
        offers.bottomLinearLayout.findViewById(R.id.update_button).performClick();
        Map<String, Object> mine = backend.rides.userOffer(ride.get("id"));
        // The user's offer record changes in place to 14000.
        TestApp.waitFor(() -> (double) mine.get("amount") == 14000);
        // Exactly one user-made offer exists for this ride, showing that the update changed the
        // existing offer instead of adding a second one.
        assertEquals(1, backend.rides.offers.where("offered_by", "USER").stream()
                .filter(o -> ride.get("id").equals(o.get("user_request_id"))).count());

        Map<String, Object> fromLuis = backend.rides.makeOffer(ride.get("id"), luis.get("id"), 9000);
        Map<String, Object> fromMarta = backend.rides.makeOffer(ride.get("id"), marta.get("id"), 8500);
        // The offers arrive after the screen has opened, so the test waits until the adapter
        // exists and holds both.
        TestApp.waitFor(() -> offers.offersRecyclerview.getAdapter() != null && offers.offersRecyclerview.getAdapter().getItemCount() == 2);
        RecyclerView list = offers.offersRecyclerview;
        // A RecyclerView creates no row views until it is measured and laid out; measure(0, 0)
        // passes an unspecified measure spec, and the 1080 by 1920 bounds leave room for both
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is Luis's offer, which the reject below confirms, so the car details read here
        // belong to his vehicle.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chevrolet Sail", ((TextView) row.findViewById(R.id.car_type_textview)).getText().toString());
        assertEquals("2019", ((TextView) row.findViewById(R.id.car_model_textview)).getText().toString());
        row.findViewById(R.id.reject_button).performClick();
        TestApp.waitFor(() -> "REJECTED".equals(fromLuis.get("status")));
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // After the list shrinks to one row it is laid out again, so that position 0 now holds
        // Marta's row.
        TestApp.settle(12);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_button).performClick();

        TestApp.waitFor(() -> shown(main, ServiceFlowFragment.class) != null);
        // Accepting Marta's offer starts the ride, assigns her as its provider, marks her offer
        // accepted and replaces the offers screen with the service flow.
        assertEquals("STARTED", ride.get("status"));
        assertEquals(marta.get("id"), ride.get("provider_id"));
        assertEquals("ACCEPTED", fromMarta.get("status"));
        assertTrue(shown(main, DriversOffersFragment.class) == null);
    }
}
