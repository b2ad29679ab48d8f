// Stand-in for AppMetrica's BillingConfig: how often a subscription is re-sent, and how old an
// in-app purchase may be to be sent on the very first check.
package com.yandex.metrica.impl.ob;

public class BillingConfig {
    public final int sendFrequencySeconds;
    public final int firstCollectingInappMaxAgeSeconds;

    public BillingConfig(int sendFrequencySeconds, int firstCollectingInappMaxAgeSeconds) {
        this.sendFrequencySeconds = sendFrequencySeconds;
        this.firstCollectingInappMaxAgeSeconds = firstCollectingInappMaxAgeSeconds;
    }
}
