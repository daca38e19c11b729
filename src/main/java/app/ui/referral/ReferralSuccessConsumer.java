/*
 * Passes any result of a referral action, typed only as Object, to onSuccess of the presenter's
 * current view cast to ReferralIView; the value is not inspected here.
 */
package app.ui.referral;

import com.ixtavel.user.ui.activity.referral.ReferralIView;
import com.ixtavel.user.ui.activity.referral.ReferralPresenter;

import io.reactivex.functions.Consumer;

public final class ReferralSuccessConsumer implements Consumer<Object> {

    public final ReferralPresenter presenter;

    public ReferralSuccessConsumer(ReferralPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        ((ReferralIView) presenter.getMvpView()).onSuccess(o);
    }
}
