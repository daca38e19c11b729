/*
 * Error callback for a reactive subscription that passes each Throwable to the error handler of
 * the view currently attached to the destination presenter.
 */
package app.destiny.callbacks;

import com.ixtavel.user.ui.activity.destiny.ChangeDestinyPresenter;

import io.reactivex.functions.Consumer;

final public class DestinyErrorConsumer implements Consumer<Throwable> {
    final public ChangeDestinyPresenter presenter;

    public DestinyErrorConsumer(ChangeDestinyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Throwable error) {
        presenter.getMvpView().onError(error);
    }
}
