/*
 * Reacts to tab changes in the main screen's radio group by the checked button's position: the
 * first tab restores the service flow from the shared ride request, and the second and third open
 * the outstation booking and rental screens. Ride state comes from the static
 * BaseActivity.RIDE_REQUEST map, which is filled elsewhere.
 */
package app.main.callbacks;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;
import com.ixtavel.user.ui.activity.rental.RentalActivity;
import com.google.android.gms.maps.model.LatLng;

public final class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final MainActivity activity;

    public MainTabCheckedListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);
        // The switch uses the button's position among the group's children, not its id, so
        // reordering the buttons changes which branch runs; any other index runs no branch.
        int selectedIndex = group.indexOfChild(radioButton);
        switch (selectedIndex) {
            // Servicio
            case 0:

                // At most one back-stack entry is popped per selection.
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    activity.getSupportFragmentManager().popBackStack();
                }

                // Both addresses must be present to resume the service flow; otherwise the flow
                // resets to "EMPTY".
                if (BaseActivity.RIDE_REQUEST.containsKey("s_address") &&
                        BaseActivity.RIDE_REQUEST.containsKey("d_address")) {

                    activity.changeFlow("SERVICE");
                    LatLng sourceLatLng = new LatLng((Double) BaseActivity.RIDE_REQUEST.get("s_latitude"), (Double) BaseActivity.RIDE_REQUEST.get("s_longitude"));
                    LatLng destinationLatLng = new LatLng((Double) BaseActivity.RIDE_REQUEST.get("d_latitude"), (Double) BaseActivity.RIDE_REQUEST.get("d_longitude"));
                    // The stored destination address is shown through toString(), so any value
                    // type is rendered as its string form.
                    activity.destinationTxt.setText(BaseActivity.RIDE_REQUEST.get("d_address").toString());
                } else {

                    activity.changeFlow("EMPTY");
                }
                break;

            // Outstation
            case 1:
                activity.startActivity(new Intent(activity, OutstationBookingActivity.class));
                break;

            // CARRENTAL
            case 2:
                activity.startActivity(new Intent(activity, RentalActivity.class));
                break;

        }
    }
}
