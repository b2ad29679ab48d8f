// Stand-in for AppMetrica's billing monitor interface.
package com.yandex.metrica.impl.ob;

public interface BillingMonitor {
    void setListener(BillingConfig config);

    void connect();
}
