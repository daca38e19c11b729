/*
 * Success callback for a payment request: casts the emitted item to DataPayment and hands it to
 * the invoice view's onSuccess.
 */
package app.invoice.consumers;

import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoicePaymentSuccessConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoicePaymentSuccessConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An item that is not a DataPayment makes the cast throw ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onSuccess((DataPayment) it);
    }
}
