/*
 * Connects CreateWalletActivity to its layout: assigns the bottom, center and loading layouts
 * found by id, and routes clicks on both the generate and import buttons to the single
 * onViewClicked handler, which tells them apart by id. Every lookup is required. unbind clears the
 * three fields, detaches both listeners, and can run only once.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class CreateWalletActivity_ViewBinding implements Unbinder {
    private CreateWalletActivity target;

    private View view7f0a00fa;
    private View view7f0a00fb;

    @UiThread
    public CreateWalletActivity_ViewBinding(CreateWalletActivity target) {
        // Searches from the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWalletActivity_ViewBinding(final CreateWalletActivity target, View source) {
        this.target = target;

        View view;
        // These three layouts are the ones showLoadingWhite and showMainScreen toggle.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.centerLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_center, "field 'centerLayout'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_loading, "field 'loadingLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_generate_wallet, "method 'onViewClicked'");
        view7f0a00fa = view;
        // Each button gets its own debouncing listener, and both forward to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for the second button, and each button is kept in its
        // own field for unbind.
        view = Utils.findRequiredView(source, R.id.button_import_wallet, "method 'onViewClicked'");
        view7f0a00fb = view;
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
        CreateWalletActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLayout = null;
        target.centerLayout = null;
        target.loadingLayout = null;

        // Both listeners are removed so neither button keeps a reference to the activity.
        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
    }
}
