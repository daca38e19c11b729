/*
 * Takes a paid ride through rating. A driver is brought online, a rider signs in, a dropped ride
 * is made, and its payment is written and then confirmed. After that, Main is expected to show the
 * RATING fragment on its own. The test fills in the stars, two reasons and a comment, taps the
 * button, and checks the row sent to user_request_ratings. It then expects the rating screen to be
 * gone, BaseActivity.DATUM to be null, no INVOICE fragment to be back and no retry dialog to be
 * showing, even after a long settle.
 */
package com.ixtavel.user.ui.fragment.rating;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Trips;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.invoice.InvoiceTest;
import com.ixtavel.user.ui.fragment.offers.DriversOffersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The paid ride is rated with stars, reasons and a comment, and Main closes the trip. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Test
    public void starsReasonsAndCommentAreSentAndTheTripCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> luis = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE, TestApp.LONGITUDE);
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> ride = InvoiceTest.droppedRide(backend, user, luis);
        Trips.writePayment(backend, ride.get("id"));
        Trips.confirmPayment(backend, ride.get("id"));
        MainActivity main = TestApp.main(app).get();

        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RATING") != null);
        RatingFragment rating = (RatingFragment) main.getSupportFragmentManager().findFragmentByTag("RATING");
        // The fragment can be found by tag before its view is bound, so the test waits for the
        // button field as well as for the fragment.
        TestApp.waitFor(() -> rating.rateTripButton != null);
        assertEquals("Luis Driver", rating.driverNameTextView.getText().toString());
        // With no stars chosen there is nothing to send: the button only shows with a star.
        assertEquals(View.GONE, rating.rateTripButton.getVisibility());

        rating.ratingBar.setRating(5);
        rating.cleanCarCheckbox.setChecked(true);
        rating.other2Checkbox.setChecked(true);
        rating.commentEditText.setText("Muy amable");
        assertEquals(View.VISIBLE, rating.rateTripButton.getVisibility());
        rating.rateTripButton.performClick();

        // This polls the ride map that the helper returned, so it relies on the backend setting
        // user_rated on that same map.
        TestApp.waitFor(() -> Boolean.TRUE.equals(ride.get("user_rated")));
        List<Map<String, Object>> sent = backend.table("user_request_ratings").where("request_id", ride.get("id"));
        assertEquals(5, sent.get(0).get("user_rating"));
        // The chosen reason reaches the backend as its key clean_car inside user_comment, next to
        // the free text; the other2 reason is not checked.
        assertTrue(((String) sent.get(0).get("user_comment")).contains("clean_car"));
        assertTrue(((String) sent.get(0).get("user_comment")).contains("Muy amable"));

        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RATING") == null);
        TestApp.settle(60);
        assertNull(BaseActivity.DATUM);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("INVOICE"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // This passes when there is no latest dialog, when that dialog is closed, or when it has
        // no retry button.
        assertFalse(latest != null && latest.isShowing() && latest.findViewById(R.id.retry_button) != null);
    }
}
