package com.ixtavel.user.ui.activity.past_trip_detail;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DorroVikDetailPresenter<V extends DorroVikDetailIView> extends BasePresenter<V> implements DorroVikDetailIPresenter<V> {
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
