/*
 * Checks the change-password screen opened from the profile against the backend's user data, whose
 * password the test seeds and reads through the signed-in user's map. The backend refuses a wrong
 * old password with its own message. The app refuses a mismatched confirmation before any request
 * is sent. Only the third submission changes the stored password and closes the screen.
 */
package com.ixtavel.user.ui.activity.change_password;

import android.app.Application;
import android.content.Intent;

import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the profile, the password changes when the old one is right and the new one confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void wrongOldPasswordAndMismatchAreRefusedThenThePasswordChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> user = TestApp.signIn(app);
        // The user's map is read back at the end as the backend's stored password, so setting it
        // here gives the old password.
        user.put("password", "secret1");
        ProfileEditActivity profile = ProfileEditTest.open(TestApp.main(app).get()).get();
        profile.findViewById(R.id.change_password).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        screen.oldPassword.setText("wrong1");
        screen.password.setText("better2");
        screen.passwordConfirmation.setText("better2");
        screen.changePassword.performClick();
        // This refusal text comes from the backend, so it is awaited instead of asserted at once.
        TestApp.waitFor(() -> "The current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        screen.oldPassword.setText("secret1");
        screen.passwordConfirmation.setText("better3");
        screen.changePassword.performClick();
        // The mismatch message is asserted without waiting, and the stored password is unchanged,
        // so this check happens in the app.
        assertEquals(app.getString(R.string.password_should_be_same), ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", user.get("password"));
        assertFalse(screen.isFinishing());

        screen.passwordConfirmation.setText("better2");
        // One 100 ms step runs before the third click.
        TestApp.settle(1);
        screen.changePassword.performClick();
        TestApp.waitFor(screen::isFinishing);
        assertEquals(app.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("better2", user.get("password"));
    }
}
