// Stand-in for Firebase Authentication's FirebaseAuth (not served on Maven Central): signs a local
// user in. A Google or Play Games credential gives the account's user (its uid follows from the
// account id, so it stays the same); an anonymous sign-in gives a new guest user.
package com.google.firebase.auth;

import java.util.UUID;

import g.b.b.c.m.i_2;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** signInWithCredential(credential) */
    public i_2<AuthResult> a(AuthCredential credential) {
        String[] account = credential.account();
        if (account == null)
            return i_2.forException(new IllegalArgumentException("Invalid credential"));
        String uid = UUID.nameUUIDFromBytes((credential.provider + ":" + account[0]).getBytes()).toString();
        return signIn(new FirebaseUser(uid, account[1]));
    }

    public i_2<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString(), null));
    }

    private i_2<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return i_2.forResult(new AuthResult(user));
    }

    /** getCurrentUser() */
    public FirebaseUser a() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
