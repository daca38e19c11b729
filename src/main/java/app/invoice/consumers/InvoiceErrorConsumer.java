/*
 * Sends an RxJava error from an invoice request to the presenter's view, cast to InvoiceIView, as
 * a Throwable.
 */
package app.invoice.consumers;

import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoiceErrorConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoiceErrorConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A non-Throwable item fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
