/*
 * Presenter contract for changing a trip's destination, sent as a map of update fields.
 */
package com.ixtavel.user.ui.activity.destiny;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ChangeDestinyIPresenter<V extends ChangeDestinyIView> extends MvpPresenter<V> {
    void updateDestiny(String tripId, HashMap<String, Object> destinyUpdate);
}
