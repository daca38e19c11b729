/*
 * Facebook and Google sign-in tests that start from the launcher. The handOver calls preset what
 * each sign-in returns: an account, a token or a Graph profile, with null meaning nothing. Rows in
 * the backend's social_tokens table map an access token to a social id. A cancelled Google sign-in
 * leaves OnBoard as it was. An unknown Facebook account is linked through the phone helpers from
 * PhoneSignInTest, and after logging out, Facebook alone signs in, as does a Google id linked to
 * the same user. The handOvers are reset at the end so later tests start with none.
 */
package com.ixtavel.user.ui.activity.onboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with Facebook or Google, from the launcher; an unknown account is linked by phone. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** Google sign-in as OnBoard asks for it: the sign-in screen's answer handed back. */
    private static void google(OnBoardActivity onBoard) throws Exception {
        // The click starts Google's sign-in intent. The helper builds SignInHubActivity from it
        // and hands the hub's result code and data back to OnBoard, as the finished sign-in screen
        // would.
        onBoard.googleButton.performClick();
        Intent google = shadowOf(onBoard).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, google).setup().get();
        shadowOf(onBoard).receiveResult(google, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // The settle lets OnBoard handle the result before the caller checks it.
        TestApp.settle(10);
    }

    @Test
    public void cancelledGoogleStaysOnOnBoardAFacebookAccountLinkedByPhoneSignsInAloneAndSoDoesALinkedGoogleOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.device(app);
        OnBoardActivity onBoard = PhoneSignInTest.onBoard(app);

        // With no account handed over, the Google sign-in comes back without one.
        GoogleSignIn.handOver(null);
        int before = backend.requests.size();
        google(onBoard);
        assertNull(shadowOf(onBoard).peekNextStartedActivity());
        // The backend request count is unchanged, so a cancelled Google sign-in makes no request
        // at all, and the social buttons stay visible.
        assertEquals(before, backend.requests.size());
        assertEquals(View.VISIBLE, onBoard.socialButtonsLayout.getVisibility());

        // Adding TestApp.mobile() to the token string gives it a different value from the ones
        // made by other calls.
        AccessToken token = new AccessToken("fb-" + TestApp.mobile(), "ixtavel", "fb-ana");
        LoginManager.handOver(token);
        // This Graph profile supplies the name that the title shows below.
        GraphRequest.handOverProfile(token, new JSONObject().put("id", "fb-ana").put("name", "Ana Rojas").put("email", "ana@example.com"));
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("social", "facebook");
        account.put("accessToken", token.getToken());
        account.put("social_id", "fb-ana");
        account.put("email", "ana@example.com");
        account.put("name", "Ana Rojas");
        // This row lets the backend resolve the Facebook token to fb-ana.
        backend.table("social_tokens").insert(account);
        onBoard.fbButton.performClick();
        // An account the backend does not know brings up the phone buttons, with a title that
        // names the person and the network.
        TestApp.waitFor(() -> onBoard.otpButtonsLayout.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.title_social_network, "Ana Rojas", "Facebook"),
                onBoard.onBoardTitleTextview.getText().toString());
        String mobile = TestApp.mobile();
        PhoneSignInTest.type(onBoard, mobile);
        // The Facebook account is linked through an ordinary phone sign-in, after which the user's
        // row holds facebook_social_id.
        PhoneSignInTest.signIn(PhoneSignInTest.otp(onBoard), PhoneSignInTest.sentCode(mobile));
        Map<String, Object> user = backend.userByMobile(mobile);
        assertEquals("fb-ana", user.get("facebook_social_id"));

        SharedHelper.clearSharedPreferences(app);
        OnBoardActivity again = PhoneSignInTest.onBoard(app);
        // With the preferences cleared, Facebook alone must reach Main as the same user, with no
        // phone step.
        again.fbButton.performClick();
        TestApp.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));
        assertTrue(SharedHelper.getBoolKey(app, "logged_in", false));

        GoogleSignInAccount google = GoogleSignInAccount.createDefault();
        GoogleSignIn.handOver(google);
        GoogleAuthUtil.handOver(google.getAccount().name, "g-" + mobile);
        // The same account map is turned into a Google entry whose token matches the one handed to
        // GoogleAuthUtil.
        account.put("social", "google");
        account.put("accessToken", "g-" + mobile);
        account.put("social_id", "g-ana");
        backend.table("social_tokens").insert(account);
        // Marks the user as linked to g-ana, so the Google sign-in below finds this user.
        user.put("google_social_id", "g-ana");
        SharedHelper.clearSharedPreferences(app);
        OnBoardActivity third = PhoneSignInTest.onBoard(app);
        google(third);
        TestApp.waitFor(() -> shadowOf(third).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));
        // Resets both handOvers, so no preset sign-in carries over into other tests.
        GoogleSignIn.handOver(null);
        LoginManager.handOver(null);
    }
}
