/*
 * Connects a SettingsActivity to its layout: five views are stored in the activity's fields, and
 * two, the plus area and the back button, get debouncing listeners that forward to onViewClicked.
 * unbind reverses this once, clearing fields and listeners; a second call throws.
 */
package com.ixtavel.user.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These two fields are kept only so unbind can remove the listeners, since the activity holds no
   * fields for these views.
   */
  private View viewRelativeLayoutPlus;

  private View viewBackButton;

  /**
   * Searches the whole window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field or method when its id is
   * absent from source or has the wrong type, so a layout mismatch fails at bind time.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.favouritePlaceholderImgView = Utils.findRequiredViewAsType(source, R.id.favourites_placeholder_imageview, "field 'favouritePlaceholderImgView'", ImageView.class);
    target.favouritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favourites_recyclerview, "field 'favouritesRecyclerView'", RecyclerView.class);
    target.chooseLanguage = Utils.findRequiredViewAsType(source, R.id.choose_language, "field 'chooseLanguage'", RadioGroup.class);
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", RadioButton.class);
    target.spanish = Utils.findRequiredViewAsType(source, R.id.spanish, "field 'spanish'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_plus, "method 'onViewClicked'");
    viewRelativeLayoutPlus = view;
    // The debouncing listener turns a quick double tap into one onViewClicked call, which matters
    // here because a second tap could start FavouriteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target before anything else so a repeated call fails at the check; clearing the
   * listeners drops the anonymous objects that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouritePlaceholderImgView = null;
    target.favouritesRecyclerView = null;
    target.chooseLanguage = null;
    target.english = null;
    target.spanish = null;

    viewRelativeLayoutPlus.setOnClickListener(null);
    viewRelativeLayoutPlus = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
