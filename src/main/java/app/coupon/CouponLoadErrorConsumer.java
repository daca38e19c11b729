/*
 * Casts the emitted item to Throwable and hands it to onError on the coupon view that the
 * presenter currently holds.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.CouponIView;
import com.ixtavel.user.ui.activity.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponLoadErrorConsumer implements Consumer {

    public final CouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((CouponIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public CouponLoadErrorConsumer(CouponPresenter p) {
        this.presenter = p;
    }
}
