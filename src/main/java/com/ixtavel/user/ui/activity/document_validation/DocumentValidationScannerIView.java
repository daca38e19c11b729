/*
 * View callback receiving the backend's verification response as DataVerified.
 */
package com.ixtavel.user.ui.activity.document_validation;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataVerified;

public interface DocumentValidationScannerIView extends MvpView {
    void onSuccess(DataVerified dataVerified);
}
