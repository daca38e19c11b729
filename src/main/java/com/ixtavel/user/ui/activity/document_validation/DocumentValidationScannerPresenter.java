/*
 * Packs the scanned fields into one request map and posts it through the shared API client for the
 * given id. The call runs on the computation scheduler, and its outcome is delivered on the main
 * thread to consumer objects constructed with this presenter.
 */
package com.ixtavel.user.ui.activity.document_validation;

import app.ui.documentvalidation.listeners.DocumentErrorConsumer;
import app.ui.documentvalidation.listeners.DocumentSuccessConsumer;
import app.util.TextBuilderUtils;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DocumentValidationScannerPresenter<V extends DocumentValidationScannerIView> extends BasePresenter<V> implements DocumentValidationScannerIPresenter<V> {
    @Override
    public void verifyDocument(Integer id, String documentType, String documentNumber, String firstName, String lastName, String encodedImage) {
        // The type and number go in as the first two entries, and the later puts add to the same
        // map.
        HashMap<String, Object> requestBody = TextBuilderUtils.newTwoEntryMap("document_type", documentType,"document_number", documentNumber);
        requestBody.put("first_name", firstName);
        requestBody.put("last_name", lastName);
        requestBody.put("url", encodedImage);
        // Every request carries blinkID set to true, alongside the image string passed in under
        // the "url" key.
        requestBody.put("blinkID", true);
        APIClient.getAPIClient().verifyDocument(id, requestBody)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DocumentSuccessConsumer(this), new DocumentErrorConsumer(this));
    }
}
