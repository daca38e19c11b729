/*
 * Presenter contract for the change-password screen: one request that takes a parameter map.
 */
package com.ixtavel.user.ui.activity.change_password;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ChangePasswordIPresenter<V extends ChangePasswordIView> extends MvpPresenter<V> {
    void changePassword(HashMap<String, Object> params);
}
