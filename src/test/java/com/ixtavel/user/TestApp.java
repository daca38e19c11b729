package com.ixtavel.user;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;
import com.ixtavel.user.ui.activity.splash.SplashActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one stand-in backend for the test run, the app's settings pointed at it, and a
 * signed-in user that reaches MainActivity from the manifest's launcher.
 */
public final class TestApp {

    /** Where the device is: Bogotá. */
    public static final double LATITUDE = 4.6097;
    public static final double LONGITUDE = -74.0817;

    private static Backend backend;
    private static final AtomicInteger MOBILES = new AtomicInteger();

    private TestApp() {
    }

    /**
     * The backend (started on first use), with the app's host and socket settings pointing at it,
     * and the statics a new app process starts with, which the tests of one JVM share: clicks let
     * through again (a butterknife click turns them off until the main looper runs its re-enable,
     * which the host drops when a test ends first), the profile due for a refresh, no ride.
     */
    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        ProfileEditActivity.isRefreshProfile = true;
        BaseActivity.RIDE_REQUEST.clear();
        BaseActivity.DATUM = null;
        MainActivity.CURRENT_STATUS = "EMPTY";
        MainActivity.LAST_STATUS = "EMPTY";
        System.setProperty("ixtavel.host", backend.url());
        System.setProperty("ixtavel.socket", backend.socketUrl());
        APIClient.retrofit = null;
        return backend;
    }

    /** A new mobile number, 10 digits. */
    public static String mobile() {
        return "300" + (1000000 + MOBILES.incrementAndGet());
    }

    /**
     * A user the backend knows, whose identity document is validated, signed in on this device
     * as OTPActivity leaves a login (user_id, logged_in, new_access_token).
     */
    public static Map<String, Object> signIn(Context context) throws Exception {
        Backend backend = backend();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("mobile", mobile());
        fields.put("first_name", "Ana");
        fields.put("last_name", "Rojas");
        Map<String, Object> user = backend.createUser(fields);
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("user_id", user.get("id"));
        document.put("document_code", "CC");
        document.put("unique_id", "1020304050");
        document.put("first_name", "Ana");
        document.put("last_name", "Rojas");
        document.put("status", "ACTIVE");
        backend.table("user_documents").insert(document);
        SharedHelper.putKey(context, "user_id", Backend.text(user.get("id")));
        SharedHelper.putKey(context, "logged_in", true);
        SharedHelper.putKey(context, "new_access_token", backend.issueToken(user.get("id")));
        return user;
    }

    /** The device: location on, with a fix at LATITUDE, LONGITUDE, and location permitted. */
    public static void device(Application app) throws Exception {
        Start.device(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Launches the manifest's launcher and follows the signed-in user on to MainActivity. */
    public static ActivityController<MainActivity> main(Application app) throws Exception {
        device(app);
        shadowOf(app).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, Start.launcher(app)).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle(30);
        return main;
    }

    /** The page the WebView loaded, fetched as the WebView would: answered 200 as HTML. */
    public static String page(WebView view) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        return new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper, its clock moving, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for steps of 100 ms of its clock while background work answers. */
    public static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
