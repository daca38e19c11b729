/*
 * Runs LoginActivity with its register and forgot password screens against the test backend, using
 * a user created up front to hold a taken mobile. Each refusal is read either from the latest
 * toast or from the alert that alert waits for and dismisses. Registering with a new mobile and
 * passing the OTP screen creates the user. After preferences are cleared, the same mobile signs in
 * through login, and the code sent to the user's email resets the password stored on the backend.
 */
package com.ixtavel.user.ui.activity.login;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordActivity;
import com.ixtavel.user.ui.activity.onboard.PhoneSignInTest;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The legacy login (started directly: nothing in the app starts it), its register and forgot
 * password screens, against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Waits for the screen's alert, closes it and answers its text. */
    private static String alert() throws Exception {
        Dialog dialog = Screens.dialogWith(R.id.alert_textview);
        String text = ((TextView) dialog.findViewById(R.id.alert_textview)).getText().toString();
        // Dismissing the alert closes it before the test's next step.
        dialog.dismiss();
        return text;
    }

    @Test
    public void registerRefusesATakenNumberThenTheUserSignsInAndResetsThePassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.device(app);
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("mobile", TestApp.mobile());
        backend.createUser(taken);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the mobile field empty, next is refused with a toast, not an alert.
        Screens.click(login, R.id.next);
        assertEquals(app.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        login.mobile.setText(TestApp.mobile());
        // The alert shows that this call to TestApp.mobile() gave a number no user has, unlike the
        // taken one.
        Screens.click(login, R.id.next);
        assertEquals(app.getString(R.string.phone_not_registered_yet), alert());

        Screens.click(login, R.id.sign_up);
        RegisterActivity register = Screens.next(login, RegisterActivity.class);
        register.firstName.setText("Ana");
        register.lastName.setText("Rojas");
        // Names, the taken mobile and both consents are set, so the email is what fails first
        // here.
        register.email.setText("ana@");
        register.mobile.setText((String) taken.get("mobile"));
        register.checkedTerms.setChecked(true);
        register.checkedPrivacy.setChecked(true);
        Screens.click(register, R.id.next);
        assertEquals(app.getString(R.string.invalid_email), alert());
        register.email.setText("ana" + taken.get("mobile") + "@example.com");
        Screens.click(register, R.id.next);
        // The email is now unique, built from the taken mobile, so this refusal is for the mobile.
        assertEquals(app.getString(R.string.email_or_phone_already_registered), alert());
        String mobile = TestApp.mobile();
        register.mobile.setText(mobile);
        Screens.click(register, R.id.next);
        // sentCode reads the code sent to that mobile, and signIn enters it on the OTP screen.
        PhoneSignInTest.signIn(Screens.next(register, OTPActivity.class), PhoneSignInTest.sentCode(mobile));
        Map<String, Object> user = backend.userByMobile(mobile);
        // The user row is read back by mobile, and its last name shows the form's fields reached
        // the backend.
        assertEquals("Rojas", user.get("last_name"));
        assertNotEquals("123456789", user.get("password"));

        // Clearing preferences drops the session saved by the registration sign-in, so this login
        // starts signed out.
        SharedHelper.clearSharedPreferences(app);
        login.mobile.setText(mobile);
        Screens.click(login, R.id.next);
        PhoneSignInTest.signIn(Screens.next(login, OTPActivity.class), PhoneSignInTest.sentCode(mobile));
        // The saved user_id is the backend id in its text form.
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));

        Screens.click(login, R.id.forgot_password);
        ForgotPasswordActivity forgot = Screens.next(login, ForgotPasswordActivity.class);
        // The newest message sent to the user's email carries the reset code.
        List<Map<String, Object>> mails = backend.table("sent_messages").where("to", user.get("email"));
        forgot.otp.setText((String) mails.get(mails.size() - 1).get("otp"));
        forgot.password.setText("nueva-clave");
        forgot.passwordConfirmation.setText("nueva-clave");
        Screens.click(forgot, R.id.next);
        TestApp.waitFor(forgot::isFinishing);
        assertEquals(app.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        // The map read before the reset shows the new password, so it is the backend's own row and
        // not a snapshot.
        assertEquals("nueva-clave", user.get("password"));
    }
}
