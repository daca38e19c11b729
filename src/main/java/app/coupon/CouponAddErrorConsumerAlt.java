/*
 * Routes a failure to the add-coupon view's onError, casting the item to Throwable and looking the
 * view up from the presenter on every call.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.AddCouponIView;
import com.ixtavel.user.ui.activity.coupon.AddCouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponAddErrorConsumerAlt implements Consumer {

    public final AddCouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((AddCouponIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public CouponAddErrorConsumerAlt(AddCouponPresenter p) {
        this.presenter = p;
    }
}
