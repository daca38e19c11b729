/*
 * Rebuilds the rating screen whenever the star value changes. It swaps the driver photo for an
 * emoji and shows the submit button and the reason options. It also picks between the negative and
 * the positive reason lists. While one list is shown, the checkboxes of the other list are
 * cleared, so hidden boxes do not stay ticked.
 */
package app.rating.listeners;

import android.view.View;
import android.widget.RatingBar;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.fragment.rating.RatingFragment;

/**
 * Updates the gui when the rating is changed
 */
public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingFragment fragment;

    public RatingBarChangeListener(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating under one is pushed back up to one on the bar. The rest of this call still uses
        // the original rating value.
        if (rating < 1.0f) {
            ratingBar.setRating(1.0f);
        }
        fragment.driverImageView.setVisibility(View.GONE);
        fragment.emojiImageView.setVisibility(View.VISIBLE);
        fragment.rateTripButton.setVisibility(View.VISIBLE);
        fragment.optionsContainer.setVisibility(View.VISIBLE);
        // The float is truncated, so 4.5 counts as 4 and shows the negative reasons. Only a full 5
        // reaches the positive branch.
        if ((int) rating < 5) {
            fragment.goodReasonsLayout.setVisibility(View.GONE);
            fragment.badReasonsLayout.setVisibility(View.VISIBLE);
            fragment.driverWithGoodGroomingCheckbox.setChecked(false);
            fragment.cleanCarCheckbox.setChecked(false);
            fragment.driveCarefullyCheckbox.setChecked(false);
            fragment.other2Checkbox.setChecked(false);
        } else {
            fragment.goodReasonsLayout.setVisibility(View.VISIBLE);
            fragment.badReasonsLayout.setVisibility(View.GONE);
            fragment.dirtyCheckbox.setChecked(false);
            fragment.driverViolatedRulesCheckbox.setChecked(false);
            fragment.differentVehicleOrDriverCheckbox.setChecked(false);
            fragment.otherCheckbox1.setChecked(false);
        }
        // Truncation also picks the emoji: 3.5 becomes 3 and shows ic_think. A value under one
        // becomes 0, falls to the default case and leaves the previous image in place.
        switch ((int) rating) {
            case 1:
                fragment.emojiImageView.setImageResource(R.drawable.ic_cry);
                break;
            case 2:
                fragment.emojiImageView.setImageResource(R.drawable.ic_worried);
                break;
            case 3:
                fragment.emojiImageView.setImageResource(R.drawable.ic_think);
                break;
            case 4:
                fragment.emojiImageView.setImageResource(R.drawable.ic_smile);
                break;
            case 5:
                fragment.emojiImageView.setImageResource(R.drawable.ic_ok);
                break;
            default:
                break;
        }
    }
}
