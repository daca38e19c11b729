/*
 * Drives SleepAccountActivity directly with the extras a sign-in passes: the access token plus the
 * document type and number. The gate helper types each try into the document field and presses
 * validate. A matching try is the last four digits of the document number, here "4050". One run
 * succeeds on the third try, goes to Main and stores the token again. The other run fails three
 * times, starts nothing, and shows a remove-ID dialog whose yes button leads to Main.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account recovery gate (started directly: nothing in the app starts it) with the session
 * and the document of a sign-in; the last 4 digits go on to Main, on the third try too, and three
 * tries without them reset the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepAccountTest {

    /**
     * Set by the test before gate() runs, because gate builds its intent from it.
     */
    private Application app;

    /** The gate for the signed-in user, its token handed over as a sign-in would; the digits typed. */
    private SleepAccountActivity gate(String token, String... tries) throws Exception {
        Intent intent = new Intent(app, SleepAccountActivity.class).putExtra("new_access_token", token)
                .putExtra("document_type_code", "CC").putExtra("document_code", "1020304050");
        SleepAccountActivity gate = Robolectric.buildActivity(SleepAccountActivity.class, intent).setup().get();
        for (String digits : tries) {
            // A one-second settle before each try lets the previous validation finish first.
            TestApp.settle(1);
            gate.editTextDocument.setText(digits);
            gate.findViewById(R.id.validate_button).performClick();
        }
        return gate;
    }

    @Test
    public void theLastFourDigitsOnTheThirdTryGoOnToMainAndThreeWrongTriesRemoveTheDocument() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        String token = SharedHelper.getKey(app, "new_access_token");
        // The token key is removed so that finding it again later shows the gate stored the token
        // it received in its intent.
        SharedHelper.deleteKey(app, "new_access_token");

        SleepAccountActivity gate = gate(token, "1111", "2222", "4050");
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, SharedHelper.getKey(app, "new_access_token"));

        gate = gate(token, "1111", "2222", "3333");
        assertEquals(app.getString(R.string._attemt_of_three, "2"), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).peekNextStartedActivity());
        // After three wrong tries no screen is started, and the dialog found by its yes button
        // must be the remove-ID alert.
        Dialog dialog = Screens.dialogWith(R.id.simple_alert_yes);
        assertEquals(app.getString(R.string.remove_id_alert),
                ((TextView) dialog.findViewById(R.id.simple_alert_title)).getText().toString());
        List<Map<String, Object>> documents = backend.table("user_documents").where("user_id", user.get("id"));
        assertEquals(1, documents.size());
        assertEquals("PENDING", documents.get(0).get("status"));
        // Confirming the alert moves on to Main.
        dialog.findViewById(R.id.simple_alert_yes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }
}
