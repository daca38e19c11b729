package com.ixtavel.user.ui.fragment.crypto;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataDATAtoCop;
import com.ixtavel.user.data.network.model.TeltetroData;

/**
 * Callbacks of the crypto balance: the wallet's data-union earnings, then their price in pesos.
 */
public interface CryptoBalanceIView extends MvpView {
    void onSuccess(TeltetroData teltetroData);

    void onSuccess(DataDATAtoCop dataDATAtoCop);

    @Override
    void onError(Throwable e);
}
