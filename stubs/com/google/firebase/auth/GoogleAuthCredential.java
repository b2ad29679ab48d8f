// Stand-in for Firebase Authentication's GoogleAuthCredential: a Google ID token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    public GoogleAuthCredential(String idToken, String accessToken) {
        super("google.com", idToken);
    }
}
