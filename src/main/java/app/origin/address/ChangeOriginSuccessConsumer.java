/*
 * Rx success handler for the change-origin screen that passes its payload to the view's onSuccess
 * through the presenter.
 */
package app.origin.address;

import com.ixtavel.user.ui.activity.origin.ChangeOriginIView;
import com.ixtavel.user.ui.activity.origin.ChangeOriginPresenter;

import io.reactivex.functions.Consumer;

public final class ChangeOriginSuccessConsumer implements Consumer<Object> {

    public final ChangeOriginPresenter presenter;

    public ChangeOriginSuccessConsumer(final ChangeOriginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typed as Object, so any response type reaches onSuccess unchanged and the view decides how
     * to handle it.
     */
    @Override
    public final void accept(final Object data) {
        ((ChangeOriginIView) presenter.getMvpView()).onSuccess(data);
    }
}
