/*
 * Login presenter contract: authenticate a mobile number or request a password reset for it.
 */
package com.ixtavel.user.ui.activity.login;

import com.ixtavel.user.base.MvpPresenter;

public interface LoginIPresenter<V extends LoginIView> extends MvpPresenter<V> {

  void authUser(String mobile);

  void forgotPassword(String mobile);
}
