/*
 * View contract that receives the dispute call's error and success results.
 */
package com.ixtavel.user.ui.fragment.dispute;

import com.ixtavel.user.base.MvpView;

public interface DisputeIView extends MvpView {
    @Override
    void onError(Throwable e);

    void onSuccess(Object object);
}
