/*
 * Shows or hides the return section of the outstation booking screen when the trip-type radio
 * selection changes.
 */
package app.outstation.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;

import java.util.Objects;

public final class TripTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final OutstationBookingActivity activity;

    public TripTypeListener(OutstationBookingActivity outstationBookingActivity) {
        this.activity = outstationBookingActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        OutstationBookingActivity outstationBookingActivity = this.activity;
        Objects.requireNonNull(outstationBookingActivity);
        // one_way shows leaveOnLayout and hides returnByLayout with GONE, so it takes no layout
        // space. round_trip shows both layouts. Any other id returns without touching visibility.
        if (checkedId != R.id.one_way) {
            if (checkedId == R.id.round_trip) {
                outstationBookingActivity.leaveOnLayout.setVisibility(View.VISIBLE);
                outstationBookingActivity.returnByLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // leaveOnLayout is made visible in both handled branches, so it is visible after any
        // one_way or round_trip selection.
        outstationBookingActivity.leaveOnLayout.setVisibility(View.VISIBLE);
        outstationBookingActivity.returnByLayout.setVisibility(View.GONE);
    }
}
