/*
 * Binds twelve view fields of LocationBaseActivity to views in its layout and sends clicks on
 * fifteen views to its single onViewClicked(View) handler, which must tell them apart by view id.
 * unbind reverses this work: it clears the activity fields, removes every click listener and may
 * be called only once.
 */
package com.ixtavel.user.ui.activity.location_pick;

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

public class LocationBaseActivity_ViewBinding implements Unbinder {
  private LocationBaseActivity target;

  /**
   * These fifteen references exist only so unbind can remove each click listener; six of these
   * views also sit in activity fields, but unbind nulls those fields before it reaches the
   * listeners.
   */
  private View firstSuggestionTextView;

  private View secondSuggestionLayoutView;

  private View firstSuggestionLayoutView;

  private View thirdSuggestionLayoutView;

  private View thirdSuggestionTextView;

  private View relativeLayoutPlusView;

  private View resetDestinationView;

  private View resetSourceView;

  private View sourceLayoutView;

  private View destinationLayoutView;

  private View searchOnmapLayoutView;

  private View backButtonView;

  private View contactHelpView;

  private View gpsView;

  private View secondSuggestionTextView;

  @UiThread
  public LocationBaseActivity_ViewBinding(LocationBaseActivity target) {
    // Searching from the decor view lets ids anywhere in the window match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationBaseActivity_ViewBinding(final LocationBaseActivity target, View source) {
    // Stored first so unbind can later reach the activity. If any required view below is missing,
    // the constructor throws, and the fields already assigned stay set on the activity.
    this.target = target;

    View view;
    // findRequiredViewAsType both locates the view and checks its class, and it fails with a
    // message naming the field.
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", AppCompatEditText.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", AppCompatEditText.class);
    target.favouritePlaceholderImgView = Utils.findRequiredViewAsType(source, R.id.favourites_placeholder_imageview, "field 'favouritePlaceholderImgView'", ImageView.class);
    target.favouritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favourites_recyclerview, "field 'favouritesRecyclerView'", RecyclerView.class);
    // The three suggestion text views are both stored in the activity and clickable, so each view
    // is found once, cast separately for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.first_suggestion_text, "field 'firstSuggestionTextview' and method 'onViewClicked'");
    target.firstSuggestionTextview = Utils.castView(view, R.id.first_suggestion_text, "field 'firstSuggestionTextview'", TextView.class);
    firstSuggestionTextView = view;
    // Each listener captures target and forwards the click to onViewClicked; the debouncing base
    // class filters out repeat taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_suggestion_text, "field 'secondSuggestionTextview' and method 'onViewClicked'");
    target.secondSuggestionTextview = Utils.castView(view, R.id.second_suggestion_text, "field 'secondSuggestionTextview'", TextView.class);
    secondSuggestionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_suggestion_text, "field 'thirdSuggestionTextview' and method 'onViewClicked'");
    target.thirdSuggestionTextview = Utils.castView(view, R.id.third_suggestion_text, "field 'thirdSuggestionTextview'", TextView.class);
    thirdSuggestionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The suggestion layouts are bound and wired the same way as the text views; a click on one
    // reaches onViewClicked with the layout's own id, which differs from the id of the matching
    // text view.
    view = Utils.findRequiredView(source, R.id.first_suggestion_layout, "field 'firstSuggestionLayout' and method 'onViewClicked'");
    target.firstSuggestionLayout = Utils.castView(view, R.id.first_suggestion_layout, "field 'firstSuggestionLayout'", LinearLayout.class);
    firstSuggestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_suggestion_layout, "field 'secondSuggestionLayout' and method 'onViewClicked'");
    target.secondSuggestionLayout = Utils.castView(view, R.id.second_suggestion_layout, "field 'secondSuggestionLayout'", LinearLayout.class);
    secondSuggestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_suggestion_layout, "field 'thirdSuggestionLayout' and method 'onViewClicked'");
    target.thirdSuggestionLayout = Utils.castView(view, R.id.third_suggestion_layout, "field 'thirdSuggestionLayout'", LinearLayout.class);
    thirdSuggestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are plain field bindings with no listener, so unbind only nulls them.
    target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
    target.locationBsLayout = Utils.findRequiredViewAsType(source, R.id.location_bs_layout, "field 'locationBsLayout'", CardView.class);
    // From here on the views are click-only: the activity receives each one as the clicked View
    // argument but holds no field for it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_layout, "method 'onViewClicked'");
    sourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_layout, "method 'onViewClicked'");
    destinationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The GPS, reset, plus, map-search and help views get the same click-only wiring, each with
    // its own id for the handler to match.
    view = Utils.findRequiredView(source, R.id.gps, "method 'onViewClicked'");
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_source, "method 'onViewClicked'");
    resetSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_destination, "method 'onViewClicked'");
    resetDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_plus, "method 'onViewClicked'");
    relativeLayoutPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_onmap_layout, "method 'onViewClicked'");
    searchOnmapLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_help, "method 'onViewClicked'");
    contactHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationBaseActivity target = this.target;
    // Fails fast on a second call; target is cleared before anything else, so a repeated call
    // cannot get any further.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields so the activity no longer refers to views of this layout
    // after unbinding.
    target.source = null;
    target.destination = null;
    target.favouritePlaceholderImgView = null;
    target.favouritesRecyclerView = null;
    target.firstSuggestionTextview = null;
    target.secondSuggestionTextview = null;
    target.thirdSuggestionTextview = null;
    target.firstSuggestionLayout = null;
    target.secondSuggestionLayout = null;
    target.thirdSuggestionLayout = null;
    target.locationsRv = null;
    target.locationBsLayout = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity
    // reference, from the view; the field is then nulled. A view left with its listener would keep
    // forwarding clicks to the unbound activity.
    firstSuggestionTextView.setOnClickListener(null);
    firstSuggestionTextView = null;
    secondSuggestionTextView.setOnClickListener(null);
    secondSuggestionTextView = null;
    thirdSuggestionTextView.setOnClickListener(null);
    thirdSuggestionTextView = null;
    firstSuggestionLayoutView.setOnClickListener(null);
    firstSuggestionLayoutView = null;
    secondSuggestionLayoutView.setOnClickListener(null);
    secondSuggestionLayoutView = null;
    thirdSuggestionLayoutView.setOnClickListener(null);
    thirdSuggestionLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    sourceLayoutView.setOnClickListener(null);
    sourceLayoutView = null;
    destinationLayoutView.setOnClickListener(null);
    destinationLayoutView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    resetSourceView.setOnClickListener(null);
    resetSourceView = null;
    resetDestinationView.setOnClickListener(null);
    resetDestinationView = null;
    relativeLayoutPlusView.setOnClickListener(null);
    relativeLayoutPlusView = null;
    searchOnmapLayoutView.setOnClickListener(null);
    searchOnmapLayoutView = null;
    // The last removal: every view wired in the constructor has a matching pair of lines here, so
    // a view added there must also be added here.
    contactHelpView.setOnClickListener(null);
    contactHelpView = null;
  }
}
