/*
 * Presenter contract: attach and detach an MvpView, and expose its activity and application.
 */
package com.ixtavel.user.base;

import android.app.Activity;

import com.ixtavel.user.MvpApplication;

public interface MvpPresenter<V extends MvpView> {
    Activity activity();

    MvpApplication appContext();

    void attachView(V mvpView);

    void detachView();
}
