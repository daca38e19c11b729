/*
 * Connects ConfirmMnemonicActivity to its layout: finds the question prompt and the two recycler
 * views by id, assigns them to the activity's fields, and sends clicks on the forgot button to
 * onViewClick. Every lookup is required. unbind releases the fields and the click listener and can
 * run only once.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ConfirmMnemonicActivity_ViewBinding implements Unbinder {
    private ConfirmMnemonicActivity target;

    private View view7f0a00f9;

    @UiThread
    public ConfirmMnemonicActivity_ViewBinding(ConfirmMnemonicActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmMnemonicActivity_ViewBinding(final ConfirmMnemonicActivity target, View source) {
        this.target = target;

        View view;
        // The layout must contain each of these ids with the stated type.
        target.textViewWhichNumber = Utils.findRequiredViewAsType(source, R.id.textview_which_number_question, "field 'textViewWhichNumber'", TextView.class);
        target.recyclerViewParaphrase = Utils.findRequiredViewAsType(source, R.id.recyclerview_paraphrase, "field 'recyclerViewParaphrase'", RecyclerView.class);
        target.recyclerViewMiniParaphrase = Utils.findRequiredViewAsType(source, R.id.recyclerview_mini_paraphrase, "field 'recyclerViewMiniParaphrase'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_forgot, "method 'onViewClick'");
        view7f0a00f9 = view;
        // Clicks go through a debouncing listener before reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmMnemonicActivity target = this.target;
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewWhichNumber = null;
        target.recyclerViewParaphrase = null;
        target.recyclerViewMiniParaphrase = null;

        // Clearing the listener stops it from holding on to the finished activity.
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
    }
}
