/*
 * Sends each RxJava result, uncast, to the schedule view's onSuccess as the presenter's success
 * path.
 */
package app.schedule.listeners;

import com.ixtavel.user.ui.fragment.schedule.ScheduleIView;
import com.ixtavel.user.ui.fragment.schedule.SchedulePresenter;

import io.reactivex.functions.Consumer;

public final class ScheduleSuccessConsumer implements Consumer {

	public final SchedulePresenter presenter;

	public ScheduleSuccessConsumer(SchedulePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((ScheduleIView) this.presenter.getMvpView()).onSuccess(o);
	}
}
