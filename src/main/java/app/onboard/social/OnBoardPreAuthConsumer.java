/*
 * Rx success handler that hands a DataAuthPre response to the onboarding view through the
 * presenter it was built with.
 */
package app.onboard.social;

import com.ixtavel.user.data.network.model.DataAuthPre;
import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardPreAuthConsumer implements Consumer<DataAuthPre> {
    
    public final OnBoardPresenter presenter;

    public OnBoardPreAuthConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is read from the presenter at delivery time, so the response follows whichever view
     * is attached then.
     */
    @Override
    public final void accept(final DataAuthPre data) {
        ((OnBoardIView) presenter.getMvpView()).onSuccess(data);
    }
}
