/*
 * Presenter contract that loads guests using a request parameter map.
 */
package com.ixtavel.user.ui.activity.guest;

import com.ixtavel.user.base.MvpPresenter;

import java.util.Map;

public interface GuestsIPresenter<V extends GuestsIView> extends MvpPresenter<V> {
    void getGuests(Map<String, Object> params);
}
