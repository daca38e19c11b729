/*
 * Connects OTPActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and casts it, then wires the back button and the
 * resend layout to onViewClicked through debouncing listeners. unbind reverses this, nulling every
 * field and both listeners, and can run only once per binding.
 */
package com.ixtavel.user.ui.activity.otp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;
import com.ixtavel.user.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View backButtonView;

  private View resendOtpLayoutView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinView.class);
    target.otpDescription = Utils.findRequiredViewAsType(source, R.id.otp_description, "field 'otpDescription'", TextView.class);
    target.otpPhoneNumber = Utils.findRequiredViewAsType(source, R.id.otp_phonenumber, "field 'otpPhoneNumber'", TextView.class);
    target.wrongLinearLayout = Utils.findRequiredViewAsType(source, R.id.wrong_otp_linearlayout, "field 'wrongLinearLayout'", LinearLayout.class);
    target.wrongOtpTextview = Utils.findRequiredViewAsType(source, R.id.wrong_otp_textview, "field 'wrongOtpTextview'", TextView.class);
    target.smartphoneAnimationview = Utils.findRequiredViewAsType(source, R.id.smartphone_animationview, "field 'smartphoneAnimationview'", LottieAnimationView.class);
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resend_layout, "field 'resendLayout'", LinearLayout.class);
    target.smsImage = Utils.findRequiredViewAsType(source, R.id.sms_image, "field 'smsImage'", ImageView.class);
    target.resendOtp = Utils.findRequiredViewAsType(source, R.id.resend_otp, "field 'resendOtp'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resend_otp_layout, "method 'onViewClicked'");
    resendOtpLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntry = null;
    target.otpDescription = null;
    target.otpPhoneNumber = null;
    target.wrongLinearLayout = null;
    target.wrongOtpTextview = null;
    target.smartphoneAnimationview = null;
    target.resendLayout = null;
    target.smsImage = null;
    target.resendOtp = null;
    target.timer = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    resendOtpLayoutView.setOnClickListener(null);
    resendOtpLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
