package app.galrevex;

import com.ixtavel.user.ui.activity.sleep_account.GalreVexIView;
import com.ixtavel.user.ui.activity.sleep_account.GalreVexPresenter;

import io.reactivex.functions.Consumer;

public final class GalreVexErrorConsumer implements Consumer<Throwable> {

    public final GalreVexPresenter presenter;

    public GalreVexErrorConsumer(GalreVexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every failure reaches the view; the cast requires the attached view to be a
     * GalreVexIView.
     */
    @Override
    public void accept(Throwable throwable) {
        ((GalreVexIView) presenter.getMvpView()).onError(throwable);
    }

}
