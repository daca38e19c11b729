/*
 * Presenter contract that sends a registration field map on behalf of a RegisterIView.
 */
package com.ixtavel.user.ui.activity.register;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface RegisterIPresenter<V extends RegisterIView> extends MvpPresenter<V> {
    void register(HashMap<String, Object> stringObjectHashMap);

}
