/*
 * Delivers a loaded DataSingleTrip to the receipt screen: on each emission it fetches the
 * presenter's view at that moment, casts it to ReceiptIView and calls onSuccess with the trip
 * unchanged.
 */
package app.ui.receipt;

import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.ui.activity.receipt.ReceiptIView;
import com.ixtavel.user.ui.activity.receipt.ReceiptPresenter;

import io.reactivex.functions.Consumer;

public final class ReceiptSuccessConsumer implements Consumer<DataSingleTrip> {

    public final ReceiptPresenter presenter;

    public ReceiptSuccessConsumer(ReceiptPresenter
    presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(DataSingleTrip dataSingleTrip) {
        ((ReceiptIView) presenter.getMvpView()).onSuccess(dataSingleTrip);
    }
}
