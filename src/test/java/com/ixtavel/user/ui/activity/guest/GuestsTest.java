package com.ixtavel.user.ui.activity.guest;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.onboard.PhoneSignInTest;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: the other rider. GuestsActivity is started as OfferServiceFragment's "someone else" button
 * starts it; a new guest is added by scanning its document, then chosen from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestsTest {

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

    /** Waits for a shown dialog that has the view. */
    private static Dialog dialogWith(int id) throws Exception {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theUsersOwnDocumentIsRefusedAScannedGuestIsAddedAndThenChosenFromTheList() throws Exception {
        PhoneSignInTest.clicksTaken();
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.signIn(app);

        GuestsActivity guests = Robolectric.buildActivity(GuestsActivity.class).setup().get();
        GuestDocumentValidationActivity validation = next(guests, GuestDocumentValidationActivity.class);
        click(validation, R.id.fill_form_textview);
        SomeoneelseActivity form = next(validation, SomeoneelseActivity.class);
        form.firstNameEditText.setText("Ana");
        form.lastNameEditText.setText("Rojas");
        form.documentNumberEditText.setText("1020304050");
        form.phoneNumberEditText.setText(TestApp.mobile());
        click(form, R.id.start_service_button);
        Dialog refused = dialogWith(R.id.title_textview);
        assertEquals(app.getString(R.string.is_this_the_second_time_you_register_a_mat_account),
                ((TextView) refused.findViewById(R.id.alert_textview)).getText().toString());
        assertTrue(backend.table("user_request_guests").all().isEmpty());

        validation.phoneNumberEditText.setText("3157654321");
        click(validation, R.id.next_button);
        GuestScannerActivity scanner = next(validation, GuestScannerActivity.class);
        RecognizerRunnerView.presentDocument(new RecognizerRunnerView.Document("80.808.080", "Pedro", "Diaz", new byte[]{1}));
        dialogWith(R.id.start_trip_button).findViewById(R.id.start_trip_button).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("Pedro Diaz", SharedHelper.getKey(app, "other_rider_name"));

        SharedHelper.deleteKey(app, "other_rider_document_number");
        GuestsActivity list = Robolectric.buildActivity(GuestsActivity.class).setup().get();
        TestApp.waitFor(() -> list.guestRecycler.getAdapter() != null && list.guestRecycler.getChildCount() == 2);
        list.guestRecycler.getChildAt(0).findViewById(R.id.item_view).performClick();
        click(list, R.id.next_button);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("80808080", SharedHelper.getKey(app, "other_rider_document_number"));
        assertEquals("3157654321", SharedHelper.getKey(app, "other_rider_mobile"));
    }
}
