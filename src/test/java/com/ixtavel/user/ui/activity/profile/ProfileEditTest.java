/*
 * Profile screen tests driven from Main's drawer header. open clicks the header, builds
 * ProfileEditActivity from the intent that was started, and waits for the mobile field to fill.
 * The first test sets a photo, links Google and Facebook through handOvers and social_tokens rows,
 * edits the name and e-mail, verifies the e-mail through its link, and reopens the screen to see
 * every change. It then unlinks both accounts and tries an invalid e-mail, which does not replace
 * the stored one. The second test cancels and then confirms logout, checking which preferences are
 * cleared and that the app restarts at Splash.
 */
package com.ixtavel.user.ui.activity.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile from the drawer header: name, e-mail, photo, e-mail verification, Google and Facebook links. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /** Opens the profile from Main's drawer header, as the user does, and waits for it to load. */
    public static ActivityController<ProfileEditActivity> open(MainActivity main) throws Exception {
        // Header view 0 is the drawer's header, which opens the profile.
        main.navView.getHeaderView(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ProfileEditActivity> profile = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup();
        // A filled mobile field marks the profile as loaded; fields read before that would still
        // be empty.
        TestApp.waitFor(() -> !profile.get().mobile.getText().toString().isEmpty());
        return profile;
    }

    @Test
    public void changesShowAfterReopeningAndAnInvalidEmailIsNotSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        // signIn returns the user's backend row, which the test watches for the screen's writes.
        Map<String, Object> user = TestApp.signIn(app);
        ActivityController<MainActivity> main = TestApp.main(app);

        ActivityController<ProfileEditActivity> first = open(main.get());
        ProfileEditActivity profile = first.get();
        assertEquals("Ana", profile.firstName.getText().toString());
        assertEquals(app.getString(R.string.verify), profile.verifyMail.getText().toString());
        // Both permissions are granted so the picture click can go to the camera without asking.
        shadowOf(profile).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("face", ".jpg");
        // Writes a 40 by 40 RGB JPEG to a temporary file to serve as the photo.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The photo is queued before the click, so it is in place when the camera result arrives.
        pl.aprilapps.easyphotopicker.EasyImage.queueImage(photo);
        profile.picture.performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // The picture is stored on the user row as a JPEG data URI.
        TestApp.waitFor(() -> String.valueOf(user.get("picture")).startsWith("data:image/jpeg;base64,"));
        // Google: the device's account signs in and its token links it.
        GoogleSignInAccount account = GoogleSignInAccount.createDefault();
        GoogleSignIn.handOver(account);
        GoogleAuthUtil.handOver(account.getAccount().name, "google-token-1");
        backend.table("social_tokens").insert(Map.of("social", "google", "accessToken", "google-token-1", "social_id", "g-77"));
        // Only requests made after this count are counted by reloaded.
        int linking = backend.requests.size();
        profile.googleCheckbox.performClick();
        Intent signIn = shadowOf(profile).getNextStartedActivityForResult().intent;
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // As in the Google sign-in flow, the hub's result is handed back to the profile by hand.
        shadowOf(profile).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        TestApp.waitFor(() -> "g-77".equals(user.get("google_social_id")));
        // Waits on the row first and then on the checkbox, so both the backend link and the
        // screen's state are checked.
        TestApp.waitFor(profile.googleCheckbox::isChecked);
        // Facebook: the device's login and its Graph profile.
        AccessToken facebook = new AccessToken("fb-token-1", "app", "fb-55");
        LoginManager.handOver(facebook);
        GraphRequest.handOverProfile(facebook, new JSONObject().put("id", "fb-55").put("name", "Ana Rojas").put("email", "ana@fb.example"));
        backend.table("social_tokens").insert(Map.of("social", "facebook", "accessToken", "fb-token-1", "social_id", "fb-55"));
        profile.fbCheckbox.performClick();
        TestApp.waitFor(() -> "fb-55".equals(user.get("facebook_social_id")));
        // The name and e-mail are typed only after both reloads, because a reload writes over the
        // fields.
        reloaded(backend, user, linking);
        profile.firstName.setText("Ana María");
        profile.email.setText("ana@mail.example");
        profile.verifyMail.performClick();
        // Asking for verification adds a row for this user to email_verifications, and its token
        // is used below.
        TestApp.waitFor(() -> !backend.table("email_verifications").where("user_id", user.get("id")).isEmpty());
        Map<String, Object> mail = backend.table("email_verifications").where("user_id", user.get("id")).get(0);
        TestApp.waitFor(() -> "Se envio mail con éxito".equals(ShadowToast.getTextOfLatestToast()));
        // The screen is closed through pause, stop and destroy, and only then is the new first
        // name awaited on the user row.
        first.pause().stop().destroy();
        TestApp.waitFor(() -> "Ana María".equals(user.get("first_name")));

        // The mailed link verifies the address; back on Main, the profile reopens with every change.
        String link = backend.url() + "api.example/api/email-verifications/" + mail.get("token");
        assertEquals(200, ((java.net.HttpURLConnection) URI.create(link).toURL().openConnection()).getResponseCode());
        // Main is paused and resumed, as when coming back from another screen, before the profile
        // is reopened.
        main.pause().resume();
        ActivityController<ProfileEditActivity> again = open(main.get());
        // The verify button reads change instead of verify once the address is verified.
        TestApp.waitFor(() -> again.get().verifyMail.getText().toString().equals(app.getString(R.string.change)));
        assertEquals("Ana María", again.get().firstName.getText().toString());
        assertEquals("ana@mail.example", again.get().email.getText().toString());
        // Both links survive the reopen.
        assertTrue(again.get().googleCheckbox.isChecked() && again.get().fbCheckbox.isChecked());

        // Unlinking both, and an invalid e-mail, which the screen keeps to itself.
        int unlinking = backend.requests.size();
        again.get().googleCheckbox.performClick();
        again.get().fbCheckbox.performClick();
        TestApp.waitFor(() -> user.get("google_social_id") == null && user.get("facebook_social_id") == null);
        // Unlinking both accounts causes two profile reloads, which must finish before the e-mail
        // field is typed into.
        reloaded(backend, user, unlinking);
        // This address has no top-level domain.
        again.get().email.setText("ana@mail");
        // Toasts are reset, so a null latest toast below means the click showed none.
        ShadowToast.reset();
        int asked = backend.requests.size();
        again.get().verifyMail.performClick();
        // The click still reaches the email-verifications endpoint, yet no toast follows.
        TestApp.waitFor(() -> backend.requests.stream().skip(asked).anyMatch(r -> r.endsWith("email-verifications")));
        TestApp.settle(5);
        assertNull(ShadowToast.getTextOfLatestToast());
        int sent = backend.requests.size();
        again.pause().stop().destroy();
        // Closing the screen sends at least one more request, but the stored e-mail remains the
        // verified one.
        TestApp.waitFor(() -> backend.requests.size() > sent);
        TestApp.settle(10);
        assertEquals("ana@mail.example", user.get("email"));
        main.pause().resume();
        ActivityController<ProfileEditActivity> third = open(main.get());
        // Reopening shows neither account linked.
        assertFalse(third.get().googleCheckbox.isChecked() || third.get().fbCheckbox.isChecked());
    }

    /** Waits for the two profile reloads that follow two link changes, since they write over the fields. */
    private static void reloaded(Backend backend, Map<String, Object> user, int since) throws InterruptedException {
        // Counts exact GET requests for this user's profile since the given mark, and waits for
        // two: one reload per link change.
        TestApp.waitFor(() -> backend.requests.stream().skip(since)
                .filter(("GET api.example/api/users/" + user.get("id"))::equals).count() == 2);
        TestApp.settle(5);
    }

    /** Logging out from the profile, after a cancel that keeps the user in. */
    @Test
    public void logoutClearsTheSessionButKeepsTheWalletAndRestartsAtSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.signIn(app);
        // Wallet keys are stored before logout, to check that logout keeps them.
        SharedHelper.putKey(app, "confirmed_wallet_seedphrase", "seed words");
        SharedHelper.putKey(app, "wallet_pin", "1234");
        ProfileEditActivity profile = open(TestApp.main(app).get()).get();

        profile.findViewById(R.id.close_session).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the dialog and leaves the session and the screen as they
        // were.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.settle(2);
        assertFalse(confirm.isShowing());
        assertTrue(SharedHelper.getBoolKey(app, "logged_in", false));
        assertFalse(profile.isFinishing());

        profile.findViewById(R.id.close_session).performClick();
        // The positive button logs out: the screen finishes, logged_in and user_id are cleared,
        // and the wallet keys stay.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle(2);
        assertTrue(profile.isFinishing());
        assertFalse(SharedHelper.getBoolKey(app, "logged_in", false));
        assertNull(SharedHelper.getKey(app, "user_id"));
        assertEquals("seed words", SharedHelper.getKey(app, "confirmed_wallet_seedphrase"));
        assertEquals("1234", SharedHelper.getKey(app, "wallet_pin"));
        // After logout, the next screen started is SplashActivity.
        Intent splash = shadowOf(profile).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
