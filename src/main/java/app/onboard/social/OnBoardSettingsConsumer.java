/*
 * Rx success handler that passes a DataMultipleSettings response to the onboarding view's
 * onSuccess, reaching that view through the held presenter.
 */
package app.onboard.social;

import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.ui.activity.onboard.OnBoardIView;
import com.ixtavel.user.ui.activity.onboard.OnBoardPresenter;

import io.reactivex.functions.Consumer;

public final class OnBoardSettingsConsumer implements Consumer<DataMultipleSettings> {

    public final OnBoardPresenter presenter;

    public OnBoardSettingsConsumer(final OnBoardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call looks the view up again, so a settings result arriving later still goes to the
     * currently attached view.
     */
    @Override
    public final void accept(final DataMultipleSettings data) {
        ((OnBoardIView) presenter.getMvpView()).onSuccess(data);
    }
}
