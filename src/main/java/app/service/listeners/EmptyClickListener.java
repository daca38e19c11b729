/*
 * Shared no-op click listener: the single INSTANCE can be attached to any view whose taps should
 * do nothing.
 */
package app.service.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
