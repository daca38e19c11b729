package app.main.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.main.MainActivity;

public final class DialogCancelClickListener2 implements View.OnClickListener {
  public final Dialog dialog;

  public DialogCancelClickListener2(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
    Dialog dialog = this.dialog;
    String status = MainActivity.CURRENT_STATUS;
    dialog.cancel();
  }
}
