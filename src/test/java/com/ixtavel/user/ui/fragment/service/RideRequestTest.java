/*
 * Takes one rider through pricing and requesting a ride. Before Main starts, the rider's document
 * is set REJECTED, a 10 percent coupon is added and every driver goes offline. The first
 * destination must raise destiny_off_limits; the second is priced per service type, and the first
 * type's offer is checked after the coupon. Requesting opens DocumentValidationActivity, which is
 * cancelled while the document turns ACTIVE, and a third destination must be priced higher. The
 * request must first end in a retry dialog with no driver online, then, with a driver online, in a
 * current ride carrying the slider's top offer and the coupon.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Rides;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationActivity;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route's fares for each service type, the offer changed with the current coupon, and the
 * request that Main then searches for; a destination outside the service area, no driver near and
 * a document not validated get the code's own answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RideRequestTest {

    @Test
    public void theOfferOnTheRoutesFareBecomesARequestThatMainSearchesFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);
        Map<String, Object> document = backend.table("user_documents").where("user_id", user.get("id")).get(0);
        document.put("status", "REJECTED");
        Map<String, Object> promocode = backend.table("promocodes").insert(new LinkedHashMap<>(Map.of("promo_code", "VIAJE10",
                "discount", 10, "discount_type", "percent", "expiration", "2099-12-31T23:59:59.000Z")));
        Map<String, Object> coupon = new LinkedHashMap<>(Map.of("user_id", user.get("id"), "promocode_id", promocode.get("id"),
                "status", "added", "priority", 1, "Promocode", promocode));
        backend.table("promocode_usages").insert(coupon);
        SharedHelper.putKey(app, "show_offer_tutorial", false);
        SharedHelper.putKey(app, "confirmed_wallet_seedphrase",
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about");
        // With no driver online, the first full request finds nobody and ends in the retry dialog.
        backend.rides.onlineDrivers().forEach(driver -> backend.rides.driverOffline(driver.get("id")));
        MainActivity main = TestApp.main(app).get();

        Route.set(main, "Museo del Oro", "Parque Explora");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The test expects the route set above to be refused, with the destiny_off_limits text in
        // the dialog's alert_textview.
        assertEquals(app.getString(R.string.destiny_off_limits), text(ShadowDialog.getLatestDialog(), R.id.alert_textview));
        ShadowDialog.getLatestDialog().dismiss();

        LocationBaseActivity screen = Route.open(main, R.id.destination_layout);
        Route.choose(screen.destination, screen.locationsRv, "Estadio El Campin");
        Route.back(main, screen);
        OfferServiceFragment offer = fragment(main, OfferServiceFragment.class);
        // There must be three service types, and the first one's fare must be filled in before it
        // is read.
        TestApp.waitFor(() -> offer.services.size() == 3 && offer.services.get(0).getEstimated_fare() != null);
        DataServiceObj mat = offer.services.get(0);
        double km = Rides.distanceKm(4.6019, -74.072, 4.646, -74.0776);
        // km * 60 / 25 is the trip's minutes at 25 km/h, so 10 km gives 24. The app's fare for the
        // MAT type must lie within 0.5 of what Rides.fare gives.
        assertEquals(Rides.fare(backend.rides.serviceType("MAT"), km, km * 60 / 25), mat.getEstimated_fare(), 0.5);
        offer.serviceRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_view).performClick();
        // This rounds the truncated fare plus 49 down to a multiple of 50: 12310.4 + 49 = 12359.4,
        // cast to 12359, / 50 = 247, * 50 = 12350.
        int cost = (int) (mat.getEstimated_fare() + 49) / 50 * 50;
        // The coupon takes 10 percent in integer arithmetic: 12350 * 10 / 100 = 1235, which leaves
        // 11115, shown as $11,115 with English grouping.
        assertEquals(String.format(Locale.ENGLISH, "$%,d", cost - Math.round(cost * 10 / 100)), offer.offerCostTextview.getText().toString());
        // The slider's top value becomes the fare_offer asserted at the end.
        offer.slider.setValue(offer.slider.getValueTo());

        offer.getView().findViewById(R.id.start_service).performClick();
        Intent validation;
        // Each pass takes the next DocumentValidationActivity launch from Route.started. Launches
        // with the show_later_text extra are passed over, so the loop stops at the first one
        // without it.
        do {
            validation = Route.started(main, DocumentValidationActivity.class);
        } while (validation.hasExtra("show_later_text"));
        // The user leaves the validation screen; the document is validated meanwhile.
        shadowOf(main).receiveResult(validation, Activity.RESULT_CANCELED, null);
        // From here on the document is ACTIVE, so the later requests are not sent to validation
        // again.
        document.put("status", "ACTIVE");
        // A new destination after "Request ride" is priced again for each service type.
        double toTheStadium = mat.getEstimated_fare();
        screen = Route.open(main, R.id.destination_layout);
        Route.choose(screen.destination, screen.locationsRv, "Simon Bolivar");
        Route.back(main, screen);
        // The test expects a new OfferServiceFragment instance for the new destination; offer
        // still holds the old prices.
        TestApp.waitFor(() -> fragment(main, OfferServiceFragment.class) != offer);
        OfferServiceFragment repriced = fragment(main, OfferServiceFragment.class);
        TestApp.waitFor(() -> repriced.services.size() == 3 && repriced.services.get(0).getEstimated_fare() != null
                && repriced.services.get(0).getEstimated_fare() > toTheStadium);
        repriced.serviceRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_view).performClick();
        repriced.slider.setValue(repriced.slider.getValueTo());
        TestApp.settle(11);
        repriced.getView().findViewById(R.id.start_service).performClick();
        OriginActivity origin = Route.next(main, OriginActivity.class);
        origin.findViewById(R.id.start_service).performClick();
        Route.back(main, origin);
        ShadowDialog.getLatestDialog().findViewById(R.id.for_me_button).performClick();
        // text gives null for a dialog with no retry_button, so the equals is false and the wait
        // goes on.
        TestApp.waitFor(() -> app.getString(R.string.retry).equals(text(ShadowDialog.getLatestDialog(), R.id.retry_button)));

        // Luis comes online for the CAR type, so the second request finds a driver.
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "CAR", 4.605, -74.07);
        TestApp.settle(11);
        ShadowDialog.getLatestDialog().dismiss();
        repriced.getView().findViewById(R.id.start_service).performClick();
        origin = Route.next(main, OriginActivity.class);
        origin.findViewById(R.id.start_service).performClick();
        Route.back(main, origin);
        ShadowDialog.getLatestDialog().findViewById(R.id.for_me_button).performClick();

        TestApp.waitFor(() -> backend.rides.current(user.get("id")) != null);
        Map<String, Object> ride = backend.rides.current(user.get("id"));
        // fare_offer is compared as an int, which is the slider's top value truncated.
        assertEquals((int) repriced.slider.getValueTo(), ride.get("fare_offer"));
        // Both ids go through Backend.text, so they are compared as text whatever their types.
        assertEquals(Backend.text(promocode.get("id")), Backend.text(ride.get("promocode_id")));
        TestApp.waitFor(() -> fragment(main, DriversOffersFragment.class) != null);
        TestApp.waitFor(() -> !backend.table("streamed_requests").where("userId", user.get("id")).isEmpty());
        backend.rides.driverOffline(luis.get("id"));
    }

    /**
     * Returns the text of the dialog's TextView with that id, or null when the dialog has no such
     * view.
     */
    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Returns the first fragment of that type in Main's support manager list, shown or not, or
     * null when there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
