/*
 * Gives a key on the PIN entry screen press feedback: touch down shows the rounded drawable, and
 * touch up restores the window background color and fires a click.
 */
package app.wallet.callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.wallet.WalletPinActivity;

public final class WalletPinTouchListener implements View.OnTouchListener {
    public final WalletPinActivity activity;

    public WalletPinTouchListener(WalletPinActivity activity) {
        this.activity = activity;
    }

    // Shows a pressed background while touched and clicks the view on release.
    @Override public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and other actions fall through untouched, so a cancelled touch leaves the
        // pressed drawable and never clicks.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                view.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.window_background, null));
                view.performClick();
            }
        } else {
            view.setBackground(ResourcesCompat.getDrawable(activity.getResources(),
                    R.drawable.border_rounded_mini_grayfilled, null));
        }
        // Consuming every event means the view's own click handling never runs; performClick on
        // release is what fires it.
        return true;
    }
}
