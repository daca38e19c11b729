/*
 * Passes any success response to the destination presenter's view through onSuccess; the view is
 * cast to ChangeDestinyIView on every call, so it must implement that interface.
 */
package app.destiny.callbacks;

import com.ixtavel.user.ui.activity.destiny.ChangeDestinyPresenter;

import io.reactivex.functions.Consumer;

final public class DestinySuccessConsumer implements Consumer<Object> {
    final public ChangeDestinyPresenter presenter;

    public DestinySuccessConsumer(ChangeDestinyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Object response) {
        ((com.ixtavel.user.ui.activity.destiny.ChangeDestinyIView) presenter.getMvpView()).onSuccess(response);
    }
}
