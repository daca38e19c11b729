/*
 * Finds the recycler view under the activity's decor view. It connects add_card_button and
 * back_button to addCardButtonPressed and onBackButtonPressed through debouncing listeners. unbind
 * nulls the recycler field, detaches both listeners and throws on a second call.
 */
package com.ixtavel.user.ui.activity.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class CardsActivity_ViewBinding implements Unbinder {
  private CardsActivity target;

  private View view7f0a00c1;

  private View view7f0a0093;

  @UiThread
  public CardsActivity_ViewBinding(CardsActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsActivity_ViewBinding(final CardsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_card_button, "method 'addCardButtonPressed'");
    view7f0a0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonPressed'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the cleared state be set before the field is nulled.
    CardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners stops the buttons from holding the activity.
    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
