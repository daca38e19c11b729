/*
 * Hands the emitted item, without a cast, to the coupon view's onSuccessReorder, fetching the view
 * from the presenter each time accept runs.
 */
package app.coupon;

import com.ixtavel.user.ui.activity.coupon.CouponIView;
import com.ixtavel.user.ui.activity.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponReorderConsumer implements Consumer {

    public final CouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((CouponIView) presenter.getMvpView()).onSuccessReorder(o);
    }

    public CouponReorderConsumer(CouponPresenter p) {
        this.presenter = p;
    }
}
