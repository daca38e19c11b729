/*
 * Binds the driver-offers fragment's views from an inflated layout into its fields and sends
 * clicks on the cancel and update controls to the fragment's onViewClicked handler. The
 * constructor fills thirteen fields: a loading view, a chronometer, an animation, the offers list,
 * and the controls for a new offer's fare and comments. It keeps its own reference to both
 * clickable views. unbind nulls those fields and removes both listeners, and it can run only once
 * per binding.
 */
package com.ixtavel.user.ui.fragment.offers;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.google.android.material.slider.Slider;

public class DriversOffersFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value means the bindings have already been released.
   */
  private DriversOffersFragment target;

  /**
   * These two View fields exist only so unbind can detach the click listeners; the fragment has no
   * field for either view.
   */
  private View cancelButtonView;

  private View updateButtonView;

  /**
   * Every id must be present in source and have the stated type, or the lookup throws with the
   * quoted field description.
   */
  @UiThread
  public DriversOffersFragment_ViewBinding(final DriversOffersFragment target, View source) {
    this.target = target;

    // Looked up without a type check, so any kind of view under this id is accepted.
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.dotsLottie = Utils.findRequiredViewAsType(source, R.id.dots_lottie, "field 'dotsLottie'", LottieAnimationView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar_imageview, "field 'avatarImageView'", ImageView.class);
    target.offersRecyclerview = Utils.findRequiredViewAsType(source, R.id.offers_recyclerview, "field 'offersRecyclerview'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_update_offer_layout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.imageviewFire = Utils.findRequiredViewAsType(source, R.id.imageview_fire, "field 'imageviewFire'", ImageView.class);
    target.offerCostTextview = Utils.findRequiredViewAsType(source, R.id.offer_cost_textview, "field 'offerCostTextview'", TextView.class);
    target.offerDiscountTextview = Utils.findRequiredViewAsType(source, R.id.offer_discount_textview, "field 'offerDiscountTextview'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.commentsTextview = Utils.findRequiredViewAsType(source, R.id.comments_textview, "field 'commentsTextview'", AppCompatEditText.class);
    target.minimumFareTextview = Utils.findRequiredViewAsType(source, R.id.minimum_fare_textview, "field 'minimumFareTextview'", TextView.class);
    target.maximumFareTextview = Utils.findRequiredViewAsType(source, R.id.maximum_fare_textview, "field 'maximumFareTextview'", TextView.class);
    View view;
    // The cancel and update views are bound only for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks go to one handler, so onViewClicked must branch on the clicked view to tell
        // cancel from update.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_button, "method 'onViewClicked'");
    updateButtonView = view;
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
    DriversOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above instead of
    // dereferencing listener views that are already null.
    this.target = null;

    target.viewLoading = null;
    target.chronometer = null;
    target.dotsLottie = null;
    target.avatarImageView = null;
    target.offersRecyclerview = null;
    target.bottomLinearLayout = null;
    target.imageviewFire = null;
    target.offerCostTextview = null;
    target.offerDiscountTextview = null;
    target.slider = null;
    target.commentsTextview = null;
    target.minimumFareTextview = null;
    target.maximumFareTextview = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
