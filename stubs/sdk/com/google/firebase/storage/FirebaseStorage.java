// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage: the bucket is a
// local folder (firebase-storage under java.io.tmpdir); no network.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
        }
        return instance;
    }

    /** The object at the given path in the bucket. */
    @NonNull
    public StorageReference getReference(@NonNull String location) {
        return new StorageReference(new File(root, location.replaceAll("^/+|/+$", "")));
    }
}
