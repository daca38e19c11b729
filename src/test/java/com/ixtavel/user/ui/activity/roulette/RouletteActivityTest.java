/*
 * Checks the roulette flow. Main starts RouletteActivity on its own when an active wheel exists. A
 * claim spins once and writes a spin row and a promocode usage in the Backend, and Main then stops
 * opening the roulette until an hour has passed since the recorded last spin. Account.roulette
 * creates the wheel with the given pieces, and each test sets its active flag to false in finally
 * so later tests do not see it. rouletteFromMain is the shared probe: it builds Main, lets it
 * load, and drains its started intents looking for the roulette.
 */
package com.ixtavel.user.ui.activity.roulette;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.backend.Account;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main opens the active roulette; a spin wins the piece's coupon; the next spin waits an hour. */
@RunWith(RobolectricTestRunner.class)
public class RouletteActivityTest {

    /** The roulette Main opened, or null when it opened none (after letting it load). */
    private static Intent rouletteFromMain(Application app) throws Exception {
        MainActivity main = TestApp.main(app).get();
        TestApp.settle(10);
        // Drains every recorded intent in order because Main may start other screens before the
        // roulette. Intents for other screens are discarded, so the caller sees only the roulette
        // or null.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (RouletteActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void spinWinsTheCouponOfThePieceAndTheNextSpinWaitsItsTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        // Three pieces, each given as a label and an amount. The spin may land on any one of them,
        // so later checks read the piece back from the spin row.
        Map<String, Object> wheel = Account.roulette(backend, new Object[][]{{"$2.000", 2000}, {"$5.000", 5000}, {"$8.000", 8000}});
        try {
            spinAndWait(app, backend, user);
        } finally {
            wheel.put("active", false);
        }
    }

    @Test
    public void claimOnAWheelWithoutPiecesKeepsTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.signIn(app);
        // A wheel with no pieces. Here the claim click must leave the button enabled, unlike a
        // spin on a wheel that has pieces.
        Map<String, Object> wheel = Account.roulette(TestApp.backend(), new Object[0][]);
        try {
            RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class, rouletteFromMain(app)).setup().get();
            TestApp.settle(10);
            roulette.claimButton.performClick();
            TestApp.settle(3);
            assertTrue(roulette.claimButton.isEnabled());
        } finally {
            wheel.put("active", false);
        }
    }

    private static void spinAndWait(Application app, Backend backend, Map<String, Object> user) throws Exception {

        Intent opened = rouletteFromMain(app);
        RouletteActivity roulette = Robolectric.buildActivity(RouletteActivity.class, opened).setup().get();
        // The claim button spins (and turns off) once the wheel has loaded.
        TestApp.waitFor(() -> {
            roulette.claimButton.performClick();
            return !roulette.claimButton.isEnabled();
        });
        TestApp.waitFor(() -> !backend.table("user_roulette_spins").where("userId", user.get("id")).isEmpty());
        Map<String, Object> spin = backend.table("user_roulette_spins").where("userId", user.get("id")).get(0);
        Map<String, Object> piece = backend.table("roulette_pieces").get(spin.get("roulette_piece_id"));
        List<Map<String, Object>> coupons = backend.table("promocode_usages").where("user_id", user.get("id"));
        assertEquals(1, coupons.size());
        // The usage's nested Promocode must carry the discount of the piece the spin landed on,
        // whichever of the three it was.
        assertEquals(piece.get("discount"), ((Map<?, ?>) coupons.get(0).get("Promocode")).get("discount"));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textview_congrats) != null);
        TextView congrats = ShadowDialog.getLatestDialog().findViewById(R.id.textview_congrats);
        assertTrue(congrats.getText().toString().contains((String) piece.get("content")));
        // After a spin the app stores a marker under spin_carrousel_until. The end of the test
        // expects the marker to be gone once Main opens the roulette again.
        assertNotNull(SharedHelper.getKey(app, "spin_carrousel_until"));

        // Within the hour Main opens no roulette; once it has passed, Main opens it again.
        assertNull(rouletteFromMain(app));
        Map<String, Object> instance = backend.table("user_roulette_instances").where("user_id", user.get("id")).get(0);
        // Moves last_spin_at back 3601 seconds from the current whole second, plus 1 ms, so more
        // than an hour has passed. For example, at 1,000,000 s it becomes 996,399 s and 1 ms.
        instance.put("last_spin_at", Instant.ofEpochMilli((System.currentTimeMillis() / 1000 - 3601) * 1000 + 1).toString());
        assertNotNull(rouletteFromMain(app));
        assertNull(SharedHelper.getKey(app, "spin_carrousel_until"));
    }
}
