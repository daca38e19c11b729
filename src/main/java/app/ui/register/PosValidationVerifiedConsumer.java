/*
 * Delivers a DataVerified result to the validation screen through the onSuccess overload for that
 * type, on the presenter's view fetched at emission time and cast to PosValidationIView.
 */
package app.ui.register;

import com.ixtavel.user.data.network.model.DataVerified;
import com.ixtavel.user.ui.activity.register.PosValidationIView;
import com.ixtavel.user.ui.activity.register.PosValidationPresenter;

import io.reactivex.functions.Consumer;

public final class PosValidationVerifiedConsumer implements Consumer<DataVerified> {

    public final PosValidationPresenter presenter;

    public PosValidationVerifiedConsumer(PosValidationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(DataVerified dataVerified) {
        ((PosValidationIView) presenter.getMvpView()).onSuccess(dataVerified);
    }
}
