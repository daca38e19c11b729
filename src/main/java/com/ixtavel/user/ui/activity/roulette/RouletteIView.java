/*
 * Callbacks the roulette screen receives: the loaded wheel, the spin result, or an error. The two
 * onSuccess overloads are told apart by their argument type.
 */
package com.ixtavel.user.ui.activity.roulette;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.data.network.model.DataRoulettePost;

public interface RouletteIView extends MvpView {
    @Override
    void onError(Throwable e);
    void onSuccess(DataRoulette dataRoulette);
    void onSuccess(DataRoulettePost dataRoulettePost);
}
