package com.ixtavel.user.ui.fragment.cancel_ride;

import com.ixtavel.user.base.MvpView;

/**
 * Callbacks through which the cancel-ride presenter reports the outcome of a cancellation.
 */
public interface CancelRideIView extends MvpView {
    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
