/*
 * Presenter contract for the dispute screen: one dispute call that takes a request body map.
 */
package com.ixtavel.user.ui.fragment.dispute;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface DisputeIPresenter<V extends DisputeIView> extends MvpPresenter<V> {
    void dispute(HashMap<String, Object> body);
}
