/*
 * Declares one presenter call that sends a rating as a parameter map.
 */
package com.ixtavel.user.ui.fragment.rate_unused;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface RatingIPresenter<V extends RatingIView> extends MvpPresenter<V> {
    void rate(HashMap<String, Object> object);
}
