/*
 * Sends errors from a validation request to onError of the presenter's current view, cast to
 * PosValidationIView; any loading indicator is left as it is, so the view decides what to show.
 */
package app.ui.register;

import com.ixtavel.user.ui.activity.register.PosValidationIView;
import com.ixtavel.user.ui.activity.register.PosValidationPresenter;

import io.reactivex.functions.Consumer;

public final class PosValidationErrorConsumer implements Consumer<Throwable> {

    public final PosValidationPresenter presenter;

    public PosValidationErrorConsumer(PosValidationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((PosValidationIView) presenter.getMvpView()).onError(throwable);
    }
}
