/*
 * Phone sign-up and sign-in tests that start from the launcher. The static helpers chain together:
 * onBoard goes from SplashActivity to OnBoardActivity, type enters a number and waits for the
 * backend's pre-check, otp asks for a WhatsApp code and moves to OTPActivity, sentCode reads the
 * newest code from the backend's sent_messages table, and signIn enters the code and checks the
 * stored session. The helpers are package or public static, which lets SocialSignInTest reuse
 * them. The test signs up a new number through a wrong code and the resend wait, then clears the
 * preferences and signs in again as the same user.
 */
package com.ixtavel.user.ui.activity.onboard;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.Start;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up and sign-in with the phone and a code sent to it, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    /** Launcher, then Continue: OnBoardActivity. */
    static OnBoardActivity onBoard(Application app) throws Exception {
        // setup runs the splash screen through create, start and resume, so its views and timers
        // are live.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, Start.launcher(app)).setup().get();
        // The continue button is clicked only once it is shown, so the test waits for that first.
        TestApp.waitFor(() -> splash.findViewById(R.id.continue_button).isShown());
        splash.findViewById(R.id.continue_button).performClick();
        // Robolectric only records the intent for the next screen, so OnBoardActivity is built
        // from that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(OnBoardActivity.class, next).setup().get();
    }

    /** Types the number and lets its pre-check answer. */
    static void type(OnBoardActivity onBoard, String mobile) throws Exception {
        Backend backend = TestApp.backend();
        // The request count is taken before typing, so only a pre-check caused by this number
        // satisfies the wait and not one from an earlier call.
        int before = backend.requests.size();
        onBoard.mobileEditText.setText(mobile);
        TestApp.waitFor(() -> backend.requests.stream().skip(before)
                .anyMatch(r -> r.startsWith("GET api.example/api/auth/v2/pre/user")));
        // The settle lets the pre-check answer reach the screen's title before callers read it.
        TestApp.settle(5);
    }

    /** Asks for a code by WhatsApp and follows on to OTPActivity. */
    static OTPActivity otp(OnBoardActivity onBoard) throws Exception {
        onBoard.whatsappButton.performClick();
        return Screens.next(onBoard, OTPActivity.class);
    }

    /** The code in the last message sent to the mobile number. */
    public static String sentCode(String mobile) throws Exception {
        List<Map<String, Object>> sent = TestApp.backend().table("sent_messages").where("mobile", mobile);
        // The last row is used, so after a resend the newest code is returned; if no message was
        // sent, get throws.
        return (String) sent.get(sent.size() - 1).get("otp");
    }

    /** Types the code and follows on to MainActivity; the session stored as the app reads it. */
    public static void signIn(OTPActivity otp, String code) throws Exception {
        otp.pinEntry.setText(code);
        // peek leaves the intent in place, and the assertion below consumes it with
        // getNextStartedActivity.
        TestApp.waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, SharedHelper.getBoolKey(otp, "logged_in", false));
        // The stored access token must be exactly 32 characters long.
        assertEquals(32, SharedHelper.getKey(otp, "new_access_token").length());
    }

    @Test
    public void newNumberSignsUpAfterAWrongCodeAndAResendThenSignsInAsTheSameUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.device(app);
        String mobile = TestApp.mobile();

        OnBoardActivity onBoard = onBoard(app);
        type(onBoard, mobile);
        assertEquals(app.getString(R.string.to_signup), onBoard.onBoardTitleTextview.getText().toString());
        OTPActivity otp = otp(onBoard);
        String first = sentCode(mobile);
        // Builds a code that is wrong in only its fourth digit, wrapping modulo 10: for "4829" the
        // last digit becomes (9 + 1) % 10 = 0, giving "4820".
        String wrong = first.substring(0, 3) + (char) ('0' + (first.charAt(3) - '0' + 1) % 10);
        otp.pinEntry.setText(wrong);
        TestApp.waitFor(() -> otp.wrongLinearLayout.getVisibility() == View.VISIBLE);
        // A wrong code starts no screen and creates no user, so the sign-up happens only on a
        // right code.
        assertNull(shadowOf(otp).peekNextStartedActivity());
        assertNull(backend.userByMobile(mobile));

        otp.findViewById(R.id.resend_otp_layout).performClick();
        TestApp.settle(5);
        // An immediate resend still leaves only one message for the number.
        assertEquals(1, backend.table("sent_messages").where("mobile", mobile).size());
        // Moves the main looper's clock on by 120 seconds, so the next resend is accepted and a
        // second message is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        otp.findViewById(R.id.resend_otp_layout).performClick();
        TestApp.waitFor(() -> backend.table("sent_messages").where("mobile", mobile).size() == 2);
        signIn(otp, sentCode(mobile));
        Map<String, Object> user = backend.userByMobile(mobile);
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));

        // Clearing the preferences drops the session, so the launcher path runs again from the
        // start.
        SharedHelper.clearSharedPreferences(app);
        onBoard = onBoard(app);
        type(onBoard, mobile);
        // The title now reads to_signin instead of to_signup, because the number is already known.
        assertEquals(app.getString(R.string.to_signin), onBoard.onBoardTitleTextview.getText().toString());
        signIn(otp(onBoard), sentCode(mobile));
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));
        // Exactly one users row for the number, so signing in again did not create a second user.
        assertEquals(1, backend.table("users").where("mobile", mobile).size());
    }
}
