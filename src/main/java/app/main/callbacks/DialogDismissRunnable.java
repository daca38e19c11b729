/*
 * Runnable that dismisses the held dialog when it runs, so that closing can be posted to a handler
 * or delayed.
 */
package app.main.callbacks;

import android.app.Dialog;


public final class DialogDismissRunnable implements Runnable {
  public final Dialog dialog;

  public DialogDismissRunnable(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    dialog.dismiss();
  }
}
