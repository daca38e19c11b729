/*
 * Wires OnBoardActivity's views to its fields and click handler through ButterKnife's Utils
 * lookups. The two-argument constructor finds each required view in the given root and stores
 * eleven of them into the activity's fields. It also hooks eight clickable views to the single
 * target.onViewClicked(View), which must tell them apart by id. The clickable views are kept in
 * this object's own fields so that unbind can later detach their listeners. unbind may run only
 * once; it clears the activity's fields and every listener set here.
 */
package com.ixtavel.user.ui.activity.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.hbb20.CountryCodePicker;

public class OnBoardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OnBoardActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove it; three of them (down
   * triangle, privacy, terms) have no matching field on the activity.
   */
  private View fbButton2131362360;

  private View googleButton2131362411;

  private View whatsappButton2131363300;

  private View telegramButton2131363126;

  private View smsButton2131363047;

  private View downTriangle2131362284;

  private View privacy2131362868;

  private View terms2131363127;

  @UiThread
  public OnBoardActivity_ViewBinding(OnBoardActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardActivity_ViewBinding(final OnBoardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.onBoardTitleTextview = Utils.findRequiredViewAsType(source, R.id.onboard_title_textview, "field 'onBoardTitleTextview'", TextView.class);
    target.onBoardDescTextview = Utils.findRequiredViewAsType(source, R.id.onboard_desc_textview, "field 'onBoardDescTextview'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.dial_code, "field 'countryCodePicker'", CountryCodePicker.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileEditText'", EditText.class);
    // For views that are both a field and a click target, the view is fetched once as a plain
    // View, then cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.fb_button, "field 'fbButton' and method 'onViewClicked'");
    target.fbButton = Utils.castView(view, R.id.fb_button, "field 'fbButton'", Button.class);
    fbButton2131362360 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking,
    // so a rapid double tap on a login button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_button, "field 'googleButton' and method 'onViewClicked'");
    target.googleButton = Utils.castView(view, R.id.google_button, "field 'googleButton'", Button.class);
    googleButton2131362411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_button, "field 'whatsappButton' and method 'onViewClicked'");
    target.whatsappButton = Utils.castView(view, R.id.whatsapp_button, "field 'whatsappButton'", Button.class);
    whatsappButton2131363300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram_button, "field 'telegramButton' and method 'onViewClicked'");
    target.telegramButton = Utils.castView(view, R.id.telegram_button, "field 'telegramButton'", Button.class);
    telegramButton2131363126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_button, "field 'smsButton' and method 'onViewClicked'");
    target.smsButton = Utils.castView(view, R.id.sms_button, "field 'smsButton'", Button.class);
    smsButton2131363047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts are bound as fields only and get no listener.
    target.socialButtonsLayout = Utils.findRequiredViewAsType(source, R.id.social_buttons_layout, "field 'socialButtonsLayout'", LinearLayout.class);
    target.otpButtonsLayout = Utils.findRequiredViewAsType(source, R.id.otp_buttons_layout, "field 'otpButtonsLayout'", LinearLayout.class);
    // This view and the privacy and terms views are click targets only; the activity keeps no
    // field for them, so this object holds the only reference.
    view = Utils.findRequiredView(source, R.id.down_triangle_imageview, "method 'onViewClicked'");
    downTriangle2131362284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacy2131362868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onViewClicked'");
    terms2131363127 = view;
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
    OnBoardActivity target = this.target;
    // A second call throws instead of doing nothing, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released together with the layout.
    target.onBoardTitleTextview = null;
    target.onBoardDescTextview = null;
    target.countryCodePicker = null;
    target.mobileEditText = null;
    target.fbButton = null;
    target.googleButton = null;
    target.whatsappButton = null;
    target.telegramButton = null;
    target.smsButton = null;
    target.socialButtonsLayout = null;
    target.otpButtonsLayout = null;

    // Removing each listener drops the anonymous listener objects, each of which holds the
    // activity.
    fbButton2131362360.setOnClickListener(null);
    fbButton2131362360 = null;
    googleButton2131362411.setOnClickListener(null);
    googleButton2131362411 = null;
    whatsappButton2131363300.setOnClickListener(null);
    whatsappButton2131363300 = null;
    telegramButton2131363126.setOnClickListener(null);
    telegramButton2131363126 = null;
    smsButton2131363047.setOnClickListener(null);
    smsButton2131363047 = null;
    downTriangle2131362284.setOnClickListener(null);
    downTriangle2131362284 = null;
    privacy2131362868.setOnClickListener(null);
    privacy2131362868 = null;
    terms2131363127.setOnClickListener(null);
    terms2131363127 = null;
  }
}
