/*
 * Cancels four rides in turn on one Main screen with a single online driver. A fare-offer request
 * still searching is cancelled from the offers screen, and an accepted ride is cancelled from the
 * service-flow menu. In both cases a confirm dialog is followed by a reason dialog whose choice is
 * stored as the cancel reason. A ride the driver cancels removes the service-flow screen and shows
 * the no-drivers alert. The last request is cancelled by calling StopService's task-removed hook
 * directly. Each part waits until the screen of the previous part is gone, because every new
 * request builds on what Main currently shows.
 */
package com.ixtavel.user.ui.fragment.offers;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Trips;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.common.StopService;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A searching request and an accepted ride cancelled with a reason, a ride the driver cancels,
 * and a searching request cancelled when the app's task is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelRideTest {

    /** Confirms the cancel dialog that opened, then picks a reason in the next one, at a rider's pace. */
    private static void confirmWithReason(int reason) throws InterruptedException {
        TestApp.settle(15);
        // The first dialog only asks for confirmation; its yes button opens a second dialog, which
        // is why the reason id is looked up in the newer latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_buttton).performClick();
        // Without this pause the latest dialog could still be the confirmation one, and the reason
        // view would not be found in it.
        TestApp.settle(15);
        ShadowDialog.getLatestDialog().findViewById(reason).performClick();
    }

    @Test
    public void userAndDriverCancelAndTheRemovedAppCancelsTheSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        Map<String, Object> user = TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();

        Map<String, Object> searching = DriversOffersTest.requestRide(backend, user, "fare_offer");
        TestApp.waitFor(() -> DriversOffersTest.shown(main, DriversOffersFragment.class) != null);
        DriversOffersTest.shown(main, DriversOffersFragment.class).getView().findViewById(R.id.cancel).performClick();
        confirmWithReason(R.id.driver_delayed_option_layout);
        TestApp.waitFor(() -> "CANCELLED".equals(searching.get("status")));
        // The stored reason is the text of the chosen option's string resource, not its id.
        assertEquals(app.getString(R.string.driver_delayed), searching.get("cancel_reason"));
        TestApp.waitFor(() -> DriversOffersTest.shown(main, DriversOffersFragment.class) == null);

        Map<String, Object> accepted = DriversOffersTest.requestRide(backend, user, "normal");
        backend.rides.accept(accepted.get("id"), luis.get("id"));
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) != null);
        // The cancel menu is clicked only after a pause, the same rider's-pace pattern used
        // between the dialogs.
        TestApp.settle(12);
        DriversOffersTest.shown(main, ServiceFlowFragment.class).getView().findViewById(R.id.menu_cancel).performClick();
        confirmWithReason(R.id.ask_for_another_service_option_layout);
        TestApp.waitFor(() -> "CANCELLED".equals(accepted.get("status")));
        assertEquals(app.getString(R.string.ask_for_other_service), accepted.get("cancel_reason"));
        // After the rider cancels, the driver's status is back to active.
        assertEquals("active", luis.get("status"));
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) == null);

        // A ride the driver cancels drops out of the status poll: Main tells the rider no driver is left.
        Map<String, Object> dropped = DriversOffersTest.requestRide(backend, user, "normal");
        backend.rides.accept(dropped.get("id"), luis.get("id"));
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) != null);
        Trips.driverCancel(backend, dropped.get("id"), "Car broke down");
        TestApp.waitFor(() -> DriversOffersTest.shown(main, ServiceFlowFragment.class) == null);
        // At this point the latest dialog is the alert Main opened after losing the ride.
        Dialog noDriver = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sorry_no_drivers_available_desc),
                ((android.widget.TextView) noDriver.findViewById(R.id.alert_textview)).getText().toString());
        // Dismissing it keeps it from being taken as the latest dialog in the next step.
        noDriver.dismiss();

        // The request OfferServiceFragment sent is kept as "ride_id"; removing the task cancels it.
        Map<String, Object> left = DriversOffersTest.requestRide(backend, user, "fare_offer");
        // No screen sent this request, so its id is written under ride_id by hand.
        SharedHelper.putKey(app, "ride_id", (Integer) left.get("id"));
        // The task is removed only once the app has flagged that it is searching, so the service
        // acts on a request it regards as searching.
        TestApp.waitFor(() -> SharedHelper.getBoolKey(app, "status_searching", false));
        StopService service = Robolectric.buildService(StopService.class).create().get();
        service.onTaskRemoved(new Intent());
        TestApp.waitFor(() -> "CANCELLED".equals(left.get("status")));
        assertEquals(app.getString(R.string.change_of_plans), left.get("cancel_reason"));
        // Once the request is cancelled, the user has no current ride left on the backend.
        assertNull(backend.rides.current(user.get("id")));
    }
}
