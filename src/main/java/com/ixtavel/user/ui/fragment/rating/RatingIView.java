package com.ixtavel.user.ui.fragment.rating;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.Message;

/**
 * Receives the outcome of rating the driver of the finished ride.
 */
public interface RatingIView extends MvpView {
    void onSuccess(Message message);

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
