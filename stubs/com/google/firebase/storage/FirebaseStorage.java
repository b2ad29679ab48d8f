// Stand-in for Firebase Storage's FirebaseStorage (not served on Maven Central): bytes kept in
// memory by path, shared by everything in the process.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
