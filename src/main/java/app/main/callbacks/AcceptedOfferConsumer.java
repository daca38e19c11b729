/*
 * Routes an accepted DataOffer to the main view's onSuccessAccepted rather than to the general
 * onSuccess, fetching the view from the presenter per call.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class AcceptedOfferConsumer implements Consumer<DataOffer> {
    private final MainPresenter presenter;

    /**
     * Keeps only the presenter; the view is resolved through it when a value arrives.
     */
    public AcceptedOfferConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataOffer dataOffer) {
        ((MainIView) presenter.getMvpView()).onSuccessAccepted(dataOffer);
    }
}
