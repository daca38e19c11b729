/*
 * Routes an error from a referral request to the referral screen by calling onError on the
 * presenter's view, which is fetched when the error arrives and cast to ReferralIView.
 */
package app.ui.referral;

import com.ixtavel.user.ui.activity.referral.ReferralIView;
import com.ixtavel.user.ui.activity.referral.ReferralPresenter;

import io.reactivex.functions.Consumer;

public final class ReferralErrorConsumer implements Consumer<Throwable> {

    public final ReferralPresenter presenter;

    public ReferralErrorConsumer(ReferralPresenter
    presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((ReferralIView) presenter.getMvpView()).onError(throwable);
    }
}
