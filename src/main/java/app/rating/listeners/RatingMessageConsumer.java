/*
 * Delivers a server message to the rating screen. Each emitted item is cast to Message and passed
 * to onSuccess on the presenter's view.
 */
package app.rating.listeners;

import com.ixtavel.user.data.network.model.Message;
import com.ixtavel.user.ui.fragment.rating.RatingIView;
import com.ixtavel.user.ui.fragment.rating.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class RatingMessageConsumer implements Consumer {
    public final RatingPresenter presenter;

    public RatingMessageConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * An emitted item of any other type fails this cast with a ClassCastException.
     */
    @Override
    public void accept(Object message) {
        ((RatingIView) presenter.getMvpView()).onSuccess((Message) message);
    }
}
