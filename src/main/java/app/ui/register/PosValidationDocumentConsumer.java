/*
 * Delivers a DataDocument result to the validation screen: on each emission the presenter's view
 * is fetched, cast to PosValidationIView and given the document through its onSuccess overload for
 * that type.
 */
package app.ui.register;

import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.ui.activity.register.PosValidationIView;
import com.ixtavel.user.ui.activity.register.PosValidationPresenter;

import io.reactivex.functions.Consumer;

public final class PosValidationDocumentConsumer implements Consumer<DataDocument> {

    public final PosValidationPresenter presenter;

    public PosValidationDocumentConsumer(PosValidationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(DataDocument dataDocument) {
        ((PosValidationIView) presenter.getMvpView()).onSuccess(dataDocument);
    }
}
