/*
 * Passes an emitted invoice result as it is to onSuccess on the presenter's view, cast to
 * InvoiceIView.
 */
package app.invoice.consumers;

import com.ixtavel.user.ui.fragment.invoice.InvoiceIView;
import com.ixtavel.user.ui.fragment.invoice.InvoicePresenter;

public final class InvoiceSuccessConsumer implements io.reactivex.functions.Consumer {
    public final InvoicePresenter presenter;

    public InvoiceSuccessConsumer(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The item is not cast here, so its type is left to the view's onSuccess.
     */
    @Override
    public final void accept(Object it) {
        ((InvoiceIView) presenter.getMvpView()).onSuccess(it);
    }
}
