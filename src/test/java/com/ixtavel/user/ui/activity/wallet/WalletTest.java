/*
 * Runs the wallet top-up flow against the test backend for a signed-in user who starts with a
 * balance of 5000 and one saved card. The user opens the wallet from the payment screen, is
 * refused when adding an empty amount, then picks the 20000 preset and pays with the card on a
 * second PaymentActivity. Both the wallet screen and the user's backend record must then reach
 * 25000. The passbook then has to list that top-up as its single history row. Each step waits on a
 * visible result before going on, because the screens fill in their data after they open.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.app.Application;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.passbook.PassbookActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's balance in the user's currency, whole amounts added with a card, the wallet history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void moneyAddedWithACardRaisesTheBalanceAndShowsInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        // The balance goes on the user's backend record before Main starts, so the wallet's first
        // load shows 5000 and the later total can be checked against it.
        user.put("wallet_balance", 5000.0);
        // This is the only card of the user, so the card list opened later must hold exactly one
        // row, and its last four digits reappear in the history row's description.
        Map<String, Object> card = new LinkedHashMap<>(Map.of("user_id", user.get("id"), "brand", "visa",
                "last_four", "4242", "is_default", true, "is_locked", false));
        backend.table("cards").insert(card);
        MainActivity main = TestApp.main(app).get();
        PaymentActivity payment = Screens.payment(main);
        Screens.click(payment, R.id.wallet_layout);
        WalletActivity wallet = Screens.next(payment, WalletActivity.class);
        TestApp.waitFor(() -> "$5000.0".equals(wallet.walletBalance.getText().toString()));

        // With the amount field still empty, adding shows the invalid-amount toast and starts no
        // screen.
        Screens.click(wallet, R.id.add_amount);
        assertEquals(app.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).peekNextStartedActivity());
        // The characters are sent as real key events so that the field's own input rules apply;
        // the dot is dropped and only the digits 250050 remain.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2500.50".toCharArray())) {
            wallet.amount.dispatchKeyEvent(key);
        }
        assertEquals("250050", wallet.amount.getText().toString());
        // The preset replaces the typed amount rather than adding to it, since the balance rises
        // by exactly 20000, from 5000 to 25000.
        Screens.click(wallet, R.id._20000);
        Screens.click(wallet, R.id.add_amount);
        PaymentActivity cards = Screens.next(wallet, PaymentActivity.class);
        // When opened from the wallet, the payment screen offers cards only, so its cash option is
        // hidden.
        assertEquals(View.GONE, cards.cashLayout.getVisibility());
        TestApp.waitFor(() -> cards.cardsRv.getChildCount() == 1);
        cards.cardsRv.getChildAt(0).performClick();
        // The wallet only changes its balance once the card screen's result has been handed back
        // to it here.
        Screens.result(wallet, cards);
        TestApp.waitFor(() -> "$25000.0".equals(wallet.walletBalance.getText().toString()));
        // The top-up must also reach the backend record, not only the text on the screen.
        assertEquals(25000.0, (double) user.get("wallet_balance"), 1e-9);

        PassbookActivity passbook = Robolectric.buildActivity(PassbookActivity.class).setup().get();
        WalletHistoryFragment history = (WalletHistoryFragment) passbook.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletHistoryFragment).findFirst().get();
        // The history row belongs to a fragment inside the passbook and fills in later, so the
        // test waits for exactly one row before reading it.
        TestApp.waitFor(() -> history.walletHistoryRv.getChildCount() == 1);
        View row = history.walletHistoryRv.getChildAt(0);
        assertEquals("$20000.0", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        assertEquals("Added with card ····4242", ((TextView) row.findViewById(R.id.transaction_desc)).getText().toString());
    }
}
