/*
 * Connects ResumeParaphraseActivity to its layout. It finds the phrase TextView and the import
 * button in the given root view, stores the TextView in the activity field and sends button clicks
 * to onViewClicked. unbind undoes both steps once, and a second call throws IllegalStateException.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ResumeParaphraseActivity_ViewBinding implements Unbinder {

  private ResumeParaphraseActivity target;

  private View view2131362043;

  @UiThread
  public ResumeParaphraseActivity_ViewBinding(ResumeParaphraseActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeParaphraseActivity_ViewBinding(final ResumeParaphraseActivity target, View source) {
    this.target = target;

    View view;
    target.paraphraseTextview = Utils.findRequiredViewAsType(source,
        R.id.paraphrase_textview, "field 'paraphraseTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_import_wallet, "method 'onViewClicked'");
    view2131362043 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // recoveries.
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
    ResumeParaphraseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind stop at the null check above.
    this.target = null;

    target.paraphraseTextview = null;

    view2131362043.setOnClickListener(null);
    view2131362043 = null;
  }
}
