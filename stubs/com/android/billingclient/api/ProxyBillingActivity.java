// Stand-in for Play Billing's ProxyBillingActivity, which hosts the store's purchase screen. The
// stand-in store has no screen: the activity closes at once and the buy flow stays open until a
// test's own call ends it (BillingStore.completeFlow); until then nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
