/*
 * Delivers a DataCoupon result to the add-coupon view's onSuccess; accept casts the item, so any
 * other type throws ClassCastException before the view is reached.
 */
package app.coupon;

import com.ixtavel.user.data.network.model.DataCoupon;
import com.ixtavel.user.ui.activity.coupon.AddCouponIView;
import com.ixtavel.user.ui.activity.coupon.AddCouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponDataConsumer implements Consumer {

    public final AddCouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((AddCouponIView) presenter.getMvpView()).onSuccess((DataCoupon) o);
    }

    public CouponDataConsumer(AddCouponPresenter p) {
        this.presenter = p;
    }
}
