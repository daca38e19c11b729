/*
 * Callbacks that PosValidationActivity implements for the document list, the verification result
 * and any failed request; the two onSuccess overloads are told apart by their response type.
 */
package com.ixtavel.user.ui.activity.register;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataVerified;

public interface PosValidationIView extends MvpView {
    @Override
    void onError(Throwable e);

    void onSuccess(DataDocument token);

    void onSuccess(DataVerified dataVerified);
}
