/*
 * Sizes a spacer view below the rating form to match the soft-keyboard state, then scrolls the
 * form to its bottom. On each toggle it resizes the fragment's keyboardOffset view and posts a
 * ScrollToBottomRunnable to the main thread 100 ms later.
 */
package app.rating.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixtavel.user.common.KeyboardUtils;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.ui.fragment.rating.RatingFragment;

/**
 * Adjusts the layout when the keyboard is toggled
 */
public final class KeyboardToggleListener implements KeyboardUtils.SoftKeyboardToggleListener {
    public final RatingFragment fragment;

    public KeyboardToggleListener(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggleSoftKeyboard(boolean isVisible, int visibleHeight) {
        ViewGroup.LayoutParams layoutParams = fragment.keyboardOffset.getLayoutParams();
        if (isVisible) {
            layoutParams.height = visibleHeight;
            // When an activity is attached, the reported visible height is replaced by a fixed 40
            // dp. Only a detached fragment keeps visibleHeight.
            if (fragment.getActivity() != null)
                layoutParams.height = Utilities.dpToPx(40, fragment.getActivity());
        } else {
            // A hidden keyboard collapses the spacer to zero height, so it takes no room.
            layoutParams.height = 0;
        }
        fragment.keyboardOffset.setLayoutParams(layoutParams);
        // The delay gives the resized spacer time to be laid out before the scroll runs.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomRunnable(fragment), 100);
    }
}
