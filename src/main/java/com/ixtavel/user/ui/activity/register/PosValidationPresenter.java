/*
 * Sends the verification screen's two requests through APIClient and passes each outcome to
 * consumer objects built around this presenter. Both requests run on the computation scheduler and
 * are observed on the Android main thread, so the consumers run on the UI thread.
 */
package com.ixtavel.user.ui.activity.register;

import app.ui.register.PosValidationDocumentConsumer;
import app.ui.register.PosValidationErrorConsumer;
import app.ui.register.PosValidationFailureConsumer;
import app.ui.register.PosValidationVerifiedConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PosValidationPresenter<V extends PosValidationIView> extends BasePresenter<V> implements PosValidationIPresenter<V> {
    public PosValidationPresenter() {
    }

    @Override
    public void getDocuments() {
        // The documents response and its failure go to consumers that are separate from the ones
        // verifyDocument uses.
        APIClient.getAPIClient().getDocuments()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosValidationDocumentConsumer(this),
                        new PosValidationFailureConsumer(this));
    }

    @Override
    public void verifyDocument(Integer document_id, String document_type, String document_number, String name, String lastname) {
        APIClient.getAPIClient().verifyDocument(document_id,document_type,document_number,name,lastname)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosValidationVerifiedConsumer(this),
                        new PosValidationErrorConsumer(this));

    }
}
