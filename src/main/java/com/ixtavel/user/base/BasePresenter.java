/*
 * Gives each presenter its view, the view's activity and the Application instance.
 */
package com.ixtavel.user.base;

import android.app.Activity;

import com.ixtavel.user.MvpApplication;

/**
 * Holds the view between attachView and detachView; after detachView getMvpView returns null.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mvpView;

    @Override
    public Activity activity() {
        // Reads through the attached view, so it throws NullPointerException when called before
        // attachView or after detachView.
        return mvpView.activity();
    }

    @Override
    public MvpApplication appContext() {
        return MvpApplication.getInstance();
    }

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
