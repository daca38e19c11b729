/*
 * Forwards each editor action from a text field to the recover activity's own onEditorAction
 * handler.
 */
package app.wallet.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtavel.user.ui.activity.wallet.RecoverMnemonicActivity;

public final class RecoverMnemonicEditorListener implements TextView.OnEditorActionListener {
    public final RecoverMnemonicActivity activity;

    public RecoverMnemonicEditorListener(RecoverMnemonicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        activity.onEditorAction(textView, id, keyEvent);
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs.
        return false;
    }
}
