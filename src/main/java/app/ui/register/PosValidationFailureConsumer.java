/*
 * Routes a validation failure to onError of the presenter's view, looked up on each call and cast
 * to PosValidationIView; like the error consumer, it does not call hideLoading first.
 */
package app.ui.register;

import com.ixtavel.user.ui.activity.register.PosValidationIView;
import com.ixtavel.user.ui.activity.register.PosValidationPresenter;

import io.reactivex.functions.Consumer;

public final class PosValidationFailureConsumer implements Consumer<Throwable> {

    public final PosValidationPresenter presenter;

    public PosValidationFailureConsumer(PosValidationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((PosValidationIView) presenter.getMvpView()).onError(throwable);
    }
}
