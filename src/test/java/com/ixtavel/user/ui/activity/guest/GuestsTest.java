/*
 * Drives the guest (other rider) flow end to end against the test backend. A guest form whose
 * details are refused leaves the guests table empty. A scanned document, once confirmed, finishes
 * the scanner with RESULT_OK and stores the guest's name and digits-only document number in
 * preferences. Then a guest with an account is seeded and a route is set, and whoRides brings up
 * the who-rides dialog. Picking that guest from GuestsActivity's list gives a ride request with
 * the guest's name and mobile but an empty document number; whoRides is public and static, so
 * other tests can reach the same dialog.
 */
package com.ixtavel.user.ui.activity.guest;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;
import com.microblink.view.recognition.RecognizerRunnerView;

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

/**
 * The other rider. GuestsActivity is started as OfferServiceFragment's "someone else" button
 * starts it; a new guest is added by scanning its document; a guest with an account, chosen then
 * from the list that the ride's who-rides dialog opens, goes with the ride request without the
 * scanned guest's document.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {

    /**
     * With a driver near (returned), the service screen's request of the route set on Main, its
     * origin confirmed: the who-rides dialog shows.
     */
    public static Map<String, Object> whoRides(Application app, Backend backend, MainActivity main) throws Exception {
        SharedHelper.putKey(app, "show_offer_tutorial", false);
        SharedHelper.putKey(app, "confirmed_wallet_seedphrase",
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about");
        // The driver is put online near the route and returned, so the caller can take it offline
        // once the ride has been read.
        Map<String, Object> driver = backend.rides.driverOnline("Luis", "CAR", 4.605, -74.07);
        TestApp.waitFor(() -> DriversOffersTest.shown(main, OfferServiceFragment.class) != null);
        OfferServiceFragment offer = DriversOffersTest.shown(main, OfferServiceFragment.class);
        // The request button is clicked only after the fragment lists three services.
        TestApp.waitFor(() -> offer.services.size() == 3);
        offer.getView().findViewById(R.id.start_service).performClick();
        // Route.next waits for OriginActivity's intent and builds it, and its own start button
        // confirms the origin. Route.back then hands its result to Main, after which the who-rides
        // dialog is the latest dialog.
        OriginActivity origin = Route.next(main, OriginActivity.class);
        origin.findViewById(R.id.start_service).performClick();
        Route.back(main, origin);
        return driver;
    }

    @Test
    public void theUsersOwnDocumentIsRefusedAScannedGuestIsAddedAndAGuestWithAnAccountRidesWithoutThatDocument() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);

        // GuestsActivity, built with no intent, starts document validation, and that screen's form
        // link starts SomeoneelseActivity.
        GuestsActivity guests = Robolectric.buildActivity(GuestsActivity.class).setup().get();
        GuestDocumentValidationActivity validation = Screens.next(guests, GuestDocumentValidationActivity.class);
        Screens.click(validation, R.id.fill_form_textview);
        SomeoneelseActivity form = Screens.next(validation, SomeoneelseActivity.class);
        form.firstNameEditText.setText("Ana");
        form.lastNameEditText.setText("Rojas");
        form.documentNumberEditText.setText("1020304050");
        form.phoneNumberEditText.setText(TestApp.mobile());
        Screens.click(form, R.id.start_service_button);
        // Submitting these details brings up an alert dialog instead of saving: its text is the
        // second-registration question, and no user_request_guests row is written.
        Dialog refused = Screens.dialogWith(R.id.title_textview);
        assertEquals(app.getString(R.string.is_this_the_second_time_you_register_a_mat_account),
                ((TextView) refused.findViewById(R.id.alert_textview)).getText().toString());
        assertTrue(backend.table("user_request_guests").all().isEmpty());

        // Back on the validation screen, a phone number and next open the scanner, and
        // presentDocument hands it a document as the recognizer would.
        validation.phoneNumberEditText.setText("3157654321");
        Screens.click(validation, R.id.next_button);
        GuestScannerActivity scanner = Screens.next(validation, GuestScannerActivity.class);
        RecognizerRunnerView.presentDocument(new RecognizerRunnerView.Document("80.808.080", "Pedro", "Diaz", new byte[]{1}));
        // Confirming in the dialog ends the scanner. The dots of "80.808.080" are dropped, giving
        // "80808080", and the first and last name are joined by a space.
        Screens.dialogWith(R.id.start_trip_button).findViewById(R.id.start_trip_button).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("Pedro Diaz", SharedHelper.getKey(app, "other_rider_name"));
        assertEquals("80808080", SharedHelper.getKey(app, "other_rider_document_number"));

        // The ride's "someone else rides" answer opens the list; the guest chosen there, one with an
        // account, rides without the document of the guest saved before.
        Map<String, Object> lucia = backend.createUser(Map.of("first_name", "Lucia", "last_name", "Mora", "mobile", "3161234567"));
        // The guest row links the signed-in user to Lucia's account, with country code 57 and her
        // mobile, the values the ride must carry.
        backend.table("user_request_guests").insert(new LinkedHashMap<>(Map.of("user_id", user.get("id"),
                "guest_user_id", lucia.get("id"), "country_code", "57", "mobile", "3161234567")));
        MainActivity main = TestApp.main(app).get();
        Route.set(main, "Museo del Oro", "Estadio El Campin");
        Map<String, Object> luis = whoRides(app, backend, main);
        // The dialog's someone-else button makes Main start GuestsActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.for_someoneelse_button).performClick();
        GuestsActivity list = Route.next(main, GuestsActivity.class);
        // Three rows must be bound before picking; the row at index 1 is the one whose details
        // appear on the ride below.
        TestApp.waitFor(() -> list.guestRecycler.getAdapter() != null && list.guestRecycler.getChildCount() == 3);
        list.guestRecycler.getChildAt(1).findViewById(R.id.item_view).performClick();
        Screens.click(list, R.id.next_button);
        // Handing the list's result back to Main sends the ride request, whose arrival on the
        // backend is then awaited.
        Route.back(main, list);
        TestApp.waitFor(() -> backend.rides.current(user.get("id")) != null);
        Map<String, Object> ride = backend.rides.current(user.get("id"));
        // Luis goes offline only after the ride map has been read; the assertions use that map.
        backend.rides.driverOffline(luis.get("id"));
        assertEquals(true, ride.get("for_other_rider"));
        assertEquals("Lucia Mora", ride.get("other_rider_name"));
        // Empty, although the scanned guest's document number is still stored in preferences.
        assertEquals("", ride.get("other_rider_document_number"));
        assertEquals("3161234567", ride.get("other_rider_mobile"));
    }
}
