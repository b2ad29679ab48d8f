// Stand-in for Firebase Authentication's AuthResult: the user a sign-in gave.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
