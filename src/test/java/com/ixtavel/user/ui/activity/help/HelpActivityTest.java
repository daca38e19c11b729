/*
 * Opens Help from Main's drawer with a support number set on the backend and checks the intent
 * each button starts. Call and WhatsApp links are built from that number, and the emergency button
 * dials a fixed line; the pages button opens the FAQ screen. The privacy and terms screens are
 * then built on their own, and their web views are checked for the URL they load and the page
 * heading. Every button press goes through click, which first lets the main looper run past the
 * previous click's debounce.
 */
package com.ixtavel.user.ui.activity.help;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.FaqActivity;
import com.ixtavel.user.ui.activity.PrivacyActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.terms.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help from the drawer: the backend's support contacts to call or message, the emergency line and the pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void contactsFromTheBackendAndTheEmergencyLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        TestApp.signIn(app);
        backend.settings.put("contact_number", "573009998877");
        MainActivity main = TestApp.main(app).get();
        main.navHelp.performClick();
        // Help is built from the intent Main recorded, as the system would start it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Once the contacts have loaded, call dials the backend's number.
        TestApp.waitFor(() -> "tel:573009998877".equals(click(help, R.id.call).getDataString()));
        // The report button links to WhatsApp with the same backend number.
        assertEquals("https://api.whatsapp.com/send?phone=573009998877", click(help, R.id.report_problems).getDataString());
        Intent emergency = click(help, R.id.purple_line_imageview);
        assertEquals(Intent.ACTION_DIAL, emergency.getAction());
        // This number does not come from contact_number, and the action is a dial rather than a
        // call.
        assertEquals("tel:155", emergency.getDataString());
        Intent faq = click(help, R.id.web);
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        // Building FaqActivity from that intent checks that it sets up without throwing.
        Robolectric.buildActivity(FaqActivity.class, faq).setup();

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The URL is the test backend's base URL plus a path, and TestApp.page returns the HTML
        // that was served.
        assertEquals(backend.url() + "node.service.example/privacy", shadowOf(privacy.webView).getLastLoadedUrl());
        assertTrue(TestApp.page(privacy.webView).contains("<h1>Privacy policy</h1>"));
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals(backend.url() + "rentals.example/mat/doc/terms-arrendatario", shadowOf(terms.termsWebview).getLastLoadedUrl());
        assertTrue(TestApp.page(terms.termsWebview).contains("<h1>Terms and conditions</h1>"));
    }

    /** Clicks the view (once the previous click's debounce is over) and answers the intent it started. */
    private static Intent click(HelpActivity help, int id) {
        // Idling 100 ms of looper time lets the previous click's debounce run out;
        // getNextStartedActivity answers null if the click started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        help.findViewById(id).performClick();
        return shadowOf(help).getNextStartedActivity();
    }
}
