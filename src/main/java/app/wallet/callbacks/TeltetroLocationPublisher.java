/*
 * Sends the given coordinates, with a timestamp and the stored user id, to one fixed stream
 * through a Teltetro client held on the activity. The client is built from the saved seed phrase
 * only while the activity's field is null. Any exception is printed and swallowed, so callers get
 * no sign of whether the sample was sent.
 */
package app.wallet.callbacks;

import com.ixtavel.user.common.CryptoWallet;
import com.ixtavel.user.common.CryptoWalletUtil;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.wallet.CryptoWalletActivity;
import com.google.android.gms.maps.model.LatLng;
import com.teltetro.client.TeltetroClient;
import com.teltetro.client.authentication.EthereumAuthenticationMethod;
import com.teltetro.client.rest.Stream;

import java.util.Date;
import java.util.HashMap;

/**
 * Publishes one location sample; the Teltetro client is cached on the activity and reused by later
 * runs.
 */
final public class TeltetroLocationPublisher implements Runnable {
    final public CryptoWalletActivity activity;
    final public LatLng location;

    public TeltetroLocationPublisher(CryptoWalletActivity activity, LatLng location) {
        this.activity = activity;
        this.location = location;
    }

    // Creates the Teltetro client from the stored seed phrase on first use, then publishes the location.
    @Override
    public void run() {
        try {
            if (activity.teltetroClient == null) {
                // If loading the wallet throws, teltetroClient stays null and the next run tries
                // again.
                CryptoWallet wallet = CryptoWalletUtil.loadWalletFromMnemonic(SharedHelper.getKey(activity,
                        "confirmed_wallet_seedphrase", ""));
                activity.teltetroClient = new TeltetroClient(new EthereumAuthenticationMethod(wallet.getPrivateKey()));
            }
            Stream stream = activity.teltetroClient.getStream("example.eth/users-locations");
            HashMap<String, Object> map = new HashMap<>();
            // Milliseconds since the epoch at the moment run executes, not when the location was
            // captured.
            map.put("timestamp", new Date().getTime());
            map.put("latitude", location.latitude);
            map.put("longitude", location.longitude);
            // The stored user id must parse as an int; a missing or non-numeric value throws
            // NumberFormatException, which the catch absorbs, and the sample is dropped.
            map.put("userId", Integer.parseInt(SharedHelper.getKey(activity, "user_id")));
            activity.teltetroClient.publish(stream, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
