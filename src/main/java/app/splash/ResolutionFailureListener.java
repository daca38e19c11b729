/*
 * Reacts to a failed Play services task on the splash screen by starting the system resolution
 * flow when the failure can be resolved.
 */
package app.splash;

import android.content.IntentSender;
import android.widget.Toast;

import com.ixtavel.user.ui.activity.splash.SplashActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResolutionFailureListener implements OnFailureListener {

    public final SplashActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        SplashActivity a = this.activity;
        // Exceptions of any other type are ignored and show no message.
        if (exc instanceof ResolvableApiException) {
            // The outcome of the resolution returns to the activity's onActivityResult with
            // request code 1.
            try {
                ((ResolvableApiException) exc).startResolutionForResult(a, 1);
            } catch (IntentSender.SendIntentException sendException) {
                // If the resolution intent cannot be sent, its message is shown as a short toast.
                Toast.makeText(a, sendException.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ResolutionFailureListener(SplashActivity a) {
        this.activity = a;
    }
}
