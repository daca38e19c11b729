package com.ixtavel.user.ui.activity.main;

import android.app.Application;

import com.google.android.gms.maps.model.Marker;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7: the home map, its cars from the socket's answer, the device's location sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    @Test
    public void carsOfOnlineDriversNearTheDeviceShowAndTheLocationReachesTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> near = backend.rides.driverOnline("Luis", "TAXI", TestApp.LATITUDE + 0.004, TestApp.LONGITUDE);
        backend.rides.driverOnline("Marta", "CAR", TestApp.LATITUDE, TestApp.LONGITUDE - 0.005);
        backend.rides.driverOnline("Far", "CAR", TestApp.LATITUDE + 1, TestApp.LONGITUDE);
        Map<String, Object> user = TestApp.signIn(app);

        MainActivity main = TestApp.main(app).get();
        TestApp.waitFor(() -> main.map != null && main.map.getMarkers().size() >= 2);
        assertEquals(2, main.map.getMarkers().size());
        assertTrue(main.map.getMarkers().stream().map(Marker::getPosition)
                .anyMatch(p -> Math.abs(p.latitude - (double) near.get("latitude")) < 1e-9));
        TestApp.waitFor(() -> user.get("latitude") != null);
        assertEquals(TestApp.LATITUDE, (double) user.get("latitude"), 1e-9);
    }
}
