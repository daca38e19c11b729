/*
 * Presenter contract for the splash screen: a settings lookup by key list and a profile fetch by
 * token.
 */
package com.ixtavel.user.ui.activity.splash;

import com.ixtavel.user.base.MvpPresenter;

import java.util.List;

public interface SplashIPresenter<V extends SplashIView> extends MvpPresenter<V> {
    void checkForUpdate(List<String> list);

    void getProfile(String token);
}
