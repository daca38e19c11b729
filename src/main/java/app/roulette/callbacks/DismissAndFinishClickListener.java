/*
 * Click handler that dismisses a dialog and then finishes the roulette activity. Dismissing first
 * keeps the dialog from outliving its activity's window, which would leak it.
 */
package app.roulette.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.roulette.RouletteActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final RouletteActivity activity;
    public final Dialog dialog;
    @Override
    public final void onClick(View v) {
            dialog.dismiss();
            activity.finish();
    }

    public DismissAndFinishClickListener(RouletteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
