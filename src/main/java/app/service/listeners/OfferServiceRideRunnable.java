/*
 * Publishes a ride request built from saved settings and the selected service to a Teltetro
 * stream. The fragment keeps the client across runs. The client is created once from the crypto
 * wallet's private key, then a map of request fields is sent to the user-requests stream.
 * Service-specific fields are added only for a selected service whose status is 1.
 */
package app.service.listeners;

import android.util.Log;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;
import com.teltetro.client.TeltetroClient;
import com.teltetro.client.authentication.EthereumAuthenticationMethod;
import com.teltetro.client.rest.Stream;

import java.util.Date;
import java.util.HashMap;

public final class OfferServiceRideRunnable implements Runnable {

	public final OfferServiceFragment fragment;

	public OfferServiceRideRunnable(OfferServiceFragment fragment) {
		this.fragment = fragment;
	}

	// Publishes the current ride request to the Teltetro stream, creating the client on first use
	@Override
	public final void run() {
		try {
			// A client already present on the fragment is reused, so the key is read only on the
			// first run.
			if (fragment.teltetroClient == null) {
				fragment.teltetroClient = new TeltetroClient(new EthereumAuthenticationMethod(fragment.cryptoWallet.getPrivateKey()));
			}
			Stream stream = fragment.teltetroClient.getStream("ixtavel.eth/user-requests");
			HashMap<String, Object> map = new HashMap<>();
			map.put("timestamp", new Date().getTime());
			// If user_id is missing or not numeric, parseInt throws and the catch below drops the
			// whole publish.
			map.put("userId", Integer.parseInt(SharedHelper.getKey(fragment.getActivity(), "user_id")));
			map.put("origin", (String) BaseActivity.RIDE_REQUEST.get("s_address"));
			map.put("destiny", (String) BaseActivity.RIDE_REQUEST.get("d_address"));
			map.put("coupon", SharedHelper.getBoolKey(fragment.getActivity(), "got_coupon", false));
			// for_me is the inverse of the stored for_other_rider flag, which defaults to false,
			// so a new install publishes true.
			map.put("for_me", !SharedHelper.getBoolKey(fragment.getActivity(), "for_other_rider", false));
			DataServiceObj selectedService = fragment.adapter.getSelectedService();
			// A missing selection or any status other than 1 publishes the request without service
			// type, filters, again or same_service.
			if (selectedService != null && selectedService.getStatus().intValue() == 1) {
				map.put("service_type", selectedService.getName());
				boolean retrying = SharedHelper.getBoolKey(fragment.getActivity(), "retrying_attempt", false);
				// same_service is true only when the stored current service name equals this
				// service's name, and the empty default never matches a real name.
				boolean sameService = SharedHelper.getKey(fragment.getActivity(), "current_selected_service", "")
						.equals(selectedService.getName());
				// All three filter lists write the same key, so the last non-empty one wins: taxi
				// basic over basic over XL.
				if (selectedService.getXlFilters() != null && !selectedService.getXlFilters().isEmpty()) {
					map.put("filters", selectedService.getXlFilters().toString());
				}
				if (selectedService.getBasicFilters() != null && !selectedService.getBasicFilters().isEmpty()) {
					map.put("filters", selectedService.getBasicFilters().toString());
				}
				if (selectedService.getTaxiBasicFilters() != null && !selectedService.getTaxiBasicFilters().isEmpty()) {
					map.put("filters", selectedService.getTaxiBasicFilters().toString());
				}
				map.put("again", retrying);
				map.put("same_service", sameService);
			}
			Log.e("CRYPTO WALLET", "PUSH STREAM TO UNION");
			fragment.teltetroClient.publish(stream, map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
