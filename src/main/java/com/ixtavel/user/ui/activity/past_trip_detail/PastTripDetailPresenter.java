package com.ixtavel.user.ui.activity.past_trip_detail;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PastTripDetailPresenter<V extends PastTripDetailIView> extends BasePresenter<V> implements PastTripDetailIPresenter<V> {
	@Override
	public void getTripDetails(Integer tripId) {
		APIClient.getAPIClient()
				.detailTrip(tripId, "Promocode")
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						trip -> getMvpView().onSuccess(trip),
						throwable -> getMvpView().onError(throwable)
				);
	}
}
