// Stand-in for Firebase Authentication's FirebaseUser: L() is the uid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String L() {
        return uid;
    }
}
