// Stand-in for Firebase Authentication's PlayGamesAuthCredential: a Play Games server auth code.
package com.google.firebase.auth;

public class PlayGamesAuthCredential extends AuthCredential {
    public PlayGamesAuthCredential(String serverAuthCode) {
        super("playgames.google.com", serverAuthCode);
    }
}
