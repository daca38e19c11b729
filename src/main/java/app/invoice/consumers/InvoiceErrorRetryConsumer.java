/*
 * Passes an RxJava error to the invoice view's onError, with the item cast to Throwable and the
 * view to InvoiceIView.
 */
package app.invoice.consumers;

import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoiceErrorRetryConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoiceErrorRetryConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An item of any other type makes the cast throw ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
