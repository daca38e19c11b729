/*
 * Looks up each of the comment screen's views by id and stores it in the matching public field,
 * then makes a back-button click call onViewClicked. unbind later clears those fields and the
 * listener. findRequiredViewAsType throws when a view is missing from the layout or has a
 * different type, and the description string names the field in that message. The binding holds
 * the activity until unbind runs, and unbind works only once.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PastTripCommentActivity_ViewBinding implements Unbinder {
  private PastTripCommentActivity target;

  private View backButtonView;

  @UiThread
  public PastTripCommentActivity_ViewBinding(PastTripCommentActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastTripCommentActivity_ViewBinding(final PastTripCommentActivity target, View source) {
    this.target = target;

    View view;
    target.finishedAt = Utils.findRequiredViewAsType(source, R.id.finished_at, "field 'finishedAt'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.emojiImageView = Utils.findRequiredViewAsType(source, R.id.emoji_imageview, "field 'emojiImageView'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.goodReasonsLayout = Utils.findRequiredViewAsType(source, R.id.good_reasons_layout, "field 'goodReasonsLayout'", LinearLayout.class);
    target.badReasonsLayout = Utils.findRequiredViewAsType(source, R.id.bad_reasons_layout, "field 'badReasonsLayout'", LinearLayout.class);
    target.differentVehicleOrDriverCheckbox = Utils.findRequiredViewAsType(source, R.id.different_vehicle_or_driver_checkbox, "field 'differentVehicleOrDriverCheckbox'", CheckBox.class);
    target.dirtyCheckbox = Utils.findRequiredViewAsType(source, R.id.dirty_car_checkbox, "field 'dirtyCheckbox'", CheckBox.class);
    target.driverViolatedRulesCheckbox = Utils.findRequiredViewAsType(source, R.id.driver_violated_rules_checkbox, "field 'driverViolatedRulesCheckbox'", CheckBox.class);
    target.driverBadGroomingCheckbox = Utils.findRequiredViewAsType(source, R.id.driver_bad_grooming_checkbox, "field 'driverBadGroomingCheckbox'", CheckBox.class);
    target.driverWithGoodGroomingCheckbox = Utils.findRequiredViewAsType(source, R.id.driver_with_good_grooming_check_box, "field 'driverWithGoodGroomingCheckbox'", CheckBox.class);
    target.cleanCarCheckbox = Utils.findRequiredViewAsType(source, R.id.clean_car_checkbox, "field 'cleanCarCheckbox'", CheckBox.class);
    target.driveCarefullyCheckbox = Utils.findRequiredViewAsType(source, R.id.drive_carefully_checkbox, "field 'driveCarefullyCheckbox'", CheckBox.class);
    target.yourComments = Utils.findRequiredViewAsType(source, R.id.your_comments, "field 'yourComments'", TextView.class);
    // The "method 'onViewClicked'" text appears in the error if the layout has no back button.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    // The debouncing listener drops a repeat click that comes before the first has been handled,
    // so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastTripCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail fast, before the fields are
    // touched.
    this.target = null;

    target.finishedAt = null;
    target.driverName = null;
    target.emojiImageView = null;
    target.ratingBar = null;
    target.goodReasonsLayout = null;
    target.badReasonsLayout = null;
    target.differentVehicleOrDriverCheckbox = null;
    target.dirtyCheckbox = null;
    target.driverViolatedRulesCheckbox = null;
    target.driverBadGroomingCheckbox = null;
    target.driverWithGoodGroomingCheckbox = null;
    target.cleanCarCheckbox = null;
    target.driveCarefullyCheckbox = null;
    target.yourComments = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the back button
    // no longer keeps it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
