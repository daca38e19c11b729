/*
 * Binds the views of WalletCreatePinActivity's PIN keypad layout to that activity's fields and
 * routes each key's click to its onViewClicked method. The constructor looks up every view by id
 * and fails fast if one is missing or of the wrong type. It also keeps its own reference to each
 * clickable view, so unbind can later detach the listeners. unbind may be called only once; it
 * clears both the activity's fields and the retained views.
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
 * Implements ButterKnife's Unbinder so the owning activity can release every bound reference with
 * a single unbind call.
 */
public class WalletCreatePinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private WalletCreatePinActivity target;

  /**
   * Each of these fields keeps the raw clickable view, separate from the typed field set on the
   * activity, so unbind can remove its click listener after the activity field has been nulled.
   */
  private View textView0View;

  private View textView1View;

  private View textView2View;

  private View textView3View;

  private View textView4View;

  private View textView5View;

  private View textView6View;

  private View textView7View;

  private View textView8View;

  private View textView9View;

  private View goToPreviousStateView;

  private View deleteView;

  /**
   * Convenience constructor that binds against the activity's whole window; the decor view is the
   * root, so every id in the content layout can be found from it.
   */
  @UiThread
  public WalletCreatePinActivity_ViewBinding(WalletCreatePinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups eagerly on the UI thread, with source as the root view searched for each
   * id.
   */
  @UiThread
  public WalletCreatePinActivity_ViewBinding(final WalletCreatePinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is absent or the view
    // is not of the requested class. A layout missing any of these ids therefore fails at bind
    // time rather than later with a null field.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextview'", TextView.class);
    target.captionTextview = Utils.findRequiredViewAsType(source, R.id.textview_caption, "field 'captionTextview'", TextView.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.imageview_firstbox, "field 'box1'", ImageView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.imageview_secondbox, "field 'box2'", ImageView.class);
    target.box3 = Utils.findRequiredViewAsType(source, R.id.imageview_thirdbox, "field 'box3'", ImageView.class);
    target.box4 = Utils.findRequiredViewAsType(source, R.id.imageview_fourthbox, "field 'box4'", ImageView.class);
    // The digit keys are first found untyped because each view serves two roles: it is cast for
    // the activity field and also kept locally for its listener.
    view = Utils.findRequiredView(source, R.id.textview_0, "field 'textView0' and method 'onViewClicked'");
    target.textView0 = Utils.castView(view, R.id.textview_0, "field 'textView0'", TextView.class);
    textView0View = view;
    // ButterKnife's debouncing listener ignores any click that arrives before the main thread has
    // run the re-enable step posted by the previous click, so a fast double tap reaches
    // onViewClicked once. The clicked view is passed on so the activity can tell keys apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_1, "field 'textView1' and method 'onViewClicked'");
    target.textView1 = Utils.castView(view, R.id.textview_1, "field 'textView1'", TextView.class);
    textView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_2, "field 'textView2' and method 'onViewClicked'");
    target.textView2 = Utils.castView(view, R.id.textview_2, "field 'textView2'", TextView.class);
    textView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_3, "field 'textView3' and method 'onViewClicked'");
    target.textView3 = Utils.castView(view, R.id.textview_3, "field 'textView3'", TextView.class);
    textView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_4, "field 'textView4' and method 'onViewClicked'");
    target.textView4 = Utils.castView(view, R.id.textview_4, "field 'textView4'", TextView.class);
    textView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_5, "field 'textView5' and method 'onViewClicked'");
    target.textView5 = Utils.castView(view, R.id.textview_5, "field 'textView5'", TextView.class);
    textView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_6, "field 'textView6' and method 'onViewClicked'");
    target.textView6 = Utils.castView(view, R.id.textview_6, "field 'textView6'", TextView.class);
    textView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_7, "field 'textView7' and method 'onViewClicked'");
    target.textView7 = Utils.castView(view, R.id.textview_7, "field 'textView7'", TextView.class);
    textView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_8, "field 'textView8' and method 'onViewClicked'");
    target.textView8 = Utils.castView(view, R.id.textview_8, "field 'textView8'", TextView.class);
    textView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_9, "field 'textView9' and method 'onViewClicked'");
    target.textView9 = Utils.castView(view, R.id.textview_9, "field 'textView9'", TextView.class);
    textView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-arrow and delete images are wired the same way as the digits, so onViewClicked
    // receives all twelve keys and must branch on the view id.
    view = Utils.findRequiredView(source, R.id.imageview_gotopreviousstate, "field 'goToPreviousStateImageView' and method 'onViewClicked'");
    target.goToPreviousStateImageView = Utils.castView(view, R.id.imageview_gotopreviousstate, "field 'goToPreviousStateImageView'", ImageView.class);
    goToPreviousStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_delete, "field 'deleteImageview' and method 'onViewClicked'");
    target.deleteImageview = Utils.castView(view, R.id.imageview_delete, "field 'deleteImageview'", ImageView.class);
    deleteView = view;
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
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    WalletCreatePinActivity target = this.target;
    // A second unbind call throws instead of silently succeeding, because the retained views below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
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

    // Listeners are removed through the retained views because each anonymous listener captures
    // the final target and would otherwise keep the activity reachable from the view.
    textView0View.setOnClickListener(null);
    textView0View = null;
    textView1View.setOnClickListener(null);
    textView1View = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
    textView3View.setOnClickListener(null);
    textView3View = null;
    textView4View.setOnClickListener(null);
    textView4View = null;
    textView5View.setOnClickListener(null);
    textView5View = null;
    textView6View.setOnClickListener(null);
    textView6View = null;
    textView7View.setOnClickListener(null);
    textView7View = null;
    textView8View.setOnClickListener(null);
    textView8View = null;
    textView9View.setOnClickListener(null);
    textView9View = null;
    goToPreviousStateView.setOnClickListener(null);
    goToPreviousStateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
