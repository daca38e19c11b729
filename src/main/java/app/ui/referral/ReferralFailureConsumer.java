/*
 * Sends any Throwable it receives to onError of the presenter's current view, cast to
 * ReferralIView; no loading state is changed here, matching the referral error consumer's
 * behaviour.
 */
package app.ui.referral;

import com.ixtavel.user.ui.activity.referral.ReferralIView;
import com.ixtavel.user.ui.activity.referral.ReferralPresenter;

import io.reactivex.functions.Consumer;

public final class ReferralFailureConsumer implements Consumer<Throwable> {

    public final ReferralPresenter presenter;

    public ReferralFailureConsumer(ReferralPresenter
    presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((ReferralIView) presenter.getMvpView()).onError(throwable);
    }
}
