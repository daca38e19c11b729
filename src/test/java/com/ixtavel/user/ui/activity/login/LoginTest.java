package com.ixtavel.user.ui.activity.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: the legacy login (started directly: nothing in the app starts it), its register and forgot
 * password screens, against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Follows the activity's next start to a new activity of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view once the clicks before it are done (the bindings' clicks are debounced). */
    private static void click(Activity activity, int id) throws Exception {
        TestApp.settle(1);
        activity.findViewById(id).performClick();
    }

    /** Waits for the screen's alert, closes it and answers its text. */
    private static String alert() throws Exception {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_textview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.alert_textview)).getText().toString();
        dialog.dismiss();
        return text;
    }

    @Test
    public void registerRefusesATakenNumberThenTheUserSignsInAndResetsThePassword() throws Exception {
        PhoneSignInTest.clicksTaken();
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.device(app);
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("mobile", TestApp.mobile());
        backend.createUser(taken);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.next);
        assertEquals(app.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        login.mobile.setText(TestApp.mobile());
        click(login, R.id.next);
        assertEquals(app.getString(R.string.phone_not_registered_yet), alert());

        click(login, R.id.sign_up);
        RegisterActivity register = next(login, RegisterActivity.class);
        register.firstName.setText("Ana");
        register.lastName.setText("Rojas");
        register.email.setText("ana@");
        register.mobile.setText((String) taken.get("mobile"));
        register.checkedTerms.setChecked(true);
        register.checkedPrivacy.setChecked(true);
        click(register, R.id.next);
        assertEquals(app.getString(R.string.invalid_email), alert());
        register.email.setText("ana" + taken.get("mobile") + "@example.com");
        click(register, R.id.next);
        assertEquals(app.getString(R.string.email_or_phone_already_registered), alert());
        String mobile = TestApp.mobile();
        register.mobile.setText(mobile);
        click(register, R.id.next);
        PhoneSignInTest.signIn(next(register, OTPActivity.class), PhoneSignInTest.sentCode(mobile));
        Map<String, Object> user = backend.userByMobile(mobile);
        assertEquals("Rojas", user.get("last_name"));

        SharedHelper.clearSharedPreferences(app);
        login.mobile.setText(mobile);
        click(login, R.id.next);
        PhoneSignInTest.signIn(next(login, OTPActivity.class), PhoneSignInTest.sentCode(mobile));
        assertEquals(Backend.text(user.get("id")), SharedHelper.getKey(app, "user_id"));

        click(login, R.id.forgot_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        List<Map<String, Object>> mails = backend.table("sent_messages").where("to", user.get("email"));
        forgot.otp.setText((String) mails.get(mails.size() - 1).get("otp"));
        forgot.password.setText("nueva-clave");
        forgot.passwordConfirmation.setText("nueva-clave");
        click(forgot, R.id.next);
        TestApp.waitFor(forgot::isFinishing);
        assertEquals(app.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("nueva-clave", user.get("password"));
    }
}
