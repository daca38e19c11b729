/*
 * RxJava success callback that hands DataBanner results to the main view's onSuccess overload,
 * looking the view up through the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataBanner;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class BannerDataConsumer implements Consumer<DataBanner> {
    private final MainPresenter presenter;

    public BannerDataConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's current view must implement MainIView, or the cast fails on delivery.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataBanner dataBanner) {
        ((MainIView) presenter.getMvpView()).onSuccess(dataBanner);
    }
}
