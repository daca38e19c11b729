package com.ixtavel.user.ui.fragment.ride_terms;

import com.ixtavel.user.base.MvpView;

/**
 * Receives the outcome of the ride request sent once the terms are accepted.
 */
public interface RideTermsIView extends MvpView {
    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
