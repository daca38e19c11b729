package com.ixtavel.user.ui.activity.document_validation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.register.PosValidationActivity;
import com.ixtavel.user.ui.activity.register.PreRegisterDescriptionActivity;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A ride's request (then Main) sends a user whose document is not validated to scan it; the
 * backend checks the scan, and the request shows the app's message for a refusal.
 * PreRegisterDescriptionActivity (started directly: nothing in the app starts it) leads to the typed
 * validation.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentValidationTest {

    /** Hands the activity's result back to the one that started it for a result. */
    private static void answer(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * The validation Main started (as asked by the intent), then type selection and the scanner
     * shown the documents, the alert of each one but the last (which it cannot read) closed; the
     * scanner's answer (as the app read the backend's) handed back to Main.
     */
    private static Intent scan(MainActivity main, Intent start, RecognizerRunnerView.Document... documents) throws Exception {
        DocumentValidationActivity validation = Robolectric.buildActivity(DocumentValidationActivity.class, start).setup().get();
        validation.findViewById(R.id.next_button).performClick();
        DocumentValidationTypeSelectionActivity type = Screens.next(validation, DocumentValidationTypeSelectionActivity.class);
        type.findViewById(R.id.next_button).performClick();
        DocumentValidationScannerActivity scanner = Screens.next(type, DocumentValidationScannerActivity.class);
        for (int i = 0; i < documents.length - 1; i++) {
            RecognizerRunnerView.presentDocument(documents[i]);
            Screens.dialogWith(R.id.cancel_button).findViewById(R.id.cancel_button).performClick();
        }
        RecognizerRunnerView.presentDocument(documents[documents.length - 1]);
        TestApp.waitFor(scanner::isFinishing);
        answer(scanner, type);
        answer(type, validation);
        answer(validation, main);
        return shadowOf(scanner).getResultIntent();
    }

    /** Signs in a user whose document is not validated yet; answers that document. */
    private static Map<String, Object> pendingDocument(Application app) throws Exception {
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> document = TestApp.backend().table("user_documents").where("user_id", user.get("id")).get(0);
        document.put("status", "PENDING");
        return document;
    }

    @Test
    public void aScanWithAnotherNameIsRefusedAndTheRightOneValidatesSoMainStopsAsking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> document = pendingDocument(app);
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};

        // The ride's request asks for the scan (OfferServiceFragment); the refusal gets its message there.
        MainActivity main = TestApp.main(app).get();
        Route.set(main, "Museo del Oro", "Estadio El Campin");
        OfferServiceFragment offer = DriversOffersTest.shown(main, OfferServiceFragment.class);
        TestApp.waitFor(() -> offer.services.size() == 3);
        offer.getView().findViewById(R.id.start_service).performClick();
        Intent start;
        do {
            start = Route.started(main, DocumentValidationActivity.class);
        } while (start.hasExtra("show_later_text"));
        Intent refused = scan(main, start, new RecognizerRunnerView.Document("1.020.304 051", "Luisa", "Perez", image));
        assertTrue(refused.getBooleanExtra("mismatch", false));
        assertFalse(refused.getBooleanExtra("user_verified", true));
        assertEquals("REJECTED", document.get("status"));
        assertEquals(app.getString(R.string.write_your_name_and_id_number_complete),
                ((TextView) Screens.dialogWith(R.id.review_button).findViewById(R.id.alert_textview)).getText().toString());

        main = TestApp.main(app).get();
        // A scan that cannot be read (no name) is tried again.
        Intent validated = scan(main, Route.started(main, DocumentValidationActivity.class),
                new RecognizerRunnerView.Document("1.020.304 051", "", "", null),
                new RecognizerRunnerView.Document("1.020.304 051", "Ana", "Rojas", image));
        assertTrue(validated.getBooleanExtra("user_verified", false));
        assertEquals("ACTIVE", document.get("status"));
        assertEquals("1020304051", document.get("unique_id"));
        assertTrue(((String) document.get("url")).startsWith("data:image/jpeg;base64,"));

        main = TestApp.main(app).get();
        TestApp.settle(10);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void preRegisterSendsTheTypedNumberWithTheUsersNameAndItValidates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> document = pendingDocument(app);
        SharedHelper.putKey(app, "user_firstname", "Ana");
        SharedHelper.putKey(app, "user_lastname", "Rojas");

        Intent intent = new Intent(app, PreRegisterDescriptionActivity.class).putExtra("from_register", true);
        PreRegisterDescriptionActivity description = Robolectric.buildActivity(PreRegisterDescriptionActivity.class, intent).setup().get();
        description.understoodButton.performClick();
        PosValidationActivity validation = Screens.next(description, PosValidationActivity.class);
        TestApp.waitFor(() -> SharedHelper.getIntKey(app, "current_doc_id").equals(document.get("id")));
        validation.documentNumberEditText.setText("1020304052");
        TestApp.settle(1);
        validation.nextButton.performClick();
        Screens.dialogWith(R.id.start_trip_button).findViewById(R.id.start_trip_button).performClick();
        answer(validation, description);
        assertTrue(description.isFinishing());
        assertEquals("ACTIVE", document.get("status"));
        assertEquals("1020304052", document.get("unique_id"));
    }
}
