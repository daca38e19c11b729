/*
 * Screen contract for presenters: host activity, loading indicator toggling and error reporting.
 */
package com.ixtavel.user.base;

import android.app.Activity;

public interface MvpView {
    Activity activity();

    void hideLoading();

    void onError(Throwable throwable);

    void showLoading();
}
