package com.ixtavel.user.data.network.model;

/**
 * Result of verifying a document (api/user-documents/{id}/legal-validation). failureReason is for
 * example "document_information_miss_match" or "document_exists_in_another_account".
 */
public class DataVerifiedObj extends DataDocumentObj {
}
