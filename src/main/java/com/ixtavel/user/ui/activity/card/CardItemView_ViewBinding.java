/*
 * Binds CardItemView's child views to its public fields. It also sends five clickable views (front
 * face, settings, close settings, lock and delete) to its onClick through debouncing listeners.
 * The one-argument constructor searches the tile itself, so the layout must already be inflated
 * into it. unbind nulls each field, detaches each listener, and throws if called a second time.
 */
package com.ixtavel.user.ui.activity.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class CardItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CardItemView target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners, including
   * views with no field on the target.
   */
  private View view7f0a025b;

  private View view7f0a04cd;

  private View view7f0a014f;

  private View view7f0a030f;

  private View view7f0a01bc;

  @UiThread
  public CardItemView_ViewBinding(CardItemView target) {
    // The tile is its own search root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public CardItemView_ViewBinding(final CardItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the message names
    // the field.
    target.frontContainerView = Utils.findRequiredView(source, R.id.front_container_view, "field 'frontContainerView'");
    // front_view is both a field and a click source, so it is stored in both places.
    view = Utils.findRequiredView(source, R.id.front_view, "field 'frontView' and method 'onClick'");
    target.frontView = view;
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frontSideView = Utils.findRequiredView(source, R.id.front_side_view, "field 'frontSideView'");
    target.backContainerView = Utils.findRequiredView(source, R.id.back_container_view, "field 'backContainerView'");
    target.backView = Utils.findRequiredView(source, R.id.back_view, "field 'backView'");
    target.backSideView = Utils.findRequiredView(source, R.id.back_side_view, "field 'backSideView'");
    // The AsType lookups also cast and fail if the view has a different class.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.card_number_text_view, "field 'cardNumberTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.settings_button, "method 'onClick'");
    view7f0a04cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_settings_button, "method 'onClick'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_button, "method 'onClick'");
    view7f0a030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onClick'");
    view7f0a01bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be reset first while the target's views are still cleared below.
    CardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontContainerView = null;
    target.frontView = null;
    target.frontSideView = null;
    target.backContainerView = null;
    target.backView = null;
    target.backSideView = null;
    target.iconImageView = null;
    target.cardNumberTextView = null;
    target.checkBox = null;

    // Removing each listener drops the view's reference back to the tile.
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a04cd.setOnClickListener(null);
    view7f0a04cd = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a030f.setOnClickListener(null);
    view7f0a030f = null;
    view7f0a01bc.setOnClickListener(null);
    view7f0a01bc = null;
  }
}
