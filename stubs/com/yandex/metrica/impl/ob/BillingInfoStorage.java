// Stand-in for AppMetrica's billing storage (kept in memory): what was sent per SKU, and whether
// the first in-app check has happened.
package com.yandex.metrica.impl.ob;

import com.yandex.metrica.common.BillingInfo;

import java.util.HashMap;
import java.util.Map;

public class BillingInfoStorage {
    public final Map<String, BillingInfo> saved = new HashMap<>();
    public boolean firstInappCheckOccurred;

    public synchronized BillingInfo get(String sku) {
        return saved.get(sku);
    }

    public synchronized void save(Map<String, BillingInfo> infos) {
        saved.putAll(infos);
    }

    public boolean isFirstInappCheckOccurred() {
        return firstInappCheckOccurred;
    }

    public void markFirstInappCheckOccurred() {
        firstInappCheckOccurred = true;
    }
}
