/*
 * Sends a coupon request error to the coupon view's onError.
 */
package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.CouponfIView;
import com.ixtavel.user.ui.fragment.service.CouponfPresenter;

import io.reactivex.functions.Consumer;

public final class CouponErrorConsumer implements Consumer {

	public final CouponfPresenter presenter;

	public CouponErrorConsumer(CouponfPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((CouponfIView) this.presenter.getMvpView()).onError((Throwable) o);
	}
}
