/*
 * Rx error callback for loading coupon history: it looks up the presenter's view at call time and
 * casts it to the coupon-history view before onError receives the throwable.
 */
package app.coupon.callbacks;

import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryIView;
import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryPresenter;

import io.reactivex.functions.Consumer;

public final class CouponHistoryErrorConsumer implements Consumer<Throwable> {
    public final CouponHistoryPresenter presenter;

    public CouponHistoryErrorConsumer(CouponHistoryPresenter couponHistoryPresenter) {
        this.presenter = couponHistoryPresenter;
    }

    public final void accept(Throwable it) {
        ((CouponHistoryIView) this.presenter.getMvpView()).onError(it);
    }
}
