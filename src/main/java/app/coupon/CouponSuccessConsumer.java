/*
 * Hands the emitted item without a cast to the add-coupon view's onSuccess, looking the view up
 * through the presenter on every call.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.AddCouponIView;
import com.ixtavel.user.ui.activity.coupon.AddCouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponSuccessConsumer implements Consumer {

    public final AddCouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((AddCouponIView) presenter.getMvpView()).onSuccess(o);
    }

    public CouponSuccessConsumer(AddCouponPresenter p) {
        this.presenter = p;
    }
}
