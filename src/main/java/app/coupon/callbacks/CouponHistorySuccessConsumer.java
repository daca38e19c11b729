/*
 * Rx success callback for coupon history: the raw List emitted by the request goes, unchecked, to
 * the coupon-history view's onSuccess through the presenter's current view.
 */
package app.coupon.callbacks;

import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryIView;
import com.ixtavel.user.ui.fragment.coupon_history.CouponHistoryPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CouponHistorySuccessConsumer implements Consumer<List> {
    public final CouponHistoryPresenter presenter;

    public CouponHistorySuccessConsumer(CouponHistoryPresenter couponHistoryPresenter) {
        this.presenter = couponHistoryPresenter;
    }

    public final void accept(List list) {
        ((CouponHistoryIView) this.presenter.getMvpView()).onSuccess(list);
    }
}
