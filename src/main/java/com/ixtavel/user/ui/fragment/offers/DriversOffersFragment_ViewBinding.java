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

/**
 * Binds the offers-screen views into DriversOffersFragment fields and wires the cancel and update
 * buttons. unbind releases them, and only once.
 */
public class DriversOffersFragment_ViewBinding implements Unbinder {
  private DriversOffersFragment target;

  private View cancelButtonView;

  private View updateButtonView;

  /**
   * Must run on the main thread. Every id below must exist in source with the listed class, or
   * IllegalStateException names the missing field.
   */
  @UiThread
  public DriversOffersFragment_ViewBinding(final DriversOffersFragment target, View source) {
    this.target = target;

    // This view is bound as a plain View, so the layout may use any view class for it.
    target.viewLoading = Utils.findRequiredView(source, R.ViewIds.view_loading, "field 'viewLoading'");
    target.chronometer = Utils.findRequiredViewAsType(source, R.ViewIds.chronometer, "field 'chronometer'", Chronometer.class);
    target.dotsLottie = Utils.findRequiredViewAsType(source, R.ViewIds.dots_lottie, "field 'dotsLottie'", LottieAnimationView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.ViewIds.avatar_imageview, "field 'avatarImageView'", ImageView.class);
    target.offersRecyclerview = Utils.findRequiredViewAsType(source, R.ViewIds.offers_recyclerview, "field 'offersRecyclerview'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.ViewIds.bottom_update_offer_layout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.imageviewFire = Utils.findRequiredViewAsType(source, R.ViewIds.imageview_fire, "field 'imageviewFire'", ImageView.class);
    target.offerCostTextview = Utils.findRequiredViewAsType(source, R.ViewIds.offer_cost_textview, "field 'offerCostTextview'", TextView.class);
    target.offerDiscountTextview = Utils.findRequiredViewAsType(source, R.ViewIds.offer_discount_textview, "field 'offerDiscountTextview'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.ViewIds.slider, "field 'slider'", Slider.class);
    target.commentsTextview = Utils.findRequiredViewAsType(source, R.ViewIds.comments_textview, "field 'commentsTextview'", AppCompatEditText.class);
    target.minimumFareTextview = Utils.findRequiredViewAsType(source, R.ViewIds.minimum_fare_textview, "field 'minimumFareTextview'", TextView.class);
    target.maximumFareTextview = Utils.findRequiredViewAsType(source, R.ViewIds.maximum_fare_textview, "field 'maximumFareTextview'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.ViewIds.cancel, "method 'onViewClicked'");
    cancelButtonView = view;
    // Cancel and update both call onViewClicked, so the fragment must branch on the view id. A
    // repeat click arriving before the main thread's next turn is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.update_button, "method 'onViewClicked'");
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
    // A second unbind throws, because target is nulled before the teardown runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detaching the listeners frees their references to the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
