/*
 * Seeds one ride that Marta, whose last name is empty, accepted and then cancelled as the driver,
 * and one ride that Luis finished with a written and confirmed payment and a 4-star rating. The
 * test then walks the trips screens opened from Main's drawer. The list must show the finished
 * ride first, with its rounded-up fare, and the cancelled ride second. The finished ride's detail
 * leads to its comment page, its receipt and its rental contract, each opened with
 * DriversOffersTest.open from the screen that started it. Marta's ride shows her first name
 * followed by a dot. The last part holds back the backend's reply until a detail screen has been
 * destroyed and checks that the screen takes no data from it.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Trips;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripCommentActivity;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailActivity;
import com.ixtavel.user.ui.activity.receipt.ReceiptActivity;
import com.ixtavel.user.ui.activity.terms.RideTermsActivity;
import com.ixtavel.user.ui.activity.your_trips.YourTripActivity;
import com.ixtavel.user.ui.fragment.InvoiceDialogFragment;
import com.ixtavel.user.ui.fragment.invoice.InvoiceTest;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.NumberFormat;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's trips list the finished and cancelled rides; one opens with its detail pages and
 * its receipt's amounts, and one whose driver has no last name opens too. A detail closed before
 * its trip comes back is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PastTripsTest {

    @Test
    public void finishedAndCancelledTripsListAndOneOpensWithReceiptCommentAndContract() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        Map<String, Object> marta = backend.rides.driverOnline("Marta", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        // An empty, not absent, last name is what the name format below has to handle.
        marta.put("last_name", "");
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> cancelled = DriversOffersTest.requestRide(backend, user, "normal");
        backend.rides.accept(cancelled.get("id"), marta.get("id"));
        // A ride cancelled by its driver still belongs in the list, but it shows as cancelled
        // instead of with a fare.
        Trips.driverCancel(backend, cancelled.get("id"), "Car broke down");
        Map<String, Object> finished = InvoiceTest.droppedRide(backend, user, luis);
        Trips.writePayment(backend, finished.get("id"));
        // The finished ride gets both a written and a confirmed payment before its detail and
        // receipt are read.
        Trips.confirmPayment(backend, finished.get("id"));
        Map<String, Object> rating = new LinkedHashMap<>();
        rating.put("request_id", finished.get("id"));
        rating.put("user_rating", 4);
        // The comment is stored as JSON text; its dirty_car checkbox is what the comment page must
        // show as ticked.
        rating.put("user_comment", "{\"checkboxes\":[\"dirty_car\"],\"other_comments\":\"\"}");
        backend.table("user_request_ratings").insert(rating);
        // The ride is flagged as rated so that the detail screen shows the inserted 4-star rating.
        finished.put("user_rated", true);
        MainActivity main = TestApp.main(app).get();

        main.findViewById(R.id.nav_your_trips).performClick();
        YourTripActivity trips = DriversOffersTest.open(main, YourTripActivity.class);
        PastTripFragment past = (PastTripFragment) trips.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PastTripFragment).findFirst().get();
        // Both rides must load, the cancelled one included.
        TestApp.waitFor(() -> past.trips.size() == 2);
        RecyclerView list = past.pastTripRv;
        // The rows are measured and laid out by hand because view holders exist only after layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list rounds the fare up and groups it the German way after a COP prefix; a fare of
        // 12060.2, for example, would print as COP $12.061.
        String fare = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil((double) finished.get("fare")));
        // The finished ride sits at position 0 and the cancelled ride at position 1.
        assertEquals(fare, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.payable)).getText().toString());
        assertEquals(app.getString(R.string.cancelled),
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.payable)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        PastTripDetailActivity detail = DriversOffersTest.open(trips, PastTripDetailActivity.class);
        TestApp.waitFor(() -> fare.equals(detail.payable.getText().toString()));
        assertEquals("Museo del Oro, Cra. 6 #15-88, Santa Fe, Bogotá", detail.lblSource.getText().toString());
        assertEquals(finished.get("booking_id"), detail.bookingId.getText().toString());
        // The rating bar shows the 4 stored in the inserted rating row.
        assertEquals(4f, detail.ratingBar.getRating(), 0f);

        detail.findViewById(R.id.comment_textview).performClick();
        PastTripCommentActivity comment = DriversOffersTest.open(detail, PastTripCommentActivity.class);
        // The comment page fills in later, so the test waits until the stored checkbox is ticked.
        TestApp.waitFor(comment.dirtyCheckbox::isChecked);
        TestApp.settle(2);
        detail.findViewById(R.id.view_receipt).performClick();
        ReceiptActivity receipt = DriversOffersTest.open(detail, ReceiptActivity.class);
        TestApp.waitFor(() -> receipt.getSupportFragmentManager().findFragmentByTag("RECEIPT") != null);
        TestApp.settle(2);
        InvoiceDialogFragment invoice = (InvoiceDialogFragment) receipt.getSupportFragmentManager().findFragmentByTag("RECEIPT");
        // Unlike the list, the receipt formats the unrounded fare as currency in the default
        // locale.
        assertEquals(NumberFormat.getCurrencyInstance(Locale.getDefault()).format((double) finished.get("fare")),
                invoice.payable.getText().toString());
        // The ride's rental contract names its rider, driver and trip.
        detail.findViewById(R.id.contract_button).performClick();
        RideTermsActivity contract = DriversOffersTest.open(detail, RideTermsActivity.class);
        String page = TestApp.page(contract.termsWebview);
        // The page text is passed as the failure message, so a mismatch prints the whole contract.
        assertTrue(page, page.contains("Rider (lessee): Ana Rojas") && page.contains("Driver (lessor): Luis Driver")
                && page.contains("Trip: from " + detail.lblSource.getText() + " to " + detail.lblDestination.getText()));

        // The cancelled ride's driver has no last name: the first name and the dot show.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();
        PastTripDetailActivity byMarta = DriversOffersTest.open(trips, PastTripDetailActivity.class);
        // With an empty last name, the first name is followed by a space and a dot.
        TestApp.waitFor(() -> "Marta .".equals(byMarta.name.getText().toString()));

        // A detail closed before its trip comes back takes no late reply.
        CountDownLatch reply = new CountDownLatch(1);
        // This route now answers the ride's detail request only after the latch opens, which
        // happens after the screen is destroyed below.
        backend.route("GET", "api/user-requests/" + finished.get("id"), request -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Backend.data(backend.rides.view(finished));
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        Intent started = shadowOf(trips).getNextStartedActivity();
        // The detail is built from the started intent and then paused, stopped and destroyed while
        // its request is still held back.
        ActivityController<PastTripDetailActivity> closed = Robolectric.buildActivity(PastTripDetailActivity.class, started).setup();
        closed.pause().stop().destroy();
        // The reply is released only now, so it arrives for a screen that no longer exists.
        reply.countDown();
        TestApp.settle(10);
        // The source label stays empty, because the late reply was not applied to the destroyed
        // screen.
        assertEquals("", closed.get().lblSource.getText().toString());
    }
}
