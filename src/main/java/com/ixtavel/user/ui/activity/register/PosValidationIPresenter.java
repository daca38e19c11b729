/*
 * Operations the document verification screen needs from its presenter: fetching documents, and
 * verifying one document with the holder's first and last name.
 */
package com.ixtavel.user.ui.activity.register;

import com.ixtavel.user.base.MvpPresenter;

public interface PosValidationIPresenter<V extends PosValidationIView> extends MvpPresenter<V> {
    void getDocuments();
    void verifyDocument(Integer document_id, String document_type, String document_number, String name, String lastname);
}
