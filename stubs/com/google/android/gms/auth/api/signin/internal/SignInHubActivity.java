// Stand-in for Google Sign-In's account picker (Play services' sign-in screen): signs in with the
// first Google account on the device and returns it (extras "id", "name", "games"), or returns
// RESULT_CANCELED when the device has none. Needs its entry in the app's manifest.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String name = accounts[0].name;
            Intent data = new Intent();
            data.putExtra("id", Integer.toString(name.hashCode() & 0x7fffffff));
            data.putExtra("name", name.contains("@") ? name.substring(0, name.indexOf('@')) : name);
            data.putExtra("games", getIntent().getBooleanExtra("games", false));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
