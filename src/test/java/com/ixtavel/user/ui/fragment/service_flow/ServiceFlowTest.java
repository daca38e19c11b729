/*
 * Follows one ride from the driver's offer to the pickup, all through Main. After a request is
 * made and SearchingFragment shows, the first driver's offer must bring up ServiceFlowFragment
 * with the driver's name, service number and on-the-way status. The test then moves the driver and
 * waits for a map marker there. It changes origin and destination through the map pickers, pays by
 * Nequi, and opens and declines a cancel. Finally it drives the status to ARRIVED and PICKEDUP and
 * checks the dial and share intents the trip screen starts. The ride map is read after each step
 * to see the backend's changes.
 */
package com.ixtavel.user.ui.fragment.service_flow;

import android.app.Application;
import android.location.Geocoder;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Trips;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.destiny.ChangeDestinyActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.ChangeOriginActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripFragment;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip from the driver's acceptance to the pickup: driver and car, the car following the
 * socket, origin, destination and payment changed on the way, SOS and share.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFlowTest {

    /** Opens the point picker Main started, moves its map there as a finger would, and accepts. */
    private static <T extends AppCompatActivity> T pick(MainActivity main, Class<T> type, LatLng point, int accept)
            throws Exception {
        // getMapAsync hands over the map only in its callback, so the camera move runs there; the
        // settle that follows lets it happen before accept is clicked.
        T picker = DriversOffersTest.open(main, type);
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16)));
        TestApp.settle(10);
        picker.findViewById(accept).performClick();
        // The picker must close itself after accepting, so the returned activity is already
        // finishing.
        TestApp.waitFor(picker::isFinishing);
        return picker;
    }

    /** The device's address of the point. */
    private static String address(Application app, LatLng point) throws Exception {
        // This asks for at most one result and takes its first address line; an empty result list
        // makes get(0) throw.
        return new Geocoder(app).getFromLocation(point.latitude, point.longitude, 1).get(0).getAddressLine(0);
    }

    @Test
    public void driverComesAndTheRideChangesOnTheWay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        // Luis starts 0.004 degrees of latitude from TestApp's point.
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE + 0.004, TestApp.LONGITUDE);
        // The bank account is what the Nequi check below relies on.
        Trips.bankAccount(backend, luis.get("id"), "Nequi", "3001234567");
        Map<String, Object> user = TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();
        Map<String, Object> ride = DriversOffersTest.requestRide(backend, user, "normal");
        TestApp.waitFor(() -> DriversOffersTest.shown(main, SearchingFragment.class) != null);

        // Without fare offers, Main accepts the first driver's offer itself.
        backend.rides.makeOffer(ride.get("id"), luis.get("id"), 9000);
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) != null);
        // ride is read directly to see that accepting the offer set the provider.
        assertEquals(luis.get("id"), ride.get("provider_id"));
        ServiceFlowFragment flow = DriversOffersTest.shown(main, ServiceFlowFragment.class);
        assertEquals("Luis", flow.firstName.getText().toString());
        assertEquals(luis.get("service_number"), flow.serviceNumber.getText().toString());
        assertEquals(app.getString(R.string.driver_on_the_way), flow.status.getText().toString());

        backend.rides.move(luis.get("id"), TestApp.LATITUDE + 0.002, TestApp.LONGITUDE);
        // A marker must reach the driver's new latitude within 1e-9 degrees; the longitude is not
        // checked.
        TestApp.waitFor(() -> main.map.getMarkers().stream().map(Marker::getPosition)
                .anyMatch(p -> Math.abs(p.latitude - (TestApp.LATITUDE + 0.002)) < 1e-9));

        flow.menuChangeOrigin.performClick();
        // The new origin is the point the driver was just moved to.
        LatLng near = new LatLng(TestApp.LATITUDE + 0.002, TestApp.LONGITUDE);
        pick(main, ChangeOriginActivity.class, near, R.id.relativelayout_acceptorigin);
        // The saved address must equal the device Geocoder's address for that point.
        assertEquals(address(app, near), ride.get("s_address"));
        assertEquals(near.latitude, (double) ride.get("s_latitude"), 1e-9);

        TestApp.settle(2);
        flow.getView().findViewById(R.id.menu_change_destination).performClick();
        LatLng drop = new LatLng(TestApp.LATITUDE + 0.03, TestApp.LONGITUDE + 0.01);
        pick(main, ChangeDestinyActivity.class, drop, R.id.relativelayout_acceptdestiny);
        assertEquals(address(app, drop), ride.get("d_address"));

        // The driver takes Nequi, so the rider may pay the ride that way.
        flow.paymentMethodImageview.performClick();
        TestApp.waitFor(() -> DriversOffersTest.shown(main, PaymentDuringTripFragment.class) != null);
        PaymentDuringTripFragment payment = DriversOffersTest.shown(main, PaymentDuringTripFragment.class);
        assertTrue(payment.getView().findViewById(R.id.nequi_checkbox).isEnabled());
        payment.getView().findViewById(R.id.nequi_checkbox).performClick();
        // The change must reach the backend as payment_mode NEQUI.
        TestApp.waitFor(() -> "NEQUI".equals(ride.get("payment_mode")));
        // Closed after the pause that its opening asks for a second later, as a person would.
        TestApp.settle(15);
        payment.getView().findViewById(R.id.back_button_payments).performClick();
        TestApp.settle(5);
        // The cancel dialog closed at once, before the pause its opening asks for: the status checks go on.
        DriversOffersTest.shown(main, ServiceFlowFragment.class).getView().findViewById(R.id.menu_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
        TestApp.settle(15);

        backend.rides.status(ride.get("id"), "ARRIVED");
        TestApp.waitFor(() -> {
            // The fragment is looked up again on each poll, so a ServiceFlowFragment shown in
            // place of flow still counts.
            ServiceFlowFragment shown = DriversOffersTest.shown(main, ServiceFlowFragment.class);
            return shown != null && app.getString(R.string.driver_arrived).equals(shown.status.getText().toString());
        });
        TestApp.settle(12);
        // The test expects a dialog to show on arrival and dismisses it before the pickup.
        ShadowDialog.getLatestDialog().dismiss();
        backend.rides.status(ride.get("id"), "PICKEDUP");
        TestApp.waitFor(() -> {
            ServiceFlowFragment shown = DriversOffersTest.shown(main, ServiceFlowFragment.class);
            return shown != null && shown.sosLayout.isShown();
        });
        ServiceFlowFragment onTrip = DriversOffersTest.shown(main, ServiceFlowFragment.class);
        onTrip.purpleLineButton.performClick();
        TestApp.settle(2);
        // getNextStartedActivity takes started intents one by one off a queue, so the dial intent
        // is read before the share is started.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:155", dial.getData().toString());
        onTrip.sharedRide.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent under EXTRA_INTENT, and its text must carry
        // the driver's service number.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains((String) luis.get("service_number")));
    }
}
