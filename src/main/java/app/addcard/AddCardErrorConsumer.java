/*
 * Hands an RxJava error to the add-card screen by casting the presenter's MVP view and calling its
 * onError.
 */
package app.addcard;

import com.ixtavel.user.ui.activity.add_card.AddCardIView;
import com.ixtavel.user.ui.activity.add_card.AddCardPresenter;

import io.reactivex.functions.Consumer;

public final class AddCardErrorConsumer implements Consumer<Throwable> {

    public final AddCardPresenter presenter;

    public AddCardErrorConsumer(AddCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast throws ClassCastException if the attached view does not implement AddCardIView.
     */
    @Override
    public void accept(Throwable throwable) {
        ((AddCardIView) presenter.getMvpView()).onError(throwable);
    }

}
