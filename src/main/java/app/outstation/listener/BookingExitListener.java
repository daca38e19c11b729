/*
 * Dialog button handler that closes the outstation booking screen by finishing the held activity,
 * whatever button index arrives in which.
 */
package app.outstation.listener;

import android.content.DialogInterface;

import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity;

public final class BookingExitListener implements DialogInterface.OnClickListener {
    public final OutstationBookingActivity activity;

    public BookingExitListener(OutstationBookingActivity outstationBookingActivity) {
        this.activity = outstationBookingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
