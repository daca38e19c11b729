/*
 * Passes an RxJava success value, as an untyped Object, to the add-card screen's onSuccess through
 * the presenter's MVP view.
 */
package app.addcard;

import com.ixtavel.user.ui.activity.add_card.AddCardIView;
import com.ixtavel.user.ui.activity.add_card.AddCardPresenter;

import io.reactivex.functions.Consumer;

public final class AddCardSuccessConsumer implements Consumer<Object> {

    public final AddCardPresenter presenter;

    public AddCardSuccessConsumer(AddCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The value is not inspected here, so the view decides how to read it.
     */
    @Override
    public void accept(Object object) {
        ((AddCardIView) presenter.getMvpView()).onSuccess(object);
    }

}
