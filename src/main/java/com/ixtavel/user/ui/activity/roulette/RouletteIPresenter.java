/*
 * Declares the two roulette requests: loading the wheel, and reporting the landed piece with its
 * instance and roulette ids.
 */
package com.ixtavel.user.ui.activity.roulette;

import com.ixtavel.user.base.MvpPresenter;

public interface RouletteIPresenter<V extends RouletteIView> extends MvpPresenter<V> {
    void getRoulette();
    void spinRoulette(Integer sliceId, Integer dataRouletteInstanceId, Integer rouletteId);
}
