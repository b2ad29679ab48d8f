// Stand-in for AppMetrica's provider of what the billing classes share.
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface BillingUtilsProvider {
    Executor getWorkerExecutor();

    Executor getUiExecutor();

    BillingInfoStorage getStorage();

    UpdatePolicy getSettingsProvider();

    BillingInfoSender getClientProvider();
}
