/*
 * Connects the wallet PIN screen's layout to a WalletPinActivity: it fills the activity's title,
 * caption and four box fields, and sends taps on the ten digit keys, the back image and the delete
 * image to the activity's one onViewClicked handler. The constructor finds each required view
 * under the given root, casts it and stores it on the activity. For each clickable view it also
 * keeps a private reference so that unbind can detach the listener later. unbind clears the
 * activity's fields and removes those listeners, and it may run only once per binding.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

/**
 * Ties one activity instance to its views from construction until unbind, which is the only place
 * the links are released.
 */
public class WalletPinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private WalletPinActivity target;

  /**
   * Each of the twelve clickable views is kept here so that unbind can remove the listener set on
   * it, even after the activity's own field has been cleared.
   */
  private View textView0ClickView;

  private View textView1ClickView;

  private View textView2ClickView;

  private View textView3ClickView;

  private View textView4ClickView;

  private View textView5ClickView;

  private View textView6ClickView;

  private View textView7ClickView;

  private View textView8ClickView;

  private View textView9ClickView;

  private View goToPreviousStateClickView;

  private View deleteClickView;

  @UiThread
  public WalletPinActivity_ViewBinding(WalletPinActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPinActivity_ViewBinding(final WalletPinActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each view is needed twice: cast into
    // the activity field and given a click listener.
    View view;
    // The title, caption and four box views are display-only, so only the field is set for them
    // and no click view is kept.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextview'", TextView.class);
    target.captionTextview = Utils.findRequiredViewAsType(source, R.id.textview_caption, "field 'captionTextview'", TextView.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.imageview_firstbox, "field 'box1'", ImageView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.imageview_secondbox, "field 'box2'", ImageView.class);
    target.box3 = Utils.findRequiredViewAsType(source, R.id.imageview_thirdbox, "field 'box3'", ImageView.class);
    target.box4 = Utils.findRequiredViewAsType(source, R.id.imageview_fourthbox, "field 'box4'", ImageView.class);
    // The view is found once and then cast separately, so the same object becomes both the typed
    // field and the click source; the description names the field and the method so a lookup
    // failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.textview_0, "field 'textView0' and method 'onViewClicked'");
    target.textView0 = Utils.castView(view, R.id.textview_0, "field 'textView0'", TextView.class);
    textView0ClickView = view;
    // The debouncing listener drops a click that comes in the same frame as an earlier click on
    // any debounced view, so two keys tapped at once enter only one digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view itself is passed on, so the shared handler must tell the twelve views
        // apart by their id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_1, "field 'textView1' and method 'onViewClicked'");
    target.textView1 = Utils.castView(view, R.id.textview_1, "field 'textView1'", TextView.class);
    textView1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_2, "field 'textView2' and method 'onViewClicked'");
    target.textView2 = Utils.castView(view, R.id.textview_2, "field 'textView2'", TextView.class);
    textView2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_3, "field 'textView3' and method 'onViewClicked'");
    target.textView3 = Utils.castView(view, R.id.textview_3, "field 'textView3'", TextView.class);
    textView3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_4, "field 'textView4' and method 'onViewClicked'");
    target.textView4 = Utils.castView(view, R.id.textview_4, "field 'textView4'", TextView.class);
    textView4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_5, "field 'textView5' and method 'onViewClicked'");
    target.textView5 = Utils.castView(view, R.id.textview_5, "field 'textView5'", TextView.class);
    textView5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_6, "field 'textView6' and method 'onViewClicked'");
    target.textView6 = Utils.castView(view, R.id.textview_6, "field 'textView6'", TextView.class);
    textView6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_7, "field 'textView7' and method 'onViewClicked'");
    target.textView7 = Utils.castView(view, R.id.textview_7, "field 'textView7'", TextView.class);
    textView7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_8, "field 'textView8' and method 'onViewClicked'");
    target.textView8 = Utils.castView(view, R.id.textview_8, "field 'textView8'", TextView.class);
    textView8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_9, "field 'textView9' and method 'onViewClicked'");
    target.textView9 = Utils.castView(view, R.id.textview_9, "field 'textView9'", TextView.class);
    textView9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back image is routed to the same handler as the digit keys, not to a handler of its own.
    view = Utils.findRequiredView(source, R.id.imageview_gotopreviousstate, "field 'goToPreviousStateImageView' and method 'onViewClicked'");
    target.goToPreviousStateImageView = Utils.castView(view, R.id.imageview_gotopreviousstate, "field 'goToPreviousStateImageView'", ImageView.class);
    goToPreviousStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete image follows the same pattern; it is the last clickable view, so twelve
    // listeners are set in all.
    view = Utils.findRequiredView(source, R.id.imageview_delete, "field 'deleteImageview' and method 'onViewClicked'");
    target.deleteImageview = Utils.castView(view, R.id.imageview_delete, "field 'deleteImageview'", ImageView.class);
    deleteClickView = view;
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
    WalletPinActivity target = this.target;
    // A second unbind, or one after a failed construction cleared nothing, ends here with an
    // exception and does no other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views that belong to a
    // torn-down layout.
    target.titleTextview = null;
    target.captionTextview = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.box4 = null;
    target.textView0 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.goToPreviousStateImageView = null;
    target.deleteImageview = null;

    // Each anonymous listener holds the target, so removing them keeps the views from holding the
    // activity; every one of these views must have been bound, or this step throws.
    textView0ClickView.setOnClickListener(null);
    textView0ClickView = null;
    textView1ClickView.setOnClickListener(null);
    textView1ClickView = null;
    textView2ClickView.setOnClickListener(null);
    textView2ClickView = null;
    textView3ClickView.setOnClickListener(null);
    textView3ClickView = null;
    textView4ClickView.setOnClickListener(null);
    textView4ClickView = null;
    textView5ClickView.setOnClickListener(null);
    textView5ClickView = null;
    textView6ClickView.setOnClickListener(null);
    textView6ClickView = null;
    textView7ClickView.setOnClickListener(null);
    textView7ClickView = null;
    textView8ClickView.setOnClickListener(null);
    textView8ClickView = null;
    textView9ClickView.setOnClickListener(null);
    textView9ClickView = null;
    goToPreviousStateClickView.setOnClickListener(null);
    goToPreviousStateClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
