/*
 * Keeps the activity's startButton enabled exactly while the watched checkbox is checked, writing
 * to the activity's public field directly.
 */
package app.wallet.callbacks;

import android.widget.CompoundButton;

import com.ixtavel.user.ui.activity.wallet.ProtectYourWalletActivity;

final public class ProtectYourWalletCheckListener implements CompoundButton.OnCheckedChangeListener {
    final public ProtectYourWalletActivity activity;

    public ProtectYourWalletCheckListener(ProtectYourWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking disables the button again, so enabling is never one-way.
        activity.startButton.setEnabled(isChecked);
    }
}
