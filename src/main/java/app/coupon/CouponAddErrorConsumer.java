/*
 * Sends a failure to the add-coupon view's onError; the item must be a Throwable, or the cast in
 * accept throws ClassCastException.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.AddCouponIView;
import com.ixtavel.user.ui.activity.coupon.AddCouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponAddErrorConsumer implements Consumer {

    public final AddCouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((AddCouponIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public CouponAddErrorConsumer(AddCouponPresenter p) {
        this.presenter = p;
    }
}
