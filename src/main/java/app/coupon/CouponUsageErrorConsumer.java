/*
 * Hands a Throwable to the coupon view's onError through the presenter's current view; accept does
 * nothing beyond that one call.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.CouponIView;
import com.ixtavel.user.ui.activity.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponUsageErrorConsumer implements Consumer {

    public final CouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((CouponIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public CouponUsageErrorConsumer(CouponPresenter p) {
        this.presenter = p;
    }
}
