package app.galrevex;

import com.ixtavel.user.ui.activity.sleep_account.GalreVexIView;
import com.ixtavel.user.ui.activity.sleep_account.GalreVexPresenter;

import io.reactivex.functions.Consumer;

public final class GalreVexSuccessConsumer implements Consumer<Object> {

    public final GalreVexPresenter presenter;

    public GalreVexSuccessConsumer(GalreVexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The attached view must be a GalreVexIView or the cast throws; the response is passed
     * through unchanged.
     */
    @Override
    public void accept(Object object) {
        ((GalreVexIView) presenter.getMvpView()).onSuccess(object);
    }

}
