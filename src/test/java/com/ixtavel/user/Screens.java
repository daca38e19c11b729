package com.ixtavel.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: following the screens the app starts, clicking, and its dialogs. */
public final class Screens {

    private Screens() {
    }

    /** Follows the activity's next start, as the app asked for it, to a new activity of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The payment screen, opened from the drawer's payment item. */
    public static PaymentActivity payment(MainActivity main) throws Exception {
        click(main, R.id.nav_payment);
        return next(main, PaymentActivity.class);
    }

    /**
     * Clicks the view once the clicks before it are done (the bindings' clicks are debounced) and
     * lets the main looper run.
     */
    public static void click(Activity activity, int id) throws Exception {
        TestApp.settle(1);
        activity.findViewById(id).performClick();
        TestApp.settle(3);
    }

    /** The result that "done" (finished) hands back to "to", as the system would. */
    public static void result(Activity to, Activity done) throws InterruptedException {
        assertEquals(true, done.isFinishing());
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        TestApp.settle(5);
    }

    /** Waits for a shown dialog that has the view. */
    public static Dialog dialogWith(int id) throws Exception {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
