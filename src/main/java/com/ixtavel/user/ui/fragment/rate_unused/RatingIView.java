/*
 * Declares the success and error callbacks for a rating request.
 */
package com.ixtavel.user.ui.fragment.rate_unused;

import com.ixtavel.user.base.MvpView;

public interface RatingIView extends MvpView {
    void onSuccess(Object object);
    void onError(Throwable e);
}
