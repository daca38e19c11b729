/*
 * Connects a SaveFavoritesActivity to the views of its layout and later undoes that link. The
 * two-argument constructor finds each view by resource id. It stores eleven of them in fields of
 * the activity and gives twelve a debouncing click listener that forwards to the activity's
 * onViewClicked. It keeps its own reference to every clickable view so that unbind can detach
 * those listeners and null the activity's fields. unbind works only once per binding.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

/**
 * target holds the bound activity until unbind clears it; a null target marks a binding that has
 * already been released.
 */
public class SaveFavoritesActivity_ViewBinding implements Unbinder {
  private SaveFavoritesActivity target;

  /**
   * Each of these fields keeps the exact view that got a click listener, because unbind must
   * detach listeners even from views the activity has no field for, such as the back button.
   */
  private View viewFirstSuggestionText;

  private View viewSecondSuggestionText;

  private View viewThirdSuggestionText;

  private View viewFirstSuggestionLayout;

  private View viewSecondSuggestionLayout;

  private View viewThirdSuggestionLayout;

  private View viewBackButton;

  private View viewSourcetextLayout;

  private View viewGps;

  private View viewResetSource;

  private View viewSearchOnmapLayout;

  private View viewContactHelp;

  /**
   * Binds against the window's decor view, so every id below is searched across the whole activity
   * window; the activity's content view must already be set or the required lookups fail.
   */
  @UiThread
  public SaveFavoritesActivity_ViewBinding(SaveFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a Butter Knife "required" helper, which throws an IllegalStateException
   * naming the quoted field or method when the id is missing from source or the view has the wrong
   * type. A layout change that drops or retypes one of these views therefore fails here at bind
   * time, not later as a NullPointerException.
   */
  @UiThread
  public SaveFavoritesActivity_ViewBinding(final SaveFavoritesActivity target, View source) {
    this.target = target;

    // view is reused as scratch storage: each clickable view is found once, cast into the
    // activity's field if it has one, remembered in this binding's own field, and given its
    // listener.
    View view;
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", AppCompatEditText.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.homeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'homeImage'", ImageView.class);
    // The suggestion texts and layouts are both stored on the activity and clickable, so each is
    // found untyped first and then cast, letting one lookup serve both the field and the listener.
    view = Utils.findRequiredView(source, R.id.first_suggestion_text, "field 'firstSuggestionTextview' and method 'onViewClicked'");
    target.firstSuggestionTextview = Utils.castView(view, R.id.first_suggestion_text, "field 'firstSuggestionTextview'", TextView.class);
    viewFirstSuggestionText = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls onViewClicked once; the activity tells the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_suggestion_text, "field 'secondSuggestionTextview' and method 'onViewClicked'");
    target.secondSuggestionTextview = Utils.castView(view, R.id.second_suggestion_text, "field 'secondSuggestionTextview'", TextView.class);
    viewSecondSuggestionText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_suggestion_text, "field 'thirdSuggestionTextview' and method 'onViewClicked'");
    target.thirdSuggestionTextview = Utils.castView(view, R.id.third_suggestion_text, "field 'thirdSuggestionTextview'", TextView.class);
    viewThirdSuggestionText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_suggestion_layout, "field 'firstSuggestionLayout' and method 'onViewClicked'");
    target.firstSuggestionLayout = Utils.castView(view, R.id.first_suggestion_layout, "field 'firstSuggestionLayout'", LinearLayout.class);
    viewFirstSuggestionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_suggestion_layout, "field 'secondSuggestionLayout' and method 'onViewClicked'");
    target.secondSuggestionLayout = Utils.castView(view, R.id.second_suggestion_layout, "field 'secondSuggestionLayout'", LinearLayout.class);
    viewSecondSuggestionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_suggestion_layout, "field 'thirdSuggestionLayout' and method 'onViewClicked'");
    target.thirdSuggestionLayout = Utils.castView(view, R.id.third_suggestion_layout, "field 'thirdSuggestionLayout'", LinearLayout.class);
    viewThirdSuggestionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no listener, so only the activity's fields hold them.
    target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
    target.locationBsLayout = Utils.findRequiredViewAsType(source, R.id.location_bs_layout, "field 'locationBsLayout'", CardView.class);
    // The next six views are only click targets: the activity gets no field for them, and this
    // binding's field is the only reference used to unhook them.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sourcetext_layout, "method 'onViewClicked'");
    viewSourcetextLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "method 'onViewClicked'");
    viewGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_source, "method 'onViewClicked'");
    viewResetSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_onmap_layout, "method 'onViewClicked'");
    viewSearchOnmapLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_help, "method 'onViewClicked'");
    viewContactHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches and forgets each stored listener view; a
   * second call throws because the first one nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaveFavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call fails at the check above even if
    // a later step throws.
    this.target = null;

    target.source = null;
    target.titleTextview = null;
    target.homeImage = null;
    target.firstSuggestionTextview = null;
    target.secondSuggestionTextview = null;
    target.thirdSuggestionTextview = null;
    target.firstSuggestionLayout = null;
    target.secondSuggestionLayout = null;
    target.thirdSuggestionLayout = null;
    target.locationsRv = null;
    target.locationBsLayout = null;

    // Removing each listener releases the anonymous listener object, which captures the activity,
    // so a view that outlives the activity no longer keeps it reachable.
    viewFirstSuggestionText.setOnClickListener(null);
    viewFirstSuggestionText = null;
    viewSecondSuggestionText.setOnClickListener(null);
    viewSecondSuggestionText = null;
    viewThirdSuggestionText.setOnClickListener(null);
    viewThirdSuggestionText = null;
    viewFirstSuggestionLayout.setOnClickListener(null);
    viewFirstSuggestionLayout = null;
    viewSecondSuggestionLayout.setOnClickListener(null);
    viewSecondSuggestionLayout = null;
    viewThirdSuggestionLayout.setOnClickListener(null);
    viewThirdSuggestionLayout = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSourcetextLayout.setOnClickListener(null);
    viewSourcetextLayout = null;
    viewGps.setOnClickListener(null);
    viewGps = null;
    viewResetSource.setOnClickListener(null);
    viewResetSource = null;
    viewSearchOnmapLayout.setOnClickListener(null);
    viewSearchOnmapLayout = null;
    viewContactHelp.setOnClickListener(null);
    viewContactHelp = null;
  }
}
