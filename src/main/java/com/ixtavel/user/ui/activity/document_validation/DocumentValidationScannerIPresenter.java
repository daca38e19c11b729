/*
 * Presenter contract for submitting a scanned document's number, type, holder names and encoded
 * image for verification under an id.
 */
package com.ixtavel.user.ui.activity.document_validation;

import com.ixtavel.user.base.MvpPresenter;

public interface DocumentValidationScannerIPresenter<V extends DocumentValidationScannerIView> extends MvpPresenter<V> {
    void verifyDocument(Integer id, String documentType, String documentNumber, String firstName, String lastName, String encodeImage);
}
