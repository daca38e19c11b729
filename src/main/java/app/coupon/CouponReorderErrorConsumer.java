/*
 * Passes a Throwable to onError on the coupon view held by the presenter; any other item type
 * fails the cast with ClassCastException.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.CouponIView;
import com.ixtavel.user.ui.activity.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponReorderErrorConsumer implements Consumer {

    public final CouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((CouponIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public CouponReorderErrorConsumer(CouponPresenter p) {
        this.presenter = p;
    }
}
