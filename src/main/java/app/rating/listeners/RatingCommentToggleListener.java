/*
 * Shows the comment section of the rating screen while the toggle is checked. Otherwise it hides
 * the section with GONE, so it takes no space in the layout.
 */
package app.rating.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ixtavel.user.ui.fragment.rating.RatingFragment;

/**
 * Toggles the visibility of the comment input section in the rating screen
 */
public final class RatingCommentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RatingFragment fragment;

    public RatingCommentToggleListener(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is read from the button itself instead of the isChecked argument. Inside this
        // callback both hold the same value.
        if (compoundButton.isChecked()) {
            fragment.relativeLayoutComment.setVisibility(View.VISIBLE);
        } else {
            fragment.relativeLayoutComment.setVisibility(View.GONE);
        }
    }
}
