package com.ixtavel.user.data.network.model;

/**
 * Result of the legal validation of a document (api/user-documents/legal-validation).
 */
public class DataLegalValidationObj extends DataDocumentObj {
}
