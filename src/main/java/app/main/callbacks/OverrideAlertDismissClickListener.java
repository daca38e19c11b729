/*
 * Click handler that stores false under the override_show_social_alert key through SharedHelper,
 * then dismisses the dialog.
 */
package app.main.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;

import java.util.Objects;

public final class OverrideAlertDismissClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final Dialog dialog;

  public OverrideAlertDismissClickListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // A null activity throws at this point, before anything is stored or the dialog is closed.
    Objects.requireNonNull(activity);
    // The key is written before the dismiss, so the value is saved even if closing the dialog
    // fails.
    SharedHelper.putKey(activity, "override_show_social_alert", false);
    dialog.dismiss();
  }
}
