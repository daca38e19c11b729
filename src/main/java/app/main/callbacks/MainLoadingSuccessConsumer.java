/*
 * Success callback that first clears the main view's loading state, then hands it the result
 * through onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainLoadingSuccessConsumer implements Consumer<Object> {
    private final MainPresenter presenter;

    public MainLoadingSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * hideLoading runs before onSuccess, so the loading indicator is gone before the view
     * processes the result.
     */
    @Override
    public final void accept(Object object) {
        ((MainIView) presenter.getMvpView()).hideLoading();
        ((MainIView) presenter.getMvpView()).onSuccess(object);
    }
}
