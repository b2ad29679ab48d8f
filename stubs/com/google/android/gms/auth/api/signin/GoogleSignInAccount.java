// Stand-in for Google Sign-In's GoogleSignInAccount: an account the sign-in stand-in gave out.
// n2() is the ID token, q2() the server auth code (one of them is set, as the client asked),
// L() the account id; lastSignedIn is the account last signed in on this device.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public static GoogleSignInAccount lastSignedIn;

    public final String id, displayName, idToken, serverAuthCode;

    public GoogleSignInAccount(String id, String displayName, String idToken, String serverAuthCode) {
        this.id = id;
        this.displayName = displayName;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String n2() {
        return idToken;
    }

    public String q2() {
        return serverAuthCode;
    }

    public String L() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
