/*
 * RxJava error callback for document validation: the presenter passes itself in, and each
 * Throwable the stream reports goes to onError on the presenter's current view. That view is
 * fetched again on every call.
 */
package app.ui.documentvalidation.listeners;

import com.ixtavel.user.ui.activity.document_validation.DocumentValidationScannerIView;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationScannerPresenter;

import io.reactivex.functions.Consumer;

public final class DocumentErrorConsumer implements Consumer {
    public final DocumentValidationScannerPresenter presenter;

    public DocumentErrorConsumer(DocumentValidationScannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((DocumentValidationScannerIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
