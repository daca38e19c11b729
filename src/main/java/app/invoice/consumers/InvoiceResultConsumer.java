/*
 * Hands an RxJava result, with no cast, to the onSuccess method of the invoice presenter's view.
 */
package app.invoice.consumers;

import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoiceResultConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoiceResultConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is cast to InvoiceIView, and the item arrives at onSuccess unchanged.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onSuccess(it);
    }
}
