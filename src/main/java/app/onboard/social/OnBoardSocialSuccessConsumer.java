/*
 * Rx success handler that passes a DataAuthSocial response to the onboarding view's onSuccess
 * through the held presenter.
 */
package app.onboard.social;

import com.ixtavel.user.data.network.model.DataAuthSocial;
import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardSocialSuccessConsumer implements Consumer<DataAuthSocial> {

    public final OnBoardPresenter presenter;

    public OnBoardSocialSuccessConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is looked up from the presenter when the response arrives, so it goes to the view
     * attached at that moment.
     */
    @Override
    public final void accept(final DataAuthSocial data) {
        ((OnBoardIView) presenter.getMvpView()).onSuccess(data);
    }
}
