/*
 * Fades the splash screen's start layout to full opacity over two seconds.
 */
package app.splash;

import com.ixtavel.user.ui.activity.splash.SplashActivity;

public final class SplashFadeRunnable implements Runnable {

    public final SplashActivity activity;

    @Override
    public final void run() {
        // Clearing the listener stops one left on the view's shared animator from firing for this
        // fade.
        activity.startLinearlayout.animate().alpha(1.0F).setDuration(2000L).setListener(null);
    }

    public SplashFadeRunnable(SplashActivity a) {
        this.activity = a;
    }
}
