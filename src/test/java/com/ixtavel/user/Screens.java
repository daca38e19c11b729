package com.ixtavel.user;

import android.app.Activity;
import android.content.Intent;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: follows the screens that the app itself starts. */
public final class Screens {

    private Screens() {
    }

    /** The activity that "from" started last, created and resumed; fails if it is another one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The payment screen, opened from the drawer's payment item. */
    public static PaymentActivity payment(MainActivity main) throws Exception {
        click(main, R.id.nav_payment);
        return next(main, PaymentActivity.class);
    }

    /** Clicks the view with that id on the activity and lets the main looper run. */
    public static void click(Activity activity, int id) throws Exception {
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
}
