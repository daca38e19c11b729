/*
 * Casts the emitted item to DataCouponUsageList and passes it to the coupon view's onSuccessList;
 * any other item type throws ClassCastException in accept.
 */
package app.coupon;

import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.ui.activity.coupon.CouponIView;
import com.ixtavel.user.ui.activity.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

public final class CouponUsageListConsumer implements Consumer {

    public final CouponPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((CouponIView) presenter.getMvpView()).onSuccessList((DataCouponUsageList) o);
    }

    public CouponUsageListConsumer(CouponPresenter p) {
        this.presenter = p;
    }
}
