/*
 * Runs the first-offer path from Main through both tutorial screens in Robolectric. A user is set
 * up with Route.user, a route is set, and the test waits for OfferServiceFragment to list three
 * services with a fare on the first before choosing it and starting the request. Each tutorial
 * screen is reached with Route.next. Its map camera is read through the camera helper, and its
 * button is checked as disabled at first and then used after the looper has run for a while.
 * Route.back unwinds second and then first, and the chain ends with Main starting OriginActivity.
 */
package com.ixtavel.user.ui.activity.offertutorial;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first offer opens the two tutorial screens on the device's location, each button held
 * until its countdown ends, and they lead back to the request (the pickup's confirmation).
 */
@RunWith(RobolectricTestRunner.class)
public class OfferTutorialTest {

    @Test
    public void theFirstOfferShowsTheTutorialOnTheDevicesLocationThenGoesOnToThePickup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Route.user(app);
        MainActivity main = TestApp.main(app).get();
        Route.set(main, "Museo del Oro", "Estadio El Campin");
        TestApp.waitFor(() -> main.findViewById(R.id.service_rv) != null);
        OfferServiceFragment offer = (OfferServiceFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first row is read by position just below, so both the list of three and the first
        // row's fare must be loaded before anything is clicked.
        TestApp.waitFor(() -> offer.services.size() == 3 && offer.services.get(0).getEstimated_fare() != null);
        TestApp.settle(3);
        // findViewByPosition only returns a view for a row that is laid out, which is why the
        // looper is settled before this call.
        offer.serviceRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_view).performClick();
        TestApp.settle(11);
        offer.getView().findViewById(R.id.start_service).performClick();

        OfferTutorial1Activity first = Route.next(main, OfferTutorial1Activity.class);
        // A tolerance of 1e-6 degrees means the tutorial camera must sit on the device's own
        // latitude, not on either end of the route.
        assertEquals(TestApp.LATITUDE, camera(first).getCameraPosition().target.latitude, 1e-6);
        // The button is disabled right after the screen opens and is enabled only after the settle
        // below, so the countdown has to end within that wait.
        assertFalse(first.updateButton.isEnabled());
        TestApp.settle(50);
        assertTrue(first.updateButton.isEnabled());
        first.updateButton.performClick();
        OfferTutorial2Activity second = Route.next(first, OfferTutorial2Activity.class);
        assertEquals(TestApp.LONGITUDE, camera(second).getCameraPosition().target.longitude, 1e-6);
        // The second screen's button starts disabled as well, and it is clicked only after a
        // longer wait.
        assertFalse(second.buttonAccept1.isEnabled());
        TestApp.settle(70);
        second.buttonAccept1.performClick();
        // The second screen returns to the first, which must finish with RESULT_OK; Main then
        // receives the first screen's result and must go on to the pickup confirmation.
        Route.back(first, second);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        Route.back(main, first);
        Route.started(main, OriginActivity.class);
    }

    /** The screen's map, as the screen itself gets it. */
    private static GoogleMap camera(Activity screen) throws InterruptedException {
        // A one-element array lets the callback lambda store the map, because a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        // The settle comes first so the map fragment is attached before it is looked up by id.
        TestApp.settle(5);
        ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        // getMapAsync hands the map back later through the callback, so the helper waits until the
        // slot is filled.
        TestApp.waitFor(() -> map[0] != null);
        return map[0];
    }
}
