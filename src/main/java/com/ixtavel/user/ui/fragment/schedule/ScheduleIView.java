package com.ixtavel.user.ui.fragment.schedule;

import com.ixtavel.user.base.MvpView;

/**
 * Receives the outcome of a scheduled ride request. The success payload arrives untyped.
 */
public interface ScheduleIView extends MvpView {
    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
