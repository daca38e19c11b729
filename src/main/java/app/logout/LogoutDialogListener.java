/*
 * Logs the user out when confirmed: it wipes shared preferences but restores the wallet seed
 * phrase and PIN, shows a toast, closes the task's activities, resets analytics, and opens the
 * splash screen.
 */
package app.logout;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.splash.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public LogoutDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Wallet seed phrase and PIN survive the preference wipe
        String rSeed = SharedHelper.getKey(activity, "confirmed_wallet_seedphrase", "");
        // Both values must be read before the wipe below, since clearing the preferences removes
        // them.
        String walletPin = SharedHelper.getKey(activity, "wallet_pin", "");
        SharedHelper.clearSharedPreferences(activity.activity());
        // An empty string is the default when a key is missing, so nothing is written back, and a
        // stored empty value is not restored either.
        if (!rSeed.isEmpty())
            SharedHelper.putKey(activity, "confirmed_wallet_seedphrase", rSeed);
        if (!walletPin.isEmpty())
            SharedHelper.putKey(activity, "wallet_pin", walletPin);
        Toast.makeText(activity.activity(), activity.getString(R.string.logout_successfully), Toast.LENGTH_SHORT).show();
        // finishAffinity closes this activity and the activities below it in the task, so back
        // navigation cannot return to signed-in screens.
        activity.finishAffinity();
        // Clears analytics data gathered so far, so later events are not linked to the signed-out
        // user.
        FirebaseAnalytics.getInstance(activity.activity()).resetAnalyticsData();
        // The activity is already finishing, but it can still start the splash screen as the new
        // entry point.
        activity.startActivity(new Intent(activity.activity(), SplashActivity.class));
    }

}
