/*
 * Seeds notifications on the backend, twelve for the signed-in user and one for another user id,
 * then checks that Main's unseen badge counts only the user's twelve. The inbox loads ten rows
 * first and the rest after scrolling to the end. Opening the newest row shows its detail and
 * stamps last_seen_at on it. After a pause and resume, Main's badge drops to eleven.
 */
package com.ixtavel.user.ui.activity.inbox;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtavel.backend.Account;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The unseen badge, the inbox paged newest first, and a notification read in detail. */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    @Test
    public void badgeCountsUnseenAndReadingOneMarksItSeen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        // This note is for a user id other than the signed-in one, so it must stay out of both the
        // badge and the list.
        Account.notify(backend, Integer.MAX_VALUE, "Not yours", "<p>x</p>", "CEO");
        for (int i = 1; i <= 12; i++) {
            // Twelve notes, Note 1 to Note 12; only the last has the CEO sender value.
            Account.notify(backend, user.get("id"), "Note " + i, "<p>Body " + i + "</p>", i == 12 ? "CEO" : "TEAM");
        }
        ActivityController<MainActivity> main = TestApp.main(app);
        TestApp.waitFor(() -> main.get().inboxNumber.getText().toString().equals("12"));
        assertEquals(View.VISIBLE, main.get().inboxNumberFrame.getVisibility());

        main.get().navInbox.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, intent).setup().visible().get();
        TestApp.waitFor(() -> inbox.inboxRecyclerView.getAdapter() != null);
        // The first page holds ten of the twelve. Scrolling far past the end asks for the next
        // page, which brings the total to twelve.
        assertEquals(10, inbox.inboxRecyclerView.getAdapter().getItemCount());
        inbox.inboxRecyclerView.scrollBy(0, 100000);
        TestApp.waitFor(() -> inbox.inboxRecyclerView.getAdapter().getItemCount() == 12);

        inbox.inboxRecyclerView.scrollToPosition(0);
        TestApp.settle(2);
        // Row 0 is the newest note, Note 12, as the detail title below confirms.
        View first = inbox.inboxRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alex", ((TextView) first.findViewById(R.id.title_notification_textview)).getText().toString());
        first.findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(inbox).getNextStartedActivity();
        InboxDetailActivity shown = Robolectric.buildActivity(InboxDetailActivity.class, detail).setup().get();
        TestApp.waitFor(() -> shown.titleNotificationTextview.getText().toString().equals("Note 12"));
        // Opening the detail writes last_seen_at on that note's backend row.
        assertNotNull(backend.table("user_notifications").where("title", "Note 12").get(0).get("last_seen_at"));

        // Pausing and resuming Main reloads the count: 12 unseen minus the one just read gives 11.
        main.pause().resume();
        TestApp.waitFor(() -> main.get().inboxNumber.getText().toString().equals("11"));
    }
}
