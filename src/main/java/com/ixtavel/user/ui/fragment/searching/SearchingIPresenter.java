/*
 * Presenter contract for cancelling a ride request by id, sending the given map as form fields.
 */
package com.ixtavel.user.ui.fragment.searching;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public interface SearchingIPresenter<V extends SearchingIView> extends MvpPresenter<V> {

    void cancelRequest(String id, @FieldMap HashMap<String, Object> paramMap);

}
