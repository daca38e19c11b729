/*
 * Result callbacks for an origin update: a success payload or an error.
 */
package com.ixtavel.user.ui.activity.origin;

import com.ixtavel.user.base.MvpView;

public interface ChangeOriginIView extends MvpView {
    @Override
    void onError(Throwable e);

    void onSuccess(Object object);
}
