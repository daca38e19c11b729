/*
 * Routes an RxJava error to the invoice view's onError by casting the item to Throwable and the
 * presenter's view to InvoiceIView.
 */
package app.invoice.consumers;

import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoiceErrorFallbackConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoiceErrorFallbackConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast throws ClassCastException if the item is not a Throwable.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
