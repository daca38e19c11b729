package com.ixtavel.user.ui.fragment.book_ride;

import com.ixtavel.user.base.MvpView;

/**
 * View contract for the book ride screen.
 */

public interface BookRideIView extends MvpView {

    /**
     * Gets the untyped response of rideNow, so the receiver must cast it.
     */
    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
