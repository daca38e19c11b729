/*
 * Wires SocialLoginActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and assigns it to the activity. It also gives the Facebook,
 * Google and submit buttons debouncing listeners that all route to onViewClicked. The three
 * view7f0a fields keep those buttons so unbind can detach their listeners. unbind clears
 * everything and may be called only once.
 */
package com.ixtavel.user.ui.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.hbb20.CountryCodePicker;

public class SocialLoginActivity_ViewBinding implements Unbinder {

  private SocialLoginActivity target;
  private View view7f0a0232;
  private View view7f0a026a;
  private View view7f0a0521;

  @UiThread
  public SocialLoginActivity_ViewBinding(SocialLoginActivity target) {
    this(
        target,
        target.getWindow().getDecorView()
    );
  }

  @UiThread
  public SocialLoginActivity_ViewBinding(
      SocialLoginActivity target,
      View source
  ) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the field in that error.
    target.socialLoginLayout = Utils.findRequiredViewAsType(source, R.id.social_login_layout, "field 'socialLoginLayout'", LinearLayout.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.dialCode = Utils.findRequiredViewAsType(source, R.id.dial_code, "field 'dialCode'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onViewClicked'");

    view7f0a0232 = view;

    // The debouncing listener drops rapid repeat clicks, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onViewClicked'");

    view7f0a026a = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");

    view7f0a0521 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SocialLoginActivity target = this.target;

    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind fail fast, before fields and listeners are
    // released.
    this.target = null;
    target.socialLoginLayout = null;
    target.mobileLayout = null;
    target.mobile = null;
    target.dialCode = null;

    view7f0a0232.setOnClickListener(null);

    view7f0a0232 = null;

    view7f0a026a.setOnClickListener(null);

    view7f0a026a = null;

    view7f0a0521.setOnClickListener(null);

    view7f0a0521 = null;
  }
}
