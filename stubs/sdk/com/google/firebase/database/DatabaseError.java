// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError, the type of
// ChildEventListener.onCancelled. The in-memory database has no access rules, so it cancels no
// listener and creates none.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {

    private final String message;

    DatabaseError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
