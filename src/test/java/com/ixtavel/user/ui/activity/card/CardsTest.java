/*
 * Runs the card screens end to end against the test backend, starting from the payment screen
 * reached from MainActivity. A form with no expiry is refused in the app. Two cards are then added
 * through AddCardActivity and listed, one is made default and locked, and the other is deleted.
 * Each change is confirmed by polling the backend's card rows for the user. The second half picks
 * the card on the service screen's payment step and checks that the ride request carries its
 * payment mode, card id and last four digits.
 */
package com.ixtavel.user.ui.activity.card;

import android.app.Application;
import android.view.View;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.add_card.AddCardActivity;
import com.ixtavel.user.ui.activity.guest.GuestsTest;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;
import com.ixtavel.user.ui.fragment.service.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cards added, listed, made default, locked and deleted; the card chosen as the payment type
 * is what the next ride request sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Test
    public void cardsAreAddedListedMadeDefaultLockedDeletedAndPaidWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);
        MainActivity main = TestApp.main(app).get();
        PaymentActivity payment = Screens.payment(main);
        Screens.click(payment, R.id.cards_layout);
        CardsActivity cards = Screens.next(payment, CardsActivity.class);

        // The request count is recorded so the check below only looks at later requests: an empty
        // expiry must be stopped in the app with a toast and must never be POSTed.
        int posted = backend.requests.size();
        // A non-null last argument means the add screen must stay open; its text is only a label.
        addCard(cards, "4242424242424242", "", "can't be sent");
        assertEquals(app.getString(R.string.please_enter_card_expiration_details), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.stream().skip(posted).noneMatch(r -> r.startsWith("POST")));
        addCard(cards, "4242424242424242", "1230", null);
        addCard(cards, "5555555555554444", "0631", null);
        // onResume is called directly so the cards screen fetches its list again after the two
        // adds.
        cards.onResume();
        TestApp.waitFor(() -> cards.recyclerView.getChildCount() == 2);
        CardItemView visa = (CardItemView) cards.recyclerView.getChildAt(0);
        CardItemView master = (CardItemView) cards.recyclerView.getChildAt(1);
        assertEquals("···· 4242", visa.cardNumberTextView.getText().toString());
        assertEquals("···· 4444", master.cardNumberTextView.getText().toString());

        // The box is marked pressed before the click, as it would be under a finger.
        master.checkBox.setPressed(true);
        master.checkBox.performClick();
        // The list holds this user's rows in insert order, with 4242 at 0 and 4444 at 1. The waits
        // below read these row maps again on each pass, so they see the backend's later updates to
        // them.
        List<Map<String, Object>> stored = backend.table("cards").where("user_id", user.get("id"));
        // Making one card the default also clears the flag on the other card.
        TestApp.waitFor(() -> Boolean.TRUE.equals(stored.get(1).get("is_default")) && Boolean.FALSE.equals(stored.get(0).get("is_default")));
        master.findViewById(R.id.lock_button).performClick();
        TestApp.waitFor(() -> Boolean.TRUE.equals(stored.get(1).get("is_locked")));
        // One more 100 ms step runs before the delete click.
        TestApp.settle(1);
        visa.findViewById(R.id.delete_button).performClick();
        // The wait that follows, for a single stored card, shows that simple_alert_no is the
        // button that confirms the delete here.
        ShadowDialog.getLatestDialog().findViewById(R.id.simple_alert_no).performClick();
        TestApp.waitFor(() -> backend.table("cards").where("user_id", user.get("id")).size() == 1);
        TestApp.waitFor(() -> cards.recyclerView.getChildCount() == 1);

        // The service screen's payment choice: the card, which the ride request then sends.
        Route.set(main, "Museo del Oro", "Estadio El Campin");
        DriversOffersTest.shown(main, OfferServiceFragment.class).getView().findViewById(R.id.payment_type).performClick();
        TestApp.settle(5);
        PaymentFragment choice = DriversOffersTest.shown(main, PaymentFragment.class);
        choice.cardCheckBox.setPressed(true);
        choice.cardCheckBox.performClick();
        // The payment step shows the remaining card as its brand plus its last four digits.
        assertEquals("MasterCard ····4444", choice.paymentCreditTextView.getText().toString());
        // Its card row opens the cards screen, to list them (a card is there, none to add).
        choice.getView().findViewById(R.id.card_container).performClick();
        // With a card already stored, the cards screen opens with add=false; the default of true
        // makes this fail if the extra is missing.
        assertFalse(Route.started(main, CardsActivity.class).getBooleanExtra("add", true));
        TestApp.settle(1);
        choice.getView().findViewById(R.id.back_button_payments).performClick();
        TestApp.settle(5);
        // whoRides brings up the dialog that asks who the ride is for; for_me_button requests it
        // for the signed-in user.
        Map<String, Object> luis = GuestsTest.whoRides(app, backend, main);
        ShadowDialog.getLatestDialog().findViewById(R.id.for_me_button).performClick();
        TestApp.waitFor(() -> backend.rides.current(user.get("id")) != null);
        Map<String, Object> ride = backend.rides.current(user.get("id"));
        backend.rides.driverOffline(luis.get("id"));
        assertEquals("CARD", ride.get("payment_mode"));
        // Ids are compared as text because the stored row and the ride may hold them as different
        // types.
        assertEquals(Backend.text(stored.get(1).get("id")), Backend.text(ride.get("card_id")));
        assertEquals("4444", ride.get("card_last_four"));
    }

    /** Fills the card form on the add screen opened from the cards screen and sends it. */
    private static void addCard(CardsActivity cards, String number, String expiry, String stays) throws Exception {
        Screens.click(cards, R.id.add_card_button);
        AddCardActivity add = Screens.next(cards, AddCardActivity.class);
        add.userNameEditText.setText("Ana Rojas");
        add.cardNumberEditText.setText(number);
        add.expirationDateEditText.setText(expiry);
        add.cvvEditText.setText("123");
        Screens.click(add, R.id.add_card_button);
        // A null stays means the form should succeed and the add screen should finish. Otherwise
        // the screen must stay up with its send button visible.
        if (stays == null) {
            TestApp.waitFor(add::isFinishing);
        } else {
            assertEquals(View.VISIBLE, add.findViewById(R.id.add_card_button).getVisibility());
            assertTrue(!add.isFinishing());
        }
    }
}
