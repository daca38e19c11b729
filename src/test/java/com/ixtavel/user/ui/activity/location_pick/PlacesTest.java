/*
 * Walks LocationBaseActivity's search and map pick against the test backend. A query with no match
 * leaves the list empty. Moving LocationPickActivity's camera to a mall sets the pickup text, and
 * RIDE_REQUEST's coordinates take the camera target. A searched park becomes the destination and
 * Main draws the route. Because the pickup is in a mall, the service button opens MallActivity,
 * and the exit chosen there becomes the pickup name and sets a geofencing point id.
 */
package com.ixtavel.user.ui.activity.location_pick;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.origin.MallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The pickup set by moving LocationPickActivity's map and the destination by searching the
 * place list, Main showing the route; a pickup in a mall set at one of its exits (MallActivity).
 * A query with no match lists nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    @Test
    public void aPointOnTheMapAndASearchedPlaceMakeTheRouteAndAMallPickupIsAtAnExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Route.user(app);
        MainActivity main = TestApp.main(app).get();

        LocationBaseActivity screen = Route.open(main, R.id.destination_layout);
        screen.destination.setText("zzyzx");
        // The 300 ms wall-clock sleep and the looper settle cover the search delay that
        // Route.choose describes, so the empty list is the search's answer and not a search still
        // pending.
        Thread.sleep(300);
        TestApp.settle(10);
        assertEquals(0, screen.locationsRv.getAdapter().getItemCount());

        // With the pickup field focused, the on-map result lands in the pickup field, as checked
        // after the pick.
        screen.source.requestFocus();
        TestApp.settle(11);
        screen.findViewById(R.id.search_onmap_layout).performClick();
        LocationPickActivity pick = Route.next(screen, LocationPickActivity.class);
        // The camera is moved only once the map has reported its first idle.
        TestApp.waitFor(() -> pick.hasCameraIdled);
        pick.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(4.6667, -74.053), 17));
        // The pickup text comes from the new camera position; the mall name appearing shows that
        // lookup has finished.
        TestApp.waitFor(() -> pick.source.getText().toString().startsWith("Centro Comercial Andino"));
        LatLng chosen = pick.googleMap.getCameraPosition().target;
        pick.findViewById(R.id.acceptButton).performClick();
        Route.back(screen, pick);
        assertEquals(pick.source.getText().toString(), screen.source.getText().toString());
        // RIDE_REQUEST is static and holds the exact camera target, hence the zero delta.
        assertEquals(chosen.latitude, (double) BaseActivity.RIDE_REQUEST.get("s_latitude"), 0);
        assertEquals(chosen.longitude, (double) BaseActivity.RIDE_REQUEST.get("s_longitude"), 0);
        Route.choose(screen.destination, screen.locationsRv, "Simon Bolivar");
        Route.back(main, screen);

        // Only the part before the first comma is compared; the query without accents still
        // matches the accented name.
        assertEquals("Parque Simón Bolívar", ((TextView) main.findViewById(R.id.destination)).getText().toString().split(",")[0]);
        TestApp.waitFor(() -> !main.map.getPolylines().isEmpty());

        TestApp.settle(11);
        main.findViewById(R.id.start_service).performClick();
        MallActivity mall = Route.next(main, MallActivity.class);
        RecyclerView exits = mall.findViewById(R.id.exits_recyclerview);
        // The mall has two exits, and the one at position 1 is chosen.
        TestApp.waitFor(() -> exits.getAdapter() != null && exits.getAdapter().getItemCount() == 2);
        TestApp.settle(3);
        exits.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_view).performClick();
        mall.findViewById(R.id.start_service).performClick();
        TestApp.settle(3);
        // The service button is pressed again after settling, and then Route.back hands the mall
        // screen's result to Main.
        mall.findViewById(R.id.start_service).performClick();
        Route.back(main, mall);
        // The pickup becomes the mall name and the exit name joined by " - ".
        assertEquals("Centro Comercial Andino - Entrada Calle 82", ((TextView) main.findViewById(R.id.source)).getText().toString());
        assertFalse(BaseActivity.RIDE_REQUEST.get("s_address_geo_fencing_point_id") == null);
    }
}
