package com.ixtavel.user.ui.activity.location_pick;

import android.app.Activity;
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

import static org.robolectric.Shadows.shadowOf;

/** Test steps: a ride's pickup and destination set as a user sets them, from Main's bars. */
public final class Route {

    private Route() {
    }

    /** Clicks Main's bar and opens the LocationBaseActivity that it starts. */
    public static LocationBaseActivity open(MainActivity main, int bar) throws InterruptedException {
        TestApp.settle(12);
        main.findViewById(bar).performClick();
        return Robolectric.buildActivity(LocationBaseActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent).setup().get();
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
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestApp.settle(20);
    }

    /** Creates the activity that the given one started last, as the system does. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
