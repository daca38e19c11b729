/*
 * Hands a fetched DataReferral to the referral screen through onSuccessList, separate from the
 * onSuccess path used for other referral results; the view is fetched from the presenter on each
 * call and cast to ReferralIView.
 */
package app.ui.referral;

import com.ixtavel.user.data.network.model.DataReferral;
import com.ixtavel.user.ui.activity.referral.ReferralIView;
import com.ixtavel.user.ui.activity.referral.ReferralPresenter;

import io.reactivex.functions.Consumer;

public final class ReferralListConsumer implements Consumer<DataReferral> {

    public final ReferralPresenter presenter;

    public ReferralListConsumer(ReferralPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(DataReferral dataReferral) {
        ((ReferralIView) presenter.getMvpView()).onSuccessList(dataReferral);
    }
}
