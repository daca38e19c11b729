/*
 * Exercises favourite places from Settings. A place is added with an icon, a colour, a searched
 * address and a name; one name is edited; one place is removed through its confirm dialog; and the
 * kept place is then picked on LocationBase. The add, save and chip helpers wrap each UI step with
 * TestApp.settle so the lists and the icon screen are laid out before clicks. Route supplies the
 * signed-in user and the moves between screens, and the Backend's favourite_locations table is the
 * final check that exactly one place remains.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.ixtavel.user.ui.activity.location_pick.Route;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Places of the user's own, with an icon and a colour, added from Settings, one edited and
 * one removed; the one kept fills LocationBase's destination. Saving with no name gets the code's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void ownPlacesAreAddedEditedAndRemovedAndOneFillsTheDestination() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = Route.user(app);
        MainActivity main = TestApp.main(app).get();
        main.findViewById(R.id.nav_settings).performClick();
        SettingsActivity settings = Route.next(main, SettingsActivity.class);
        settings.findViewById(R.id.relative_layout_plus).performClick();
        FavouriteActivity favourites = Route.next(settings, FavouriteActivity.class);
        // The favourites list is null until it loads, and every later step reads it.
        TestApp.waitFor(() -> favourites.favourites != null);

        // Saving with an empty name gets the fill-all-fields alert and the place stays in the
        // editor, so typing a name and saving again stores it.
        add(favourites, "Parque de la 93", "");
        assertEquals(app.getString(R.string.fill_all_fields_to_edit_or_create_a_new_fav_location),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.simple_alert_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        favourites.siteNameEditText.setText("Gimnasio");
        save(favourites);
        add(favourites, "Museo del Oro", "Oficina");
        save(favourites);
        TestApp.waitFor(() -> favourites.favourites.size() == 2);

        // Clicking the body of the second chip loads it for editing. The save that follows must
        // keep two places and rename the second one's other type.
        chip(favourites, 1, R.id.item_view);
        favourites.siteNameEditText.setText("Oficina centro");
        save(favourites);
        TestApp.waitFor(() -> favourites.favourites.size() == 2 && favourites.favourites.get(1).getOtherType().equals("Oficina centro"));
        // The cross on the first place opens a confirm dialog. Tapping its simple_alert_no button
        // is followed by the list dropping to one place.
        chip(favourites, 0, R.id.imageview_cross);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.simple_alert_no).performClick();
        TestApp.waitFor(() -> favourites.favourites.size() == 1);

        // A new place taken off by its own cross is not saved by the next accept.
        TestApp.settle(11);
        favourites.findViewById(R.id.relative_layout_plus).performClick();
        FavouriteIconActivity icons = Route.next(favourites, FavouriteIconActivity.class);
        // Accepting the icon screen without picking anything adds a new chip at position 1, and
        // that chip's own cross then takes it off.
        icons.findViewById(R.id.accept_button).performClick();
        Route.back(favourites, icons);
        chip(favourites, 1, R.id.imageview_cross);
        // The address and name filled after that removal are saved without creating a place. The
        // dialog the save shows is dismissed, and the table still holds only one place.
        Route.choose(favourites.addressEditText, favourites.locationsRv, "Parque de la 93");
        favourites.siteNameEditText.setText("Gimnasio");
        save(favourites);
        ShadowDialog.getLatestDialog().dismiss();

        favourites.findViewById(R.id.back_button).performClick();
        Route.back(settings, favourites);
        RecyclerView shown = settings.findViewById(R.id.favourites_recyclerview);
        TestApp.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        List<Map<String, Object>> kept = backend.table("favourite_locations").where("user_id", user.get("id"));
        assertEquals(1, kept.size());
        // Both places were added with icon position 2 in add, which is stored as fav_icon_03.
        assertEquals("fav_icon_03", kept.get(0).get("icon"));

        LocationBaseActivity screen = Route.open(main, R.id.destination_layout);
        TestApp.waitFor(() -> screen.favouritesRecyclerView.getAdapter() != null
                && screen.favouritesRecyclerView.getAdapter().getItemCount() == 1);
        chip(screen.favouritesRecyclerView, 0, R.id.item_view);
        // Clicking the place on LocationBase copies its address into RIDE_REQUEST under d_address.
        assertEquals(kept.get(0).get("address"), BaseActivity.RIDE_REQUEST.get("d_address"));
    }

    /** Starts a new place: icon 3 and colour 2 picked, the address searched, the name typed. */
    private static void add(FavouriteActivity favourites, String place, String name) throws InterruptedException {
        TestApp.settle(11);
        favourites.findViewById(R.id.relative_layout_plus).performClick();
        FavouriteIconActivity icons = Route.next(favourites, FavouriteIconActivity.class);
        TestApp.settle(3);
        // findViewByPosition returns a view only for rows already laid out, hence the settle
        // before these clicks.
        icons.iconsRecyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_view).performClick();
        icons.colorsRecyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_view).performClick();
        icons.findViewById(R.id.accept_button).performClick();
        Route.back(favourites, icons);
        Route.choose(favourites.addressEditText, favourites.locationsRv, place);
        favourites.siteNameEditText.setText(name);
        save(favourites);
    }

    /**
     * Settles before the accept so the click lands on a ready screen, and after it so the save's
     * request and any dialog are done before the caller checks.
     */
    private static void save(FavouriteActivity favourites) throws InterruptedException {
        TestApp.settle(11);
        favourites.findViewById(R.id.accept_button).performClick();
        TestApp.settle(10);
    }

    private static void chip(FavouriteActivity favourites, int position, int part) throws InterruptedException {
        chip(favourites.favouritesRecyclerView, position, part);
    }

    /**
     * Clicks one part of the chip at the given position. The position must be laid out on screen,
     * because findViewByPosition returns null otherwise.
     */
    private static void chip(RecyclerView chips, int position, int part) throws InterruptedException {
        TestApp.settle(3);
        chips.getLayoutManager().findViewByPosition(position).findViewById(part).performClick();
        TestApp.settle(3);
    }
}
