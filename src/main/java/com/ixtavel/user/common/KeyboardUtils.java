/*
 * Puts one global-layout observer per listener on the activity's content view and keeps it in a
 * static map so it can be removed. On each layout pass it compares the window's height with its
 * visible frame and reports only changes.
 */
package com.ixtavel.user.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity, judged from how much
 * of the window the keyboard covers.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keyed by listener, so a listener has at most one observer, and the map keeps the activity's
     * view alive until that listener is removed.
     */
    private static final HashMap<SoftKeyboardToggleListener, KeyboardUtils> LISTENERS = new HashMap<>();
    /**
     * A covered height above this (in dp) counts as an open keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;
    private final View rootView;
    private final SoftKeyboardToggleListener callback;
    private Boolean wasVisible = null;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        callback = listener;
        rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        // Removing first keeps a listener that is added again from leaving its old observer
        // attached.
        removeKeyboardToggleListener(listener);
        LISTENERS.put(listener, new KeyboardUtils(activity, listener));
    }

    public static void removeKeyboardToggleListener(SoftKeyboardToggleListener listener) {
        KeyboardUtils utils = LISTENERS.remove(listener);
        if (utils != null) {
            utils.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(utils);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Whatever the window shows less than the full root view is taken as keyboard: a 2000 px
        // root with 1400 px visible gives 600 px.
        int keyboardHeight = rootView.getRootView().getHeight() - visible.height();
        boolean isVisible = keyboardHeight > Utilities.dpToPx(MIN_KEYBOARD_HEIGHT_DP, rootView.getContext());
        // The starting null makes the first layout pass report the initial state.
        if (wasVisible == null || isVisible != wasVisible) {
            wasVisible = isVisible;
            callback.onToggleSoftKeyboard(isVisible, isVisible ? keyboardHeight : 0);
        }
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible, int visibleHeight);
    }
}
