// Stand-in for Firebase Authentication's AuthCredential: a provider and the token the sign-in
// stand-in issued, which carries the account id and name ("id\nname", Base64).
package com.google.firebase.auth;

import android.util.Base64;

public abstract class AuthCredential {
    public final String provider;
    public final String token;

    protected AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    /** The account's id and name, or null when the token is not one. */
    String[] account() {
        try {
            String[] parts = new String(Base64.decode(token, Base64.NO_WRAP), "UTF-8").split("\n", 2);
            return parts.length == 2 ? parts : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String token(String id, String name) {
        return Base64.encodeToString((id + "\n" + name).getBytes(), Base64.NO_WRAP);
    }
}
