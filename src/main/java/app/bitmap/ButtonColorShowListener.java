/*
 * Recolours the dialog's positive and negative buttons with the app's primary colour once the
 * dialog is shown.
 */
package app.bitmap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.ixtavel.user.R;

public final class ButtonColorShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;

    public ButtonColorShowListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * AlertDialog.getButton returns null until the dialog has been created, and showing it creates
     * it, so the colour is applied here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The neutral button keeps its default colour.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

}
