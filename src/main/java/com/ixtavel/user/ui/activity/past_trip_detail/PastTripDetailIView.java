/*
 * Callbacks for a trip request: the failure, or the loaded trip wrapped in DataSingleTrip.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataSingleTrip;

public interface PastTripDetailIView extends MvpView {
	@Override
	void onError(Throwable e);

	void onSuccess(DataSingleTrip tripDetails);
}
