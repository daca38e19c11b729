/*
 * Callbacks for the invoice screen; which onSuccess overload runs depends on the argument's static
 * type.
 */
package com.ixtavel.user.ui.fragment.invoice;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataPayment;

public interface InvoiceIView extends MvpView {
    void onSuccess(Object object);

    void onSuccess(DataPayment dataPayment);

    @Override
    void onError(Throwable e);

}
