/*
 * Builds a ride that was dropped on a 13400 fare offer with a 10% coupon, driven by a driver who
 * has a Nequi bank account, and checks the invoice sheet that Main shows for it. The sheet first
 * appears under the INVOICETAXI tag with tipping disabled. Once the driver's payment is written,
 * it appears under INVOICE with the discounted fare. A 1000 tip changes both the sheet and the
 * payment record. Picking Nequi records that mode on the ride and reveals the driver's account.
 * droppedRide and invoice are also used by other tests.
 */
package com.ixtavel.user.ui.fragment.invoice;

import android.app.Application;
import android.view.View;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Payments;
import com.ixtavel.backend.Trips;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The invoice of a dropped ride at the agreed fare less its coupon, a tip and the payment method. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /** A ride of the user that the driver took at the user's offer, picked the user up on and dropped. */
    public static Map<String, Object> droppedRide(Backend backend, Map<String, Object> user, Map<String, Object> driver) {
        Map<String, Object> ride = DriversOffersTest.requestRide(backend, user, "fare_offer");
        backend.rides.accept(ride.get("id"), driver.get("id"));
        backend.rides.status(ride.get("id"), "PICKEDUP");
        // The status changes must come in this order, acceptance first, then PICKEDUP, then
        // DROPPED; the map the last change returns is what callers keep and later edit.
        return backend.rides.status(ride.get("id"), "DROPPED");
    }

    /** The invoice sheet Main shows under that tag, or null. */
    public static InvoiceFragment invoice(MainActivity main, String tag) {
        return (InvoiceFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void invoiceShowsTheFareThenTipAndPaymentMethodReachTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        Trips.bankAccount(backend, luis.get("id"), "Nequi", "3001234567");
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> ride = droppedRide(backend, user, luis);
        // The coupon is attached after the ride exists but before Main opens, so the sheet sees it
        // on its first load.
        ride.put("promocode_id", Payments.promocode(backend, "VIAJE10", 10, "percent", "2099-12-31T23:59:59.000Z").get("id"));
        MainActivity main = TestApp.main(app).get();

        // Until the driver writes the payment, the sheet says so and no tip can be chosen.
        TestApp.waitFor(() -> invoice(main, "INVOICETAXI") != null);
        // Before the payment exists, the 1000 tip chip is disabled.
        assertFalse(invoice(main, "INVOICETAXI").thousandChip.isEnabled());
        Map<String, Object> payment = Trips.writePayment(backend, ride.get("id"));
        TestApp.waitFor(() -> invoice(main, "INVOICE") != null && invoice(main, "INVOICE").costTextView != null);
        InvoiceFragment sheet = invoice(main, "INVOICE");
        // 10% of 13400 is 1340, which leaves 12060; with German grouping this prints as $12.060.
        int fare = 13400 - 1340;
        assertEquals(String.format(Locale.GERMAN, "$%,d", fare), sheet.costTextView.getText().toString());
        assertEquals("10%", sheet.couponTextview.getText().toString());

        sheet.thousandChip.performClick();
        // The tip shows on the sheet at once: 12060 + 1000 prints as $13.060.
        assertEquals(String.format(Locale.GERMAN, "$%,d", fare + 1000), sheet.costTextView.getText().toString());
        // The payment record gets the tip later than the screen does, so the test waits for it
        // before checking the new total of 13060.
        TestApp.waitFor(() -> Double.valueOf(1000).equals(payment.get("tip")));
        assertEquals(fare + 1000, (double) payment.get("total"), 1e-9);

        TestApp.settle(12);
        // The Nequi chip becomes usable only after some delay, hence the pause and the wait before
        // clicking it.
        TestApp.waitFor(() -> sheet.nequiChip.isEnabled());
        sheet.nequiChip.performClick();
        TestApp.waitFor(() -> "NEQUI".equals(ride.get("payment_mode")));
        // The instructions show the number registered by Trips.bankAccount, and choosing the
        // method does not confirm the payment.
        assertEquals(View.VISIBLE, sheet.paymentInstructions.getVisibility());
        assertEquals("3001234567", sheet.accountTextview.getText().toString());
        assertFalse((boolean) payment.get("payment_confirmed"));
    }
}
