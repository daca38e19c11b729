/*
 * Closes a dialog and then finishes the roulette activity. The dialog is dismissed before finish()
 * so that its window is not left attached after the activity goes away.
 */
package app.roulette.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.roulette.RouletteActivity;

public final class DismissAndFinishClickListenerTwo implements View.OnClickListener {
    public final RouletteActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
            dialog.dismiss();
            activity.finish();
    }

    public DismissAndFinishClickListenerTwo(RouletteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
