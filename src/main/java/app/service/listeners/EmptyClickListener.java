package app.service.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service.WhoRidesDialog;

/**
 * Holds no state, so the one shared instance serves every view it is set on.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // only reads the dialog's static field, so the class gets initialised
        int flag = WhoRidesDialog.classInitFlag;
    }
}
