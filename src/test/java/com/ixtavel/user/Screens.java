package com.ixtavel.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: following the screens the app starts, clicking, and its dialogs. */
public final class Screens {

    private Screens() {
    }

    /**
     * Lets the bindings' clicks through again: their debounce waits for a main looper task, which a
     * test that ended right after a click dropped.
     */
    public static void clicksTaken() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Follows the activity's next start, as the app asked for it, to a new activity of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        TestApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view once the clicks before it are done (the bindings' clicks are debounced). */
    public static void click(Activity activity, int id) throws Exception {
        TestApp.settle(1);
        activity.findViewById(id).performClick();
    }

    /** Waits for a shown dialog that has the view. */
    public static Dialog dialogWith(int id) throws Exception {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
