// Stand-in for Play Billing's ProxyBillingActivity, which hosts the store's purchase screen. It
// stays open until the user leaves it; leaving it without a test's own call
// (BillingStore.completeFlow) ends the buy flow as cancelled, so nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;

import org.json.JSONException;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            BillingStore.completeFlow(false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
