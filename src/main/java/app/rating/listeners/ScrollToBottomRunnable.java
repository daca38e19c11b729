/*
 * Scrolls the rating fragment's scroll view to its bottom when run. KeyboardToggleListener posts
 * it after resizing the keyboard spacer, so the area at the bottom comes into view.
 */
package app.rating.listeners;

import android.widget.ScrollView;

import com.ixtavel.user.ui.fragment.rating.RatingFragment;

public final class ScrollToBottomRunnable implements Runnable {
    public final RatingFragment fragment;

    public ScrollToBottomRunnable(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
