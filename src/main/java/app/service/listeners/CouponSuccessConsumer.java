package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.CouponfIView;
import com.ixtavel.user.ui.fragment.service.CouponfPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes any successful result to the coupon view without a cast.
 */
public final class CouponSuccessConsumer implements Consumer {

	public final CouponfPresenter presenter;

	public CouponSuccessConsumer(CouponfPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((CouponfIView) this.presenter.getMvpView()).onSuccess(o);
	}
}
