/*
 * Click handler that cancels the held dialog, which fires any cancel listener set on it and then
 * dismisses it.
 */
package app.main.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DialogCancelClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.cancel();
  }
}
