/*
 * Declares the call that submits a new guest's data map on behalf of the view.
 */
package com.ixtavel.user.ui.activity.guest;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface SomeoneelseIPresenter<V extends SomeoneelseIView> extends MvpPresenter<V> {
    void newGuest(HashMap<String, Object> param);
}
