/*
 * Looks up the profile form's views under the given root, stores them in the activity's fields,
 * and sends taps on seven views to the activity's one onViewClicked through debounced listeners.
 * Lookups run in order, and the first missing or mistyped view throws out of the constructor.
 * unbind may run once: it nulls the activity's fields, then detaches each listener through the
 * copies this class holds.
 */
package com.ixtavel.user.ui.activity.profile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ProfileEditActivity's fields and its click handler, as its @BindView and @OnClick
 * annotations name them. unbind() clears them again.
 */
public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws.
   */
  private ProfileEditActivity target;
  /**
   * Click targets as found, kept apart from the activity fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View pictureView;
  private View changePasswordView;
  private View textviewVerifyNameView;
  private View textviewVerifyMailView;
  private View closeSessionView;
  private View backButtonView;
  private View textviewEmergencyContact1View;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    // Holds each click target's raw lookup until its listener and held copy are set.
    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and these field types must stay in step.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.rateNumber = Utils.findRequiredViewAsType(source, R.id.rateNumber, "field 'rateNumber'", TextView.class);
    target.editEmergencyContact1 = Utils.findRequiredViewAsType(source, R.id.edit_emergency_contact1, "field 'editEmergencyContact1'", EditText.class);
    target.fbCheckbox = Utils.findRequiredViewAsType(source, R.id.fb_checkbox, "field 'fbCheckbox'", CheckBox.class);
    target.googleCheckbox = Utils.findRequiredViewAsType(source, R.id.google_checkbox, "field 'googleCheckbox'", CheckBox.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The picture is both a field and a click target. It is found once as a View and then cast to
    // CircleImageView for the field, and the cast throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", CircleImageView.class);
    pictureView = view;
    // Debounced, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven targets call this same method with only the tapped view, so the activity must
        // branch on that view.
        target.onViewClicked(p0);
      }
    });
    // Change password, close session and back are click-only: they have no activity field, just
    // the held copy for unbind.
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two verify labels and the emergency contact label follow the picture's pattern: a field
    // cast plus a listener.
    view = Utils.findRequiredView(source, R.id.textview_verify_name, "field 'verifyName' and method 'onViewClicked'");
    target.verifyName = Utils.castView(view, R.id.textview_verify_name, "field 'verifyName'", TextView.class);
    textviewVerifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_verify_mail, "field 'verifyMail' and method 'onViewClicked'");
    target.verifyMail = Utils.castView(view, R.id.textview_verify_mail, "field 'verifyMail'", TextView.class);
    textviewVerifyMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_session, "method 'onViewClicked'");
    closeSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_emergency_contact1, "field 'textViewEmergencyContact1' and method 'onViewClicked'");
    target.textViewEmergencyContact1 = Utils.castView(view, R.id.textview_emergency_contact1, "field 'textViewEmergencyContact1'", TextView.class);
    textviewEmergencyContact1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    ProfileEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.verifyName = null;
    target.verifyMail = null;
    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.email = null;
    target.rateNumber = null;
    target.editEmergencyContact1 = null;
    target.textViewEmergencyContact1 = null;
    target.fbCheckbox = null;
    target.googleCheckbox = null;
    target.ratingBar = null;

    // Each listener is removed through the held copy and then the copy is dropped, so neither the
    // views nor their listeners keep the activity reachable from here.
    pictureView.setOnClickListener(null);
    pictureView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    textviewVerifyNameView.setOnClickListener(null);
    textviewVerifyNameView = null;
    textviewVerifyMailView.setOnClickListener(null);
    textviewVerifyMailView = null;
    closeSessionView.setOnClickListener(null);
    closeSessionView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    textviewEmergencyContact1View.setOnClickListener(null);
    textviewEmergencyContact1View = null;
  }
}
