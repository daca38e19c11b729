/*
 * Rx success handler that forwards a DataAuth response to the onboarding view through the
 * presenter it holds.
 */
package app.onboard.social;

import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardAuthConsumer implements Consumer<DataAuth> {

    public final OnBoardPresenter presenter;

    public OnBoardAuthConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched from the presenter on each call, so the response goes to whatever view
     * is attached when it arrives.
     */
    @Override
    public final void accept(final DataAuth data) {
        ((OnBoardIView) presenter.getMvpView()).onSuccess(data);
    }
}
