/*
 * Change-password view callbacks: success with a returned object, or an error.
 */
package com.ixtavel.user.ui.activity.change_password;

import com.ixtavel.user.base.MvpView;

public interface ChangePasswordIView extends MvpView {
    void onSuccess(Object user);
    @Override
    void onError(Throwable e);
}
