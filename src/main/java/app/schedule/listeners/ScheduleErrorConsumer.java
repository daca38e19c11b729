/*
 * Sends an RxJava error to the schedule view that the presenter holds, so a failed schedule
 * request reaches the screen.
 */
package app.schedule.listeners;

import com.ixtavel.user.ui.fragment.schedule.ScheduleIView;
import com.ixtavel.user.ui.fragment.schedule.SchedulePresenter;

import io.reactivex.functions.Consumer;

public final class ScheduleErrorConsumer implements Consumer {

	public final SchedulePresenter presenter;

	public ScheduleErrorConsumer(SchedulePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((ScheduleIView) this.presenter.getMvpView()).onError((Throwable) o);
	}
}
