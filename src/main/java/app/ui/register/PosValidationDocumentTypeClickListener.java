/*
 * Forwards a click to the activity's documentType view by calling performClick on it, so whatever
 * click behaviour that view has runs as if it had been tapped directly.
 */
package app.ui.register;

import android.view.View;

import com.ixtavel.user.ui.activity.register.PosValidationActivity;

public final class PosValidationDocumentTypeClickListener implements View.OnClickListener {

    public final PosValidationActivity activity;

    public PosValidationDocumentTypeClickListener(PosValidationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.documentType.performClick();
    }
}
