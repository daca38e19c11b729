package com.ixtavel.user.data.network.model;

/**
 * An identity document as embedded in a user ("documents" of UserFromNode, "Documents" of
 * GuestUser).
 */
public class Document extends DataDocumentObj {
}
