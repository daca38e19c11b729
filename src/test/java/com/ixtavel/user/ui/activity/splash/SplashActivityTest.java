/*
 * Tests the start screen launched from the same intent as the manifest's launcher, with
 * Start.device preparing the device before each test. Tests read Backend.requests to see which
 * calls were made and change Backend.settings for the version check; restoreSettings puts both
 * version keys back to 149 after each test. The local waitFor advances the main looper's clock in
 * 100 ms steps, and dialogShowing reads Robolectric's latest dialog. Three cases are covered: a
 * new user, a logged-in user, and a required version above the app's.
 */
package com.ixtavel.user.ui.activity.splash;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Start;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.onboard.OnBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start gate, from the manifest's launcher against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        app = RuntimeEnvironment.getApplication();
        Start.device(app);
    }

    @After
    public void restoreSettings() {
        // Both version keys are reset so a version change made by one test does not carry into the
        // next.
        backend.settings.put("user_android_version", "149");
        backend.settings.put("user_android_version_required", "149");
    }

    private SplashActivity launch() {
        Intent launcher = Start.launcher(app);
        // Fails early if the launcher intent does not resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Runs the main looper, its clock moving, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper 100 ms and sleeps 20 ms of real time so work on other
        // threads can post back. The loop stops as soon as the condition holds, and the final
        // assert fails if 200 rounds pass without it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void newUserGetsToContinueWhichOpensOnBoard() throws Exception {
        // Only requests made after this launch are counted, because the shared Backend still holds
        // earlier ones.
        int before = backend.requests.size();
        SplashActivity splash = launch();
        waitFor(() -> backend.requests.stream().skip(before)
                .anyMatch(r -> r.startsWith("GET api.example/api/settings/public")));
        // Three more seconds of looper time let delayed UI work after the settings call run before
        // the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View continueButton = splash.findViewById(R.id.continue_button);
        assertTrue(continueButton.isShown());
        assertTrue(!dialogShowing());
        continueButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesOnToMain() throws Exception {
        // A stored logged_in flag and user_id are all this test sets before Splash goes on to Main
        // without the continue button.
        SharedHelper.putKey(app, "logged_in", true);
        SharedHelper.putKey(app, "user_id", "7");
        SplashActivity splash = launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requiredVersionAboveTheAppsShowsAnUpdateThatCannotBeDismissed() throws Exception {
        backend.settings.put("user_android_version", "151");
        backend.settings.put("user_android_version_required", "150");
        launch();
        waitFor(SplashActivityTest::dialogShowing);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog text must name the advertised version 151, and with a required version of 150
        // the omit button is hidden.
        assertTrue(((TextView) update.findViewById(R.id.alert_desctextview)).getText().toString().contains("151"));
        assertEquals(View.GONE, update.findViewById(R.id.omit_button).getVisibility());

        // Dismissing the forced update makes the app show a new update dialog right away, so the
        // update cannot be skipped.
        update.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShowing());
        assertNotSame(update, ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.update_button));
    }
}
