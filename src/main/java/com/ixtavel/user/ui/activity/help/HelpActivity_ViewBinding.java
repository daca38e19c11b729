/*
 * Connects six clickable views in a HelpActivity layout to its single onViewClicked method, and
 * undoes those connections in unbind. The constructor looks up each view under the given root. It
 * keeps the view in a field so unbind can detach its listener later, and sends every click to the
 * same target method, which must tell views apart by the View it receives. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.ixtavel.user.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7f0a0100;

  private View view7f0a0316;

  private View view7f0a05e1;

  private View view7f0a046f;

  private View view7f0a0441;

  private View view7f0a00c1;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClicked, if the id is not found under source, so every
    // one of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    view7f0a0100 = view;
    // The ButterKnife debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail, "method 'onViewClicked'");
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.web, "method 'onViewClicked'");
    view7f0a05e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_problems, "method 'onViewClicked'");
    view7f0a046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.purple_line_imageview, "method 'onViewClicked'");
    view7f0a0441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated call fails here before it reaches the view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the activity, so listeners are removed before the fields are
    // dropped; the views then no longer reach the activity through them.
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a05e1.setOnClickListener(null);
    view7f0a05e1 = null;
    view7f0a046f.setOnClickListener(null);
    view7f0a046f = null;
    view7f0a0441.setOnClickListener(null);
    view7f0a0441 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
