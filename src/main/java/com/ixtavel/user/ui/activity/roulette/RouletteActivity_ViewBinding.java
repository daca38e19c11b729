/*
 * Binds RouletteActivity's wheel, background image and claim button from a view tree, routes claim
 * clicks to onViewClicked, and clears all of this again on unbind.
 */
package com.ixtavel.user.ui.activity.roulette;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.ixtavel.user.roulette.LuckyWheelView;

public class RouletteActivity_ViewBinding implements Unbinder {
  private RouletteActivity target;

  private View view7f0a0142;

  @UiThread
  public RouletteActivity_ViewBinding(RouletteActivity target) {
    // Uses the activity window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouletteActivity_ViewBinding(final RouletteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup goes by id and casts to the given type; the description string names the field
    // in the error raised when a view is missing.
    target.luckyWheelView = Utils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheelView'", LuckyWheelView.class);
    target.imageViewRouletteBck = Utils.findRequiredViewAsType(source, R.id.imageview_roulettebackground, "field 'imageViewRouletteBck'", ImageView.class);
    // A single lookup serves both the field and the click handler. The view is kept so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.claim_button, "field 'claimButton' and method 'onViewClicked'");
    target.claimButton = Utils.castView(view, R.id.claim_button, "field 'claimButton'", AppCompatButton.class);
    view7f0a0142 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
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
    RouletteActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyWheelView = null;
    target.imageViewRouletteBck = null;
    target.claimButton = null;

    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
  }
}
