/*
 * Unwraps a RequestDataResponse and hands only its data payload to the main view's onCardsSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.RequestDataResponse;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CardsSuccessConsumer implements Consumer<RequestDataResponse> {
    private final MainPresenter presenter;

    public CardsSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The raw List cast is unchecked, so element types are not verified here; the view receives
     * whatever getData() returned.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull RequestDataResponse requestDataResponse) {
        ((MainIView) presenter.getMvpView()).onCardsSuccess((List) requestDataResponse.getData());
    }
}
