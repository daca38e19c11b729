/*
 * RxJava success callback for document validation. Each item the stream emits is cast to
 * DataVerified and handed to onSuccess on the presenter's view. The view is looked up at call
 * time; an item of another type throws ClassCastException.
 */
package app.ui.documentvalidation.listeners;

import com.ixtavel.user.data.network.model.DataVerified;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationScannerIView;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationScannerPresenter;

import io.reactivex.functions.Consumer;

public final class DocumentSuccessConsumer implements Consumer {
    public final DocumentValidationScannerPresenter presenter;

    public DocumentSuccessConsumer(DocumentValidationScannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((DocumentValidationScannerIView) this.presenter.getMvpView()).onSuccess((DataVerified) obj);
    }
}
