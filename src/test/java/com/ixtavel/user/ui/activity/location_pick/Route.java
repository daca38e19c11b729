package com.ixtavel.user.ui.activity.location_pick;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Test steps: a ride's pickup and destination set as a user sets them, from Main's bars. */
public final class Route {

    private Route() {
    }

    /**
     * A new signed-in user with a picture and an empty ride request, on an app whose static state
     * (ride, status, profile to load, the click binding's flag) an earlier test may have left set. The legacy (php)
     * routes read the session from "access_token", as a login that hands one leaves it.
     */
    public static Map<String, Object> user(Application app) throws Exception {
        Map<String, Object> user = TestApp.signIn(app);
        user.put("picture", TestApp.backend().url() + "pictures/ana.png");
        return user;
    }

    /** Clicks Main's bar and opens the LocationBaseActivity that it starts. */
    public static LocationBaseActivity open(MainActivity main, int bar) throws InterruptedException {
        TestApp.settle(12);
        main.findViewById(bar).performClick();
        return next(main, LocationBaseActivity.class);
    }

    /**
     * Types the text into the field and taps the first match of its search, which the screen runs
     * 700 ms after typing stops (by the looper's clock) when 200 ms have passed (by the wall clock).
     */
    public static void choose(EditText field, RecyclerView matches, String text) throws InterruptedException {
        field.requestFocus();
        field.setText(text);
        Thread.sleep(300);
        TestApp.settle(10);
        TestApp.waitFor(() -> matches.getAdapter().getItemCount() > 0);
        tap(matches, 0);
    }

    /** Taps the row at the position as a finger would. */
    public static void tap(RecyclerView list, int position) throws InterruptedException {
        TestApp.settle(3);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.settle(3);
    }

    /** Sets the pickup and the destination from the first match of each query. */
    public static void set(MainActivity main, String pickup, String destination) throws InterruptedException {
        LocationBaseActivity screen = open(main, R.id.source_layout);
        choose(screen.source, screen.locationsRv, pickup);
        choose(screen.destination, screen.locationsRv, destination);
        back(main, screen);
    }

    /** Hands the finished screen's result back to the activity that started it, as the system does. */
    public static void back(Activity caller, Activity screen) throws InterruptedException {
        Intent request;
        do {
            request = shadowOf(caller).getNextStartedActivityForResult().intent;
        } while (!screen.getClass().getName().equals(request.getComponent().getClassName()));
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestApp.settle(20);
    }

    /** Waits until the activity starts one of the type (passing over the others it started) and takes its intent. */
    public static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestApp.waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Creates the activity of the type that the given one starts, as the system does. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
