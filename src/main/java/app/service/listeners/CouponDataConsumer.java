/*
 * Sends a coupon result from an RxJava stream to the coupon view held by the presenter.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.DataCoupon;
import com.ixtavel.user.ui.fragment.service.CouponfIView;
import com.ixtavel.user.ui.fragment.service.CouponfPresenter;

import io.reactivex.functions.Consumer;

public final class CouponDataConsumer implements Consumer {

	public final CouponfPresenter presenter;

	public CouponDataConsumer(CouponfPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((CouponfIView) this.presenter.getMvpView()).onSuccess((DataCoupon) o);
	}
}
