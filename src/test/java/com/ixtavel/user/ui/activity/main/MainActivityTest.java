/*
 * Checks MainActivity's home screen jobs; each test signs a user in on the test backend and
 * launches Main through TestApp. The map starts at TestApp's location and shows markers only for
 * online drivers near it, and the device's location is written to the user's backend row.
 * Advertisements fill the banner pager, and a banner's link opens a view intent. The drawer's
 * driver item opens a store link, and a blocked user or the maintenance setting sends Main to its
 * own screen. page finds a banner page by its text.
 */
package com.ixtavel.user.ui.activity.main;

import android.app.Application;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;
import com.ixtavel.backend.Backend;
import com.ixtavel.backend.Home;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.ixtavel.user.ui.activity.maintenance.MaintenanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static com.ixtavel.user.Start.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs, from the launcher for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Read once per test instance; JUnit makes a new instance for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The map on the device, the cars near it from the socket's answer, the location sent. */
    @Test
    public void carsOfOnlineDriversNearTheDeviceShowAndTheLocationReachesTheBackend() throws Exception {
        Backend backend = TestApp.backend();
        // Drivers left online by earlier tests are taken offline, so the first marker check can
        // expect none.
        backend.rides.onlineDrivers().forEach(driver -> backend.rides.driverOffline(driver.get("id")));
        Map<String, Object> user = TestApp.signIn(app);

        MainActivity main = TestApp.main(app).get();
        assertEquals(TestApp.LATITUDE, main.map.getCameraPosition().target.latitude, 1e-9);
        int asked = backend.requests.size();
        TestApp.waitFor(() -> backend.requests.stream().skip(asked)
                .anyMatch("SOCKET get_providers_locations"::equals));
        TestApp.settle(5);
        // With no driver online, the socket's answer puts no car on the map.
        assertEquals(0, main.map.getMarkers().size());

        Map<String, Object> near = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE + 0.004, TestApp.LONGITUDE);
        backend.rides.driverOnline("Marta", "CAR", TestApp.LATITUDE, TestApp.LONGITUDE - 0.005);
        // Luis is 0.004 degrees north and Marta 0.005 degrees west of the device. Far is a whole
        // degree north and must be left off, so exactly two markers are expected.
        backend.rides.driverOnline("Far", "CAR", TestApp.LATITUDE + 1, TestApp.LONGITUDE);
        TestApp.waitFor(() -> main.map.getMarkers().size() >= 2);
        assertEquals(2, main.map.getMarkers().size());
        assertTrue(main.map.getMarkers().stream().map(Marker::getPosition)
                .anyMatch(p -> Math.abs(p.latitude - (double) near.get("latitude")) < 1e-9));
        // Main sends the device location, and the backend writes it onto the user's map.
        TestApp.waitFor(() -> user.get("latitude") != null);
        assertEquals(TestApp.LONGITUDE, (double) user.get("longitude"), 1e-9);
    }

    /**
     * The backend's advertisements are the banner pager's pages, one with no layout too; a
     * banner's link opens.
     */
    @Test
    public void bannersShowAndTheirLinkOpensTheBrowser() throws Exception {
        Backend backend = TestApp.backend();
        Home.advertise(backend, "Viaja seguro", "Conductores verificados", "https://ixtavel.example/seguro");
        // The second advertisement has no link, and its layout is set to null; the pager must
        // still show it.
        Home.advertise(backend, "Tarifa justa", "Tú propones el precio", null).put("layout", null);
        TestApp.signIn(app);

        MainActivity main = TestApp.main(app).get();
        // Waiting until the pager is shown and holds the second title means both pages are bound.
        TestApp.waitFor(() -> main.viewpagerBanner.isShown() && texts(main.viewpagerBanner).contains("Tarifa justa"));
        assertTrue(texts(main.viewpagerBanner).contains("Viaja seguro"));
        View page = page(main.viewpagerBanner, "Viaja seguro");
        page.findViewById(R.id.action_button).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ixtavel.example/seguro", browser.getDataString());
        // The banner with no link hides its action button.
        assertEquals(View.GONE, page(main.viewpagerBanner, "Tarifa justa").findViewById(R.id.action_button).getVisibility());
    }

    /** The drawer's driver-app item opens the driver app's store page. */
    @Test
    public void driverAppItemOpensItsStorePage() throws Exception {
        TestApp.signIn(app);
        MainActivity main = TestApp.main(app).get();
        main.navGoToDriver.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ixtavel.ambassador", store.getDataString());
    }

    /** A blocked user lands on BlockedActivity (WhatsApp help); maintenance = 1 opens its screen. */
    @Test
    public void blockedUserAndMaintenanceGetTheirScreens() throws Exception {
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        // The blocked flag is set on the backend's user before Main starts.
        user.put("blocked", true);
        MainActivity main = TestApp.main(app).get();
        // BlockedActivity is not started at once, so its intent is awaited.
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent blocked = shadowOf(main).getNextStartedActivity();
        assertEquals(BlockedActivity.class.getName(), blocked.getComponent().getClassName());
        BlockedActivity blockedScreen = Robolectric.buildActivity(BlockedActivity.class, blocked).setup().get();
        // Robolectric records started activities on the application's shadow, so earlier ones are
        // cleared before the WhatsApp intent is read.
        shadowOf(app).clearNextStartedActivities();
        blockedScreen.findViewById(R.id.whatsapp_imageview).performClick();
        assertTrue(shadowOf(blockedScreen).getNextStartedActivity().getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        user.put("blocked", false);
        backend.settings.put("maintenance", "1");
        try {
            MainActivity again = TestApp.main(app).get();
            TestApp.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
            assertEquals(MaintenanceActivity.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs whether or not the assertions pass, so later tests do not find maintenance on.
            backend.settings.put("maintenance", "0");
        }
    }

    /** The page of the pager that shows the title. */
    private static View page(ViewGroup pager, String title) {
        // The pager's first child holds the page views, and each one is searched through texts for
        // the title.
        ViewGroup pages = (ViewGroup) pager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (texts(pages.getChildAt(i)).contains(title)) {
                return pages.getChildAt(i);
            }
        }
        // No page showed the title.
        throw new AssertionError("no page " + title);
    }
}
