/*
 * Closes the save-favourites screen when the keyboard's done action fires from a text field,
 * handing the caller an empty result Intent.
 */
package app.favourites.callbacks;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesActivity;

public final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final SaveFavoritesActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean result = false;
        // 6 is the IME "done" action; finish with RESULT_OK (-1)
        if (i == 6) {
            activity.setResult(-1, new Intent());
            activity.finish();
            // Returning true marks the action as consumed, so the default IME handling is skipped;
            // any other action id returns false and is left to the system.
            result = true;
        }
        return result;
    }

    public EditorDoneActionListener(SaveFavoritesActivity activity) {
        this.activity = activity;
    }
}
